package com.prilenor.one.component.event.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * The proxy class of an EventSource.
 */
public class EventSourceProxy extends EventPlayerProxy
                              implements EventSource
{
    /**
     * Construct a new uninitialized EventSourceProxy instance.
     */
    public EventSourceProxy()
    {
        this(null);
    }

    /**
     * Construct a new EventSourceProxy instance.
     */
    public EventSourceProxy(IEventSource ieventSource)
    {
        super(ieventSource);
    }

    /**
     * Get the IEventSource object for this proxy.
     */
    public IEventSource getIEventSource()
        throws BaseException
    {
        // Narrows the held player reference to the source interface. Generated IDL helpers return
        // null when narrowing null, so an uninitialized proxy yields null here.
        return IEventSourceHelper.narrow(getIEventPlayer());
    }

    /*--------------------------------------------------------------------------
      Interface Method Definitions
      ------------------------------------------------------------------------*/

    /**
     * Pulls an instance of CommonEvent from the eventQueue, if one is available.
     *
     * @exception EventNotificationException if an error occurs while calling IEventSourceImpl's method
     * @exception BaseException if an BOI error occurs
     */
    public CommonEvent tryPullEvent(EventQueue eventQueue)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventSourceProxy.tryPullEvent()");

        // Starts as null so the return has a value on every path, including through the catch.
        CommonEvent commonEvent = null;

        // The EventNotificationException thrown below is raised inside this try. It therefore also
        // reaches the catch and goes through convertCorbaException.
        try
        {
            //  Get this EventSourceProxy's IEventSource
            if (getIEventSource() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT, "EventSourceProxy.tryPullEvent(): IEventSource is null!");
                throw new EventNotificationException("NullObjectException");
            }

            //  Convert the EventQueue to an IEventQueue
            IEventQueue ieventQueue = EventIdlUtility.convertFromProxy(eventQueue);
                
            //  Call the IEventSource method and convert the result to a CommonEvent
            commonEvent = EventIdlUtility.convert(getIEventSource().tryPullEvent(ieventQueue));
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        // Still null if the try failed before the assignment and convertCorbaException returned
        // without throwing.
        return(commonEvent);
    }

}
