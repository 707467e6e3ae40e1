package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.idl.IEventQueue;

/**
 * The interface <code>IEventQueueAdminOperations</code> describes the admin operations for the
 * event queue, including its specific administration.
 *
 */
public interface IEventQueueAdminOperations
{
	/**
	 * Get a reference to the referenced event queue.
	 * @return reference to the event queue.
	 * @throws	IBaseException  in case of problems.
	 */
	public IEventQueue getEventQueue ()
		throws IBaseException;
}
