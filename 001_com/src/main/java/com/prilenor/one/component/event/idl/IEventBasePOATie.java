/*
 * Lets an object that only implements IEventBaseOperations act as an IEventBase servant by
 * forwarding getId to a replaceable delegate. _default_POA returns the POA given at construction,
 * or the inherited default when none was given.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

public class IEventBasePOATie extends IEventBasePOA
{

  private IEventBaseOperations _delegate;

  private POA _poa;

  // Constructors
  public IEventBasePOATie (IEventBaseOperations delegate)
  {
    this._delegate = delegate;
  }
  public IEventBasePOATie (IEventBaseOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IEventBaseOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate (IEventBaseOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
      {
        return _poa;
      }
    else
      {
        return super._default_POA();
      }
  }

  /**
   * A null delegate makes this throw NullPointerException.
   */
  public String getId() throws IBaseException
  {
    return _delegate.getId();
  } // getId

} // class IEventBasePOATie
