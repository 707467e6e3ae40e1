package com.prilenor.one.services.mgmt.usage;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.services.mgmt.log4jservice.Log4jService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * The <code>UsageService</code> interface is the client interface for the Usage Service.
 * 
 */
public interface UsageService extends Log4jService {
	/**
	 * The resource type for UsageService
	 */
	Uuid type = ResourceTypeUuidList.USAGE_SERVICE;

	/**
	 * @return boolean Flag indicating whether usage tracking is on (true - on, false - off).
	 */
	boolean isEnabled()  throws BaseException;

	/**
	 * Enable or disable usage tracking for all event types
	 * 
	 * @param enable true to enable tracking of all event types, false otherwise
	 */
	void setEnabled(boolean enable)  throws BaseException;

	/**
	 * @return boolean Flag indicating whether usage tracking of the specified event type is enabled.
	 */
	boolean isEnabled(UsageEventType eventType) throws BaseException;

	/**
	 * Enable or disable usage tracking for the specified event type
	 * 
	 * @param eventType usage event type to enable or disable tracking for
	 * @param enable true to enable tracking of the specified event type, false otherwise
	 */
	void setEnabled(UsageEventType eventType, boolean enable) throws BaseException;

	/**
	 * Returns whether usage tracking of a particular event type is enabled for the given criteria.
	 * 
	 * @param eventType usage event type to check
	 * @param criteria filter criteria used in usage tracking of the specified event type
	 * @return boolean Flag indicating whether tracking is enabled
	 * @throws BaseException
	 */
	boolean isEnabled(UsageEventType eventType, UsageFilterCriteria criteria) throws BaseException;

	/**
	 * Set criteria for usage tracking of a particular event type.
	 * 
	 * @param eventType usage event type to enable or disable tracking for
	 * @param criteria filter criteria to use in usage tracking of the specified event type
	 * @param enable true to enable tracking, false otherwise
	 */
	void setEnabled(UsageEventType eventType, UsageFilterCriteria criteria, boolean enable) throws BaseException;

	/**
	 * Set usage data garbage collection expiration policy. Sets the time in the past, in number of hours, where usage data
	 * before is removed from the usage data database.
	 * 
	 * @param hours default expiration age of usage records in hours
	 */
	void setGarbageCollectionExpiration(long hours)  throws BaseException;
	
	/**
	 * Get usage data garbage collection expiration policy. Gets the time in the past, in number of hours, where usage data
	 * before is removed from the usage data database.
	 * 
	 * @return hours default expiration age of usage records in hours
	 */
	long getGarbageCollectionExpiration()  throws BaseException;
	
	/**
	 * Set usage data garbage collection frequency. Sets the time between garbage collection checks
	 * 
	 * @param hours check interval between garbage collection events in hours
	 */
	void setGarbageCollectionInterval(long hours)  throws BaseException;

	/**
	 * Get usage data garbage collection frequency. Gets the time between garbage collection checks
	 * 
	 * @return hours check interval between garbage collection events in hours
	 */
	long getGarbageCollectionInterval()  throws BaseException;

	/**
	 * Tracks the usage event.
	 * 
	 * @param event the usage event to track
	 */
	void track(UsageEvent event);

	/**
	 * Sets the database username to be used by the Usage Service.
	 * 
	 * @param username username of database
	 * @exception BaseException
	 */
	void setDBUsername(String username) throws BaseException;

	/**
	 * Returns the database username being used by the Usage Service..
	 * 
	 * @return username of database
	 * @exception BaseException
	 */
	String getDBUsername() throws BaseException;

	/**
	 * Sets the database password for the username being used by the Usage Service.
	 * 
	 * @param password password of database
	 * @exception BaseException
	 */
	void setDBPassword(String password) throws BaseException;

	/**
	 * Returns the database password being used by the Usage Service.
	 * 
	 * @return password of database
	 * @exception BaseException
	 */
	String getDBPassword() throws BaseException;
	
}
