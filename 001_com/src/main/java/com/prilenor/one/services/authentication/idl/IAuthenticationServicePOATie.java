/*
 * Tie servant: it inherits the request dispatch of IAuthenticationServicePOA but forwards each
 * operation to a separate IAuthenticationServiceOperations delegate, so the implementing class
 * need not extend the POA class. A request goes from the ORB into the inherited _invoke, then to a
 * static skeleton that calls the matching method here with this tie as target, and from there to
 * the delegate. The delegate can be replaced at any time, and an optional POA given at
 * construction overrides the default POA.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationServicePOATie extends IAuthenticationServicePOA
{
  // Constructors
  public IAuthenticationServicePOATie(IAuthenticationServiceOperations delegate)
  {
    // The POA stays null, so _default_POA falls back to the inherited default.
    _delegate = delegate;
  }
 
  public IAuthenticationServicePOATie(IAuthenticationServiceOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  public IAuthenticationServiceOperations _delegate()
  {
    return _delegate;
  }

  /**
   * Swaps the implementation; requests dispatched afterwards go to the new delegate. With a null
   * delegate, each forwarded call throws NullPointerException.
   */
  public void _delegate(IAuthenticationServiceOperations delegate)
  {
    _delegate = delegate;
  }

  /**
   * Returns the POA given to the two-argument constructor if there was one; otherwise it returns
   * the inherited default, which for a Servant is the ORB's root POA.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // Operations
  public long ping()
  {
    // Operations of the inherited interfaces are forwarded exactly like this interface's own. No
    // method adds logic, so return values and exceptions are exactly the delegate's.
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
 
  public com.prilenor.one.common.idl.IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  }
 
  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName name) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setFederatedName(name);
  }
 
  public String getDescription() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription();
  }
 
  public void setDescription(String description) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription(description);
  }
 
  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
  {
    return _delegate.getMethods();
  }
 
  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
  {
    return _delegate.getObjectPermissions();
  }
 
  public com.prilenor.one.services.idl.IResourceType getResourceType()
  {
    return _delegate.getResourceType();
  }
 
  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
  {
    return _delegate.getFileReceiver();
  }
 
  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
  {
    return _delegate.getInfo();
  }
 
  public String generateEncryptionKey(String algorithm, String spec) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.generateEncryptionKey(algorithm,spec);
  }
 
  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getServiceStatus();
  }
 
  public void releaseService(com.prilenor.one.common.idl.IRequestContext context)
  {
    _delegate.releaseService(context);
  }
 
  public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSource();
  }
 
  public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSink();
  }
 
  /**
   * Called by the getSubjectLocator skeleton with the unmarshalled request context. An
   * IBaseException from the delegate passes through to the skeleton, which turns it into an
   * exception reply.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectLocator getSubjectLocator(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSubjectLocator(context);
  }
 
  public com.prilenor.one.services.authentication.idl.ISubjectManager getSubjectManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSubjectManager(context);
  }
 
  public com.prilenor.one.services.authentication.idl.ISubjectGroupLocator getSubjectGroupLocator(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSubjectGroupLocator(context);
  }
 
  public com.prilenor.one.services.authentication.idl.ISubjectGroupManager getSubjectGroupManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSubjectGroupManager(context);
  }
 
  public com.prilenor.one.services.authentication.idl.IAuthenticationManager getAuthenticationManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAuthenticationManager(context);
  }
 
  public com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager getAuthenticationSystemManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAuthenticationSystemManager(context);
  }
 
  public com.prilenor.one.services.authentication.idl.IPropertyLocator getPropertyLocator(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getPropertyLocator(context);
  }
 
  /**
   * The only own operation without a request context argument; it matches the skeleton that reads
   * nothing from the stream.
   */
  public String getManagedAuthenticationSystemId() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getManagedAuthenticationSystemId();
  }
 
  
  // Members
  private IAuthenticationServiceOperations _delegate;
  /**
   * Optional POA override, set only by the two-argument constructor; null means the inherited
   * default is used.
   */
  private org.omg.PortableServer.POA _poa;
}
