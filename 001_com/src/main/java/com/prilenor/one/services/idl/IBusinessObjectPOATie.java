/*
 * Lets a separate IBusinessObjectOperations object serve requests. The skeleton dispatches to this
 * tie's methods, and each passes its arguments unchanged to the held delegate, returning its
 * result and letting its exceptions pass. The tie can also carry the POA it belongs to.
 */
package com.prilenor.one.services.idl;

public class IBusinessObjectPOATie extends IBusinessObjectPOA
{
  /**
   * Must be set before a request arrives, because every forwarded call dereferences it;
   * _delegate(delegate) can replace it at any time.
   */
  private IBusinessObjectOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  public IBusinessObjectPOATie( com.prilenor.one.services.idl.IBusinessObjectOperations delegate )
  {
    _delegate = delegate;
  }
  public IBusinessObjectPOATie( com.prilenor.one.services.idl.IBusinessObjectOperations delegate, org.omg.PortableServer.POA poa )
  {
    _delegate = delegate;
    _poa = poa;
  }
  public com.prilenor.one.services.idl.IBusinessObjectOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate( com.prilenor.one.services.idl.IBusinessObjectOperations delegate )
  {
    _delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // Without a POA given at construction, falls back to the servant superclass's default.
    if ( _poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public long ping() {
	  return _delegate.ping();
	}
  public java.lang.String getUuid() {
  	return _delegate.getUuid();
  }

  public void setUuid(String uuid) {
  	_delegate.setUuid(uuid);
  }

  public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
  	return _delegate.getFederatedName();
  }

  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName)
  		throws com.prilenor.one.common.idl.IBaseException {
  	_delegate.setFederatedName(federatedName);
  }

  public java.lang.String getDescription()
  		throws com.prilenor.one.common.idl.IBaseException {
  	return _delegate.getDescription();
  }

  public void setDescription(String description)
  		throws com.prilenor.one.common.idl.IBaseException {
  	_delegate.setDescription(description);
  }

  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods() {
	  return _delegate.getMethods();
  }

  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions() {
	  return _delegate.getObjectPermissions();
  }

  public com.prilenor.one.services.idl.IResourceType getResourceType() {
	  return _delegate.getResourceType();
  }

  /**
   * Reached from _getInfo_static in the skeleton, which passes this tie as the target.
   */
  public IBusinessObjectInfo getInfo() 
  {
	  return _delegate.getInfo();
  }

} // class IBusinessObjectPOATie
