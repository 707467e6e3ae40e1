package com.prilenor.one.component.event.admin;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventSink;

/**
 * The interface <code>EventSinkAdmin</code> describes the admin operations for the
 * event sink, including its specific administration.
 * 
 * 
 */
public interface EventSinkAdmin
{
	/**
	 * Get a reference to the referenced event sink.
	 * @return reference to the event sink.
	 */
	public EventSink getEventSink() throws BaseException;
}
