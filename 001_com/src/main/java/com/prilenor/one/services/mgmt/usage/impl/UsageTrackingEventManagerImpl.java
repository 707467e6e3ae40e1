/*
 * Listens for maintenance-mode events on behalf of a UsageServiceImpl and switches that service's
 * maintenance flag. On construction it registers itself as the event handler through
 * initializeEventSourceAndSink with the maintenance-mode mask. handle then looks at the change
 * type of the event body's first field. An added field puts the service into maintenance mode at
 * the event header's time, and a deleted field takes it out. Each switch is logged at ALWAYS
 * level.
 */
package com.prilenor.one.services.mgmt.usage.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;

import java.util.Date;

public class UsageTrackingEventManagerImpl implements EventHandler {
    private static Log log = Log.getLog(UsageTrackingEventManagerImpl.class);
    UsageServiceImpl m_service;

    public UsageTrackingEventManagerImpl(UsageServiceImpl service)
        throws BaseException {
        super();
        m_service = service;
        // Registration has to follow the assignment of m_service, because initialize calls through
        // that field.
        initialize();
    }

    private void initialize() throws BaseException {
        m_service.initializeEventSourceAndSink(EventConstants.MAINTENANCE_MODE_MASK,
            this);
    }

    public void handle(CommonEvent event) {
        // A null event is ignored. Events of any other type fall through both checks without
        // effect.
        if (event == null) {
            return;
        }

        if (event.getType().equals(EventConstants.MAINTENANCE_MODE_EVENT_TYPE)) {
            // Only the body's first field is examined. An empty body would make next() throw
            // NoSuchElementException.
            EventField eventField = (EventField) event.getBody().iterator()
                                                      .next();
            eventField.getFieldId();
            EventFieldChangeType changeType = eventField.getChangeType();

            // Change types other than added or deleted leave the maintenance flag unchanged and
            // log nothing.
            if (changeType.equals(EventFieldChangeType.EF_ADDED)) {
                // Setting the system in maintenance mode
                m_service.setMaintenanceMode(true, event.getHeader().getTime());

                // The header time is given to Date as milliseconds since the epoch. It is the same
                // value that was just passed to setMaintenanceMode, so the log names the moment
                // the change takes effect.
                String logMessage = " Usage tracking service will be placed in Maintenance mode starting at " +
                    new Date(event.getHeader().getTime()).toString();
                log.always(logMessage);
            } else if (changeType.equals(EventFieldChangeType.EF_DELETED)) {
                // Take out the system from maintenance mode.
                m_service.setMaintenanceMode(false, event.getHeader().getTime());

                String logMessage = " Usage tracking service will be removed from Maintenance mode starting at " +
                    new Date(event.getHeader().getTime()).toString();
                log.always(logMessage);
            }
        }
    }
}
