package com.prilenor.one.component.event.admin;

/**
 * The interface <code>EventAdmin</code> describes a <b>c</b>ombination of the admin operations
 * for <i>everything</i> in the event destination.
 * 
 */
public interface EventAdmin
	extends EventQueueAdmin, EventClientAdmin
{
}
