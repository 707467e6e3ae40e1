package com.prilenor.one.component.event.admin.impl;

/**
 * Interface for accessing EventAdmin object
 *
 * @see SEventClientAdmin
 * @see SEventQueueAdmin
 *
 */
public interface SEventAdmin extends SEventQueueAdmin, SEventClientAdmin {
}
