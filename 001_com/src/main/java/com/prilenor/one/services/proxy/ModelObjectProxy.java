package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.info.BusinessObjectInfo;

import java.util.Hashtable;

public abstract class ModelObjectProxy extends BusinessObjectProxy implements Model {
    private Hashtable m_attrTable = null;

    /**
     * Default Constructor. Only used by subclasses of this class. Be very, very careful
     * as the super class does not really know or care about a info...and thus the nulls
     *
     **/
    public ModelObjectProxy(Client client) {
        // The cast selects the BusinessObjectInfo constructor, since a bare null would match both
        // super constructors.
        super(client, (BusinessObjectInfo) null);
    }

    /**
     * This method should be implemented as needed .. ie : sub-classes force the uuid .
     * Essentially a no-op for this class
     **/
    public void setUUID(Uuid uuid) {
    }

    /**
     * The table is created on first use with an initial capacity of 50. A null name is ignored. A
     * null value removes the entry, because Hashtable cannot hold null values.
     */
    public void setAttribute(String name, Object object) {
        if (m_attrTable == null)
            m_attrTable = new Hashtable(50);

        if (name == null)
            return;
        if (object == null) {
            m_attrTable.remove(name);
            return;
        }

        m_attrTable.put(name, object);
    }

    /**
     *     Return the attribute table
     */
    public Hashtable getAttributeTable() {
        // Returns the live table, not a copy. It is null until the first setAttribute or
        // getAttribute.
        return (m_attrTable);
    }

    /**
     *		@return the value of the named attribute, or null if it is not set.
     */
    public Object getAttribute(String name) {
        // Reading also creates the table, so getAttributeTable is non-null after any get.
        if (m_attrTable == null)
            m_attrTable = new Hashtable(50);

        return m_attrTable.get(name);
    }

    public void setBooleanAttribute(String name, boolean value) {
        // Stores the shared Boolean constants instead of new instances.
        setAttribute(name, (value) ? Boolean.TRUE : Boolean.FALSE);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        // The default applies only when the name is absent. A value stored under the same name
        // with another type throws ClassCastException.
        Boolean b = (Boolean) getAttribute(name);
        if (b == null)
            return defaultValue;

        return b.booleanValue();
    }

    public void setIntAttribute(String name, int value) {
        setAttribute(name, new Integer(value));
    }

    public int getIntAttribute(String name, int defaultValue) {
        Integer i = (Integer) getAttribute(name);
        if (i == null)
            return defaultValue;
        return i.intValue();
    }

    public void setLongAttribute(String name, long value) {
        setAttribute(name, new Long(value));
    }

    public long getLongAttribute(String name, long defaultValue) {
        Long l = (Long) getAttribute(name);
        if (l == null)
            return defaultValue;

        return l.longValue();
    }

    public void setShortAttribute(String name, short value) {
        setAttribute(name, new Short(value));
    }

    public short getShortAttribute(String name, short defaultValue) {
        Short s = (Short) getAttribute(name);
        if (s == null)
            return defaultValue;

        return s.shortValue();
    }

    public void setFloatAttribute(String name, float value) {
        setAttribute(name, new Float(value));
    }

    public float getFloatAttribute(String name, float defaultValue) {
        Float f = (Float) getAttribute(name);
        if (f == null)
            return defaultValue;
        return f.floatValue();
    }

    public void setDoubleAttribute(String name, double value) {
        setAttribute(name, new Double(value));

    }

    public double getDoubleAttribute(String name, double defaultValue) {
        Double d = (Double) getAttribute(name);
        if (d == null)
            return defaultValue;
        return d.doubleValue();
    }
}
