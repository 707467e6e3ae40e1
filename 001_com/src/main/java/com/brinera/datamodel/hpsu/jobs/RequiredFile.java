/*
 * Adds to the inherited container one boolean property stored under SPF_REQUIRED, whose key, like
 * TYPE, is drawn from the shared propertyIndex counter.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonContainer;

public class RequiredFile extends CommonContainer
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer SPF_REQUIRED = new Integer(propertyIndex++);
	
	public boolean getSpfRequired()
	{
		return getBooleanProperty(SPF_REQUIRED);
	}
	public void setSpfRequired(boolean val)
	{
		setBooleanProperty(SPF_REQUIRED, val);
	}
}
