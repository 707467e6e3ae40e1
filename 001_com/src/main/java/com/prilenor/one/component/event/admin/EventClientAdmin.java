package com.prilenor.one.component.event.admin;

/**
 * The interfave <code>EventClientAdmin</code> describes a <b>c</b>ombination of the admin
 * operations for the event client (by number of admin operations for <i>client</i> objects).
 * 
 */
public interface EventClientAdmin
    extends EventSinkAdmin, EventSourceAdmin
{
	// no other method but the client oriented sink and source methods
}
