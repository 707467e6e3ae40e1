/*
 * Receiving end of the event framework. It connects a lazily built proxy of itself to an
 * EventQueue with an interest mask, and changes that mask through the queue. When the queue pushes
 * an event, it checks the connection, logs, wraps the event in an EventCallback and hands it to
 * the single registered CallbackHandler. EventHandlerBaseImpl is one such handler, passing the
 * event on to its EventHandler.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.DisconnectedException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

public class EventSinkImpl extends EventPlayerImpl 
                           implements SEventSink, EventConstants ,CallbackMaster {

	/**
	 * Only one handler is kept: register replaces any earlier one, and registering null turns
	 * delivery off.
	 */
	private CallbackHandler m_callbackHandler;

	public EventSinkImpl() {
		this(null);
	}

	// Assumes all event managers already exist in client environment.

	public EventSinkImpl(EventQueue eventQueue) {
		this(eventQueue, (EventSink)null);
	}
	
	public EventSinkImpl(EventQueue eventQueue, EventSink eventSinkProxy) {
		super(eventQueue, eventSinkProxy);
		_initialize();
	}

	public EventSink getDefaultProxy() {
		EventSink defaultProxy = (EventSink)super.getProxy();
		// On first use the proxy is built from the IDL form of this sink and cached, so each later
		// queue call passes the same proxy object.
		if (defaultProxy == null) {
			IEventSink eventSinkIdl = EventIdlUtility.convertFromImpl(this);
			defaultProxy = new EventSinkProxy(eventSinkIdl);
			super.setProxy(defaultProxy);
		}
		return defaultProxy;
	}

	public void setDefaultProxy(EventSink defaultProxy) {
		super.setProxy(defaultProxy);
	}

	private void _initialize() {
	}


	/* interface EventCore */

	public void connect(EventQueue eventQueue, EventMask interestMask) throws BaseException {
		// An existing connection is dropped first, so connecting again moves the sink to the new
		// queue.
		if (isConnected()) disconnect();

		setEventQueue(eventQueue);
		// The mask-only overload uses the queue just stored.
		connect(interestMask);
	}

	public void connect(EventMask interestMask) throws BaseException {
		EventQueue eventQueue = getEventQueue();
		// The queue knows this sink only by its proxy, which is why every interest call below
		// passes that same proxy.
		eventQueue.connect(getDefaultProxy(), interestMask);
	}

	public void disconnect() throws BaseException {
		disconnect(getEventQueue());
	}


	/* interface SEventSink */

	public void addEventInterests(EventMask eventMask) throws BaseException {
		// Add the mask to the event interests of this EventSink
		getEventQueue().addEventInterests(getDefaultProxy(), eventMask);
	}

	public void deleteEventInterests(EventMask eventMask) throws BaseException {
		// Remove the mask from the event interests of this EventSink
		getEventQueue().deleteEventInterests(getDefaultProxy(), eventMask);
	}

	public void resetEventInterests(EventMask eventMask) throws BaseException {
		// Replace the current event interests with the specified mask
		getEventQueue().resetEventInterests(getDefaultProxy(), eventMask);
	}

	public EventMask getEventInterests() throws BaseException {
		return getEventQueue().getEventInterests(getDefaultProxy());
	}

	/**
	 * Pending events are held by the queue, not by the sink, so the answer comes from the queue.
	 */
	public boolean hasEvents(EventMask eventMask) throws BaseException {
		// Return true if this EventSink has events pending in the EventQueue
		// matching the specified mask
		return getEventQueue().hasEvents(getDefaultProxy(), eventMask);
	}

	public boolean isEmpty() throws BaseException {
		return getEventQueue().isEmpty(getDefaultProxy());
	}


	/* Interface CallbackMaster [No IDL] */

	public void register(CallbackHandler callbackHandler) {
		if (Debug.isDebugEnabled()) {
			Debug.trace(Debug.DEBUG, "EventSinkImpl.register()");
			Debug.trace(Debug.DEBUG, "CallbackHandler = " + callbackHandler);
		}
		m_callbackHandler = callbackHandler;
	}


	/* interface EventSink */

	/**
	 * Delivers the event directly to the registered callback handler, if any.
	 */

	public void pushEvent(EventQueue dispatcherRef, CommonEvent comEvent) throws BaseException {
		if (Debug.isDebugEnabled()) {
			Debug.trace(Debug.DEBUG, "EventSinkImpl.pushEvent()");
			Debug.trace(Debug.INFO, "CommonEvent = " + comEvent.toString());
		}

		// A disconnected sink rejects the push with DisconnectedException before logging or
		// delivering anything.
		if (!isConnected()) {
			throw new DisconnectedException(
			              "This EventSink is not connected to the requesting EventQueue.");
		}

		logInfoMessage(
		     "EventQueue, " + dispatcherRef + ", has pushed the following event.");
		logInfoMessage("CommonEvent = " + comEvent);

		// With no handler registered, the event is logged and then dropped.
		if (m_callbackHandler != null) {
			Debug.trace(Debug.DEBUG, "EventSinkImpl.pushEvent(): Calling callbackHandler.handle().");
			EventCallback eventCallback = new EventCallback(comEvent);
			// Each push delivers exactly one event, as a one-element array.
			m_callbackHandler.handle(new Callback[] { eventCallback });
		}
	}

}
