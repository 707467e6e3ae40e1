/*
 * Tells whether a version attribute holds bytes or a string. The class is final and its only
 * constructor is private, so the two static instances are the only ones that can exist. Because
 * each value has exactly one instance, == comparison is reliable.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.idl.IVersionAttributeType;

/**
 * Tells whether a version attribute holds a byte or a string value. The values are those of the
 * IDL IVersionAttributeType; there is one instance per value.
 */
public final class VersionAttributeEnum implements ValueEnumeration
{
    public static final VersionAttributeEnum ATTRIBUTE_BYTE_TYPE
        = new VersionAttributeEnum(IVersionAttributeType._ATT_BYTE_TYPE);
    public static final VersionAttributeEnum ATTRIBUTE_STRING_TYPE
        = new VersionAttributeEnum(IVersionAttributeType._ATT_STRING_TYPE);

    /**
     * Written only by the constructor and never changed afterwards.
     */
    private int m_value;

    private VersionAttributeEnum(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }
}
