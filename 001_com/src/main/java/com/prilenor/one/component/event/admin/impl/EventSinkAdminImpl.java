/*
 * Implements the sink lookup of SEventSinkAdmin by writing a DEBUG trace and returning null, so
 * callers must handle a null result.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.utils.Debug;

/**
 * EventSinkAdmin Implementation
 *
 * @see SEventSinkAdmin
 *
 */
public class EventSinkAdminImpl implements SEventSinkAdmin {
    public SEventSink getEventSink()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventSinkAdminImpl.getEventSink()");

        return null;
    }
}
