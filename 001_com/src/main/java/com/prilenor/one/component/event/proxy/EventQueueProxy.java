package com.prilenor.one.component.event.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventMask;
import com.prilenor.one.component.event.idl.IEventPlayer;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * Proxy class for EventQueue.
 *
 */
public class EventQueueProxy
    extends EventBaseProxy
    implements EventQueue, EventConstants
{
	/**
     * Class constructor.
     */
    public EventQueueProxy()
    {
        // Without a reference, every operation fails its null check.
        this(null);
    }

    /**
     * Class Constructor.
     * @param iEventQueue IEventQueue object used by this proxy object
     */
    public EventQueueProxy(IEventQueue iEventQueue)
    {
        super(iEventQueue);
    }

    /**
     * Gets the IEventQueue object that hosts this proxy object.
     * @return IEventQueue object
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public IEventQueue getIEventQueue()
        throws BaseException
    {
        // Narrowed again on each call. A null base reference gives null, and each operation checks
        // for that first. Each operation calls this twice, once for the check and once for the
        // remote call.
        return IEventQueueHelper.narrow(super.getIEventBase());
    }

    /**
     * Returns the time interval between dispatches.
     *
     * @return int value containing the time interval between dispatches, in milliseconds
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public int getDispatchInterval() 
        throws BaseException
    {
        // Every operation is traced at debug level 8.
        Debug.trace(Debug.DEBUG, "EventQueueProxy.getDispatchInterval()");

        // Stays 0 if the call fails and convertCorbaException returns without throwing.
        int interval = 0;
        try
        {
            if (getIEventQueue() == null)
            {
                // Every operation logs a missing reference as critical and throws. Its own catch
                // then passes that to convertCorbaException, along with remote failures.
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.getDispatchInterval(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            interval = getIEventQueue().getDispatchInterval();
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return interval;
    }

    /**
     * Defines the time interval between dispatches.
     *
     * @param interval integer containing the time interval between dispatches, in milliseconds
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void setDispatchInterval(int interval)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.setDispatchInterval()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.setDispatchInterval(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            // The interval is in milliseconds and is passed on unchecked. Zero or negative values
            // are left to the queue.
            getIEventQueue().setDispatchInterval(interval);
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Returns the time of the last dispatch.
     *
     * @return long value containing the time of the last dispatch, in milliseconds
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public long getLastDispatchTime()
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.getLastDispatchTime()");

        // Stays 0 on a failure that is not rethrown.
        long lastDispatch = 0;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.getLastDispatchTime(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            lastDispatch = getIEventQueue().getLastDispatchTime();
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
        return lastDispatch;
    }

    /**
     * Adds an order that notifies an EventPlayer of a change of state in the EventSource.
     *
     * @param eventPlayer EventPlayer object to be notified of a change of state in EventSource.
     * @param eventMask mask applied to the events passed to the EventPlayer.
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void connect(EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace( Debug.DEBUG, "EventQueueProxy.connect()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT, 
                    "EventQueueProxy.connect(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            // Both arguments are converted to their IDL forms before the call. The proxy itself
            // does not check them for null.
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            IEventMask rdEventMask;
            rdEventMask = EventIdlUtility.convert(eventMask);

            // Printed only at debug level 8. A null converted value shows as "nil".
            if (Debug.isDebugEnabled((short) 8))
            {
                System.out.println("IEventPlayer = " + 
                    (rdEventPlayer != null ? rdEventPlayer.toString() : "nil"));
                System.out.println("IEventMask = " + 
                    (rdEventMask != null ? rdEventMask.toString() : "nil"));
            }

            getIEventQueue().connect(rdEventPlayer, rdEventMask);
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Deletes all interests link between EventPlayer and EventSource.
     *
     * @param eventPlayer EventPlayer object to remove all interests links from
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void disconnect(EventPlayer eventPlayer)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.disconnect()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.disconnect(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            // Removes every interest link for the player, not the links for one mask.
            getIEventQueue().disconnect(EventIdlUtility.convertFromProxy(eventPlayer));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Lets an EventPlayer take interest in events that belong to an eventMask.
     *
     * @param eventPlayer EventPlayer object to add eventMask to its interests
     * @param eventMask EventMask to be added the set of interests
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void addEventInterests( EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.addEventInterests()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.addEventInterests(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            // Adds the mask bits to the player's interests. Bits already set are kept.
            getIEventQueue().addEventInterests(EventIdlUtility.convertFromProxy(eventPlayer),
                EventIdlUtility.convert(eventMask));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Delete those bits in the eventPlayer's interests which are set in the eventMask.
     *
     * @param eventPlayer EventPlayer object.
     * @param eventMask EventMask to be deleted from the set of interests
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void deleteEventInterests(EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.deleteEventInterests()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.deleteEventInterests(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            // Clears only the bits set in the mask. The player's other interests stay.
            getIEventQueue().deleteEventInterests(EventIdlUtility.convertFromProxy(eventPlayer),
                EventIdlUtility.convert(eventMask));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Makes an EventPlayer take only those events which belong to the eventMask.
     *
     * @param eventPlayer EventPlayer object.
     * @param eventMask EventMask to reset the set of interests to
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void resetEventInterests(EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.resetEventInterests()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.resetEventInterests(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            // Replaces the player's whole interest set with the mask.
            getIEventQueue().resetEventInterests(EventIdlUtility.convertFromProxy(eventPlayer),
                EventIdlUtility.convert(eventMask));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Obtains the interests event mask of an EventPlayer in an EventQueue.
     *
     * @param eventPlayer EventPlayer object whose interests are to be found out
     * @return EventMask instance containing the interests of this EventPlayer in an EventQueue
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public EventMask getEventInterests(EventPlayer eventPlayer)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.getEventInterests()");

        // Stays null on a failure that is not rethrown.
        EventMask eventMask = null;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.getEventInterests(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }
            // The IDL mask returned by the queue is converted back into an EventMask.
            eventMask = EventIdlUtility.convert(getIEventQueue().getEventInterests(EventIdlUtility.convertFromProxy(eventPlayer)));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return eventMask;
    }

    /**
     * Checks available events, which belong to the eventMask in the player.
     *
     * @param eventPlayer EventPlayer instance who is an interested party of this event source.
     * @param eventMask EventMask whose events need to be found out
     * @return boolean TRUE if event queue has this type of events
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public boolean hasEvents(EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.hasEvents()");

        // Stays false on a failure that is not rethrown, which reads the same as "no matching
        // events".
        boolean bool = false;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.hasEvents(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            IEventMask rdEventMask;
            rdEventMask = EventIdlUtility.convert(eventMask);

            bool = getIEventQueue().hasEvents(rdEventPlayer, rdEventMask);
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return bool;
    }

    /**
     * Tests whether the EventQueue has any Events.
     *
     * @param eventPlayer EventPlayer instance who is an interested party of this event source
     * @return boolean TRUE if event queue is empty, else FALSE
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public boolean isEmpty(EventPlayer eventPlayer)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.isEmpty()");

        // Stays false on a failure that is not rethrown, which reads as "not empty".
        boolean bool = false;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT, 
                    "EventQueueProxy.isEmpty(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            // The query is made for this player, not for the queue as a whole.
            bool = getIEventQueue().isEmpty(rdEventPlayer);
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return bool;
    }

    /**
     * Adds an event to the event queue.
     *
     * @param eventPlayer EventPlayer whose events are to be put into this queue.
     * @param commonEvent CommonEvent to be added to the queue.
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public void pushEvent( EventPlayer eventPlayer, CommonEvent commonEvent)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.pushEvent()");

        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.pushEvent(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            ICommonEvent rdCommonEvent;
            // The event is converted to its IDL form and queued for the given player.
            rdCommonEvent = EventIdlUtility.convert(commonEvent);

            getIEventQueue().pushEvent(rdEventPlayer, rdCommonEvent);
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }

    /**
     * Returns the first Event from the event queue if an event is available, of the correct type.
     *
     * @param eventPlayer EventPlayer whose events are to be pulled from this queue.
     * @param eventMask EventMask indicating the type of events to be pulled.
     * @return CommonEvent object containing the event pulled from the queue, belonging
     * to the mask type.
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public CommonEvent tryPullEvent(EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.tryPullEvent()");

        // Stays null on a failure that is not rethrown.
        CommonEvent commonEvent = null;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.tryPullEvent(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            IEventMask rdEventMask;
            rdEventMask = EventIdlUtility.convert(eventMask);

            // The contract promises an event only when one of the mask's type is available. The
            // result is converted back from IDL.
            commonEvent = EventIdlUtility.convert(getIEventQueue().tryPullEvent(rdEventPlayer, rdEventMask));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return commonEvent;
    }

    /**
     * Returns the first Event from the event queue.
     *
     * @param eventPlayer EventPlayer whose events are to be pulled from this queue.
     * @param eventMask EventMask indicating the type of events to be pulled.
     * @return CommonEvent object containing the event pulled from the queue, belonging
     * to the mask type.
     * @throws BaseException An implementation specific exception,
     * when an unexpected error occurs
     */
    public CommonEvent pullEvent( EventPlayer eventPlayer, EventMask eventMask)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventQueueProxy.pullEvent()");

        // Stays null on a failure that is not rethrown.
        CommonEvent commonEvent = null;
        try
        {
            if (getIEventQueue() == null)
            {
                getLogWriter().writeMessage(LogWriter.CRIT,
                    "EventQueueProxy.pullEvent(): IEventQueue is null!");
                throw new EventNotificationException("NullObjectException");
            }

            IEventPlayer rdEventPlayer;
            rdEventPlayer = EventIdlUtility.convertFromProxy(eventPlayer);

            IEventMask rdEventMask;
            rdEventMask = EventIdlUtility.convert(eventMask);

            // Converted back from IDL in the same way as tryPullEvent.
            commonEvent = EventIdlUtility.convert(getIEventQueue().pullEvent(rdEventPlayer,
                rdEventMask));
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return commonEvent;
    }
}
