/*
 * Joins tryPullEvent with IEventPlayer to form the event source's reference type.
 */
package com.prilenor.one.component.event.idl;

public abstract interface IEventSource extends IEventSourceOperations, IEventPlayer
{
}
