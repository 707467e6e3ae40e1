/*
 * Sending end of the event framework. pushEvent stamps each event with this source's id and queues
 * it locally. A daemon thread running PushTask under BaseScheduler drains that local queue into
 * the EventQueue through this source's proxy. A semaphore in the local queue is signalled only
 * when the queue goes from empty to non-empty, so the task waits while nothing is queued. The
 * EventQueue can also take single events with tryPullEvent.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.DisconnectedException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.proxy.EventSourceProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.Semaphore;

import java.util.Collection;

public class EventSourceImpl extends EventPlayerImpl implements SEventSource, EventConstants {

	/**
	 * Shared by callers of pushEvent and the push thread; its methods and the drain loop
	 * synchronize on this object.
	 */
	private LocalObjectQueue m_localQueue = new LocalObjectQueue(this);

	private TaskScheduler m_pushScheduler = null;

	public EventSourceImpl() {
		this(null);
	}

	// Assumes all event managers already exist in client environment.

	public EventSourceImpl(EventQueue eventQueue) {
		this(eventQueue, (EventSource)null);
	}

	public EventSourceImpl(EventQueue eventQueue, EventSource eventSourcePrxy) {
		super(eventQueue, eventSourcePrxy);
		_initialize();
	}

	public EventSource getDefaultProxy() {
		EventSource defaultProxy = (EventSource)super.getProxy();
		if (defaultProxy == null) {
			IEventSource eventSourceIdl = EventIdlUtility.convertFromImpl(this);
			defaultProxy = new EventSourceProxy(eventSourceIdl);
			super.setProxy(defaultProxy);
		}
		return defaultProxy;
	}

	public void setDefaultProxy(EventSource defaultProxy) {
		super.setProxy(defaultProxy);
	}

	private void _initialize() {
		// The task runs every 100 ms with the default run limit, after the scheduler's ten-second
		// start delay. The thread is a daemon, so it does not keep the JVM alive.
		PushTask task = new PushTask(100);
		m_pushScheduler = new BaseScheduler(task);
		Thread thread = new Thread(m_pushScheduler, "EventSourceImpl.BaseScheduler");
		thread.setDaemon(true);
		thread.start();
	}


	/* interface EventCore */

	public void connect(EventQueue EventQueue, EventMask interestMask) throws BaseException {
		if (isConnected()) {
			disconnect();
		}

		setEventQueue(EventQueue);
		connect(interestMask);
	}

	public void connect(EventMask interestMask) throws BaseException {
		EventQueue eventQueue = getEventQueue();
		eventQueue.connect(getDefaultProxy(), interestMask);
	}

	public void disconnect() throws BaseException {
		disconnect(getEventQueue());
	}


	/* interface SEventSource */

	/**
	 * Queues the event locally; delivery to the EventQueue is performed by the
	 * background push task.
	 */

	public void pushEvent(CommonEvent commonEvent) throws BaseException {
		m_localQueue.push(commonEvent);
	}


	/* interface EventSource */

	public CommonEvent tryPullEvent(EventQueue EventQueue) throws BaseException {
		
		if (Debug.isDebugEnabled()) Debug.trace(Debug.DEBUG, "EventSourceImpl.tryPullEvent()");
		
		if (isConnected() == false) {
			throw new DisconnectedException("This EventSource is not connected to the requesting EventQueue.");
		}
		logInfoMessage("EventQueue, " + EventQueue + ", has tried to pull an event.");
		// An empty local queue yields NULL_EVENT rather than null.
		if (m_localQueue.isEmpty()) return NULL_EVENT;
		else return (CommonEvent)m_localQueue.pop();
	}


	/* class PushTask [No IDL] */

	private class PushTask extends AbstractTask {

		public PushTask() {
			super();
		}


		public PushTask(int interval) {
			super(interval);
		}


		public PushTask(int interval, int maxRuns) {
			super(interval, maxRuns);
		}


		public void execute() {
			CommonEvent commonEvent = null;
			// Waits on the semaphore until a push signals that events have arrived.
			m_localQueue.waitForMessages();
			try {
				EventQueue eventQueue = getEventQueue();
				if (eventQueue == null) {
					logWarnMessage("EventSourceImpl.PushTask.execute(): Event delivery failed becasue the target EventQueue is null.");
					// Re-signal so a later run retries the events still queued.
					synchronized(m_localQueue) {
						// Unlocking again lets a later run wake at once, instead of waiting for a
						// new push.
						if (!m_localQueue.isEmpty()) m_localQueue.sem.unlock();
					}
					return;
				}
				else { 
					// The queue's lock is held for the whole drain, so concurrent pushes wait. A
					// push that arrives now finds an empty queue afterwards and signals the
					// semaphore again.
					synchronized(m_localQueue) {
						while (!m_localQueue.isEmpty()) {
							commonEvent = (CommonEvent)m_localQueue.pop();
							eventQueue.pushEvent(getDefaultProxy(), commonEvent);
							Debug.trace(Debug.DEBUG, "EventSourceImpl.PushTask.execute(): event = " + commonEvent);
						}
					}
				}
			}
			catch(BaseException baseException) {
				logWarnMessage("EventSourceImpl.PushTask.execute(): pushEvent has thrown exception.");
				logWarnMessage("BaseException = " + baseException.toString());
				// After a failed delivery, every event still queued is discarded rather than
				// retried.
				m_localQueue.clear();
			}
		}
	}


	/* class LocalObjectQueue (inner class) [No IDL] */

	private static class LocalObjectQueue extends ObjectQueue {

		Semaphore sem;
		private final EventSourceImpl owner;

		public LocalObjectQueue(EventSourceImpl owner) {
			this.owner = owner;
			sem = new Semaphore(1);
		}

		public LocalObjectQueue(EventSourceImpl owner, Collection c) {
			super(c);
			this.owner = owner;
			sem = new Semaphore(1);
		}

		public synchronized boolean isEmpty() {
			return super.isEmpty();
		}

		public void waitForMessages() {
			sem.lock();
		}

		public synchronized Object pop() {
			return super.pop();
		}

		public synchronized boolean push(Object obj) {
			boolean bEmpty = false;

			// Anything other than a CommonEvent is refused with false and never queued.
			if (!(obj instanceof CommonEvent)) {
				Debug.trace(Debug.DEBUG, "EventSourceImpl.LocalObjectQueue.push(): Object being pushed is not a CommonEvent.");
				return false;
			}

			CommonEvent commonEvent = (CommonEvent)obj;
			try {
				// Every queued event gets the owning source's id as its source. If getId fails,
				// the failure is only traced and the event is still queued.
				commonEvent.setSource(owner.getId());
			} catch(BaseException baseException) {
				Debug.trace(Debug.DEBUG, "EventSourceImpl.LocalObjectQueue.push(): getId() failed.");
				Debug.trace(Debug.DEBUG, "BaseException = " + baseException.toString());
			}
			
			// Emptiness is checked before adding. A push onto an empty queue signals once; pushes
			// onto a non-empty queue add no further signals.
			if (super.isEmpty()) bEmpty = true;

			boolean ret = super.push(commonEvent);

			// Wake the push task when the queue goes from empty to non-empty
			if (bEmpty) sem.unlock();

			return ret;
		}

	}


}
