/*
 * Adds an int attribute type to UserAttribute. Its key is taken from the shared propertyIndex
 * counter after UserAttribute's own static initialization, because a superclass is always
 * initialized first.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.hpsu.principals.UserAttribute;

public class VersionAttribute extends UserAttribute {
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer ATTRIBUTE_TYPE = new Integer(propertyIndex++);

    public int getAttributeType() {
        return getIntProperty(ATTRIBUTE_TYPE);
    }

    public void setAttributeType(int value) {
        setIntProperty(ATTRIBUTE_TYPE, value);
    }
}
