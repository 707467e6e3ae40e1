package com.prilenor.one.common.idl;

import org.omg.PortableServer.POA;

/** 
 * Tie class for the IDL interface "IIdentity".
 */
public class IIdentityPOATie extends IIdentityPOA {

  /**
   * All IDL operations forward to this object; it can be replaced at runtime, and later calls then
   * go to the new delegate.
   */
  private IIdentityOperations _delegate;
  /**
   * Stays null with the one-argument constructor, so the inherited default POA applies.
   */
  private POA _poa;

  /**
   * Constructor
   * @param delegate   The delegate object which implements the
   *                   operations of the IDL interface.
   */
  public IIdentityPOATie(IIdentityOperations delegate) {
    this._delegate = delegate;
  }

  /**
   * Constructor
   * @param delegate   The delegate object which implements the
   *                   operations of the IDL interface.
   * @param poa        The <code>POA</code> for this object.
   */
  public IIdentityPOATie (IIdentityOperations delegate, POA poa) {
    this._delegate = delegate; 
    this._poa = poa;
  }

  /**
   * Return the delegate object
   * @return The delegate object
   */
  public IIdentityOperations _delegate () {
    return this._delegate;
  }
 
  /**
   * Set the delegate object
   * @param delegate The delegate object which implements the
   *                 operations of the IDL interface.
   */
  public void _delegate(IIdentityOperations delegate) {
    this._delegate = delegate;
  }

  /**
   * Return the POA instance for this object
   * @return the POA instance for this object
   */
  public POA _default_POA() {
    // A POA given at construction wins; otherwise fall back to the skeleton's default.
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }

  /*
   * Forwards ping to the delegate.
   */
  public long ping() 
  {
   // Exceptions thrown by the delegate reach the caller unchanged; a null delegate makes every
   // operation throw NullPointerException.
   return _delegate.ping();
  }

  /*
   * Access the uuid for this object
   */
  public String getUuid() 
  {
   return _delegate.getUuid();
  }

  /*
   * Set the uuid for this object
   */
  public void setUuid(String uuid) 
  {
   _delegate.setUuid(uuid);
  }

  /*
   * Access the federated name for this object
   */
  public IFederatedName getFederatedName() 
  {
   return _delegate.getFederatedName();
  }

  /*
   * Set the federatedName for this object
   */
  public void setFederatedName(IFederatedName name) throws IBaseException
  {
   _delegate.setFederatedName(name);
  }

  /*
   * Get the description for this object
   */
  public String getDescription() throws IBaseException
  {
   return _delegate.getDescription();
  }

  /*
   * Set the description for this object
   */
  public void setDescription(String description) throws IBaseException
  {
   _delegate.setDescription(description);
  }

} // class IIdentityPOATie
