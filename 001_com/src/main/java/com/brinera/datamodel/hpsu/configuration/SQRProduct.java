/*
 * Ties an SQR connect string and description to a Platform and an SQREngine. Each link is stored
 * under the linked class's own TYPE key rather than a key of this class.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class SQRProduct extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);
	public static final Integer SQR_CONNECT_STRING = new Integer(propertyIndex++);
	
	//Null Constructor
	public SQRProduct()
	{
		super();
	}

	public String getDescription()
	{
		return (String)getProperty(DESCRIPTION);
	}
	
	public void setDescription(String description)
	{
		setProperty(DESCRIPTION, description);
	}
	
	public String getSQRConnectString()
	{
		return (String)getProperty(SQR_CONNECT_STRING);	
	}
	
	public void setSQRConnectString(String sqrConnectString)
	{
		setProperty(SQR_CONNECT_STRING, sqrConnectString);
	}

	/**
	 * Referencing Platform.TYPE runs Platform's static initialization if it has not yet happened,
	 * which draws its keys from the shared counter.
	 */
	public Platform getPlatform()
	{
		return (Platform)getProperty(Platform.TYPE);
	}
	
	public void setPlatform(Platform platform)
	{
		setProperty(Platform.TYPE, platform);	
	}

	public SQREngine getSQREngine()
	{
		return (SQREngine)getProperty(SQREngine.TYPE);
	}
	
	public void setSQREngine(SQREngine sqrEngine)
	{
		setProperty(SQREngine.TYPE, sqrEngine);	
	}
}
