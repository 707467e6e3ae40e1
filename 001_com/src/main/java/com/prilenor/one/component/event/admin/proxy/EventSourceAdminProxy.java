/*
 * Client-side wrapper around an IEventSourceAdmin reference. getEventSource passes the reference
 * and a LogWriter made on first use to EventAdminUtility, which asks the remote admin for its
 * source and converts it into a local EventSource, passing any exception together with that writer
 * to the CORBA exception converter.
 */
package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.admin.EventSourceAdmin;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdmin;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

/**
 * Proxy of underlying EventSourceAdmin object
 *
 * @see EventSourceAdmin
 *
 */
public class EventSourceAdminProxy
    implements EventSourceAdmin, EventConstants {
    // for log
    // -----------------------------------
    private static String s_logFileName = "log" + File.separator + "events_p.log";
    private static String s_rbName = "brioone";
    /**
     * Stays null until first needed, and also after any failed creation.
     */
    private LogWriter m_logWriter;

    // used for log
    protected void createLogWriter() {
        // Printing and swallowing the Throwable means a broken logging setup does not stop the
        // lookup itself.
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
     * Remains null with the no-argument constructor, so getEventSource then reaches the utility's
     * null check.
     */
    protected IEventSourceAdmin m_iEventSourceAdmin = null;

    public EventSourceAdminProxy() {
    }

    public EventSourceAdminProxy(IEventSourceAdmin iEventSourceAdmin) {
        m_iEventSourceAdmin = iEventSourceAdmin;
    }

    public IEventSourceAdmin getIEventSourceAdmin()
        throws BaseException {
        return m_iEventSourceAdmin;
    }

    public EventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventSourceAdminProxy.getEventSource()");

        // getLogWriter runs before the utility call, so the writer already exists if a failure has
        // to be converted.
        return EventAdminUtility.getEventSource(getIEventSourceAdmin(),
                                                getLogWriter());
    }
}
