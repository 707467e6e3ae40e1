package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.transport.idl.IFileReceiverOperations;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations;

/**
 * <p>
 * interface for providing logging service. This interface provides a method
 * to retrieve log messages from the logging server.
 * </p>
 */
public interface ILoggingServiceOperations
    extends ILog4jServiceOperations,
        IFileReceiverOperations

{
    /**
     * <p>
     * returns the log records from the log repository that match the
     * criteria given as method parameters.
     * </p>
     * @param logName name of logging server/source.
     * @return the log records matching the search criteria.
     * @exception IBaseException exception occurs while processing the
     *         request.
     */
    byte[] getLogMessages(String logName, String logMessage,
        String logName_ObjectName, IDateCondition fromDate,
        IDateCondition toDate)
        throws IBaseException
        ;
}
