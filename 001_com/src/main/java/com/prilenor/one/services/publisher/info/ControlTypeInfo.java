/*
 * Holds a control type integer as a business object, and its print adds nothing beyond the base
 * class output.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.info.BusinessObjectInfo;

/**
 * wrapper for a control type value
 */
public class ControlTypeInfo extends BusinessObjectInfo
{
	private int m_type;

	public ControlTypeInfo(int type) { m_type = type; }

	public void print(StringBuffer buffer, int indent)
	{
		super.print(buffer,indent);
	}
}
