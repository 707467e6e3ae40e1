/*
 * Describes one property record as accessors over CommonObject's keyed store: a definition id and
 * class, a name, resource, domain and context ids, a null flag, five string value slots, and its
 * own id, parent id and child order. Keys are drawn from the inherited propertyIndex counter as
 * the class initializes, one per constant in declaration order. The accessors only store and
 * return values and do no cross-field checks.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.garsaza.transformer.Identifier;

public class Property extends CommonObject {
    /**
     * Each constant takes the counter's current value and advances it, so inserting or reordering
     * a constant changes the keys of those declared after it.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer PROP_DEFN_ID = new Integer(propertyIndex++);
    public static final Integer PROP_DEFN_CLASS = new Integer(propertyIndex++);
    public static final Integer PROP_NAME = new Integer(propertyIndex++);
    public static final Integer RESOURCE_ID = new Integer(propertyIndex++);
    public static final Integer DOMAIN_ID = new Integer(propertyIndex++);
    public static final Integer CONTEXT_ID = new Integer(propertyIndex++);
    /**
     * IS_NULL is a separate boolean flag. Nothing here ties it to VALUE, so a record can be
     * flagged null and still carry value strings.
     */
    public static final Integer IS_NULL = new Integer(propertyIndex++);
    /**
     * VALUE through VALUE4 are five independent String slots. No setter clears or checks any of
     * the others.
     */
    public static final Integer VALUE = new Integer(propertyIndex++);
    public static final Integer VALUE1 = new Integer(propertyIndex++);
    public static final Integer VALUE2 = new Integer(propertyIndex++);
    public static final Integer VALUE3 = new Integer(propertyIndex++);
    public static final Integer VALUE4 = new Integer(propertyIndex++);
    public static final Integer ID = new Integer(propertyIndex++);
    public static final Integer PARENT_ID = new Integer(propertyIndex++);
    public static final Integer CHILD_ORDER = new Integer(propertyIndex++);

    public String getPropDefnId() {
        return ((String) getProperty(PROP_DEFN_ID));
    }
    public void setPropDefnId(String value) {
        setProperty(PROP_DEFN_ID, value);
    }

    public int getPropDefnClass() {
        return getIntProperty(PROP_DEFN_CLASS);
    }
    public void setPropDefnClass(int value) {
        setIntProperty(PROP_DEFN_CLASS, value);
    }

    public String getPropName() {
        return ((String) getProperty(PROP_NAME));
    }
    public void setPropName(String value) {
        setProperty(PROP_NAME, value);
    }

    public Identifier getResourceId() {
        // The Identifier-typed keys (RESOURCE_ID, ID, PARENT_ID) are cast on read, so a wrong type
        // stored under them fails only when a getter is called.
        return ((Identifier) getProperty(RESOURCE_ID));
    }
    public void setResourceId(Identifier value) {
        setProperty(RESOURCE_ID, value);
    }

    public String getDomainId() {
        return ((String) getProperty(DOMAIN_ID));
    }
    public void setDomainId(String value) {
        setProperty(DOMAIN_ID, value);
    }

    public String getContextId() {
        return ((String) getProperty(CONTEXT_ID));
    }
    public void setContextId(String value) {
        setProperty(CONTEXT_ID, value);
    }

    public boolean isNull() {
        // This reads the stored IS_NULL flag, not whether VALUE is null.
        return getBooleanProperty(IS_NULL);
    }
    public void setNull(boolean value) {
        setBooleanProperty(IS_NULL, value);
    }

    public String getValue() {
        return ((String) getProperty(VALUE));
    }
    public void setValue(String value) {
        setProperty(VALUE, value);
    }

    public String getValue1() {
        return ((String) getProperty(VALUE1));
    }
    public void setValue1(String value) {
        setProperty(VALUE1, value);
    }

    public String getValue2() {
        return ((String) getProperty(VALUE2));
    }
    public void setValue2(String value) {
        setProperty(VALUE2, value);
    }

    public String getValue3() {
        return ((String) getProperty(VALUE3));
    }
    public void setValue3(String value) {
        setProperty(VALUE3, value);
    }

    public String getValue4() {
        return ((String) getProperty(VALUE4));
    }
    public void setValue4(String value) {
        setProperty(VALUE4, value);
    }

    public Identifier getId() {
        return ((Identifier) getProperty(ID));
    }
    public void setId(Identifier value) {
        setProperty(ID, value);
    }

    public Identifier getParentId() {
        // The parent id is stored as given, with no check that it differs from this record's own
        // id.
        return ((Identifier) getProperty(PARENT_ID));
    }
    public void setParentId(Identifier value) {
        setProperty(PARENT_ID, value);
    }

    public int getChildOrder() {
        // The child order is a plain int, with no range check and no uniqueness check among
        // records that share a parent id.
        return getIntProperty(CHILD_ORDER);
    }
    public void setChildOrder(int value) {
        setIntProperty(CHILD_ORDER, value);
    }
}
