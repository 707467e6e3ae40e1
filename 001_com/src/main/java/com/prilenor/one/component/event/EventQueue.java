package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

/**
 * Queue contract shared by players. A player must connect with an EventMask before adding,
 * deleting, pushing or pulling.
 */
public interface EventQueue extends EventBase  {

    /**
     * Returns the interval between dispatchs of this queue in milliseconds.
     *
     * @return int One millisecond is a unit of time that is one thousandth of a second.
     *
     * @exception BaseException
     */
    public int getDispatchInterval() throws BaseException;

    /**
     * Sets the interval between dispatchs of this queue in milliseconds.
     *
     * @param interval One millisecond is a unit of time that is one thousandth of a second.
     *
     * @exception BaseException
     */
    public void setDispatchInterval(int interval) throws BaseException;

    /**
     * Returns the time of the most recent dispatch of this queue.
     *
     * @return long one millisecond is a unit of time that is one thousandth of a second.
     *
     * @exception BaseException
     */
    public long getLastDispatchTime() throws BaseException;

    /**
     * Connects an EventPlayer to this EventQueue. The player must
     * first connect before it may push and pull events from a queue.
     * This is the first step that a player needs to take in order to
     * play in the "Event Game". When you connect, you specify the
     * events that you are interested in with the EventMask.
     *
     * @param eventPlayer An EventPlayer (EventSource and/or EventSink) to connect to this queue.
     * @param mask A EventMask specifying the events this player is interested in.
     */
    void connect(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     * Disconnects a given player to this event queue.
     *
     * @param eventPlayer A reference to the EventPlayer (EventSink and/or EventSource) to disconnect.
     *
     * @exception BaseException
     */
    void disconnect(EventPlayer eventPlayer) throws BaseException;

    /**
     * Adds a set of events that an eventPlayer is interested in.  It is possible to
     * have an empty EventMask.  Anything put into a queue will eventually get
     * deleted if there are no interested players.  If an EventMask with
     * an empty set of "TypeById"s is added then the next time the queue is processed the
     * event is could get deleted immediately, if there are no other players interested.
     *
     * @param eventPlayer The EventPlayer which is interested in obtaining the events specified by the mask.
     * @param mask A bitmask identifying the events.
     *
     * @exception BaseException
     */
    void addEventInterests(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     * Deletes a specified group of event interests.
     *
     * @param eventPlayer The EventPlayer that had been interested in the events specified by this mask.
     * @param mask A bitmask identifying the events.
     *
     * @exception BaseException
     */
    void deleteEventInterests(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     *  Resets the interests of a given event player with specified event interests.
     *  This is identical to doing an addEventInterests and deleteEvent interests
     *  for each EventType that's in the given EventMask.  This is useful
     *  work smart since it only needs to do the add's and delete's for the the net
     *  difference of events that it's interested in.
     *
     * @param eventPlayer A reference to the EventPlayer (EventSink and/or EventSource) to reset.
     * @param mask A EventMask specifying the events this player is interested in.
     *
     * @exception BaseException
     */
    void resetEventInterests(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     * Obtains all of the interests and their current status of an event player. This method
     * is mainly used for debugging purposes.  Before performing a push, pull, add or delete
     * this player must connect.
     *
     * @param eventPlayer The EventPlayer (EventSink and/or EventSource) to obtain interests for.
     */
    EventMask getEventInterests(EventPlayer eventPlayer) throws BaseException;

    /**
     * Checks if there is a next event for this event player in the connected EventQueue.
     *
     * @param eventPlayer A reference to the EventPlayer (EventSink and/or EventSource) to check next event of type.
     * @param mask A EventMask specifying the events this player is interested in.
     *
     * @exception BaseException
     */
    boolean hasEvents(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     * Checks if the queue is empty for this event player in the connected EventQueue.
     *
     * @param eventPlayer EventPlayer whose event interests to be examined of this EventQueue.
     *
     * @exception BaseException
     */
    boolean isEmpty(EventPlayer eventPlayer) throws BaseException;

    /**
     * Pushes an event to this event queue. The queue only accepts a push from a player that has
     * already connected to the queue with at least one interest (eventTypeById) in the EventMask.
     * You specify the priority and delivery times for your event in the event header.
     *
     * @param eventPlayer The EventSink (optional) into whose queue the event is pushed.
     * @param event The Event to push.
     *
     * @exception BaseException
     */
    void pushEvent(EventPlayer eventPlayer, CommonEvent event) throws BaseException;

    /**
     * Allows an EventSource (optional) to pull an event.
     * <P>
     * UseCase #1:  try the the highest priority one first
     * <P>
     * UseCase #2:  Nondeterministically pull from a higher priority queue.
     * In the case of import by services, we only want to do this
     * at a *lower* priority than local EventSource
     * <P>
     * @param eventPlayer An EventSource (optional) from this event queue.
     * @param mask A EventMask specifying the event this player is interested in.
     *
     * @return CommonEvent A constructed Event of the type specified.
     * @exception BaseException
     */
    CommonEvent tryPullEvent(EventPlayer eventPlayer, EventMask mask) throws BaseException;

    /**
     * Pull an event from the event player's queue. The call blocks until an event
     * becomes available.  See tryPullEvent for details.
     *
     * @param eventPlayer The EventPlayer to pull event from.
     * @param mask The EventMask for the event to retrieve.
     *
     * @return CommonEvent The constructed Event,  if found otherwise <B>null</B>.
     *
     * @exception BaseException
     */
    CommonEvent pullEvent(EventPlayer eventPlayer, EventMask mask) throws BaseException;

}
