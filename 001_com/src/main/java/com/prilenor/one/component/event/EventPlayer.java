package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

/**
 * Base of EventSink and EventSource. EventQueue.disconnect(EventPlayer) is the queue-side
 * counterpart.
 */
public interface EventPlayer extends EventBase {

    /**
     * Disconnects this Event Player from a given event queue.
     *
     * @param eventQueue A reference to the Event Queue to disconnect from
     *
     * @exception BaseException
     */
    void disconnect(EventQueue eventQueue) throws BaseException;

}
