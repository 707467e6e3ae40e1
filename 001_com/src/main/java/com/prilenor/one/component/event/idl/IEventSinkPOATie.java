/*
 * Lets an implementation serve IEventSink without extending the skeleton. It inherits
 * IEventSinkPOA's dispatch and forwards pushEvent, getId and disconnect to a separate
 * IEventSinkOperations delegate. An optional POA given at construction overrides the default POA.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

public class IEventSinkPOATie extends IEventSinkPOA
{
  private IEventSinkOperations _delegate;
  private POA _poa;

  public IEventSinkPOATie(IEventSinkOperations operations)
  {
    this._delegate = operations;
  }

  public IEventSinkPOATie(IEventSinkOperations operations, POA poa)
  {
    this._delegate = operations;
    this._poa = poa;
  }

  public IEventSinkOperations _delegate() {
    return this._delegate;
  }

  public void _delegate(IEventSinkOperations operations) {
    // Swapping the delegate redirects later calls without reactivating the servant.
    this._delegate = operations; }

  public POA _default_POA() {
    // A POA passed to the constructor takes precedence; without one, the Servant default is used.
    if (this._poa != null)
      return this._poa;
    return super._default_POA();
  }

  public void pushEvent(IEventQueue queue, ICommonEvent event)
    throws IBaseException
  {
    this._delegate.pushEvent(queue, event);
  }

  public String getId() throws IBaseException {
    return this._delegate.getId();
  }

  public void disconnect(IEventQueue queue) throws IBaseException
  {
    this._delegate.disconnect(queue);
  }
}
