package com.prilenor.one.component.event.admin;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventSource;

/**
 * The interface <code>EventSourceAdmin</code> describes the admin operations for the
 * event source, including its specific administration.
 * 
 */
public interface EventSourceAdmin
{
	/**
	 * Get a reference to the referenced event source.
	 * @return reference to the event source.
	 */
	public EventSource getEventSource() throws BaseException;
}
