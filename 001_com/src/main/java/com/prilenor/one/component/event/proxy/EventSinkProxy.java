package com.prilenor.one.component.event.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * The proxy class of an EventSink.
 */
public class EventSinkProxy extends EventPlayerProxy
                            implements EventSink
{
    /**
     * Construct a new uninitialized EventSinkProxy instance.
     */
    public EventSinkProxy()
    {
        // Passes a null IEventSink to the superclass. Until a real sink is supplied, pushEvent
        // fails at its null check.
        this(null);
    }

    /**
     * Construct a new EventSinkProxy instance.
     */
    public EventSinkProxy(IEventSink ieventSink)
    {
        super(ieventSink);
    }

    /**
     * Get the IEventSink object for this proxy.
     */
    public IEventSink getIEventSink()
        throws BaseException
    {
        // Narrows the held player reference to the sink interface. Generated IDL helpers return
        // null when narrowing null, so an uninitialized proxy yields null here.
        return IEventSinkHelper.narrow(getIEventPlayer());
    }

    /*--------------------------------------------------------------------------
      Interface Method Definitions
      ------------------------------------------------------------------------*/

    /**
     * Push an instance of CommonEvent into the eventQueue.
     *
     * @exception EventNotificationException if an error occurs while calling IEventSinkImpl's method
     * @exception BaseException if an BOI error occurs
     */
    public void pushEvent(EventQueue eventQueue, CommonEvent event)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventSinkProxy.pushEvent()");

        // The EventNotificationException thrown below is raised inside this try. It therefore also
        // reaches the catch and goes through convertCorbaException.
        try
        {
            //  Get this EventSinkProxy's IEventSink
            if (getIEventSink() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT, "EventSinkProxy.pushEvent(): IEventSink is null!");
                throw new EventNotificationException("NullObjectException");
            }

            //  Convert the EventQueue to an IEventQueue
            IEventQueue ieventQueue = EventIdlUtility.convertFromProxy(eventQueue);

            //  Convert the CommonEvent to an ICommonEvent
            ICommonEvent ievent = EventIdlUtility.convert(event);
                
            //  Call the IEventSink method
            getIEventSink().pushEvent(ieventQueue, ievent);
        }
        catch (Exception ex)
        {
            // Every exception is handed to convertCorbaException with this proxy's log writer,
            // whether it came from the remote call or was raised locally.
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

}
