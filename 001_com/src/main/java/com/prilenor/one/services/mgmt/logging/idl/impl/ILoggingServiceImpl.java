package com.prilenor.one.services.mgmt.logging.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.transport.idl.IFileRequestInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder;
import com.prilenor.one.services.mgmt.log4jservice.idl.impl.ILog4jServiceImpl;
import com.prilenor.one.services.mgmt.logging.idl.IDateCondition;
import com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations;
import com.prilenor.one.services.mgmt.logging.idl.ILoggingServicePOATie;
import com.prilenor.one.services.mgmt.logging.impl.LoggingServiceImpl;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Server-side servant for the logging CORBA interface. Log4j behaviour comes from
 * ILog4jServiceImpl; this class adds only fixed answers for file transfer, location and log
 * messages.
 */
public class ILoggingServiceImpl extends ILog4jServiceImpl implements
		ILoggingServiceOperations {

	boolean isClient;

	protected LoggingServiceImpl loggingServiceImpl;


	/**
	 * Wraps the service in a servant, ties it to the default POA and activates it with the service
	 * identifier's string form as object id. On any exception the error goes to the service's log
	 * writer and null is returned.
	 */
	public static ILoggingServicePOATie _create(POAFactory poaFactory,
			LoggingServiceImpl loggingServiceImpl) throws SystemException {

		try {
			POA defaultPOA = POAFactory.getDefaultPOA();

			// Get the oid as a String to register in the POA
			String oid = loggingServiceImpl.getIdentifier().toString();

			// Make this ServiceImpl Object into an IServiceImpl Object.
			ILoggingServiceImpl iServiceImpl = new ILoggingServiceImpl(loggingServiceImpl);

			// Create the tie implementation
			ILoggingServicePOATie iServiceTieImpl = new ILoggingServicePOATie(
					iServiceImpl, defaultPOA);

			POAFactory.activateObject(iServiceTieImpl, defaultPOA, oid);

			return iServiceTieImpl;

		} catch (Exception e) {

			loggingServiceImpl.getLogWriter().writeMessage(e);
		}

		return null;
	}

	/**
	 * ILoggingServiceImpl Constructor
	 * @param loggingServiceImpl object store.
	 */
	public ILoggingServiceImpl(LoggingServiceImpl loggingServiceImpl) {
		super(loggingServiceImpl);
		// Always false for servants built by this constructor.
		isClient = false;
		this.loggingServiceImpl = loggingServiceImpl;

	}


	/**
	 * Returns an empty byte array; no log messages are served by this implementation.
	 * @param loggerName logger name requested
	 * @param level the logging level requested.
	 * @param logLevel the requested logging level to be returned.
	 * @param startDateCriteria return messages with in this start date and time.
	 * @param endDateCriteria return messages with in this end date and time.
	 * @return an empty byte array.
	 */
	public byte[] getLogMessages(String loggerName, String level, String logLevel, IDateCondition startDateCriteria,
			IDateCondition endDateCriteria)
			throws SystemException, IBaseException {
		
		return new byte[0];
	}


	public int transmitFile(IFileTransportInfo inWrapper)
			throws IBaseException {
		// Always -1; the file is not accepted.
		return -1;

	}
	public IFileTransportInfoDataHolder requestFile(IFileRequestInfo requestInfo)
	throws IBaseException{
		// Always null; no file is supplied.
		return null;
	}
	/**
	 * Returns a 0 length string.
	 * @return an empty string.
	 */
	public String getLocation() {
		return "";
	}


}
