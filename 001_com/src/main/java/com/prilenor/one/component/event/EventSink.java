package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

/**
 * Sink-side entry point. The queue accepts the push only if this player is connected with at least
 * one interest.
 */
public interface EventSink extends EventPlayer {

    /**
    * Pushes an event to this event queue. The queue only accepts a push from a player that has
    *  already connected to the queue with at least one interest (eventTypeById) in the EventMask.
    *  You specify the priority and delivery times for your event in the event header.
    *
    * @param eventQueue An EventQueue to push event to.
    * @param event An Event to push.
    *
    */
    void pushEvent(EventQueue eventQueue, CommonEvent event) throws BaseException;

}
