package com.prilenor.one.services.mgmt.logging.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.mgmt.logging.info.ODLServiceInfo;

import java.util.logging.Handler;
import java.util.logging.Logger;

/** This class implements the ODL Management Service which can
 *  be started/stopped.
 */
public class ODLServiceImpl extends BusinessServiceExImpl {
                                     
    private static Log m_log = Log.getLog( ODLServiceImpl.class );
          
    /** Constructor for the ODL Management Service.
     *  @param info ODL Management Service information.
     */
    public ODLServiceImpl (BusinessServiceInfo info ) throws
        BaseException {

        super( info );
    }

    /** Constructor for the ODL Management Service.
     *  @param serviceInfo ODL Management Service information.
     */
    public ODLServiceImpl (ODLServiceInfo serviceInfo )
        throws BaseException {

        super( serviceInfo );
        // Starting at 0 lets the finally block run even if startServiceConstruction throws. The
        // construction context is always closed.
        int handle = 0;
        try {
            handle = ServiceLoggingContext.startServiceConstruction(
                this, OriginatorType.LOGGING_SERVICE);
            m_log.always( "Starting Logging Service\n" );
        } finally {
            ServiceLoggingContext.endServiceConstruction( handle );
        }
    }

    /** Releases resources associated with ODL Service.
     */
    public void releaseService() {

        // tell logger we are shutting down.
        int handle = -1;
        try {
            // If startRequest throws, handle stays -1, but the stop message is still logged and
            // endRequest is still called.
            handle = ServiceLoggingContext.startRequest(this,
                    OriginatorType.LOGGING_SERVICE,null);
        } finally {
            m_log.always( "Stopping Logging Service\n" );
            ServiceLoggingContext.endRequest( handle );
        }
        // Runs after the request context is closed, so the stop message is written before the
        // service is released.
        super.releaseService();
    }

    public void log(ODLLogRecord logRecord) {

        // The ODLLogRecord carries the logger name. We resolve the
        // logger by name and send this ODLLogRecord to that
        // logger's handlers.
        publishRecord(logRecord);
    }

    private void publishRecord(ODLLogRecord logRecord) {
        Logger logger = null;
        // Logger.getLogger creates a logger when the name is unknown. That new logger has no
        // handlers, so the record reaches only its ancestors' handlers.
        logger = Logger.getLogger(logRecord.getLoggerName());
        if(logger == null) {
            //No Logger exists with that name
            return;
        }
        // publish to this logger's handlers and, while parent handlers
        // are in use, to those of its ancestors
        while (true) {
            Handler handlers[] = logger.getHandlers();
            if (handlers != null) {
                for (int i = 0 ; i < handlers.length; i++) {
                handlers[i].publish(logRecord);
                }
            }
            if (!logger.getUseParentHandlers()) {
                break;
            }
            logger = logger.getParent();
            if (logger == null) {
                break;
            }
        }
    }

    public void logList(ODLLogRecord[] logRecords) {
        // cycle through logRecords and do same as log
        for(int i=0; i < logRecords.length; i++) {
        log(logRecords[i]);
        }
    }
}
