/*
 * Describes a platform by architecture, operating system and description, each a String under its
 * own key from the shared counter. SQRProduct stores a Platform under Platform.TYPE, so TYPE also
 * serves as the key that links a product to its platform.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class Platform extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer ARCHITECTURE = new Integer(propertyIndex++);
	public static final Integer OPERATING_SYSTEM = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	//Null Constructor	
	public Platform()
	{		
	}
	
	/**
	 * Casts the stored value to String, so a null value returns null and a value of another type
	 * throws ClassCastException.
	 */
	public String getArchitecture()
	{
		return (String)getProperty(ARCHITECTURE);
	}	
	
	public void setArchitecture(String architecture)
	{
		setProperty(ARCHITECTURE, architecture);
	}
	
	public String getOperatingSystem()
	{
		return (String)getProperty(OPERATING_SYSTEM);
	}	
		
	public void setOperatingSystem(String operatingSystem)
	{
		setProperty(OPERATING_SYSTEM, operatingSystem);
	}
	
	public String getDescription()
	{
		return (String)getProperty(DESCRIPTION);
	}	
	
	public void setDescription(String description)
	{
		setProperty(DESCRIPTION, description);
	}
}
