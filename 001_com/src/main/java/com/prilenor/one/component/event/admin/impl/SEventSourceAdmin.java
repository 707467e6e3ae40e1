/*
 * Contract for handing out an SEventSource, which may fail with BaseException; SEventClientAdmin
 * combines it with SEventSinkAdmin.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventSource;

/**
 * Interface for accessing EventSourceAdmin object
 *
 */
public interface SEventSourceAdmin {
    public SEventSource getEventSource()
        throws BaseException;
}
