/*
 * Client-side wrapper around an IEventAdmin reference. It answers sink, source and queue lookups
 * by handing that reference and a lazily built LogWriter to EventAdminUtility, which asks the
 * remote admin and converts its answer into a local EventSink, EventSource or EventQueue. One
 * reference serves all three calls because it is accepted wherever a sink, source or queue admin
 * is expected. Results are not cached, so every call goes through the utility again.
 */
package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.admin.EventAdmin;
import com.prilenor.one.component.event.admin.idl.IEventAdmin;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

/**
 * Proxy of underlying EventAdmin object
 *
 * @see EventAdmin
 *
 */
public class EventAdminProxy
    implements EventAdmin, EventConstants {
    // for log
    // -----------------------------------
    private static String s_logFileName = "log" + File.separator + "events_p.log";
    /**
     * Bundle name given to LogWriterFactory along with this object's runtime class.
     */
    private static String s_rbName = "brioone";
    private LogWriter m_logWriter;

    // used for log
    protected void createLogWriter() {
        // Any Throwable from the factory is printed and swallowed, so m_logWriter stays null and
        // the next getLogWriter call tries again.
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
     * This is null when the no-argument constructor was used, and then every lookup runs into the
     * null check inside EventAdminUtility.
     */
    protected IEventAdmin m_iEventAdmin = null;

    public EventAdminProxy() {
    }

    public EventAdminProxy(IEventAdmin iEventAdmin) {
        m_iEventAdmin = iEventAdmin;
    }

    public IEventAdmin getIEventAdmin()
        throws BaseException {
        return m_iEventAdmin;
    }

    public EventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminProxy.getEventSink()");

        return EventAdminUtility.getEventSink(getIEventAdmin(), getLogWriter());
    }

    public EventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminProxy.getEventSource()");

        return EventAdminUtility.getEventSource(getIEventAdmin(),
                                                getLogWriter());
    }

    public EventQueue getEventQueue()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminProxy.getEventQueue()");

        return EventAdminUtility.getEventQueue(getIEventAdmin(),
                                               getLogWriter());
    }
}
