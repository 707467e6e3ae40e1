/*
 * Client-side wrapper around an IEventQueueAdmin reference. Its single lookup hands the reference
 * and a LogWriter, created on first use, to EventAdminUtility.getEventQueue, which asks the remote
 * admin for its queue and returns it converted to a local EventQueue.
 */
package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.admin.EventQueueAdmin;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdmin;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

/**
 * Proxy of underlying EventQueueAdmin object
 *
 * @see EventQueueAdmin
 *
 */
public class EventQueueAdminProxy
    implements EventQueueAdmin, EventConstants {
    // for log
    // -----------------------------------
    private static String s_logFileName = "log" + File.separator + "events_p.log";
    private static String s_rbName = "brioone";
    /**
     * Stays null until getLogWriter first runs, and again whenever the factory call fails.
     */
    private LogWriter m_logWriter;

    // used for log
    protected void createLogWriter() {
        // Catching Throwable keeps a logging setup failure from stopping the queue lookup,
        // although the writer passed on may then be null.
        try {
            // create log writer
            // -------------------------------
            m_logWriter = LogWriterFactory.getInstance(s_rbName, this.getClass());

        } catch (Throwable ex) {
            // print stack trace
            ex.printStackTrace();
        }
    }

    // used for log
    protected LogWriter getLogWriter() {
        // create log writer on first use
        if (m_logWriter == null) {
            createLogWriter();
        }

        return m_logWriter;
    }

    /**
     * Without a constructor argument this stays null, and getEventQueue reaches the utility's null
     * check.
     */
    protected IEventQueueAdmin m_iEventQueueAdmin = null;

    public EventQueueAdminProxy() {
    }

    public EventQueueAdminProxy(IEventQueueAdmin iEventQueueAdmin) {
        m_iEventQueueAdmin = iEventQueueAdmin;
    }

    public IEventQueueAdmin getIEventQueueAdmin()
        throws BaseException {
        return m_iEventQueueAdmin;
    }

    public EventQueue getEventQueue()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventQueueAdminProxy.getEventQueue()");

        return EventAdminUtility.getEventQueue(getIEventQueueAdmin(),
                                               getLogWriter());
    }
}
