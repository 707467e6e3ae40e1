/*
 * Forwards log4j events to a remote logging service found through the GSM address stored in each
 * event's logging context, and falls back to the configured error handler when that fails. append
 * reads the address and asks a Log4jServiceErrorHandler for that address's state. Only when the
 * state is available does it acquire the service through the client factory and send the event.
 * Every other outcome is passed to the error handler with one of the Log4jServiceErrorCode values,
 * and the handler decides what happens to the event. Subclasses supply the service type used to
 * acquire the service.
 */
package com.prilenor.one.services.mgmt.log4jservice;

import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.utils.SimpleUtility;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.LoggingEvent;

public abstract class Log4jServiceAppender extends AppenderSkeleton
{
    /**
     * loadClassForName turns a missing class into NoClassDefFoundError, so this static initializer
     * needs no checked exception handling.
     */
    private static final Log log = Log.getLog(loadClassForName("com.prilenor.one.services.mgmt.log4jservice.Log4jServiceAppender"));
    /**
     * 100 is passed as the default for the log_batch property, which is read once per appender
     * instance.
     */
    private int numOfBatchedEvent = SimpleUtility.getIntProperty("log_batch",
            100);
    /**
     * Both info messages below share this flag, so only the first misconfiguration this appender
     * sees is logged.
     */
    private boolean firstTime = true;

    protected Log4jServiceAppender()
    {
        super();
    }

    /**
     * Returns null unless the configured handler is a Log4jServiceErrorHandler, and append then
     * treats the service as available.
     */
    public Log4jServiceErrorHandler getLog4jServiceErrorHandler()
    {
        ErrorHandler handler = getErrorHandler();
        if (null == handler) {
            if (firstTime) {
               log.info("No error handler is configured");
               firstTime = false;
            }
            return null;
        }
        
        if (handler instanceof Log4jServiceErrorHandler) {
            return ((Log4jServiceErrorHandler)handler);
        } else {
            if (firstTime) {
                log.info("ErrorHandler is not an instance of " +
                "Log4jServiceErrorHandler - : "+handler.getClass().getName());
                firstTime = false;
            }
        }
        
        return null;
    }

    protected void append(LoggingEvent event)
    {
        NetAddress gsm = LoggingContext.getGSMAddress(event);
        if (null != gsm) {
            // With no suitable error handler the state stays available, so every event goes
            // straight to the service.
            int state = Log4jServiceErrorHandler.SERVICE_AVAILABLE_STATE;
            Log4jServiceErrorHandler lseh = getLog4jServiceErrorHandler();
            if (lseh != null) {
                state = lseh.getState(gsm);
            }

            if (state == Log4jServiceErrorHandler.SERVICE_AVAILABLE_STATE) {
                try {
                    // The service is connected and acquired again for each event; this class keeps
                    // no client between calls.
                    Log4jService logService = getService(gsm);
                    logService.log(event);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // SERVICE_FAILURE makes the handler mark this address unavailable before it
                    // backs up the event.
                    callErrorHandler("Log4jServiceAppender - " +
                            "Unable to call Log4jService", e,
                            Log4jServiceErrorCode.SERVICE_FAILURE, event);
                }
            } else {
                callErrorHandler("Log4jServiceAppender - " +
                        "Log4jService is unavailable", null,
                        Log4jServiceErrorCode.SERVICE_UNAVAILABLE, event);
            }
        } else {
            callErrorHandler("Log4jServiceAppender - GSM is unknown", null,
                    Log4jServiceErrorCode.GSM_UNKNOWN, event);
        }
    }
    
    /**
     * With no error handler the event is dropped after a warning that carries only the numeric
     * error code.
     */
    private void callErrorHandler(String errorMessage, Exception exception, 
            int errorCode, LoggingEvent event) {
        ErrorHandler eh = getErrorHandler();
        if (null != eh) {
            // call the configured ErrorHandler
            eh.error(errorMessage, exception, errorCode, event);   
        } else {
            log.warn( "Unable to log event " + event.getMessage() + 
                    " due to error: " + errorCode );
            if( null != exception ) {
                exception.printStackTrace();
            }
        }
    }
        
    public Log4jService getService(NetAddress address)
        throws BaseException
    {
        return (Log4jService) ClientFactory.connect(address).createClient()
                .acquireService(this.getServiceType());
    }
    
//      this method must be implemented by the sub-class
    protected abstract Uuid getServiceType();

    public void setNumOfBatchedEvent(int numOfBatchedEvent)
    {
        this.numOfBatchedEvent = numOfBatchedEvent;
    }
    
    public int getNumOfBatchedEvent()
    {
        return numOfBatchedEvent;
    }
    
    /**
     * Events reach the service as LoggingEvent objects, not formatted text, so no layout is
     * needed.
     */
    public boolean requiresLayout() {
        return false;
    }    

    public void close() 
    {
        // Closing the appender also closes the error handler's per-address handlers and its backup
        // dispatcher.
        closed = true;
        Log4jServiceErrorHandler lseh = getLog4jServiceErrorHandler();
        if (lseh != null) lseh.close();
    }
    
    static Class loadClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
