package com.garsaza.transformer.events;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Registry of queues keyed by name. Hashtable rejects null keys, so every method here throws
 * NullPointerException for a null name.
 */
public class EventQueueManager
{
	/**
	 *	Constructor; creates a new, empty event queue manager.
	 */
	public EventQueueManager()
	{
		m_htEventQueues = new Hashtable();

	}  //  EventQueueManager.constructor()


	/**
	 *	Adds a new event queue to the event queue manager.
	 *	@param	sName				The name of the event queue.
	 *	@return						The event queue object created.
	 */
	public EventQueue addEventQueue(String sName)
	{
		// A name that is already registered returns the existing queue rather than replacing it,
		// so callers asking for the same name share one queue.
		EventQueue oEventQueue = (EventQueue) m_htEventQueues.get(sName);
		if (oEventQueue == null)
		{
			oEventQueue = new EventQueue(sName);
			m_htEventQueues.put(sName, oEventQueue);
		}
		return oEventQueue;

	}  //  EventQueueManager.addEventQueue(String)


	/**
	 *	Returns an indication of whether or not the given event queue
	 *	exists.
	 *	@param	sName				The name of the event queue of interest.
	 *	@return						<code>true</code> if the event queue
	 *								exists, <code>false</code> if not.
	 */
	public boolean eventQueueExists(String sName)
	{
		return m_htEventQueues.containsKey(sName);

	}  //  EventQueueManager.eventQueueExists(String)


	/**
	 *	Returns the event queue object associated with the given queue name.
	 *	@param	sName				The name of the event queue of interest.
	 *	@return						Reference to the event queue object,
	 *								or <code>null</code> if the event queue
	 *								cannot be found or it has not been
	 *								registered.
	 */
	public EventQueue getEventQueue(String sName)
	{
		return (EventQueue) m_htEventQueues.get(sName);

	}  //  EventQueueManager.getEventQueue(String)


	/**
	 *	Returns an enumeration of the event queues currently registered
	 *	with the event queue manager.
	 *	@return						The enumeration of event queue objects.
	 */
	public Enumeration listEventQueues()
	{
		// The enumeration is over the live table, not a copy.
		return m_htEventQueues.elements();

	}  //  EventQueueManager.listEventQueues()


	/**
	 *	Removes an existing event queue.
	 *	@param	sName				The name of the event queue to be
	 *								removed.
	 */
	public void removeEventQueue(String sName)
	{
		// Removing an unknown name does nothing. Events already stamped with this queue's name
		// keep that name.
		m_htEventQueues.remove(sName);

	}  //  EventQueueManager.removeEventQueue(String)


	/**
	 *	A collection of registered event queue objects, keyed on their
	 *	names.
	 */
	private Hashtable m_htEventQueues = null;


}
