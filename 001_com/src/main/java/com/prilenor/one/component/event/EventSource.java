package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

/**
 * Source-side pull from a given queue. The priority rules are described on
 * EventQueue.tryPullEvent.
 */
public interface EventSource extends EventPlayer {

    /**
    * Allows an EventSource (optional) to pull an event.
    * <P>
    * UseCase #1:  try the the highest priority one first
    * <P>
    * UseCase #2:  Nondeterministically pull from a higher priority queue.
    * In the case of import by services, we only want to do this
    * at a *lower* priority than local EventSource
    * <P>
    * @param eventQueue An EventQueue to pull event from.
    *
    * @return CommonEvent A constructed Event of the type specified.
    * @exception BaseException
    */
    CommonEvent tryPullEvent(EventQueue eventQueue) throws BaseException;

}
