package com.prilenor.one.component.event.admin.idl;

/**
 * The interface <code>IEventAdmin</code> describes a <b>c</b>ombination of the admin operations
 * for <i>everything</i> in the event destination.
 *
 */
public interface IEventAdmin
	extends IEventAdminOperations, IEventQueueAdmin, IEventClientAdmin
{
}
