/*
 * Tie form of the `ILSM` servant: dispatch is inherited from `ILSMPOA`, and every operation is
 * forwarded unchanged to an `ILSMOperations` object, so the implementation need not extend the POA
 * class itself. The delegate is given at construction and can be replaced later; the optional POA
 * supplied with it overrides the default POA. Because `ILSMPOA._invoke` passes `this` as the
 * operations object, each remote call reaches one of these forwarding methods and then the
 * delegate.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.idl.IBusinessService;

import org.omg.PortableServer.POA;

public class ILSMPOATie extends ILSMPOA
{

  /**
   * Target of every forwarding call below; none of them check it, so calls made while it is null
   * fail with a `NullPointerException`.
   */
  private ILSMOperations _delegate;
  /**
   * Stays null when the one-argument constructor is used, which makes `_default_POA` fall back to
   * the inherited behaviour.
   */
  private POA _poa;

  public ILSMPOATie(ILSMOperations delegate)
  {
    _delegate = delegate;
  }

  public ILSMPOATie(ILSMOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  public ILSMOperations _delegate()
  {
    return _delegate;
  }

  /**
   * Replaces the target for all calls made after it returns; calls already in progress keep using
   * the object they read.
   */
  public void _delegate(ILSMOperations delegate)
  {
    _delegate = delegate;
  }

  /**
   * Uses the POA given at construction when there is one, so the servant is activated there
   * instead of in the default POA.
   */
  public POA _default_POA()
  {
    if (_poa != null)
    return _poa;
    else
    return super._default_POA();
  }

  /**
   * From here on, each method calls the same-named method on the delegate with the same arguments,
   * returning its result and letting its exceptions pass through unchanged.
   */
  public long ping()
  {
    return _delegate.ping();
  }

  public String getUuid()
  {
    return _delegate.getUuid();
  }

  public void setUuid(String uuid)
  {
    _delegate.setUuid(uuid);
  }

  //
  // getFederatedName function
  //
  public com.prilenor.one.common.idl.IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  }

  //
  // setFederatedName function
  //
  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName)
        throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setFederatedName(federatedName);
  }

  //
  // getDescription function
  //
  public java.lang.String getDescription()
        throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription();
  }

  public void setDescription(java.lang.String arg1)
        throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription(arg1);
  }

  //
  // getMethods function
  //
  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
  {
    return _delegate.getMethods();
  }

  //
  // getObjectPermissions function
  //
  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
  {
    return _delegate.getObjectPermissions();
  }

  //
  // getResourceType function
  //
  public com.prilenor.one.services.idl.IResourceType getResourceType()
  {
    return _delegate.getResourceType();
  }

  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
  {
    return _delegate.getFileReceiver();
  }

  //
  // getInfo function
  //
  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
  {
    return _delegate.getInfo();
  }

  //
  // generateEncryptionKey
  //
  public String generateEncryptionKey(String secret, String objectId) throws IBaseException
  {
      return _delegate.generateEncryptionKey(secret, objectId);
  }

  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getServiceStatus();
  }

  public void releaseService(com.prilenor.one.common.idl.IRequestContext arg1)
  {
    _delegate.releaseService(arg1);
  }

  //
  // getEventQueue function
  //
  public com.prilenor.one.component.event.idl.IEventQueue getEventQueue() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventQueue();
  }

  //
  // getEventSource function
  //
  public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSource();
  }

  //
  // getEventSink function
  //
  public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSink();
  }

  //
  // acquireSessionManager function
  //
  public IBusinessService acquireSessionManager() throws IBaseException
  {
    return _delegate.acquireSessionManager();
  }

  //
  // getLSMInfo function
  //
  public ILocalServiceManagerInfo getLSMInfo() throws IBaseException
  {
    return _delegate.getLSMInfo();
  }

  //
  // getConfigureInterface function
  //
  public IConfigure getConfigureInterface() throws IBaseException
  {
    return _delegate.getConfigureInterface();
  }

  //
  // getDeployInterface function
  //
  public IDeploy getDeployInterface() throws IBaseException
  {
    return _delegate.getDeployInterface();
  }

  //
  // getLocatorInterface function
  //
  public ILocator getLocatorInterface() throws IBaseException
  {
    return _delegate.getLocatorInterface();
  }

  public IPropertyLocator getPropertyLocatorInterface() throws IBaseException
  {
    return _delegate.getPropertyLocatorInterface();
  }

}
