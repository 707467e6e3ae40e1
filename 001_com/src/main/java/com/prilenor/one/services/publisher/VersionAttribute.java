/*
 * Named version attribute. getValueType tells whether the string accessors or the byte-array
 * accessors hold its value; the name can only be read.
 */
package com.prilenor.one.services.publisher;

/**
 * A named attribute of a version, holding either a string or a byte value.
 */
public interface VersionAttribute
{
    public String getName();

    public VersionAttributeEnum getValueType();

    public String getStringValue();

    public void setStringValue(String value);

    public byte[] getByteValue();

    public void setByteValue(byte[] value);
}
