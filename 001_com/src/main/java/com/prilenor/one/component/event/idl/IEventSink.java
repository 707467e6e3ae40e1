/*
 * Joins the pushEvent signature with IEventPlayer to form the event sink's reference type.
 */
package com.prilenor.one.component.event.idl;

public abstract interface IEventSink extends IEventSinkOperations, IEventPlayer
{
}
