/*
 * Client-side wrapper around an IEventSinkAdmin reference. getEventSink forwards the reference
 * plus a LogWriter built on first use to EventAdminUtility, which fetches the remote sink and
 * returns it as a local EventSink, routing any exception through the CORBA exception converter.
 */
package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.admin.EventSinkAdmin;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdmin;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

/**
 * Proxy of underlying EventSinkAdmin object
 *
 * @see EventSinkAdmin
 *
 */
public class EventSinkAdminProxy
    implements EventSinkAdmin, EventConstants {
    // for log
    // -----------------------------------
    private static String s_logFileName = "log" + File.separator + "events_p.log";
    private static String s_rbName = "brioone";
    /**
     * Set lazily by getLogWriter; a failed factory call leaves it null.
     */
    private LogWriter m_logWriter;

    // used for log
    protected void createLogWriter() {
        // The factory may throw anything; the error is printed and dropped, so the next lookup
        // tries creation again.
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
     * Set only by the one-argument constructor; if it is left null, getEventSink hits
     * EventAdminUtility's null check.
     */
    protected IEventSinkAdmin m_iEventSinkAdmin = null;

    public EventSinkAdminProxy() {
    }

    public EventSinkAdminProxy(IEventSinkAdmin iEventSinkAdmin) {
        m_iEventSinkAdmin = iEventSinkAdmin;
    }

    public IEventSinkAdmin getIEventSinkAdmin()
        throws BaseException {
        return m_iEventSinkAdmin;
    }

    public EventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventSinkAdminProxy.getEventSink()");

        return EventAdminUtility.getEventSink(getIEventSinkAdmin(), getLogWriter());
    }
}
