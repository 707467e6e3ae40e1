/*
 * Client-side wrapper around an IEventClientAdmin reference that serves only the sink and source
 * lookups. It forwards that reference and a lazily made LogWriter to EventAdminUtility, which
 * calls the remote admin and converts the answer into a local EventSink or EventSource. The one
 * reference fits both utility methods because it is passed where a sink admin and a source admin
 * are expected.
 */
package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.admin.EventClientAdmin;
import com.prilenor.one.component.event.admin.idl.IEventClientAdmin;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

/**
 * Proxy of underlying EventClientAdmin object
 *
 * @see EventClientAdmin
 *
 */
public class EventClientAdminProxy
    implements EventClientAdmin, EventConstants {
    // for log
    // -----------------------------------
    private static String s_logFileName = "log" + File.separator + "events_p.log";
    /**
     * Bundle name for LogWriterFactory; the writer is also keyed by this.getClass().
     */
    private static String s_rbName = "brioone";
    private LogWriter m_logWriter;

    // used for log
    protected void createLogWriter() {
        // Failures are printed and not rethrown, so creation is tried again on the next
        // getLogWriter call.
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
     * Null after the no-argument constructor, which makes each lookup reach EventAdminUtility's
     * null check.
     */
    protected IEventClientAdmin m_iEventClientAdmin = null;

    public EventClientAdminProxy() {
    }

    public EventClientAdminProxy(IEventClientAdmin iEventClientAdmin) {
        m_iEventClientAdmin = iEventClientAdmin;
    }

    public IEventClientAdmin getIEventClientAdmin()
        throws BaseException {
        return m_iEventClientAdmin;
    }

    public EventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventClientAdminProxy.getEventSink()");

        return EventAdminUtility.getEventSink(getIEventClientAdmin(), getLogWriter());
    }

    public EventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventClientAdminProxy.getEventSource()");

        return EventAdminUtility.getEventSource(getIEventClientAdmin(),
                                                getLogWriter());
    }
}
