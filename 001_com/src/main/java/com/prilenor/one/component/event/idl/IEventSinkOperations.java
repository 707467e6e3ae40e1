/*
 * Declares the sink side of event delivery: pushEvent hands an event over for a given queue,
 * alongside the inherited player operations.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

public abstract interface IEventSinkOperations extends IEventPlayerOperations
{
  public abstract void pushEvent(IEventQueue queue, ICommonEvent event)
    throws IBaseException;
}
