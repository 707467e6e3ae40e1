/*
 * Holds mail notification settings as keyed properties on a CommonObject: each public Integer
 * constant is a key, and each getter and setter pair reads or writes the value under its key
 * through the inherited accessors. The keys take successive values from the inherited
 * propertyIndex counter when the class initializes, so their numbers follow declaration order.
 * Boolean and int settings go through the typed accessors, while text settings are stored as
 * objects and cast back to String on read.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class NotificationProperties extends CommonObject
{
	/**
	 * Each post-increment hands out the counter's current value and then advances it. TYPE gets
	 * the value the counter held when this class initialized, and the next nine keys get the
	 * following values in order, so inserting or reordering a line shifts every key after it.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer ENABLE_EMAIL_ATTACHMENT = new Integer(propertyIndex++);
	public static final Integer MAXIMUM_ATTACHMENT_SIZE = new Integer(propertyIndex++);
	public static final Integer TIME_TO_LIVE_FOR_SCHEDULED_JOB = new Integer(propertyIndex++);
	public static final Integer TIME_TO_LIVE_FOR_BACKGROUND_JOB = new Integer(propertyIndex++);
	public static final Integer MAIL_SERVER_HOSTNAME = new Integer(propertyIndex++);
	public static final Integer EMAIL_ACCOUNT_NAME = new Integer(propertyIndex++);
	public static final Integer REQUIRE_AUTHENTICATION = new Integer(propertyIndex++);
	public static final Integer USERNAME = new Integer(propertyIndex++);
	public static final Integer PASSWORD = new Integer(propertyIndex++);

	//Null Constructor	
	public NotificationProperties()
	{		
	}
	
	public boolean isEnableEmailAttachment() 
	{
		return getBooleanProperty(ENABLE_EMAIL_ATTACHMENT);
	}
	
	public void setEnableEmailAttachment(boolean enableEmailAttachment)
	{
		setBooleanProperty(ENABLE_EMAIL_ATTACHMENT, enableEmailAttachment);
	}
	
	/**
	 * Stored and returned as a plain int; no range check is made here, so zero or negative sizes
	 * are kept as given.
	 */
	public int getMaximumAttachmentSize()
	{
		return getIntProperty(MAXIMUM_ATTACHMENT_SIZE);
	}
	
	public void setMaximumAttachmentSize(int maximumAttachmentSize)
	{
		setIntProperty(MAXIMUM_ATTACHMENT_SIZE, maximumAttachmentSize);
	}
		
	public int getTimeToLiveForScheduledJob()
	{
		return getIntProperty(TIME_TO_LIVE_FOR_SCHEDULED_JOB);
	}
	
	public void setTimeToLiveForScheduledJob(int timeToLiveForScheduledJob)
	{
		setIntProperty(TIME_TO_LIVE_FOR_SCHEDULED_JOB, timeToLiveForScheduledJob);
	}
	
	public int getTimeToLiveForBackgroundJob()
	{
		return getIntProperty(TIME_TO_LIVE_FOR_BACKGROUND_JOB);
	}
	
	public void setTimeToLiveForBackgroundJob(int timeToLiveForBackgroundJob)
	{
		setIntProperty(TIME_TO_LIVE_FOR_BACKGROUND_JOB, timeToLiveForBackgroundJob);
	}
	
	/**
	 * The cast throws ClassCastException if a non-String value was stored under
	 * MAIL_SERVER_HOSTNAME; a null value passes the cast and is returned as null.
	 */
	public String getMailServerHostName()
	{
		return (String)getProperty(MAIL_SERVER_HOSTNAME);
	}
	
	public void setMailServerHostName(String mailServerHostName)
	{
		setProperty(MAIL_SERVER_HOSTNAME, mailServerHostName);
	}
	
	public String getEmailAccountName()
	{
		return (String)getProperty(EMAIL_ACCOUNT_NAME);
	}
	
	public void setEmailAccountName(String emailAccountName)
	{
		setProperty(EMAIL_ACCOUNT_NAME,emailAccountName);
	}
	
	/**
	 * The user name and password below are separate keys and are stored whatever this flag holds.
	 */
	public boolean isRequireAuthentication() 
	{
		return getBooleanProperty(REQUIRE_AUTHENTICATION);
	}
	
	public void setRequireAuthentication(boolean requireAuthentication)
	{
		setBooleanProperty(REQUIRE_AUTHENTICATION, requireAuthentication);
	}
	
	public String getUserName()
	{
		return (String)getProperty(USERNAME);
	}
	
	public void setUserName(String userName)
	{
		setProperty(USERNAME, userName);
	}
	
	public String getPassword()
	{
		return (String)getProperty(PASSWORD);
	}
	
	public void setPassword(String password)
	{
		setProperty(PASSWORD, password);
	}

}
