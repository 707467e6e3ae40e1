package com.prilenor.one.component.event.admin.impl;

/**
 * Interface for accessing EventClientAdmin object
 *
 * @see SEventSinkAdmin
 * @see SEventSourceAdmin
 *
 */
public interface SEventClientAdmin extends SEventSinkAdmin, SEventSourceAdmin {
}
