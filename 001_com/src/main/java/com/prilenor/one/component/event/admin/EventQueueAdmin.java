package com.prilenor.one.component.event.admin;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventQueue;

/**
 * The interface <code>EventQueueAdmin</code> describes the admin operations for the
 * event queue, including its specific administration.
 * 
 */
public interface EventQueueAdmin
{
	/**
	 * Get a reference to the referenced event queue.
	 * @return reference to the event queue.
	 */
	public EventQueue getEventQueue() throws BaseException;
}
