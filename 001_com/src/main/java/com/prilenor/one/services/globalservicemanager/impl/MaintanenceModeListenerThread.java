/*
 * Polls the database for the maintenance-mode row and turns changes into GSM state and events. run
 * prepares a pooled connection and statement with initDBStuff, then loops forever: it reads VALUE
 * and START_DELAY, and when either differs from the last values seen it calls notifyServices.
 * notifyServices waits until the server has started, switches the GSM's maintenance mode on or off
 * with an absolute start time, and pushes a high-priority maintenance event on the GSM's queue.
 * The connection and statement fields are shared between run and initDBStuff, which replaces them
 * after a query failure.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.BitVector;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DBStatement;

import java.sql.ResultSet;
import java.util.Hashtable;

public class MaintanenceModeListenerThread extends BaseThread {
    /**
     * Milliseconds between polls: 60000 is one minute.
     */
    private int m_DEFAULT_POLLING_PERIOD = 60000;
    /**
     * Extra wait after a failed poll: 600000 ms, ten minutes, before the connection is rebuilt.
     */
    private int m_SLEEP_ON_ERROR = 60000 * 10;

    private static Hashtable cache = new Hashtable();
    /**
     * Only the first returned row is read, because run calls rs.next() once per poll.
     */
    String maintanence_mode = "SELECT VALUE, START_DELAY FROM V8_SERVICE_MODE"
            + " WHERE NAME='MAINTENANCE'";

    DBPreparedStatement m_ps = null;

    DBConnection m_dbcon = null;

    SEventQueue m_queue;

    int currentModeValue = 0;

    /**
     * Starts at -1 so the first row read triggers a notification unless it holds mode 0 and delay
     * -1.
     */
    int currentStartDelay = -1;

    DatabaseConfigurationImpl m_config;

    GlobalServiceManagerImpl m_service;

    Log log = Log.getLog(MaintanenceModeListenerThread.class);

    /**
     * Any exception here is swallowed, so m_config or m_queue can stay null; a null config makes
     * initDBStuff log an error and each poll then fail into the error path.
     */
    public MaintanenceModeListenerThread(GlobalServiceManagerImpl service) {
        try {
            m_service = service;
            m_config = service.getDatabaseConfiguration();
            m_queue = service.getEventQueue();
            currentModeValue = 0;
        } catch (Exception e) {
            // ignore
        }
    }

    public void run() {
        // this is the default 1 minute intervals

        /* set up the service context */
        ServiceLoggingContext.startThread((BusinessServiceImpl) null,
                OriginatorType.GSM);

        int i = m_DEFAULT_POLLING_PERIOD;
        try {
            // If this fails, m_ps stays null and the first execute throws into the inner catch,
            // which waits and retries the setup.
            initDBStuff();
            while (true) {
                try {
                    ResultSet rs = m_ps.execute();
                    if (rs != null) {
                        if (rs.next()) {
                            int modeValue = rs.getInt(1);
                            int startDelay = rs.getInt(2);
                            // The cached values are updated before notifying, so a notification
                            // that fails inside notifyServices is not repeated until the row
                            // changes again.
                            if (modeValue != currentModeValue
                                    || startDelay != currentStartDelay) {
                                currentModeValue = modeValue;
                                currentStartDelay = startDelay;
                                notifyServices(modeValue, startDelay);
                            }
                        }
                    }
                    DBStatement.close(rs);
                } catch (Exception e) {
                    log.error(e);
                    SimpleUtility.safeSleep(m_SLEEP_ON_ERROR);
                    initDBStuff();
                }
                SimpleUtility.safeSleep(i);
            }
        } finally {
            // Reached only when something the inner catch does not handle, such as an Error,
            // escapes the loop; the connection goes back to the pool rather than being destroyed.
            try {
                if (m_ps != null) {
                    m_ps.close();
                    m_ps = null;
                }
                if (m_dbcon != null) {
                    DBConnectionPool.put(m_dbcon);
                    m_dbcon = null;
                }
            } catch (Exception e) {
                m_ps = null;
                m_dbcon = null;
            }
        }

    }

    /**
     * startDelay is a long, so the int read from the database is widened and the
     * minutes-to-milliseconds product below cannot overflow int.
     */
    private void notifyServices(int status, long startDelay) {
        try {
            // Blocks the polling thread, checking every 15 seconds, until the server reports that
            // it has started.
            while (!Server.hasSystemStarted()) {
                // notify the services only after the system has started
                log
                        .always("MaintenanceModeListnerThread.notifyServices will sleep for 15 seconds for the system to be started");
                SimpleUtility.safeSleep(15000L);
            }
            EventHeader eh = null;
            CommonEvent eventToBroadcast = null;
            BitVector bv = null;
            EventBody eb = null;
            EventFieldChangeType event_change_type = null;
            long absoluteStartDelayTime = 0;

            // A delay of zero or less means now; otherwise the delay is in minutes, e.g. 5 gives
            // now + 5 * 60 * 1000 = now + 300000 ms.
            if (startDelay <= 0) {
                // set the start delay as current time
                absoluteStartDelayTime = System.currentTimeMillis();
            } else {
                // start delay (in minutes) from now
                absoluteStartDelayTime = System.currentTimeMillis() + startDelay
                        * 60 * 1000;
            }
            // mode value 1 switches maintenance mode on
            if (status == 1) {
                event_change_type = EventFieldChangeType.EF_ADDED;
                m_service.setMaintenanceMode(true, absoluteStartDelayTime);

            } else {
                // Every status other than 1, including 0, turns maintenance mode off and marks the
                // field as deleted.
                event_change_type = EventFieldChangeType.EF_DELETED;
                m_service.setMaintenanceMode(false, absoluteStartDelayTime);
            }

            bv = EventContextUtil
                    .constructVector(255, 1);

            EventField event_field = new EventField(Uuid.NULL_UUID,
                    event_change_type, bv);

            // The header carries the absolute start time, not the time the event was built.
            eh = new EventHeader(EventConstants.MAINTENANCE_MODE_EVENT_TYPE,
                    EventPriority.EP_HIGH, m_service.getIdentifier(),
                    absoluteStartDelayTime);

            eb = new EventBody(event_field);
            eventToBroadcast = new CommonEvent(eh, eb);

            if (log.isDebugEnabled()) {
                log
                        .debug("GSM about to push Maintenance mode event-mode "
                                + status);
            }

            m_queue.pushEvent(eventToBroadcast);
        } catch (Exception e) {
            // Failures are only logged; the event is not retried.
            log.error(e);
        }
    }

    /**
     * The old connection is destroyed instead of returned to the pool, since it may be broken
     * after a query error. A failure here is logged and the fields keep whatever they held, so the
     * next poll fails again and retries.
     */
    private void initDBStuff() {
        try {
            if (m_dbcon != null) {
                DBConnectionPool.destroy(m_dbcon);
            }
            m_dbcon = DBConnectionPool.get(new DBLogicalConnection(m_config
                    .getDBURL(), m_config.getDBUserName(),
                    m_config.getDBPassword()));
            m_ps = m_dbcon.createPreparedStatement(maintanence_mode);
        } catch (Exception e) {
            log.error(e);
        }
    }
}
