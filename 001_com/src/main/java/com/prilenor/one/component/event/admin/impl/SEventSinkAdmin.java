/*
 * Contract for handing out an SEventSink, which may fail with BaseException; SEventClientAdmin
 * combines it with SEventSourceAdmin.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventSink;

/**
 * Interface for accessing EventSinkAdmin object
 *
 */
public interface SEventSinkAdmin {
    public SEventSink getEventSink()
        throws BaseException;
}
