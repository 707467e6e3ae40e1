/*
 * Base service class that follows maintenance mode through platform events and identifies the
 * configured database. The constructor registers the instance as sink for maintenance-mode events.
 * handle then turns the inherited maintenance flag on when the event's first field was added and
 * off when it was deleted, passing the event header time. Both those switches and
 * isMaintenanceMode take the same lock, so reads and switches never interleave. detectDbType maps
 * the JDBC URL to an integer code and throws for any URL it does not recognise.
 */
package com.brinera.wsearch.events;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.util.Date;
import java.util.Locale;

public abstract class SearchEventServiceBusinessExImpl 
    extends BusinessServiceExImpl 
    implements EventHandler {

    private static final Log log = Log.getLog(SearchEventServiceBusinessExImpl.class);

    /**
     * Serializes isMaintenanceMode with the maintenance switches made in handle.
     */
    private final Object eventLock = new Object();
    
    private final OriginatorType type;

    protected SearchEventServiceBusinessExImpl(BusinessServiceInfo serviceInfo, OriginatorType type)
        throws BaseException {
        super(serviceInfo);
        
        this.type = type;
        // Sets the logging context before the event registration below, so its output carries this
        // service's name and type.
        ServiceLoggingContext.startThread(getName(), type); 
        log.debug("Initializing Maintenance Mode Event Handler");
        // Subscribes with the maintenance-mode mask; handle still checks the event type itself.
        initializeEventSourceAndSink(EventMask.MAINTENANCE_MODE_MASK, this);
    }
    
    @Override
    public boolean isMaintenanceMode() {
        boolean result = false;
        
        synchronized (eventLock) {
            result = super.isMaintenanceMode();
        }
        
        return result;
    }
    
    @Override
    public void handle(CommonEvent commonEvent) {
        // Resets the logging context on every call, since the constructor's call applied to the
        // thread that built the object.
        ServiceLoggingContext.startThread(getName(), type);
        
        if (commonEvent == null) {
            // nothing to handle
            return;
        }

        if (commonEvent.getType().equals(EventConstants.MAINTENANCE_MODE_EVENT_TYPE)) {
            EventBody eventBody = commonEvent.getBody();
            // Only the first body field is read, and its change type decides the direction; an
            // empty body makes next() throw NoSuchElementException.
            EventField eventField = (EventField)eventBody.iterator().next();
            EventFieldChangeType changeType = eventField.getChangeType();

            String className = getClass().getName();
            // Keeps the leading dot: for a class named a.b.Impl the text is ".Impl".
            String loggingString = className.substring(className.lastIndexOf("."), className.length());
           
            if (changeType.equals(EventFieldChangeType.EF_ADDED)) {
                synchronized(eventLock) {
                    // The header time is passed as the moment the mode takes effect, as the log
                    // line below reports.
                    setMaintenanceMode(true, commonEvent.getHeader().getTime());
                }
                log.debug(loggingString + " - Service will be placed in Maintenance mode starting at " + new Date(commonEvent.getHeader().getTime()).toString());
            } else if (changeType.equals(EventFieldChangeType.EF_DELETED)) {
                synchronized(eventLock) {
                    setMaintenanceMode(false, commonEvent.getHeader().getTime());
                }
                log.debug(loggingString + " - Service will be removed from Maintenance mode starting at " + new Date(commonEvent.getHeader().getTime()).toString());
             } 
        }    
    }
    
    
    /**
     * Detect the current DB type from the JDBC URL.
     * @return 0 for MySQL, 2 for SQL Server, 4 for DB2, 3 for Oracle.
     * @throws BaseException
     */
    protected int detectDbType() throws BaseException {
        DatabaseConfigurationImpl dbcfg = getDatabaseConfiguration();
        
        String dbUrl = dbcfg.getDBURL();
        if (dbUrl.toLowerCase(Locale.ENGLISH).indexOf(":sqlserver:") >= 0) {
            return 2;
        }
        if (dbUrl.toLowerCase(Locale.ENGLISH).indexOf(":db2:") >= 0) {
            return 4;
        }
        if (dbUrl.toLowerCase(Locale.ENGLISH).indexOf(":oracle:") >= 0) {
            return 3;
        }
        if (dbUrl.toLowerCase(Locale.ENGLISH).indexOf(":mysql:") >= 0) {
            return 0;
        }
        // The message names the configured driver, not the URL that failed to match.
        throw new BaseException("Unsupported JDBC driver: " + dbcfg.getDBDriver());
    }
}
