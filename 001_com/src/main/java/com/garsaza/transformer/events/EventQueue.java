package com.garsaza.transformer.events;

/**
 * Named queue. Instances can only be created inside this package, normally through
 * EventQueueManager.addEventQueue.
 */
public class EventQueue
{
	/**
	 *	Constructor; initializes a new, empty event queue.  This is not
	 *	public because we wish to control the creation of event queues
	 *	to go through the event queue manager.
	 */
	EventQueue(String pName)
	{
		m_sName = pName;

	}  //  EventQueue.constructor(String)


	/**
	 *	Not implemented; does nothing.
	 *	@param	oListener			The listener object.
	 *	@param	oFilter				The filter for the listener.
	 */
	public void addListener(EventListener oListener, EventFilter oFilter)
	{

	}  //  EventQueue.addListener(EventListener, EventFilter)


	/**
	 *	Not implemented; always returns <code>null</code>.
	 *	@return				<code>null</code>.
	 */
	public EventFilter getFilter(EventListener oListener)
	{
		return null;
	}


	/**
	 *	Publishes an event to this event queue.  This method sets the
	 *	event object's queue name to this queue's name if it has none yet.
	 *	@param	oEvent				Reference to the object to publish as
	 *								an event.
	 */
	public void publishEvent(STSEvent oEvent)
	{
		// Only the first queue an event is published to stamps its name; later publishes leave it
		// as it is. A null event throws NullPointerException.
		if (oEvent.getEventQueueName() == null)
		{
			oEvent.setEventQueueName(m_sName);
		}

	}  //  EventQueue.publishEvent(STSEvent)


	/**
	 *	The descriptive name of this event queue object.
	 */
	private String m_sName = null;


}
