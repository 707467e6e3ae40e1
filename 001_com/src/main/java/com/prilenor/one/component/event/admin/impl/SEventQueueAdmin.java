/*
 * Contract for handing out an SEventQueue, which may fail with BaseException; SEventAdmin combines
 * it with SEventClientAdmin.
 */
package com.prilenor.one.component.event.admin.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.impl.SEventQueue;

/**
 * Interface for accessing EventQueueAdmin object
 *
 */
public interface SEventQueueAdmin {
    public SEventQueue getEventQueue()
        throws BaseException;
}
