/*
 * Server-side client admin that answers the source and sink lookups of SEventClientAdmin; each one
 * writes a DEBUG trace with its own class and method name, then returns null.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.utils.Debug;

/**
 * EventClientAdmin Implementation
 *
 * @see SEventSinkAdmin
 * @see SEventSourceAdmin
 *
 */
public class EventClientAdminImpl implements SEventClientAdmin {
    public SEventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventClientAdminImpl.getEventSource()");

        return null;
    }

    public SEventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventClientAdminImpl.getEventSink()");

        return null;
    }
}
