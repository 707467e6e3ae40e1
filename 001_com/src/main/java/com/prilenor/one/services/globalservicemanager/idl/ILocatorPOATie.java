/*
 * Servant that forwards each locator request unchanged to a supplied ILocatorOperations object, so
 * an implementation class can serve the locator without extending ILocatorPOA.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILocatorPOATie
  extends ILocatorPOA
{

  public ILocatorPOATie(ILocatorOperations delegate)
  {
    this._delegate = delegate;
  }

  public ILocatorPOATie(ILocatorOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public ILocatorOperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Swaps the target. Each forwarding method reads the field per call, so the change applies from
   * the next request on.
   */
  public void _delegate(ILocatorOperations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // The POA passed to the two-argument constructor wins; with the one-argument constructor the
    // inherited default applies.
    if(this._poa != null) {
      return this._poa;
    } else {
      return super._default_POA();
    }
  }

  public com.prilenor.one.services.idl.IBusinessService findServiceByID(String identifier) throws com.prilenor.one.common.idl.IBaseException
  {
    // Exceptions from the delegate, including IBaseException, pass straight through to the
    // skeleton's dispatcher.
    return _delegate.findServiceByID(identifier);
  }

  public com.prilenor.one.services.idl.IBusinessService findService(com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria criteria) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.findService(criteria);
  }

  public com.prilenor.one.services.idl.IDomainInfo getDomains() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDomains();
  }

  private ILocatorOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
