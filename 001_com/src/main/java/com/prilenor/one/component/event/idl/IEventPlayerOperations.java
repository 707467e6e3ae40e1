/*
 * Adds disconnect, which names an IEventQueue and may throw IBaseException, to the inherited base
 * operations.
 */
package com.prilenor.one.component.event.idl;

public interface IEventPlayerOperations
        extends IEventBaseOperations {
    void disconnect(com.prilenor.one.component.event.idl.IEventQueue myQueue)
            throws com.prilenor.one.common.idl.IBaseException;
} // interface IEventPlayerOperations
