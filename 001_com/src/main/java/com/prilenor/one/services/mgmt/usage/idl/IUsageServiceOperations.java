package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.usage.idl.IUsageEvent;
import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations;

/**
	 *Interface for the Usage Tracking Service
	 */
public interface IUsageServiceOperations extends ILog4jServiceOperations 
{
	/**	 
	 *Returns the service info
	 *
	 *@param context The requestor's context
	 */
	IUsageServiceInfo getUsageServiceInfo(IRequestContext context) throws IBaseException;
	/**
	 *Gets the system enabled flag
	 */	
	boolean isSystemEnabled(IRequestContext context) throws IBaseException;
	/**
	 *Sets the system enabled flag
	 */	
	void setSystemEnabled(IRequestContext context, boolean enabled) throws IBaseException;
	/**
	 *Indicates whether the event type is enabled for tracking
	 */	
	boolean isEventEnabled(IRequestContext context, IUsageEventTypeInfo eventType) throws IBaseException;
	/**
	 *Sets an event type's enabled flag
	 */	
	void setEventEnabled(IRequestContext context, IUsageEventTypeInfo eventType, boolean enabled) throws IBaseException;
	/**
	 *Indicates whether an object type is enabled for tracking
	 */	
	boolean isObjectTypeEnabled(IRequestContext context, IUsageEventTypeInfo eventType, IUsageFilterCriteria criteria) throws IBaseException;
	/**
	 *Sets an object type enabled flag
	 */	
	void setObjectTypeEnabled(IRequestContext context, IUsageEventTypeInfo eventType, IUsageFilterCriteria criteria, boolean isEnabled) throws IBaseException;
	/** 	
	 *Logs a usage event
	 */	
	void track(IUsageEvent event);
	/**
	 *Obtains the interval between DB garbage collection runs
	 */	
	long getGarbageCollectionInterval(IRequestContext context) throws IBaseException;
	/**
	 *Sets the interval between DB garbage collection runs
	 */	
	void setGarbageCollectionInterval(IRequestContext context, long gcInterval) throws IBaseException;
	/**
	 *Obtains the garbage collection expiration
	 */	
	long getGarbageCollectionExpiration(IRequestContext context) throws IBaseException;
	/**
	 *Sets the garbage collection expiration
	 */	
	void setGarbageCollectionExpiration(IRequestContext context, long expiration) throws IBaseException;
	/**
	 *Sets the username to use for the Usage Tracking System's database connection
	 */	
	void setDBUsername(IRequestContext context, String username) throws IBaseException;
	/**
	 *Obtains the username to use for the Usage Tracking System's database connection
	 */	
	String getDBUsername(IRequestContext context) throws IBaseException;
	/** 	
	 *Sets the password to use for the Usage Tracking System's database connection
	 */	
	void setDBPassword(IRequestContext context, IEncryptedText password) throws IBaseException;
}
