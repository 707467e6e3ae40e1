/*
 * Implements the single queue lookup of SEventQueueAdmin by writing a DEBUG trace and returning
 * null, so callers get no queue object.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.utils.Debug;

/**
 * EventQueueAdmin Implementation
 *
 * @see SEventQueueAdmin
 *
 */
public class EventQueueAdminImpl implements SEventQueueAdmin {
    public SEventQueue getEventQueue()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventQueueAdminImpl.getEventQueue()");

        return null;
    }
}
