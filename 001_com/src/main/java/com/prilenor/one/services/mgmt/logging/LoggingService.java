package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.mgmt.log4jservice.Log4jService;
import com.prilenor.one.services.mgmt.logging.idl.IDateCondition;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * The interface for the Logging service
 */
public interface LoggingService extends Log4jService {

    /**
      * The service type
      */
    public static final Uuid type = ResourceTypeUuidList.LOGGING_SERVICE;


    /** Get the Log records according to specified criteria.
      *
      * @param subject The subject (or "user") of the log record
      * @param originatorName The originator name of the log record
      * @param originatorType The originator (or "service") type
      * @param fromDate  Date intervals to search starting from
      * @param untilDate Date intervals to search up to
      * @return the matching log records
      */
	public byte[] getLogMessages(String subject, 
								 String originatorName, 
								 String originatorType, 
								 IDateCondition  fromDate,
								 IDateCondition untilDate) 
	 				   throws IBaseException;
}
