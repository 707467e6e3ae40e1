package com.prilenor.one.services.mgmt.logging.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.mgmt.log4jservice.impl.Log4jServiceImpl;
import com.prilenor.one.services.mgmt.logging.info.LoggingServiceInfo;

/**
 * Provides the server side implementation of <code>LoggingService</code> interface.
 *
 */
public class LoggingServiceImpl extends Log4jServiceImpl {
	
	/**
	 * Constructs a LoggingServiceImpl object with the specified <code>LoggingServiceInfo</code> object. This
	 * is called by the <code>LoggingServiceInstance</code> object.
	 *
	 * @param loggingServiceInfo - <code>LoggingServiceInfo</code> object.
	 * @exception BaseException in case of error is encountered during initialization.
	 */
	public LoggingServiceImpl(LoggingServiceInfo loggingServiceInfo) throws BaseException{
		// Adds no behaviour of its own, so all setup and any BaseException come from
		// Log4jServiceImpl.
		super(loggingServiceInfo);
	}


}
