/*
 * Declares the remote operations of an event queue: the dispatch interval and last dispatch time,
 * connecting and disconnecting players, and editing a player's interests given as IEventMask. It
 * also covers pushing and pulling ICommonEvent values. Every operation may throw IBaseException,
 * and all but the three timing calls name the IEventPlayer they act for.
 */
package com.prilenor.one.component.event.idl;

public interface IEventQueueOperations
        extends IEventBaseOperations {
    int getDispatchInterval()
            throws com.prilenor.one.common.idl.IBaseException;

    void setDispatchInterval(int newVal)
            throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Returns a 64-bit long, while the interval getter and setter use a 32-bit int.
     */
    long getLastDispatchTime ()
			throws com.prilenor.one.common.idl.IBaseException;

    void connect(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask newInterests)
            throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Counterpart of IEventPlayerOperations.disconnect, which takes the queue instead of the
     * player.
     */
    void disconnect(com.prilenor.one.component.event.idl.IEventPlayer player)
            throws com.prilenor.one.common.idl.IBaseException;

    void addEventInterests(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask newInterests)
            throws com.prilenor.one.common.idl.IBaseException;

    void deleteEventInterests(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask trashInterests)
            throws com.prilenor.one.common.idl.IBaseException;

    void resetEventInterests(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask newInterests)
            throws com.prilenor.one.common.idl.IBaseException;

    com.prilenor.one.component.event.idl.IEventMask getEventInterests(com.prilenor.one.component.event.idl.IEventPlayer player)
            throws com.prilenor.one.common.idl.IBaseException;

    /**
     * hasEvents takes a mask argument, while isEmpty takes only the player.
     */
    boolean hasEvents(com.prilenor.one.component.event.idl.IEventPlayer player,
                      com.prilenor.one.component.event.idl.IEventMask majorMinorMasks)
            throws com.prilenor.one.common.idl.IBaseException;

    boolean isEmpty(com.prilenor.one.component.event.idl.IEventPlayer player)
            throws com.prilenor.one.common.idl.IBaseException;

    void pushEvent(com.prilenor.one.component.event.idl.IEventPlayer player,
                   com.prilenor.one.component.event.idl.ICommonEvent newEvent)
            throws com.prilenor.one.common.idl.IBaseException;

    /**
     * tryPullEvent and pullEvent share parameters and return type, so the declarations alone fix
     * no difference between them.
     */
    com.prilenor.one.component.event.idl.ICommonEvent tryPullEvent(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask majorMinorMasks)
            throws com.prilenor.one.common.idl.IBaseException;

    com.prilenor.one.component.event.idl.ICommonEvent pullEvent(com.prilenor.one.component.event.idl.IEventPlayer player, com.prilenor.one.component.event.idl.IEventMask majorMinorMasks)
            throws com.prilenor.one.common.idl.IBaseException;
} // interface IEventQueueOperations
