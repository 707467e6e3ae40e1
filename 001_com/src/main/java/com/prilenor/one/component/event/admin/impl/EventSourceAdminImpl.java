/*
 * Implements the source lookup of SEventSourceAdmin by writing a DEBUG trace and returning null,
 * so callers must handle a null result.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.utils.Debug;

/**
 * EventSourceAdmin Implementation
 *
 * @see SEventSourceAdmin
 *
 */
public class EventSourceAdminImpl implements SEventSourceAdmin {
    public SEventSource getEventSource()
        throws BaseException {
        Debug.trace(Debug.DEBUG, "EventSourceAdminImpl.getEventSource()");

        return null;
    }
}
