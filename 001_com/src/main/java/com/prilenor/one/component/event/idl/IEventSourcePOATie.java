/*
 * Lets any IEventSourceOperations implementation be served without extending the skeleton. The tie
 * inherits IEventSourcePOA's dispatch and forwards tryPullEvent, getId and disconnect to the
 * delegate. An optional POA from the constructor replaces the default POA.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

public class IEventSourcePOATie extends IEventSourcePOA
{
  private IEventSourceOperations _delegate;
  private POA _poa;

  public IEventSourcePOATie(IEventSourceOperations operations)
  {
    this._delegate = operations;
  }

  public IEventSourcePOATie(IEventSourceOperations operations, POA poa)
  {
    this._delegate = operations;
    this._poa = poa;
  }

  public IEventSourceOperations _delegate() {
    return this._delegate;
  }

  public void _delegate(IEventSourceOperations operations) {
    // Replacing the delegate affects subsequent calls only; the servant's activation is unchanged.
    this._delegate = operations; }

  public POA _default_POA() {
    // The POA given at construction wins; otherwise the Servant default applies.
    if (this._poa != null)
      return this._poa;
    return super._default_POA();
  }

  public ICommonEvent tryPullEvent(IEventQueue queue)
    throws IBaseException
  {
    return this._delegate.tryPullEvent(queue);
  }

  public String getId() throws IBaseException {
    return this._delegate.getId();
  }

  public void disconnect(IEventQueue queue) throws IBaseException
  {
    this._delegate.disconnect(queue);
  }
}
