/*
 * Connects a handler object to the event framework. It fetches the EventQueue from the LSM, lazily
 * builds an EventSourceImpl and an EventSinkImpl on that queue, and connects either or both as the
 * registration flags select. Events that reach the sink come back through handle(Callback[]),
 * which unwraps each EventCallback and passes the event to the chosen EventHandler. Outgoing
 * events go out through the source in pushEvent.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.utils.Debug;

public class EventHandlerBaseImpl implements CallbackHandler, EventHandler {

	private SEventSource m_eventSource = null;
	private SEventSink m_eventSink = null;
	/**
	 * Target for unwrapped events; it defaults to this object, whose handle only traces the event.
	 */
	private EventHandler eventHandler = this;
	private EventQueue m_eventQueue = null;

	private boolean m_bEFInitialized = false;

	public static final byte REGISTER_SOURCE_ONLY = 1;
	public static final byte REGISTER_SINK_ONLY = 2;
	/**
	 * The flags are bit masks: 3 & 2 and 3 & 1 are both non-zero, so SOURCE_AND_SINK connects both
	 * halves, while 1 connects only the source.
	 */
	public static final byte REGISTER_SOURCE_AND_SINK = 3;


	public EventHandlerBaseImpl() {
	}

	/**
	 * Explicit implementation of a constructor to be used to facilitate the auto-connect of the
	 * applicable event source and event sink.
	 */

	public EventHandlerBaseImpl(EventMask eventMask, EventHandler eventHandler, byte registrationFlags) 
                                                                                        throws BaseException {
		initializeEventSourceAndSink(eventMask, eventHandler, registrationFlags);
	}


	public void setEventQueue(EventQueue eventQueue) {
		m_eventQueue = eventQueue;
		// A null queue leaves the initialized flag as it was.
		if (m_eventQueue != null) m_bEFInitialized = true;
	}

	public void initializeEventSourceAndSink(EventMask eventMask, EventHandler eventHandler, byte registrationFlags) 
                                                                                                 throws BaseException {
		if(eventHandler == null) this.eventHandler = this;
		else this.eventHandler = eventHandler;

		// Must run before getEventSink or getEventSource, which throw EventNotificationException
		// while no queue is set.
		initializeEventFramework();

		EventQueue eventQueue = getEventQueue();

		// If enabled per the registration flags...
		if((registrationFlags & REGISTER_SINK_ONLY) != 0) {
			// Register this object as the callback handler; it forwards events to the chosen event handler
			SEventSink eventSink = getEventSink();
			// Registering before connecting means the sink already has this handler when the queue
			// starts delivering.
			eventSink.register(this);
			eventSink.connect(eventQueue, eventMask);
		}

		// If enabled per the registration flags...
		if((registrationFlags & REGISTER_SOURCE_ONLY) != 0) {
			SEventSource eventSource = getEventSource();
			eventSource.connect(eventQueue, eventMask);
		}
	}

	public void pushEvent(CommonEvent commonEvent) throws BaseException {
		SEventSource eventSource = getEventSource();
		// The source only queues the event locally; its background push task forwards it to the
		// EventQueue later.
		eventSource.pushEvent(commonEvent);
	}


	// Retrieve EventQueue proxy (does not assume EventFramework is initialized.)

	protected void initializeEventFramework() throws BaseException {
		setEventQueue(LSMFinder.getLSM().getEventQueue());
	}

	protected EventQueue getEventQueue() {
		return m_eventQueue;
	}

	public boolean isEventFrameworkInitialized() {
		return m_bEFInitialized;
	}


	/* interface CallbackHandler */

	public void handle(Callback[] callbackArray) {
		for (int i=0; i < callbackArray.length; i++) {
			// Entries of any other Callback type are skipped.
			if (callbackArray[i] instanceof EventCallback) {
				CommonEvent commonEvent = ((EventCallback) callbackArray[i]).getEvent();
				eventHandler.handle(commonEvent);
			}
		}
	}


	/* interface EventHandler */

	public void handle(CommonEvent commonEvent) {
		Debug.trace(Debug.INFO, this.getClass().toString() +
				".handle(): Received a CommonEvent from EventQueue...");
		Debug.trace(Debug.INFO, "CommonEvent = " + commonEvent.toString());
	}


	/* Access Methods for interface SEventSource */

	public SEventSource getEventSource() throws BaseException {
		Debug.trace(Debug.DEBUG, this.getClass().toString() + ".getEventSource()");

		// Built once and reused, so a later setEventQueue does not replace an existing source; the
		// sink below works the same way.
		if(m_eventSource == null) {
			if(m_eventQueue == null) throw new EventNotificationException(
			              "EventQueue has not been set.");
			else m_eventSource = new EventSourceImpl(m_eventQueue);
		}
		return m_eventSource;
	}


	/* Access Methods for interface SEventSink */

	public SEventSink getEventSink() throws BaseException {
		Debug.trace(Debug.DEBUG, this.getClass().toString() + ".getEventSink()");

		if(m_eventSink == null) {
			if(m_eventQueue == null) throw new EventNotificationException(
			              "EventQueue has not been set.");
			else m_eventSink = new EventSinkImpl(m_eventQueue);
		}
		return m_eventSink;
	}

}
