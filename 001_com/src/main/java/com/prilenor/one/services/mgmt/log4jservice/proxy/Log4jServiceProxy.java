/*
 * Client-side Log4jService that sends log calls to the remote ILog4jService obtained from
 * getIBusinessService. log converts the log4j event to its ILoggingEvent form with
 * Log4jServiceIdlUtility. logList passes the strings through CommonIdlUtility.convert. Exceptions
 * from the remote calls go to CommonIdlUtility.convertCorbaException together with this class's
 * log.
 */
package com.prilenor.one.services.mgmt.log4jservice.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.mgmt.log4jservice.Log4jService;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService;
import com.prilenor.one.services.mgmt.log4jservice.utils.Log4jServiceIdlUtility;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;

import org.apache.log4j.spi.LoggingEvent;

public class Log4jServiceProxy extends BusinessServiceExProxy implements
                               Log4jService {

    private static final Log log = Log.getLog(Log4jServiceProxy.class);

    public Log4jServiceProxy(Client client, ILog4jService log4jService) throws
            BaseException {
        super(client, log4jService);
    }

    /** Convert the LoggingEvent into an ILoggingEvent,
      * then call ILog4jService.log(ILoggingEvent)
      */
    public void log(LoggingEvent loggingEvent) throws BaseException {
        try {
            // A null event sends nothing.
            if (loggingEvent != null) {
                ILog4jService ilogSvr = (ILog4jService)getIBusinessService();
                ilogSvr.log(Log4jServiceIdlUtility.convert(loggingEvent));
            }
        } catch (Exception ex) {
            CommonIdlUtility.convertCorbaException(ex, log);
        }

    }

    public void logList(String[] loggingEvents) throws BaseException {
        // A null array sends nothing, while an empty array still makes the remote call.
        if (loggingEvents != null) {
            // The cast and the conversion run outside the try, so their exceptions bypass
            // convertCorbaException.
            ILog4jService ilogSvr = (ILog4jService)getIBusinessService();
			String[] events;
			events = CommonIdlUtility.convert(loggingEvents);
			try {
	            ilogSvr.logList(events);
	        } catch (Exception ex) {
	            CommonIdlUtility.convertCorbaException(ex, log);
	        }
        }
    }
}
