/*
 * Server-side admin that covers the queue, source and sink lookups of SEventAdmin; each lookup
 * writes a DEBUG trace naming the call and returns null instead of an object.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.utils.Debug;

/**
 * EventAdmin Implementation
 *
 * @see SEventQueueAdmin
 * @see SEventClientAdmin
 *
 */
public class EventAdminImpl implements SEventAdmin {
    public SEventQueue getEventQueue()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminImpl.getEventQueue()");

        // Each lookup in this class yields null, so callers must test the result before using it.
        return null;
    }

    public SEventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminImpl.getEventSource()");

        return null;
    }

    public SEventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventAdminImpl.getEventSink()");

        return null;
    }
}
