/*
 * Describes an output location, either a local directory or one on an FTP site, as keyed
 * properties layered on PhysicalResource. PhysicalResource is the superclass, so its static keys
 * are initialized first. These seven keys therefore take counter values after NAME through
 * RESOURCE_OWNER and do not collide with them.
 */
package com.brinera.datamodel.hpsu.configuration;

public class OutputDirectory extends PhysicalResource
{
	public static final Integer TYPE = new Integer(propertyIndex++);	
	public static final Integer DIRECTORY_ON_FTP_SITE = new Integer(propertyIndex++);
	public static final Integer FTP_HOST_NAME = new Integer(propertyIndex++);
	public static final Integer OUTPUT_DIRECTORY = new Integer(propertyIndex++);
	public static final Integer FTP_USERNAME = new Integer(propertyIndex++);
	public static final Integer FTP_PASSWORD = new Integer(propertyIndex++);
	public static final Integer FTP_PORT_NUMBER = new Integer(propertyIndex++);

	//Null Constructor
	public OutputDirectory()
	{
		super();
	}
	
	/**
	 * The FTP host, credentials and port are held under separate keys whatever this flag's value
	 * is.
	 */
	public boolean isDirectoryOnFTPSite() 
	{
		return getBooleanProperty(DIRECTORY_ON_FTP_SITE);
	}
	
	public void setDirectoryOnFTPSite(boolean directoryOnFtpSite)
	{
		setBooleanProperty(DIRECTORY_ON_FTP_SITE, directoryOnFtpSite);
	}

	public String getFtpHostName()
	{
		return (String)getProperty(FTP_HOST_NAME);
	}

	public void setFtpHostName(String ftpHostName)
	{
		setProperty(FTP_HOST_NAME, ftpHostName);
	}
	
	public String getOutputDirectory()
	{
		return (String)getProperty(OUTPUT_DIRECTORY);
	}

	public void setOutputDirectory(String outputDirectory)
	{
		setProperty(OUTPUT_DIRECTORY, outputDirectory);
	}
	
	public String getFtpUserName()
	{
		return (String)getProperty(FTP_USERNAME);
	}
	
	public void setFtpUserName(String ftpUserName)
	{
		setProperty(FTP_USERNAME, ftpUserName);
	}	
	
	public String getFtpPassword()
	{
		return (String)getProperty(FTP_PASSWORD);
	}

	public void setFtpPassword(String ftpPassword)
	{
		setProperty(FTP_PASSWORD, ftpPassword);
	}	
	
	/**
	 * The port goes through the typed int accessor, unlike the other FTP fields, which are stored
	 * as Strings.
	 */
	public int getFtpPortNumber()
	{
		return getIntProperty(FTP_PORT_NUMBER);
	}
	
	public void setFtpPortNumber(int ftpPortNumber)
	{
		setIntProperty(FTP_PORT_NUMBER, ftpPortNumber);
	}
}
