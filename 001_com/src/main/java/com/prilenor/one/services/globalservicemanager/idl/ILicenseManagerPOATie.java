/*
 * Servant that serves the license manager operations by forwarding each call to a separately
 * supplied ILicenseManagerOperations object, so the implementation need not extend the skeleton.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILicenseManagerPOATie
  extends ILicenseManagerPOA
{

  public ILicenseManagerPOATie(ILicenseManagerOperations delegate)
  {
    this._delegate = delegate;
  }

  public ILicenseManagerPOATie(ILicenseManagerOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public ILicenseManagerOperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Later requests go to the new object, because each forwarding method reads the field at call
   * time.
   */
  public void _delegate(ILicenseManagerOperations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA given at construction takes precedence; otherwise the inherited default is returned.
    if(this._poa != null) {
      return this._poa;
    } else {
      return super._default_POA();
    }
  }

  public boolean isLicensePerpetual() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.isLicensePerpetual();
  }

  public short getDaysToExpiration() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDaysToExpiration();
  }

  public long getExpirationTime() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getExpirationTime();
  }

  private ILicenseManagerOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
