package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.VersionAttribute;
import com.prilenor.one.services.publisher.VersionAttributeEnum;

/**
 * Class which implements VersionAttribute to hold the parameter description of a job or task/group in the blob
 */
public class VersionAttributeInfo implements VersionAttribute
{

	private String m_name = null;

	private String m_stringValue = null;

	private byte[] m_byteValue = null;

	/**
	 * Every constructor and setter sets this, and it tells which of the string or byte value is
	 * the one in use.
	 */
	private VersionAttributeEnum m_type;

	/**
	 * @param name parameter name
	 * @param value parameter value
	 */
	public VersionAttributeInfo(String name, String value)
	{
		m_name = name;
		m_stringValue = value;
		m_type = VersionAttributeEnum.ATTRIBUTE_STRING_TYPE;
	}

	public VersionAttributeInfo(String name, byte[] value)
	{
		m_name = name;
		m_byteValue = value;
		m_type = VersionAttributeEnum.ATTRIBUTE_BYTE_TYPE;
	}

	public String getStringValue()
	{
		return m_stringValue;
	}

	/**
	 * The stored array itself is returned, so a caller's changes to it show up here.
	 */
	public byte[] getByteValue()
	{
		return m_byteValue;
	}

	public String getName()
	{
		return m_name;
	}

	public VersionAttributeEnum getValueType()
	{
		return m_type;
	}

	/**
	 * Setting one kind of value switches the reported type but leaves the other field as it was,
	 * so callers should check getValueType before picking a getter.
	 */
	public void setStringValue(String val)
	{
		m_stringValue = val;
		m_type = VersionAttributeEnum.ATTRIBUTE_STRING_TYPE;
	}

	public void setByteValue(byte[] val)
	{
		m_byteValue = val;
		m_type = VersionAttributeEnum.ATTRIBUTE_BYTE_TYPE;
	}
}
