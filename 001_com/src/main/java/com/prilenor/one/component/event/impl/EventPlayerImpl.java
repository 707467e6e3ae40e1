/*
 * Shared base for event sources and sinks. It keeps the EventQueue the player talks to, a
 * connected flag and a cached proxy of the player, and forwards dispatch-interval calls to the
 * queue. Setting a queue marks the player connected; disconnect detaches the cached proxy from the
 * queue and clears both.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.DisconnectedException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.utils.Debug;

public class EventPlayerImpl extends EventBaseImpl implements SEventPlayer, EventConstants {

	private boolean m_bConnected = false;
	private EventQueue m_eventQueue = null;
	private EventPlayer m_defaultProxy = null;

	public EventPlayerImpl() {
		this(null);
	}

	// Assumes all event managers already exist in client environment.

	public EventPlayerImpl(EventQueue eventQueue) {
		this(eventQueue, (EventPlayer)null);
	}

	public EventPlayerImpl(EventQueue eventQueue, EventPlayer eventPlayerProxy) {
		setEventQueue(eventQueue);
		setProxy(eventPlayerProxy);
	}

	protected EventPlayer getProxy() {
		return m_defaultProxy;
	}

	protected void setProxy(EventPlayer defaultProxy) {
		m_defaultProxy = defaultProxy;
	}

	public boolean isConnected() {
		return m_bConnected;
	}

	public EventQueue getEventQueue() {
		return m_eventQueue;
	}

	public void setEventQueue(EventQueue EventQueue) {
		// Checks through Debug.assertBool that the queue given is an EventQueueProxy.
		Debug.assertBool(EventQueue instanceof EventQueueProxy);
		m_eventQueue = EventQueue;
		m_bConnected = true;
	}


	/* interface SEventPlayer */

	public int getDispatchInterval() throws BaseException {
		// Each dispatch call goes to whatever queue is current, so a queue must be set first.
		return getEventQueue().getDispatchInterval();
	}

	public void setDispatchInterval(int dispatchInterval) throws BaseException {
		getEventQueue().setDispatchInterval(dispatchInterval);
	}

	public long getLastDispatchTime() throws BaseException {
		return getEventQueue().getLastDispatchTime();
	}


	/* interface EventCore */

	public void disconnect(EventQueue dispatcher) throws BaseException {
		if (Debug.isDebugEnabled()) Debug.trace(Debug.DEBUG, "EventPlayerImpl.disconnect()");

		// The dispatcher argument is used only in the log message; the queue detached is the
		// stored one.
		if (m_bConnected) {
			getEventQueue().disconnect(getProxy());
			m_bConnected = false;
			// With the queue cleared, a later connect has to supply a queue again through
			// setEventQueue.
			m_eventQueue = null;
			logInfoMessage(
			     "EventQueue, " + dispatcher + ", has been disconnected.");
		}
		else throw new DisconnectedException(
		                   "This EventPlayer is not connected to any EventQueue.");
	}

}
