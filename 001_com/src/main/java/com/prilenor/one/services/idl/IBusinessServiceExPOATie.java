/*
 * Adapts a separate IBusinessServiceExOperations object to the IBusinessServiceEx skeleton.
 * Requests dispatched by the skeleton land on this tie, and every remote operation it defines
 * passes its arguments unchanged to the delegate and returns its result. The delegate's
 * IBaseException and runtime exceptions pass through. An optional POA given at construction
 * overrides the default POA.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.component.transport.idl.IFileReceiver;

public class IBusinessServiceExPOATie extends IBusinessServiceExPOA
{
  /**
   * Required before any request reaches the tie, since each forwarded call dereferences it;
   * _delegate(delegate) swaps it while the tie stays the same servant.
   */
  private IBusinessServiceExOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  public IBusinessServiceExPOATie( com.prilenor.one.services.idl.IBusinessServiceExOperations delegate )
  {
    _delegate = delegate;
  }
  public IBusinessServiceExPOATie( com.prilenor.one.services.idl.IBusinessServiceExOperations delegate, org.omg.PortableServer.POA poa )
  {
    _delegate = delegate;
    _poa = poa;
  }
  public com.prilenor.one.services.idl.IBusinessServiceExOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate( com.prilenor.one.services.idl.IBusinessServiceExOperations delegate )
  {
    _delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // Falls back to the superclass default when no POA was supplied.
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

  public IFileReceiver getFileReceiver() {
	  return _delegate.getFileReceiver();
  }

  public IBusinessServiceInfo getInfo() {
	  return _delegate.getInfo();
  }

  /**
   * Both key arguments go to the delegate unchanged; any checking or key derivation happens there.
   */
  public java.lang.String generateEncryptionKey(String strSourceKey, String keyType)
  		throws com.prilenor.one.common.idl.IBaseException {
	  return _delegate.generateEncryptionKey(strSourceKey, keyType);
  }

  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus()
  		throws com.prilenor.one.common.idl.IBaseException {
	  return _delegate.getServiceStatus();
  }

  /**
   * Returns nothing and declares no exception; the request context is passed on as given.
   */
  public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext) {
	 _delegate.releaseService(requestContext); 
  }

  /**
   * The event source and sink come from the delegate, and a thrown IBaseException reaches the
   * caller unchanged.
   */
  public com.prilenor.one.component.event.idl.IEventSource getEventSource()
  		throws com.prilenor.one.common.idl.IBaseException {
	  return _delegate.getEventSource();
  }

  public com.prilenor.one.component.event.idl.IEventSink getEventSink()
  		throws com.prilenor.one.common.idl.IBaseException {
	  return _delegate.getEventSink();
  }


} // class IBusinessServiceExPOATie
