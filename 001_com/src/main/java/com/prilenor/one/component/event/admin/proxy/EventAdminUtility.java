package com.prilenor.one.component.event.admin.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdmin;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdmin;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdmin;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * Internal util class for conversion
 *
 */
public class EventAdminUtility {
    // Exceptions
    // -----------------------------------
    protected static String NULL_OBJECT_EXCEPTION =
        "The operation failed because the object is null";

    // cannot initialize this class
    private EventAdminUtility() {
    }

    /**
     * This is used to convert IDL type IEventSinkAdmin to Java type EventSink
     *
     * @param iEventSinkAdmin IDL type
     *
     * @return Java type object
     *
     *
     * @exception BaseException base class for exceptions
     */
    public static EventSink getEventSink(IEventSinkAdmin iEventSinkAdmin, LogWriter logWriter)
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminUtility.getEventSink()");

        EventSink result = null;

        // The null check throws inside this try. That exception is caught below as well, so it
        // reaches convertCorbaException rather than the caller.
        try {
            // valid
            if (iEventSinkAdmin == null) {
                // throw an exception
                throw new EventNotificationException(NULL_OBJECT_EXCEPTION);
            }

            // get physical (remote proxy) result
            // --------------------------------------
            IEventSink iEventSink = iEventSinkAdmin.getEventSink();

            // Printed to standard output, not to the log writer. The "nil" branch keeps a null
            // remote sink from causing a NullPointerException here.
            if (Debug.isDebugEnabled((short) 8)) {
                System.out.println("IEventSink = " +
                                   ((iEventSink != null) ? iEventSink.toString() : "nil"));
            }

            // convert result to a proxy object (EventSink)
            // ----------------------------------------------------
            result = EventIdlUtility.convertToProxy(iEventSink);

            if (Debug.isDebugEnabled((short) 8)) {
                System.out.println("EventSink = " +
                                   ((result != null) ? result.toString() : "nil"));
            }
        } catch (Exception ex) {
            // transform CORBA exception to BaseException
            CommonIdlUtility.convertCorbaException(ex, logWriter);
        }

        // Null whenever an exception was caught and convertCorbaException returned normally.
        return result;
    }

    /**
     * This is used to convert IDL type IEventSourceAdmin to Java type EventSource
     *
     * @param iEventSourceAdmin IDL type
     *
     * @return Java type object
     *
     *
     * @exception BaseException base class for exceptions
     */
    public static EventSource getEventSource(IEventSourceAdmin iEventSourceAdmin, LogWriter logWriter)
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminUtility.getEventSource()");

        EventSource result = null;

        // Same flow as getEventSink. A null admin is reported through convertCorbaException with
        // logWriter, which the proxies may pass as null.
        try {
            // valid
            if (iEventSourceAdmin == null) {
                // throw an exception
                throw new EventNotificationException(NULL_OBJECT_EXCEPTION);
            }

            // get physical (remote proxy) result
            // --------------------------------------
            IEventSource iEventSource = iEventSourceAdmin.getEventSource();

            if (Debug.isDebugEnabled((short) 8)) {
                // Level 8 output goes to standard output. The null test avoids calling toString on
                // a null remote source.
                System.out.println("IEventSource = " +
                                   ((iEventSource != null) ? iEventSource.toString() : "nil"));
            }

            // convert result to a proxy object (EventSource)
            // ----------------------------------------------------
            result = EventIdlUtility.convertToProxy(iEventSource);

            if (Debug.isDebugEnabled((short) 8)) {
                System.out.println("EventSource = " +
                                   ((result != null) ? result.toString() : "nil"));
            }
        } catch (Exception ex) {
            // transform CORBA exception to BaseException
            CommonIdlUtility.convertCorbaException(ex, logWriter);
        }

        // As in getEventSink, this is null if an exception was caught and convertCorbaException
        // returned normally.
        return result;
    }

    /**
     * This is used to convert IDL type IEventQueueAdmin to Java type EventQueue
     *
     * @param iEventQueueAdmin IDL type
     *
     * @return Java type object
     *
     *
     * @exception BaseException base class for exceptions
     */
    public static EventQueue getEventQueue(IEventQueueAdmin iEventQueueAdmin, LogWriter logWriter)
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminUtility.getEventQueue()");

        EventQueue result = null;

        // Same flow for the queue admin. Any Exception, including the one for a null admin, goes
        // to convertCorbaException.
        try {
            // valid
            if (iEventQueueAdmin == null) {
                // throw an exception
                throw new EventNotificationException(NULL_OBJECT_EXCEPTION);
            }

            // get physical (remote proxy) result
            // --------------------------------------
            IEventQueue iEventQueue = iEventQueueAdmin.getEventQueue();

            if (Debug.isDebugEnabled((short) 8)) {
                // Level 8 output goes to standard output. The null test avoids calling toString on
                // a null remote queue.
                System.out.println("IEventQueue = " +
                                   ((iEventQueue != null) ? iEventQueue.toString() : "nil"));
            }

            // convert result to a proxy object (EventQueue)
            // ----------------------------------------------------
            result = EventIdlUtility.convertToProxy(iEventQueue);

            if (Debug.isDebugEnabled((short) 8)) {
                System.out.println("EventQueue = " +
                                   ((result != null) ? result.toString() : "nil"));
            }
        } catch (Exception ex) {
            // transform CORBA exception to BaseException
            CommonIdlUtility.convertCorbaException(ex, logWriter);
        }

        // Null whenever an exception was caught and convertCorbaException returned normally.
        return result;
    }
}
