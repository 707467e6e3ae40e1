package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.component.event.AlreadyConnectedException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.DisconnectedException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Semaphore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * This is the specific implementation of an EventQueue.  It provides various
 * QoS capabilities and configuration controls.
 */
public class EventQueueImpl
extends         EventBaseImpl
implements      SEventQueue,
                EventConstants,
                CallbackMaster {
    /** 
     * This is the logger of this component.
     */
    private static Log log = Log.getLog(EventQueueImpl.class);

    /** 
     * This is the default proxy object for this object.
     */
    private EventQueue m_defaultProxy = null;

    /**
     * Flag for initialization completetion.
     */
    private boolean m_bInitialized = false;
    
    /**
     * The running status of the EventQueue.
     */
    private boolean m_bRunning = false;

    /** 
     * The EventSinks. The actual content of this map is:
     * (EventSink, EventMask)
     */
    private EventClientMap m_eventSinks = new EventClientMap();

    /** 
     * The EventSources. The actual content of this map is:
     * (EventSource, EventMask)
     */
    private EventClientMap m_eventSources = new EventClientMap();

    /**
     * This is the high priority event queue.
     */
    private CommonEventQueue m_eQueueHigh =
            new CommonEventQueue(this, EventPriority.EP_HIGH);

    /**
     * This is the medium priority event queue.
     */
    private CommonEventQueue m_eQueueMedium =
            new CommonEventQueue(this, EventPriority.EP_MEDIUM);

    /**
     * This is the low priority event queue.
     */
    private CommonEventQueue m_eQueueLow =
            new CommonEventQueue(this, EventPriority.EP_LOW);

    /**
     * This is the array of event queues.
     */
    private CommonEventQueue[] m_eQueueList =
            { m_eQueueHigh, m_eQueueMedium, m_eQueueLow };

    /** 
     * This is the high priority push task scheduler.
     */
    private TaskScheduler m_pushHighScheduler = null;

    /** 
     * This is the medium priority push task scheduler.
     */
    private TaskScheduler m_pushMediumScheduler = null;

    /** 
     * This is the low priority push task scheduler.
     */
    private TaskScheduler m_pushLowScheduler = null;

    /** 
     * This is the PULL task scheduler.
     */
    private TaskScheduler m_pullScheduler = null;

    /** 
     * This is the callback handler notified of pushed events.
     */
    private CallbackHandler m_callbackHandler;

    /**
     * This is the dispatching interval of a dispatching task.
     */
    private int m_dispatchInterval = 30000;
    
    /**
     * This is the bit mask for adding event interests.
     */
    private static final short _FLAG_MASK_ADD = 1;

    /**
     * This is the bit mask for deleting event interests.
     */
    private static final short _FLAG_MASK_DELETE = 2;

    /**
     * This is the bit mask for resetting event interests.
     */
    private static final short _FLAG_MASK_RESET = 4;

    /**
     * This is the interval of the high-priority push task scheduling.
     */
    private static final int s_intervalHigh = 100;

    /**
     * This is the interval of the medium-priority push task scheduling.
     */
    private static final int s_intervalMedium = 1000;

    /**
     * This is a thread count variable that provides unique high-priority 
     * queue dispatch  threads.
     */
    private static byte EQIHighThreadCounter = 0;

    /**
     * This is a thread count variable that provides unique medium-priority 
     * queue dispatch threads.
     */
    private static byte EQIMediumThreadCounter = 0;

    /**
     * This is a thread count variable that provides unique low-high priority 
     * queue dispatch threads.
     */
    private static byte EQILowThreadCounter = 0;

    /**
     * This method is used to create the default Event Queue.
     * It will assume that no EventPlayer is passed in to this 
     * object.
     */
    public EventQueueImpl() {
        this(null);
    }

    /**
     * The constructor for the queue.
     * @param eventPlayer The default EventPlayer associated with this object
     */
    public EventQueueImpl(EventQueue eventPlayer) {
        this._initialize();
        this.setDefaultProxy(eventPlayer);
    }

    /**
     * This method gets the default proxy.
     * @return eventPlayer The default EventPlayer associated with this object.
     */
    public EventQueue getDefaultProxy() {
        // When no proxy was supplied, which includes the default constructor's null, one is built
        // lazily from this object on first use and then kept.
        if (m_defaultProxy == null) {
            IEventQueue idlEventQueue = EventIdlUtility.convertFromImpl(this);
            m_defaultProxy = new EventQueueProxy(idlEventQueue);
        }
        return m_defaultProxy;
    }

    /**
     * This method sets the default proxy.
     * @param eventPlayer The default EventPlayer associated with this object.
     */
    public void setDefaultProxy(EventQueue eventPlayer) {
        m_defaultProxy = eventPlayer;
    }

    /**
     * This method initializes this object.
     */
    private void _initialize() {
        // Initialize the event queue scheduler.
        this.initializeSchedulers();
    }
    
    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#start()
     */
    public void start() throws BaseException {
        // The constructor has already initialized the schedulers, so start() normally goes
        // straight to starting the threads. It starts them only while the queue is not marked as
        // running.
        if (!this.m_bInitialized) {
            this.initializeSchedulers();
        }
        if (!this.m_bRunning) {
            this.startSchedulers();
        }
        this.m_bRunning = true;
    }
    
    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#stop()
     */
    public void stop() throws BaseException {
        if (this.m_bRunning) {}
        // stop() only clears the flag and does not end the scheduler threads.
        this.m_bRunning = false;
    }

    /**
     * This method is to initialize the event queue schedulers.
     */
    private void initializeSchedulers() {
        // Intervals are passed straight to the tasks: high 100, medium 1000, and low
        // m_dispatchInterval, 30000 by default. The pull task gets 3600000.
        PushTask ptHigh =
                new PushTask(s_intervalHigh, m_eQueueHigh);
        PushTask ptMedium =
                new PushTask(s_intervalMedium, m_eQueueMedium);
        PushTask ptLow =
                new PushTask(this.m_dispatchInterval, m_eQueueLow);
        PullTask pt = new PullTask(3600000);
        this.m_pushHighScheduler = new BaseScheduler(ptHigh);
        this.m_pushMediumScheduler = new BaseScheduler(ptMedium);
        this.m_pushLowScheduler = new BaseScheduler(ptLow);
        this.m_pullScheduler = new BaseScheduler(pt);
        // After this runs in the constructor, start() does not build the schedulers again.
        this.m_bInitialized = true;
    }

   /**
    * This method is used to validate whether priority value is within the 
    * 1-10 range.
    *  
    * @param priority the priority value to be checked
    * @return the new priority value (within the range)
    */
    private int validatePriority(int priority) {
        // The value is clamped to the range 1 to 10, so 0 becomes 1 and 15 becomes 10.
        if (priority < 1) {
            priority = 1;
        } else if (priority > 10) {
            priority = 10;
        }
    
        return priority;
    }

    /**
     * This method is used to start 3 scheduler threads.
     */
    private void startSchedulers() {
        // Only the three push schedulers get threads. The pull scheduler is built but not run
        // here. The counters are static bytes shared by all instances, so after 127 the name
        // suffix wraps to -128 and names repeat every 256 starts.
        Thread threadHigh = new Thread(m_pushHighScheduler,
                "EventQueueImpl.pushHighScheduler" + (EQIHighThreadCounter++));
        Thread threadMedium = new Thread(
                m_pushMediumScheduler,
                "EventQueueImpl.pushMediumScheduler" + (EQIMediumThreadCounter++));
        Thread threadLow = new Thread(m_pushLowScheduler,
                "EventQueueImpl.pushLowScheduler" + (EQILowThreadCounter++));
        // Daemon threads do not keep the JVM alive when only they remain.
        threadHigh.setDaemon(true);
        threadMedium.setDaemon(true);
        threadLow.setDaemon(true);
        threadHigh.start();
        threadMedium.start();
        threadLow.start();
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#pushEvent(com.prilenor.one.component.event.CommonEvent)
     */
    public void pushEvent(CommonEvent commonEvent)
    throws com.prilenor.one.common.BaseException {
        CommonEventQueue comEventQueue = null;
        for (int i = 0; i < m_eQueueList.length; i++) {
            // The event is routed by an equals match against the three queue priorities. If none
            // matches, only a warning is logged and the event is dropped. A null event fails here.
            if (commonEvent.getPriority().equals(m_eQueueList[i].getPriority())) {
                comEventQueue = m_eQueueList[i];
                break;
            }
        }
        if (comEventQueue != null) {
            comEventQueue.push_event(commonEvent);
        } else {
            log.warn("pushEvent() failed because the commonEvent does not have the proper priority.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#register(CallbackHandler)
     */
    public void register(CallbackHandler callbackHandler) {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.register()");
            log.debug("CallbackHandler = " + callbackHandler);
        }
        m_callbackHandler = callbackHandler;
    }
    
    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#getDispatchInterval()
     */
    public int getDispatchInterval() throws BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.getDispatchInterval()");
        }
        return this.m_dispatchInterval;
    }
    
    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#setDispatchInterval()
     */
    public void setDispatchInterval(int interval) throws BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.setDispatchInterval()");
            log.debug("updateInterval = " + interval);
        }
        this.m_dispatchInterval = interval;
        // The new value goes to the live low-priority push task, the one whose interval was built
        // from m_dispatchInterval.
        Task task = this.m_pushLowScheduler.getTask();
        task.setInterval(this.m_dispatchInterval);
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#getLastDispatchTime()
     */
    public long getLastDispatchTime() throws BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.getLastDispatchTime()");
        }
        // The value reported is the low-priority task's last dispatch time. It is 0 until that
        // task first hands out an event.
        PushTask pushTask = (PushTask)this.m_pushLowScheduler.getTask();
        return pushTask.getDispatchTime();
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#connect(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public void connect(EventPlayer eventPlayer, EventMask filter)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.connect()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ? eventPlayer.toString() : "nil"));
            log.debug("EventMask = " + ((filter != null) ? filter.toString() : "nil"));
        }
        // A null player fails every instanceof test and ends in the warning branch.
        if (eventPlayer instanceof EventSink) {
            // Connecting a sink twice throws AlreadyConnectedException. A new sink is stored with
            // its mask as given.
            boolean success = _add_event_sink((EventSink)eventPlayer, filter);
            if (success) {
                log.info("EventSink, " + eventPlayer +
                        ", has been connected.");
            }
        } else if (eventPlayer instanceof EventSource) {
            boolean success = _add_event_source((EventSource)eventPlayer,
                    filter);
            if (success) {
                log.info("EventSource, " + eventPlayer +
                        ", has been connected.");
            }
        } else {
            log.warn("connect() failed because EventPlayer, "
                    + eventPlayer + ", is neither EventSink nor EventSource.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#disconnect(
     *  com.prilenor.one.component.event.EventPlayer)
     */
    public void disconnect(EventPlayer eventPlayer)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.disconnect()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ? eventPlayer.toString() : "nil"));
        }
        // Disconnecting null is a quiet no-op, while disconnecting an unknown sink or source
        // throws DisconnectedException.
        if (eventPlayer == null) {
            return;
        }

        if (eventPlayer instanceof EventSink) {
            boolean success = _remove_event_sink((EventSink)eventPlayer);
            if (success)
                logInfoMessage(
                        "EventSink, "
                        + eventPlayer
                        + ", has been disconnected.");
        } else if (eventPlayer instanceof EventSource) {
            boolean success = _remove_event_source((EventSource)eventPlayer);
            if (success)
                logInfoMessage(
                        "EventSource, "
                        + eventPlayer
                        + ", has been disconnected.");
        } else {
            log.warn("disconnect() failed because EventPlayer, " +
                    eventPlayer + ", is neither EventSink nor EventSource.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#addEventInterests(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public void addEventInterests(EventPlayer eventPlayer, EventMask filter)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.addEventInterests()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ? eventPlayer.toString() : "nil"));
            log.debug("EventMask = " + ((filter != null) ? filter.toString() : "nil"));
        }
        if (eventPlayer instanceof EventSink) {
            boolean isModified =
                _modify_event_sink((EventSink)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_ADD);
            if (isModified)
                log.info("EventSink, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else if (eventPlayer instanceof EventSource) {
            boolean isModified =
                _modify_event_source((EventSource)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_ADD);
            if (isModified)
                log.info("EventSource, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else {
            log.warn(
                    "addEventInterests() failed because EventPlayer, "
                    + eventPlayer
                    + ", is neither EventSink nor EventSource.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#deleteEventInterests(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public void deleteEventInterests(
            EventPlayer eventPlayer, EventMask filter)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.deleteEventInterests()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ?
                    eventPlayer.toString() : "nil"));
            log.debug("EventMask = " + ((filter != null) ?
                    filter.toString() : "nil"));
        }
        if (eventPlayer instanceof EventSink) {
            boolean isModified =
                _modify_event_sink((EventSink)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_DELETE);
            if (isModified)
                log.info("EventSink, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else if (eventPlayer instanceof EventSource) {
            boolean isModified =
                _modify_event_source((EventSource)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_DELETE);
            if (isModified)
                log.info("EventSource, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else {
            log.warn(
                    "deleteEventInterests() failed because EventPlayer, "
                    + eventPlayer
                    + ", is neither EventSink nor EventSource.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#resetEventInterests(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public void resetEventInterests(
            EventPlayer eventPlayer, EventMask filter)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.resetEventInterests()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ?
                    eventPlayer.toString() : "nil"));
            log.debug("EventMask = " + ((filter != null) ?
                    filter.toString() : "nil"));
        }
        if (eventPlayer instanceof EventSink) {
            boolean isModified =
                _modify_event_sink((EventSink)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_RESET);
            if (isModified)
                log.info("EventSink, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else if (eventPlayer instanceof EventSource) {
            boolean isModified =
                _modify_event_source((EventSource)eventPlayer, filter, 
                        EventQueueImpl._FLAG_MASK_RESET);
            if (isModified)
                log.info("EventSource, " + eventPlayer + 
                        ", has successfully modified event interests.");
        } else {
            log.warn(
                    "resetEventInterests() failed because EventPlayer, "
                    + eventPlayer + ", is neither EventSink nor EventSource.");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#getEventInterests(
     *  com.prilenor.one.component.event.EventPlayer)
     */
    public EventMask getEventInterests (EventPlayer eventPlayer)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.getEventInterests()");
            log.debug("EventPlayer = " + ((eventPlayer != null) ?
                    eventPlayer.toString() : "nil"));
        }
        EventMask mask = EventConstants.NULL_EVENT_MASK;

        // An unknown or null player gets NULL_EVENT_MASK after the warning. A connected player
        // with no stored mask also gets NULL_EVENT_MASK, so mask is never null below.
        if (eventPlayer instanceof EventSink) {
            mask = _get_mask_from_sink((EventSink)eventPlayer);
        } else if (eventPlayer instanceof EventSource) {
            mask = _get_mask_from_source((EventSource)eventPlayer);
        } else {
            log.warn("getEventInterests() failed because EventPlayer, "
                    + eventPlayer + ", is neither EventSink nor EventSource.");
        }
        if (log.isDebugEnabled())
            log.debug("Filter = " + mask.toString());
        return mask;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#hasEvents(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public boolean hasEvents(EventPlayer eventPlayer, EventMask mask)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.hasEvents()");
            log.debug("EventMask = " + ((mask != null) ?
                    mask.toString() : "nil"));
        }
        // A null mask passed in here fails at this call.
        if (mask.equals(EventConstants.NULL_EVENT_MASK))
            return isEmpty(eventPlayer);
        CommonEventQueue[] eventQueueList = m_eQueueList;
        for (int i = 0; i < eventQueueList.length; i++) {
            synchronized (eventQueueList[i]) {
                boolean hasEvents =
                    _queue_has_events(eventQueueList[i], eventPlayer, mask);
                if (hasEvents)
                    return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#isEmpty(
     *  com.prilenor.one.component.event.EventPlayer)
     */
    public boolean isEmpty(EventPlayer eventPlayer)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled())
            log.debug("EventQueueImpl.isEmpty()");
        boolean noPlayer = false;
        if (eventPlayer == null)
            noPlayer = true;
        // With no player, the raw queues are checked. With a player, only entries that player has
        // not seen count.
        if (noPlayer) {
            for (int i = 0; i < m_eQueueList.length; i++)
                if (!m_eQueueList[i].isEmpty())
                    return false;
            return true;
        }
        for (int i = 0; i < m_eQueueList.length; i++)
            if (!_queue_is_empty(m_eQueueList[i], eventPlayer))
                return false;
        return true;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#pushEvent(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.CommonEvent)
     */
    public void pushEvent(EventPlayer source, CommonEvent event)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.pushEvent()");
            log.debug("Event = " + ((event != null) ? event.toString() : "nil"));
        }
        CommonEventQueue comEventQueue = null;
        for (int i = 0; i < m_eQueueList.length; i++)
            if (event.getPriority().equals(m_eQueueList[i].getPriority())) {
                comEventQueue = m_eQueueList[i];
                break;
            }
        // Unlike the single-argument pushEvent, an event whose priority matches none of the three
        // queues is rejected with an exception, not just logged.
        if (comEventQueue != null) {
            comEventQueue.push_event(event, source);
            log.info("EventSource, " + source +
                    ", has pushed the following event.\nCommonEvent = " +
                    event);

            // The callback handler runs on the pushing thread, after the event is queued. It gets
            // a one-element array.
            if (m_callbackHandler != null) {
                log.debug(
                        "EventQueueImpl.pushEvent(): Calling callbackHandler.handle().");
                Callback callback = new EventCallback(event);
                m_callbackHandler.handle(new Callback[] { callback });
            }
        } else {
            log.warn("pushEvent() failed because the commonEvent does not have the proper priority.");
            throw new EventNotificationException("InvalidEventObject");
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#tryPullEvent(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public CommonEvent tryPullEvent(EventPlayer eventPlayer, EventMask mask)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.tryPullEvent()");
            log.debug("EventMask = " + ((mask != null) ?
                    mask.toString() : "nil"));
        }
        log.info("EventSink, " + eventPlayer + ", has tried to pull an event.");
        // tryPullEvent never pauses, while pullEvent may pause once when nothing matches.
        return _pull_event(eventPlayer, mask, true);
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.component.event.impl.SEventQueue#pullEvent(
     *  com.prilenor.one.component.event.EventPlayer,
     *  com.prilenor.one.component.event.EventMask)
     */
    public CommonEvent pullEvent(EventPlayer eventPlayer, EventMask mask)
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventQueueImpl.pullEvent()");
            log.debug("EventMask = " + ((mask != null) ?
                    mask.toString() : "nil"));
        }
        return _pull_event(eventPlayer, mask, false);
    }

    /**
     * This method returns the first event in the event queues that
     * satisfies the specified event filter.
     * <code>com.prilenor.one.component.event.NULL_EVENT</code> is returned
     * if no such event is found in the event queues.
     *
     * @param eventPlayer the client requesting for the event
     * @param mask the event filter
     * @param noWait the flag indicating whether to pause briefly
     * before returning to the caller when no event is found.  If the
     * flag is set to <code>true</code> no pause is done, and
     * if it is set to <code>false</code> a short pause is done.
     *
     * @return the first event in the event queues satisfying the
     * specified filter
     */
    private CommonEvent _pull_event(
            EventPlayer eventPlayer, EventMask mask, boolean noWait) {
        // It is dumb waiting.
        try {
            // Queues are tried in the order high, medium, low. Each peek scans for an entry the
            // player has not seen and whose type is in the mask, and marks that entry.
            CommonEvent commonEvent =
                _pull_event_from_queue(m_eQueueHigh, eventPlayer, mask);
            if (commonEvent == null)
                commonEvent = _pull_event_from_queue(m_eQueueMedium, eventPlayer, mask);
            if (commonEvent == null)
                commonEvent = _pull_event_from_queue(m_eQueueLow, eventPlayer, mask);
            if (commonEvent != null)
                return commonEvent;
            if (!noWait)
                Thread.sleep(100);
        } catch (InterruptedException e) {}

        // We should return a null event instead of throwing
        // an exception just because there are no events in the queue.
        return EventConstants.NULL_EVENT;
    }

    /**
     * Peeks the specified queue under its lock.
     * Returns null if the queue holds no matching event for the player.
     */
    private CommonEvent _pull_event_from_queue(CommonEventQueue queue,
            EventPlayer player, EventMask mask) {
        synchronized (queue) {
            // push_event never queues NULL_EVENT, so the peek returns it only when nothing matches.
            CommonEvent commonEvent =
                _peek_event_from_queue(queue, player, mask);
            return (commonEvent == EventConstants.NULL_EVENT) ? null : commonEvent;
        }
    }

    /**
     * This private method is to peek an event from the specified 
     * queue.
     * @param queue the queue to peek an event from
     * @param player the source
     * @param mask mask for interests
     * 
     * @return CommonEvent a peeked event from queue
     */
    private CommonEvent _peek_event_from_queue(CommonEventQueue queue,
            EventPlayer player, EventMask mask) {
        if (!queue.isEmpty()) {
            QueueIterator iterator = queue.queueIterator();
            while (iterator.hasNext()) {
                QueueEntry queueEntry = (QueueEntry)iterator.next();
                // With a null player the seen-list check is skipped, so every matching entry
                // qualifies, and the null player is still added to that entry's list.
                if (player != null && queueEntry.getList()
                .contains(new PlayerWrapper(player))) {
                    continue;
                }
                CommonEvent commonEvent = queueEntry.getEvent();
                EventType type = commonEvent.getType();
                boolean containsType = mask.containsEventType(type);
                if (containsType) {
                    // Pulling marks the puller as having seen the event instead of removing it.
                    // The entry stays queued, so the same player's next pull returns the next
                    // matching event. The push task later skips this player when it distributes
                    // the entry.
                    queueEntry.getList().add(new PlayerWrapper(player));
                    return commonEvent;
                }
            }
        }
        return EventConstants.NULL_EVENT;
    }

    /**
     * This is the same scan as _peek_event_from_queue but without marking anything. Entries the
     * player has already seen do not count.
     */
    private boolean _queue_has_events(CommonEventQueue queue,
            EventPlayer player, EventMask mask) {
        if (!queue.isEmpty()) {
            QueueIterator iterator = queue.queueIterator();
            while (iterator.hasNext()) {
                QueueEntry queueEntry = (QueueEntry)iterator.next();
                if (player != null && queueEntry.getList()
                .contains(new PlayerWrapper(player))) {
                    continue;
                }
                CommonEvent commonEvent = queueEntry.getEvent();
                EventType type = commonEvent.getType();
                boolean containsType = mask.containsEventType(type);
                if (containsType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An entry counts as present only if this player has not seen it yet. A queue that holds only
     * the player's own pushes, or events it already pulled, is reported empty for that player.
     */
    private boolean _queue_is_empty(CommonEventQueue queue, EventPlayer player) {
        if (!queue.isEmpty()) {
            QueueIterator iterator = queue.queueIterator();
            while (iterator.hasNext()) {
                QueueEntry queueEntry = (QueueEntry)iterator.next();
                if (queueEntry.getList()
                .contains(new PlayerWrapper(player))) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This private method is to add a new event sink to the hastable
     * of EventSinks.
     * @param sink The EventSink
     * @param mask The EventMask
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified sink already exist
     */
    private boolean _add_event_sink(EventSink sink, EventMask mask)
    throws com.prilenor.one.common.BaseException {
        boolean success = false;
        synchronized (m_eventSinks) { 
            // The duplicate check and the insert share one lock, so two concurrent connects of the
            // same sink cannot both succeed.
            if (m_eventSinks.contains_player(sink))
                throw new AlreadyConnectedException("This EventQueue is already connected to the requesting EventSink.");

            success = m_eventSinks.put_player(sink, mask);
        }
        if (log.isDebugEnabled()) {
            log.debug("m_eventSinks = " + m_eventSinks.toString());
        }
        return success;
    }

    /**
     * This private method is to add a new event source to the hashtable
     * of EventSources.
     * @param source The EventSource
     * @param mask The EventMask
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified source already exist
     */
    private boolean _add_event_source(EventSource source, EventMask mask)
    throws com.prilenor.one.common.BaseException {
        boolean success = false;
        synchronized (m_eventSources) { 
            if (m_eventSources.contains_player(source))
                throw new AlreadyConnectedException(
                        "This EventQueue is already connected to the requesting EventSource.");

            success = m_eventSources.put_player(source, mask);
        }
        if (log.isDebugEnabled()) {
            log.debug("m_eventSources = " + m_eventSources.toString());
        }
        return success;
    }

    /**
     * This private method is to remove a specific event sink from the 
     * hashtable of EventSinks.  If the sink does not currently exist in the
     * hashtable as a key, this method throws an exception.
     * @param sink The EventSink
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified sink does not exist 
     * in the hashtable
     */
    private boolean _remove_event_sink(EventSink sink)
    throws com.prilenor.one.common.BaseException {
        boolean success = false;
        synchronized (m_eventSinks) { 
            // The membership check and the removal are done under one lock, so only one of two
            // concurrent disconnects succeeds.
            if (!m_eventSinks.contains_player(sink))
                throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSink.");

            success = m_eventSinks.remove_player(sink);
        }
        return success;
    }

    /**
     * This private method is to remove a specific event source from the 
     * hashtable of EventSources.  If the source does not currently exist in
     * the hashtable as a key, this method throws an exception.
     * @param source The EventSource
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified source does not exist 
     * in the hashtable
     */
    private boolean _remove_event_source(EventSource source)
    throws com.prilenor.one.common.BaseException {
        boolean success = false;
        synchronized (m_eventSources) { 
            if (!m_eventSources.contains_player(source))
                throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSource.");

            success = m_eventSources.remove_player(source);
        }
        return success;
    }

    /**
     * This private method is to add, delete or reset an event filter of an
     * EventSink in the hashtable of EventSinks.  The operation to perform
     * on the existing filter depends on the operation flag.
     * @param sink The EventSink
     * @param mask The EventMask containing the event types
     * @param operation The operation flag indicating add, delete or reset.
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified sink does not exist in the 
     * hashtable
     */
    private boolean _modify_event_sink(
            EventSink sink, EventMask mask, short operation) 
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventSink = " + ((sink != null) ? sink.toString() : "nil"));
        }
        // Modifying a player that is not connected throws DisconnectedException. An unknown
        // operation flag leaves the map unchanged and returns false.
        if (!m_eventSinks.contains_player(sink))
            throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSink.");

        boolean result = false;
        if (operation == EventQueueImpl._FLAG_MASK_ADD) {
            result = m_eventSinks.put_player(sink, mask);
        } else if (operation == EventQueueImpl._FLAG_MASK_DELETE) {
            result = m_eventSinks.remove_player(sink, mask);
        } else if (operation == EventQueueImpl._FLAG_MASK_RESET) {
            // Reset is a remove followed by a put. Holding the map lock across both means other
            // synchronized users never see the sink missing. If the sink was already gone, nothing
            // is added back and false is returned.
            synchronized (m_eventSinks) {
                result = m_eventSinks.remove_player(sink);
                if (result) {
                    result = m_eventSinks.put_player(sink, mask);
                }
            }
        } else {
            log.debug("eSink not found.");
        }
        if (log.isDebugEnabled()) {
            log.debug("m_eventSinks = " + m_eventSinks.toString());
        }
        return result;
    }

    /**
     * This private method is to add, delete or reset an event filter of an
     * EventSource in the hashtable of EventSources.  The operation to perform
     * on the existing filter depends on the operation flag.
     * @param source The EventSource
     * @param mask The EventMask containing the event types
     * @param operation The operation flag indicating add, delete or reset.
     * 
     * @return boolean value indicating whether this operation was 
     * successful
     * @throws BaseException if the specified source does not exist in 
     * the hashtable
     */
    private boolean _modify_event_source(
            EventSource source, EventMask mask, short operation) 
    throws com.prilenor.one.common.BaseException {
        if (log.isDebugEnabled()) {
            log.debug("EventSource = " + ((source != null) ? source.toString() : "nil"));
        }
        if (!m_eventSources.contains_player(source))
            throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSource.");

        boolean result = false;
        if (operation == EventQueueImpl._FLAG_MASK_ADD) {
            result = m_eventSources.put_player(source, mask);
        } else if (operation == EventQueueImpl._FLAG_MASK_DELETE) {
            result = m_eventSources.remove_player(source, mask);
        } else if (operation == EventQueueImpl._FLAG_MASK_RESET) {
            // The same remove-then-put reset as for sinks, held under the sources map lock for the
            // same reason.
            synchronized (m_eventSources) {
                result = m_eventSources.remove_player(source);
                if (result) {
                    result = m_eventSources.put_player(source, mask);
                }
            }
        } else {
            log.debug("eSource not found.");
        }
        if (log.isDebugEnabled()) {
            log.debug("m_eventSources = " + m_eventSources.toString());
        }
        return result;
    }

    /**
     * This private method is to get the EventMask for a specific EventSink.
     * @param sink The EventSink
     * 
     * @return EventMask 
     * @throws BaseException if the specified sink does not exist in the 
     * hashtable
     */
    private EventMask _get_mask_from_sink(EventSink sink)
    throws com.prilenor.one.common.BaseException {
        EventMask mask = null;
        if (!m_eventSinks.contains_player(sink))
            throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSink.");

        mask = m_eventSinks.get_mask(sink);
        if (mask == null)
            mask = EventConstants.NULL_EVENT_MASK;

        return mask;
    }

    /**
     * This private method is used to get the EventMask for a specific
     * EventSource.
     * @param source The EventSource
     * 
     * @return EventMask 
     * @throws BaseException if the specified source does not exist in the 
     * hashtable
     */
    private EventMask _get_mask_from_source(EventSource source)
    throws com.prilenor.one.common.BaseException {
        EventMask mask = null;
        if (!m_eventSources.contains_player(source))
            throw new DisconnectedException("This EventQueue is not currently connected to the requesting EventSource.");

        mask = m_eventSources.get_mask(source);
        if (mask == null)
            mask = EventConstants.NULL_EVENT_MASK;

        return mask;
    }

    /**
     * This is the inner class definition for PushTask, which is to be
     * scheduled by this factory.
     */
    private class PushTask extends AbstractTask {
        /**
         * This is the last dispatching time of this task.
         */
        private long m_dispatchTime = 0;

        /**
         * This is the queue handled by this task
         */
        private CommonEventQueue m_queue = null;

    
        /**
         * This method creates the default task object.
         */
        public PushTask() {}

        /**
         * This method creates a task object.
         * @param interval The interval controlling the scheduling.
         */
        public PushTask(int interval) {
            super(interval);
        }

        /**
         * This method creates a task object.
         * @param delay The delay controlling the initial scheduling.
         * @param interval The interval controlling the scheduling.
         */
        public PushTask(int delay, int interval) {
            super(delay, interval);
        }

        /**
         * This method creates a task object with a binding
         * queue.
         * @param queue The queue it binds to.
         */
        public PushTask(CommonEventQueue queue) {
            this();
            m_queue = queue; 
        }

        /**
         * This method creates a task object with a binding
         * queue.
         * @param interval The interval controlling the scheduling.
         * @param queue The queue it binds to.
         */
        public PushTask(int interval, CommonEventQueue queue) {
            this(interval);
            m_queue = queue; 
        }

        /**
         * This method creates a task object with a binding
         * queue.
         * @param delay The delay controlling the initial scheduling.
         * @param interval The interval controlling the scheduling.
         * @param queue The queue it binds to.
         */
        public PushTask(int delay, int interval, CommonEventQueue queue) {
            this(delay, interval);
            m_queue = queue; 
        }

        /**
         * This method returns the dispatch time.
         * @return m_dispatchTime the last dispatch time
         */
        public long getDispatchTime() {
            // This is 0 until the task first hands out an event.
            return m_dispatchTime;
        }

        /**
         * This method waits for events in the bound queue and
         * distributes them.
         */
        public void execute() {
            // Wait for things to show up...
            if (m_queue != null) {
                // This blocks until a push takes the queue from empty to non-empty, then hands out
                // everything queued.
                m_queue.waitForElements();
                this._distribute_events(m_queue);
            }
        }

        /**
         * This method is to distribute events to the proper destinations
         * in the provided queue.
         * @param queue the queue providing events
         */
        private void _distribute_events(CommonEventQueue queue) {
            // The queue's monitor is held for the whole drain, and the sink map's monitor is taken
            // inside it. Any push_event or synchronized isEmpty on this queue blocks until every
            // popped entry has been delivered. Code that needs both locks must take them in this
            // order: queue first, then sinks.
            synchronized (queue) {
                while (!queue.isEmpty()) {
                    QueueEntry queueEntry = null;
                    try {
                        // If the pop fails, queueEntry stays null and the loop just re-tests
                        // isEmpty.
                        queueEntry = (QueueEntry)queue.pop();
                    } catch (NoSuchElementException ex) {}
                    if (queueEntry != null) {
                        CommonEvent commonEvent = queueEntry.getEvent();
                        EventType type = commonEvent.getType();
                        int index;
                        // Sinks that fail with ConnectionException are collected here and removed
                        // after the entry-set iteration ends. Removing them from the Hashtable
                        // while its iterator is still in use would make the iterator fail.
                        ArrayList faultClients = new ArrayList();
                        synchronized (m_eventSinks) {
                            Set entrySet = m_eventSinks.entrySet();
                            Iterator iterator = entrySet.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry)iterator.next();
                                // Keys in this map are MapKey wrappers. Only sinks are added to
                                // m_eventSinks, so getSink returns the player here.
                                MapKey mapKey = (MapKey)entry.getKey();
                                EventSink sink = mapKey.getSink();
                                if (queueEntry.getList()
                                .contains(new PlayerWrapper(sink))) {
                                    log.debug("EventQueueImpl.pushTask._distribute_events(): Ignoring the source.");
                                    continue;
                                }
                                MapValue mapValue = (MapValue)entry.getValue();
                                EventMask mask = mapValue.getMask();
                                // A sink that pulled this event earlier is also in the entry's
                                // list and was skipped above, so it does not get the same event
                                // pushed a second time.
                                boolean containsType = (mask != null) && mask.containsEventType(type);
                                if (containsType) {
                                    try {
                                        // Sinks receive the queue's proxy, not this implementation
                                        // object, as the pushing player.
                                        sink.pushEvent(getDefaultProxy(),
                                                commonEvent);
                                    } catch (ConnectionException ex) {
                                        ex.printStackTrace();
                                        faultClients.add(sink);
                                    } catch (Exception ex) {
                                        // Any other exception from a sink is printed and the sink
                                        // stays connected. Only ConnectionException disconnects
                                        // it.
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Faulty sinks are removed outside the m_eventSinks block. Each Hashtable
                        // removal is synchronized on its own. A false result means the sink was
                        // already gone.
                        for (index = 0; index < faultClients.size(); index++) {
                            EventSink eSink = (EventSink)faultClients.get(index);
                            boolean removed = m_eventSinks.remove_player(eSink);
                            if (log.isDebugEnabled()) {
                                if (removed) {
                                    log.debug("EventQueueImpl.pushTask._distribute_events(): Removed player = " + eSink);
                                } else {
                                    log.debug("EventQueueImpl.pushTask._distribute_events(): Failed to Remove player = " + eSink);
                                }
                            }
                        }
                        // This records the time of the last entry handed out, not of the last
                        // wake-up. It stays 0 until the first entry is distributed.
                        m_dispatchTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    /**
     * The class is an inner class used for handling PULL operation.
     * Its scheduler is created but not started.
     */
    private class PullTask extends AbstractTask {
        public PullTask() {
            super();
        }

        public PullTask(int interval) {
            super(interval);
        }
    
        public PullTask(int delay, int interval) {
            super(delay, interval);
        }

        public void execute() {
            // Collect the pending events from all connected sources
            _collect_events();
        }

        private void _collect_events() {
            // The sources map stays locked for the whole collection, so connect and disconnect of
            // sources wait until every source has been drained.
            synchronized (m_eventSources) {
                Set entrySet = m_eventSources.entrySet();
                Iterator iter = entrySet.iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry)iter.next();
                    MapKey mapKey = (MapKey)entry.getKey();
                    EventSource source = mapKey.getSource();
                    CommonEvent newEvent = null;

                    // Each source is drained by pulling until it returns null or NULL_EVENT. Every
                    // event is queued with its source, so that source is marked as having seen it.
                    // Events whose priority is none of the three levels are not queued.
                    do {
                        try {
                            newEvent = source.tryPullEvent(getDefaultProxy());
                        } catch (Exception e) {}
                        if ((newEvent != null) &&
                                !newEvent.equals(EventConstants.NULL_EVENT)) {
                            if (newEvent.getPriority().equals(
                                    EventPriority.EP_HIGH))
                                m_eQueueHigh.push_event(newEvent, source);
                            else if (newEvent.getPriority().equals(
                                        EventPriority.EP_MEDIUM))
                                m_eQueueMedium.push_event(newEvent, source);
                            else if (newEvent.getPriority().equals(
                                        EventPriority.EP_LOW))
                                m_eQueueLow.push_event(newEvent, source);
                        }
                    } while (
                            (newEvent != null) &&
                            !newEvent.equals(EventConstants.NULL_EVENT));
                }
            }
        }
    }

    /**
     * This class is to support the queues used by the event queue to
     * handle events of different priority levels.
     * It is the extension of class PeekableObjectQueue. It has one more
     * field <priority> to indicate the priority of the queue.  In addition
     * to that, it inserts each event into the queue as a <code>QueueEntry</code>
     * object, of which the <code>comEvent</code> template has an <code>EventSource</code> pushing it to the queue.
     */
    public static class CommonEventQueue extends PeekableObjectQueue {
        private EventPriority priority;

        /**
         * This is the semaphore providing a mecha nism of waiting
         * for more incoming events.
         */
        private Semaphore sem;

        /**
         * This is the binding EventQueue of this CommonEventQueue.
         */
        private final EventQueueImpl eventQueue;

        public CommonEventQueue(
                EventQueueImpl eq, EventPriority priority) {
            super();
            eventQueue = eq;
            // The semaphore starts with a count of 1 and is released only by push_event on the
            // empty-to-non-empty change.
            sem = new Semaphore(1);
            this.priority = priority;
        }

        /**
         *
         * @param eq EventQueue
         * @param c Collection
         */
        public CommonEventQueue(EventQueueImpl eq, Collection c) {
            // This constructor leaves priority null. pushEvent's priority match therefore never
            // selects a queue built this way.
            super(c);
            eventQueue = eq;
            sem = new Semaphore(1);
        }

        /**
         *
         * @return EventPriority
         */
        public EventPriority getPriority() {
            return priority;
        }

        /**
         * This blocks on the semaphore until push_event releases it.
         */
        public void waitForElements() {
            sem.lock();
        }

        /**
         *
         * @return boolean
         */
        public synchronized boolean isEmpty() {
            // This is synchronized on the queue so that readers share the monitor that push_event
            // and the push task's drain hold.
            return super.isEmpty();
        }

        /**
         *
         * @param comEvent CommonEvent
         */
        public synchronized void push_event(CommonEvent comEvent) {
            // Events pushed without a source carry a null player in their seen list, which matches
            // no player, so every matching sink receives them.
            this.push_event(comEvent, null);
        }

        /**
         *
         * @param comEvent CommonEvent
         * @param source EventSource
         */
        public synchronized void push_event(
                CommonEvent comEvent, EventPlayer source) {
            // Null and NULL_EVENT are never queued, so every entry holds a real event.
            if ((comEvent != null) &&
                    !comEvent.equals(EventConstants.NULL_EVENT)) { 
                boolean empty = false;
                if (super.isEmpty())
                    empty = true;
                // Only the push that takes this queue from empty to non-empty calls unlock. That
                // is enough because the push task drains the whole queue once woken, so the next
                // push finds it empty again and releases the waiter again.
                super.pushToTail(new QueueEntry(comEvent, source));
                if (empty)
                    sem.unlock();
            } else
                log.debug(
                        "EventQueueImpl.pushEvent(): Null event has been pushed. comEvent = " +
                        comEvent);
        }

        /**
         *
         * @return CommonEvent
         */
        public synchronized CommonEvent pop_event() {
            // An empty queue gives NULL_EVENT, not an exception, because the pop failure is
            // swallowed.
            CommonEvent comEvent = EventConstants.NULL_EVENT;
            QueueEntry queueEntry = null;
            try {
                queueEntry = (QueueEntry)super.pop();
            } catch (Exception ex) {}
            if (queueEntry != null)
                comEvent = queueEntry.getEvent();

            return comEvent;
        }
    }

    /**
     * <code>QueueEntry</code> is the entry structure used by EventQueue 
     * for storing queued <code>CommonEvent</code>
     * objects.  A <code>QueueEntry</code> object not only stores an
     * event but also a list of <code>EventPlayers</code> having retrieved
     * the event, which is used to skip players that have already seen
     * the event.
     */
    private static class QueueEntry {
        private CommonEvent m_event = null;

        private List m_listPeeked = new LinkedList();


        /**
         * This is the constructor that takes the event as the input
         * parameter.  It is used when pushing events to the queue.
         * @param commonEvent the CommonEvent to be pushed
         */
        public QueueEntry(CommonEvent commonEvent) {
            m_event = commonEvent;
        }

        /**
         * This is the constructor that takes both the event and the
         * source of the event as the input parameters.  The supplied
         * EventPlayer is added into the list of players having
         * retrieved this event.
         * @param commonEvent the CommonEvent supplied
         * @param source the EventSource of the CommonEvent
         */
        public QueueEntry(CommonEvent commonEvent, EventPlayer source) {
            m_event = commonEvent;
            // The pushing source is recorded as having seen its own event. The pull scans and the
            // push distribution both skip players in this list, so a source never receives its own
            // event back. A null source is wrapped as well, but a wrapper of null equals no other
            // wrapper, so it matches no player.
            m_listPeeked.add(new PlayerWrapper(source));
        }

        /**
         * This is the method to get the event from this entry.
         * @return the CommonEvent from this entry
         */
        public CommonEvent getEvent() {
            return m_event;
        }

        /**
         * This is the method to get the list of players having
         * retrieved this event from this entry.
         * @return the list of players
         */
        public List getList() {
            return m_listPeeked;
        }
    }

    /**
     * This class is a class definition for objects to be used as <code>Key</code> to the event client map.
     */
    private static class PlayerWrapper {
        private EventPlayer m_player = null;

        /**
         *
         * @param player EventPlayer
         */
        public PlayerWrapper(EventPlayer player) {
            m_player = player;
        }

        /**
         *
         * @return EventPlayer
         */
        public EventPlayer getPlayer() {
            return m_player;
        }

        /**
         *
         * @return EventSink
         */
        public EventSink getSink() {
            // This gives null when the wrapped player is not a sink, and getSource below does the
            // same for non-sources.
            if (m_player instanceof EventSink)
                return ((EventSink)m_player);
            return null;
        }

        /**
         *
         * @return EventSource
         */
        public EventSource getSource() {
            if (m_player instanceof EventSource)
                return ((EventSource)m_player);
            return null;
        }

        /**
         *
         * @param obj Object
         * @return boolean
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else {
                boolean result = false;
                // Two wrappers are equal only when both hold EventSinkProxy, or both hold
                // EventSourceProxy, and the underlying IDL references are equal. Any other player
                // is compared with the player's own equals. A null player is equal only to the
                // very same wrapper object.
                if (obj instanceof PlayerWrapper) {
                    EventPlayer otherPlayer = ((PlayerWrapper) obj).getPlayer();
                    // EventPlayer could be EventSinkProxy or EventSourceProxy.
                    // The following code is to handle that.
                    if (m_player instanceof EventSinkProxy &&
                            otherPlayer instanceof EventSinkProxy) {
                        try {
                            if (((EventSinkProxy)m_player).getIEventSink()
                                    .equals(((EventSinkProxy)otherPlayer).getIEventSink()))
                                result = true;
                        } catch (Exception e) {}
                    } else if (m_player instanceof EventSourceProxy &&
                            otherPlayer instanceof EventSourceProxy) {
                        try {
                            if (((EventSourceProxy)m_player).getIEventSource()
                                    .equals(((EventSourceProxy)otherPlayer).getIEventSource()))
                                result = true;
                        } catch (Exception e) {}
                    } else if (m_player != null) {
                        result = m_player.equals(otherPlayer);
                    }
                }
                return result;
            }
        }

        public int hashCode() {
            try{
                // The hash is taken from the underlying IDL reference, to stay consistent with
                // equals, which compares those references rather than the proxy objects. If
                // fetching the reference throws, it falls back to the proxy's own hash.
                if (m_player instanceof EventSinkProxy) {
                    return ((EventSinkProxy)m_player).getIEventSink().hashCode();
                } else if (m_player instanceof EventSourceProxy) {
                    return ((EventSourceProxy)m_player).getIEventSource().hashCode();
                } else {
                    return m_player.hashCode();
                }
            } catch (Exception ex) {
                return m_player.hashCode();
            }
        }
    }

    /**
     * This class is a class definition for objects to be used as <code>Key's</code> to the event client map.
     */
    private static class MapKey extends PlayerWrapper {
        /**
         *
         * @param player EventPlayer
         */
        public MapKey(EventPlayer player) {
            super(player);
        }
    }

    /**
     * This class is a class definition for objects to be used as <code>Value's</code> to the event client map.
     */
    private static class MaskWrapper {
        private EventMask m_mask = null;

        /**
         *
         * @param mask EventMask
         */
        public MaskWrapper(EventMask mask) {
            m_mask = mask;
        }

        /**
         *
         * @return EventMask
         */
        public EventMask getMask() {
            return m_mask;
        }

        /**
         *
         * @param obj Object
         * @return boolean
         */
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            else {
                if (obj instanceof MaskWrapper) {
                    // Wrappers compare equal when their masks are equal, and hashCode follows the
                    // mask's hash to match.
                    if (m_mask.equals(((MaskWrapper)obj).getMask()))
                        return true;
                }
            }
            return false;
        }

        public int hashCode() {
            return m_mask.hashCode();
        }
    }

    /**
     * This class is a class definition for objects to be used as <code>Value's</code> to the event client map.
     */
    private static class MapValue extends MaskWrapper {
        /**
         *
         * @param mask EventMask
         */
        public MapValue(EventMask mask) {
            super(mask);
        }
    }

    /**
     * This class is the implementation of the event-client mapping.
     */
    public static class EventClientMap extends Hashtable {
        /**
         * This method is to determine if the Hashtable contains 
         * the provided EventPlayer as "key".
         * The purpose of this method is to wrap the actual "key" of the client
         * with some additional functionality.
         * @param player the EventPlayer
         * @return boolean value indicating the existence of requested
         * such key
         */
        public boolean contains_player(EventPlayer player) {
            // The lookup wraps the player in a MapKey, so it relies on PlayerWrapper's equals and
            // hashCode.
            return this.containsKey(new MapKey(player));
        }

        /**
         * This method is to associate the EventMask with the provided
         * EventPlayer.
         * @param player the EventPlayer
         * @param mask the EventMask
         */
        public boolean put_player(EventPlayer player, EventMask mask) {
            // Existing entries are merged according to how the old mask relates to the new one. If
            // oldMask.isBroader(mask), nothing changes and false is returned. If
            // oldMask.isNarrower(mask), the new mask replaces it. Otherwise merge is applied to
            // the stored mask object and that same object is stored again.
            if (contains_player(player)) {
                EventMask oldMask = this.get_mask(player);
                if (oldMask.isBroader(mask))
                    return false;
                // The player is taken out of the map before it is put back. If that removal
                // reports false, the map is left as it is and false is returned.
                boolean removed = remove_player(player);
                if (!removed)
                    return false;
                if (oldMask.isNarrower(mask)) {
                    this.put(new MapKey(player), new MapValue(mask));
                } else {
                    try {
                        oldMask.merge(mask);
                        this.put(new MapKey(player), new MapValue(oldMask));
                    } catch (Exception ex) {
                        log.debug("Merge failed: " + ex);
                        return false;
                    }
                }
            } else {
                this.put(new MapKey(player), new MapValue(mask));
            }
            return true;
        }

        /**
         * This method returns the <code>EventMask</code> associated
         * with the provided <code>EventPlayer</code>.
         *
         * @param player EventPlayer
         * @return EventMask associated with the specified player.
         */
        public EventMask get_mask(EventPlayer player) {
            // This assumes the player is present. An absent player gives a null lookup and fails
            // on getMask, so callers test contains_player first.
            return ((MapValue)this.get(new MapKey(player))).getMask();
        }

        /**
         * This method is to remove the EventPlayer and its 
         * associated EventMask from the Hashtable.
         * @param player EventPlayer
         * @return boolean
         */
        public boolean remove_player(EventPlayer player) {
            Object value = this.remove(new MapKey(player));
            if (value == null)
                return false;
            return true;
        }
        
        /**
         * This method is to remove the EventMask associated with 
         * provided EventPlayer from the Hastable.
         * @param player EventPlayer
         * @param mask EventMask
         * @return boolean
         */
        public boolean remove_player(EventPlayer player, EventMask mask) {
            // A player that is not in the map makes get_mask fail. Callers check contains_player
            // first.
            EventMask oldMask = this.get_mask(player);
            // If the stored mask is narrower than the mask being deleted, the player's whole entry
            // goes. Otherwise subtract is applied to the stored mask and the remainder is stored
            // again.
            if (oldMask.isNarrower(mask)) {
                Object value = this.remove(new MapKey(player));
                if (value == null)
                    return false;
                return true;
            }

            try {
                oldMask.subtract(mask);
                boolean result = false;
                // Remove and re-put happen under the map's own monitor, so other synchronized map
                // calls never see the player missing in between.
                synchronized (this) { 
                    boolean removed = remove_player(player);
                    if (removed) {
                        removed = put_player(player, oldMask);
                        if (!removed) {
                            put_player(player, mask);
                        }
                    }
                    result = removed;
                }
                return result;
            } catch (Exception ex) {
                log.debug("Subtract failed: " + ex);
                return false;
            }
        }
    }
}
