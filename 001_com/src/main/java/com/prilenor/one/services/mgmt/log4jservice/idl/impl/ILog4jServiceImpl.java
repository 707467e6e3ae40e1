/*
 * Receives logging calls through the ILog4jServiceOperations interface and forwards them to the
 * Log4jServiceImpl given to the constructor, which is also passed to the superclass. log turns an
 * ILoggingEvent into a log4j LoggingEvent before forwarding it. logList forwards the strings after
 * converting them with CommonIdlUtility.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl.impl;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent;
import com.prilenor.one.services.mgmt.log4jservice.impl.Log4jServiceImpl;
import com.prilenor.one.services.mgmt.log4jservice.utils.Log4jServiceIdlUtility;

import org.apache.log4j.spi.LoggingEvent;

public class ILog4jServiceImpl extends IBusinessServiceExImpl implements ILog4jServiceOperations {

    private static final Log log = Log.getLog(ILog4jServiceImpl.class);

    boolean isClient = false;
    protected Log4jServiceImpl log4jServiceImpl;

    public ILog4jServiceImpl(Log4jServiceImpl log4jServiceImpl) {
        super(log4jServiceImpl);
        this.log4jServiceImpl = log4jServiceImpl;
    }

    public void log(ILoggingEvent loggingEvent) {
        try {
            LoggingEvent event = Log4jServiceIdlUtility.convert(loggingEvent);
            // convert returns null for a null ILoggingEvent, so that call is dropped. Any failure
            // during conversion or delivery is only logged as a warning.
            if (event != null) {
                log4jServiceImpl.log(event);
            }
        }
        catch (Throwable t) {
            log.warn(t);
        }
    }

    public void logList(String[] loggingEvents) {
		// This conversion runs outside the try, so an exception from it reaches the caller instead
		// of being logged.
		String[] events = CommonIdlUtility.convert(loggingEvents);
        try {
            log4jServiceImpl.logList(events);
        }
        catch (Throwable t) {
            log.warn(t);
        }
    }
}
