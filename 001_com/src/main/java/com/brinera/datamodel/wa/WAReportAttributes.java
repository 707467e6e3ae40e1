/*
 * Holds settings attached to a report: publish, template and client-template file names, and four
 * boolean permissions for drilling up, drilling down, right-clicking and changing the display. It
 * extends CommonObject directly, so it does not inherit the ID, status and date keys declared by
 * WACommonObject. WAReport stores one under TYPE, which has no accessor here.
 */
package com.brinera.datamodel.wa;

import com.brinera.datamodel.CommonObject;

public class WAReportAttributes extends CommonObject
{
	// Property IDs
	public static final Integer TYPE							= new Integer(propertyIndex++);
	public static final Integer PUBLISH_FILE_NAME				= new Integer(propertyIndex++);
	public static final Integer TEMPLATE_FILE_NAME				= new Integer(propertyIndex++);
	public static final Integer CLIENT_TEMPLATE_NAME			= new Integer(propertyIndex++);
	public static final Integer DRILL_UP_ALLOWED				= new Integer(propertyIndex++);
	public static final Integer DRILL_DOWN_ALLOWED				= new Integer(propertyIndex++);
	public static final Integer RIGHT_CLICK_ALLOWED				= new Integer(propertyIndex++);
	public static final Integer CHANGE_DISPLAY_ALLOWED			= new Integer(propertyIndex++);

  	/**
  	 * This accessor pair is named ClientTemplateFileName but reads and writes the
  	 * CLIENT_TEMPLATE_NAME key.
  	 */
  	public String getClientTemplateFileName() 
	{
		return getStrProperty(CLIENT_TEMPLATE_NAME);
	}

	public void setClientTemplateFileName(String clientTemplateFileName) 
	{
		setStrProperty(CLIENT_TEMPLATE_NAME, clientTemplateFileName);
	}

	public String getTemplateFileName() 
	{
		return getStrProperty(TEMPLATE_FILE_NAME);
	}

	public void setTemplateFileName(String templateFileName) 
	{
		setStrProperty(TEMPLATE_FILE_NAME, templateFileName);
	}

	public String getPublishFileName() 
	{
		return getStrProperty(PUBLISH_FILE_NAME);
	}

	public void setPublishFileName(String publishFileName) 
	{
		setStrProperty(PUBLISH_FILE_NAME, publishFileName);
	}

	/**
	 * Each permission has its own key and setter, and none constrains another, so allowing drill
	 * down leaves drill up as it was.
	 */
	public boolean isDrillUpAllowed() 
	{
		return getBooleanProperty(DRILL_UP_ALLOWED);
	}

	public void setDrillUpAllowed(boolean drillUpAllowed) 
	{
		setBooleanProperty(DRILL_UP_ALLOWED, drillUpAllowed);
	}

	public boolean isDrillDownAllowed() 
	{
		return getBooleanProperty(DRILL_DOWN_ALLOWED);
	}

	public void setDrillDownAllowed(boolean drillDownAllowed) 
	{
		setBooleanProperty(DRILL_DOWN_ALLOWED, drillDownAllowed);
	}

	public boolean isRightClickAllowed() 
	{
		return getBooleanProperty(RIGHT_CLICK_ALLOWED);
	}

	public void setRightClickAllowed(boolean rightClickAllowed) 
	{
		setBooleanProperty(RIGHT_CLICK_ALLOWED, rightClickAllowed);
	}

	public boolean isChangeDisplayAllowed() 
	{
		return getBooleanProperty(CHANGE_DISPLAY_ALLOWED);
	}

	public void setChangeDisplayAllowed(boolean changeDisplayAllowed) 
	{
		setBooleanProperty(CHANGE_DISPLAY_ALLOWED, changeDisplayAllowed);
	}
}
