package com.prilenor.one.services.mgmt.logging.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.mgmt.log4jservice.proxy.Log4jServiceProxy;
import com.prilenor.one.services.mgmt.logging.LoggingService;
import com.prilenor.one.services.mgmt.logging.idl.IDateCondition;
import com.prilenor.one.services.mgmt.logging.idl.ILoggingService;
import com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceHelper;

import org.omg.CORBA.BAD_PARAM;

/**
 * 
 * Client side proxy object for the <code>LoggingService</code> server object.
 * 
 */
public class LoggingServiceProxy extends Log4jServiceProxy implements
		LoggingService {

	/**
	 * Create an instance of LoggingServiceProxy.
	 * 
	 * @param client
	 *            Proxy client to interact with app server
	 * @param iLoggingService
	 *            CORBA interface for the service
	 * @exception BaseException
	 *                in case of an error creating the proxy.
	 */
	public LoggingServiceProxy(final Client client,
			final ILoggingService iLoggingService) throws BaseException {
		// The client may be null, as LoggingServiceInstance passes on the server side.
		super(client, iLoggingService);
	}

	/**
	 * Returns an empty byte array; no log messages are fetched by this proxy.
	 * 
	 * @param loggerName
	 *            logger name requested
	 * @param level
	 *            the logging level requested.
	 * @param logLevel
	 *            the requested logging level to be returned.
	 * @param startDateCriteria
	 *            return messages with in this start date and time.
	 * @param endDateCriteria
	 *            return messages with in this end date and time.
	 * @return an empty byte array
	 */
	public byte[] getLogMessages(String loggerName, String level,
			String logLevel, IDateCondition startDateCriteria,
			IDateCondition endDateCriteria) throws IBaseException {

		// All arguments are ignored and the remote service is not called.
		return new byte[0];
	}

	/**
	 * Returns an instance of LoggingServiceProxy by downcasting the remote
	 * service object.
	 * 
	 * @param client
	 *            client being used to convert ORB(RPC) objects to java.
	 * @param bservice
	 *            object that is being casted.
	 * @return a new LoggingServiceProxy for the narrowed service.
	 * @throws InternalException
	 *             object is not of the correct type
	 * @throws BaseException
	 */
	public static LoggingServiceProxy getInstance(Client client,
			IBusinessService bservice) throws InternalException, BaseException {
		// Converts a generic business service reference into a logging proxy.
		LoggingServiceProxy loggingServiceProxy = null;
		try {
			// narrow throws BAD_PARAM when the object does not support ILoggingService.
			ILoggingService iService = ILoggingServiceHelper.narrow(bservice);
			loggingServiceProxy = new LoggingServiceProxy(client, iService);
		} catch (BAD_PARAM be) {
			// The CORBA message is appended straight after the text "BAD_PARAM" with no separator.
			throw new InternalException("BAD_PARAM" + be.getMessage());
		}

		return loggingServiceProxy;
	}
}
