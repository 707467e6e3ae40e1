/*
 * Forwards every operation to a separate IEventPlayerOperations object, so the implementation need
 * not extend the skeleton class. A POA passed at construction overrides the default one.
 */
package com.prilenor.one.component.event.idl;

public class IEventPlayerPOATie extends IEventPlayerPOA
{

  // Constructors
  public IEventPlayerPOATie (IEventPlayerOperations delegate)
  {
    this._delegate = delegate;
  }
  public IEventPlayerPOATie (IEventPlayerOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IEventPlayerOperations _delegate ()
  {
    return this._delegate;
  }
  /**
   * Later forwarded calls go to the new delegate.
   */
  public void _delegate (IEventPlayerOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA ()
  {
    // When no POA was given, the servant falls back to the inherited default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }
  public String getId () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getId ();
  } // getId

  public void disconnect (com.prilenor.one.component.event.idl.IEventQueue myQueue) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.disconnect (myQueue);
  } // disconnect

  private IEventPlayerOperations _delegate;

  private org.omg.PortableServer.POA _poa;
} // class IEventPlayerPOATie
