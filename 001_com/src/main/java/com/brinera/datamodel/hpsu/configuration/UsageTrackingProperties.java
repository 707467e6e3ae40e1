/*
 * Holds usage tracking settings: whether tracking is active, and two int values for when records
 * become deletable and how often deletion runs. Each value lives under its own key from the shared
 * counter and is read and written through the typed accessors.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class UsageTrackingProperties extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer IS_ACTIVE = new Integer(propertyIndex++);
	public static final Integer READY_FOR_DELETION_AFTER = new Integer(propertyIndex++);
	public static final Integer DELETE_RECORDS_EVERY = new Integer(propertyIndex++);

	//Null Constructor	
	public UsageTrackingProperties()
	{		
	}
	
	public boolean isActive() 
	{
		return getBooleanProperty(IS_ACTIVE);
	}
	
	public void setActive(boolean active)
	{
		setBooleanProperty(IS_ACTIVE, active);
	}
	
	/**
	 * Stored and returned as a plain int with no range check, so zero or negative values are kept
	 * as given.
	 */
	public int getReadyForDeletionAfter()
	{
		return getIntProperty(READY_FOR_DELETION_AFTER);
	}
	
	public void setReadyForDeletionAfter(int readyForDeletionAfter)
	{
		setIntProperty(READY_FOR_DELETION_AFTER, readyForDeletionAfter);
	}
		
	public int getDeleteRecordsEvery()
	{
		return getIntProperty(DELETE_RECORDS_EVERY	);
	}
	
	public void setDeleteRecordsEvery(int deleteRecordsEvery)
	{
		setIntProperty(DELETE_RECORDS_EVERY, deleteRecordsEvery);
	}
}
