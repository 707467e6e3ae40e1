/*
 * Wraps one XML string. It extends CommonObject directly, so it lacks the keys WACommonObject
 * declares, and WADBFormat stores one under this class's TYPE.
 */
package com.brinera.datamodel.wa;

import com.brinera.datamodel.CommonObject;

public class WAOLAPMember extends CommonObject
{
	// Property IDs
	public static final Integer TYPE		= new Integer(propertyIndex++);
	public static final Integer XML_DATA	= new Integer(propertyIndex++);

  	public String getXmlData() 
	{
		return getStrProperty(XML_DATA);
	}

	public void setXmlData(String xmlData) 
	{
		setStrProperty(XML_DATA, xmlData);
	}
}
