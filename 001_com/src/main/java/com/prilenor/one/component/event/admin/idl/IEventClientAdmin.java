package com.prilenor.one.component.event.admin.idl;

/**
 * The interfave <code>IEventClientAdmin</code> describes a <b>c</b>ombination of the admin operations
 * for the event client (by number of admin operations for <i>client</i> objects).
 *
 */
public interface IEventClientAdmin
    extends IEventClientAdminOperations, IEventSourceAdmin, IEventSinkAdmin
{
	// no other method but the client oriented sink and source methods
}
