package com.prilenor.one.component.event.admin.idl;

/**
 * The interfave <code>IEventClientAdminOperations</code> describes a <b>c</b>ombination of the admin
 * operations for the event client (by number of admin operations for <i>client</i> objects).
 *
 */
public interface IEventClientAdminOperations
    extends IEventSourceAdminOperations, IEventSinkAdminOperations
{
	// no other method but the client oriented sink and source methods
}
