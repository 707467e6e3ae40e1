/*
 * Declares the pull side of delivery: tryPullEvent asks for an event from a given queue, alongside
 * the inherited player operations.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

public abstract interface IEventSourceOperations extends IEventPlayerOperations
{
  public abstract ICommonEvent tryPullEvent(IEventQueue queue)
    throws IBaseException;
}
