/*
 * Combines the player operations with IEventBase into the remote IEventPlayer type.
 */
package com.prilenor.one.component.event.idl;

public interface IEventPlayer
        extends IEventPlayerOperations, com.prilenor.one.component.event.idl.IEventBase {
} // interface IEventPlayer
