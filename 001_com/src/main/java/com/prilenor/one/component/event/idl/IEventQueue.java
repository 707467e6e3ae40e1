/*
 * Combines the queue operations with IEventBase into the remote IEventQueue type.
 */
package com.prilenor.one.component.event.idl;

public interface IEventQueue
        extends IEventQueueOperations, com.prilenor.one.component.event.idl.IEventBase {
} // interface IEventQueue
