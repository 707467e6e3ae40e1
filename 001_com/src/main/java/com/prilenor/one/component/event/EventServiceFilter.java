/*
 * Identifies a service filter by a type Uuid and a version number, which default to the null Uuid
 * and 0. Equality and hashing both use the toString text, so two filters match only when the
 * typeId text and the version both agree. The typeId is also exposed as the primary field through
 * ObjectWithPrimaryField.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.Uuid;

import java.io.Serializable;

public final class EventServiceFilter implements EventConstants, ObjectWithPrimaryField, Serializable {

    private static final int  _NULL_VERSION = 0;
    private static final Uuid _NULL_TYPE_ID = Uuid.NULL_UUID;

    private Uuid m_typeId  = _NULL_TYPE_ID;
    private int  m_version = _NULL_VERSION;

    public EventServiceFilter() {
    }

    public EventServiceFilter(Uuid typeId) {
        m_typeId = typeId;
    }

    public EventServiceFilter(Uuid typeId, int version) {
        m_typeId  = typeId;
        m_version = version;
    }

    public Uuid getTypeId() {
        return m_typeId;
    }

    public void setTypeId(Uuid typeId) {
        m_typeId = typeId;
    }
    public int getVersion() {
        return m_version;
    }

    public void setVersion(int version) {
        m_version = version;
    }

    /**
     * The version plays no part here: a filter that has the null Uuid and version 5 still counts
     * as null.
     */
    public boolean isNull() {
        return ((m_typeId == null) || (m_typeId.equals(_NULL_TYPE_ID)));
    }

/****** Implementation of the ObjectWithPrimaryField interface *********/
    static Class uuidClass;

    /**
     * Looks the Uuid class up on the first call and caches it in the static field for later calls.
     */
    public Class getPrimaryFieldType() {
        return (uuidClass != null ? uuidClass :
            (uuidClass = classForName("com.prilenor.one.common.Uuid")));
    }

    /**
     * A null argument also fails the instanceof test, so it throws as well.
     */
    public void setPrimaryField(Object id) {
        if (!(id instanceof Uuid))
            throw new ClassCastException();

        m_typeId = ((Uuid)id);
    }

    public Object getPrimaryField() {
        return m_typeId;
    }
/**********************************************************************/

    public String toString() {
        // A null typeId prints as nothing, so a filter with no typeId and version 0 gives
        // "typeId=;version=0".
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("typeId=");
        if (m_typeId != null)
            sbuf.append(m_typeId.toString());

        sbuf.append(";version=").append(m_version);

        return sbuf.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof EventServiceFilter))
            return false;

        EventServiceFilter target = (EventServiceFilter)obj;
        return (toString().equals(target.toString()));
    }

    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not
     * handle ClassNotFoundException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
