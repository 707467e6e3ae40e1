/*
 * Servant that forwards every operation to a separate ISearchKeywordProviderServiceOperations
 * object, so the implementation does not have to extend the skeleton. The inherited POA dispatch
 * calls into these methods. Each method passes its arguments, results and checked exceptions
 * straight through. An optional POA given at construction replaces the default POA.
 */
package com.brinera.wsearch.keywords.service.idl;

public class ISearchKeywordProviderServicePOATie extends ISearchKeywordProviderServicePOA
{

  /**
   * Must be set, through a constructor or the _delegate setter, before the first request arrives,
   * because every forwarded call dereferences it.
   */
  private ISearchKeywordProviderServiceOperations _delegate;
  /**
   * The one-argument constructor leaves this null, and _default_POA then falls back to the
   * Servant's own default.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public ISearchKeywordProviderServicePOATie (ISearchKeywordProviderServiceOperations delegate)
  {
    this._delegate = delegate;
  }

  public ISearchKeywordProviderServicePOATie (com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public ISearchKeywordProviderServiceOperations _delegate ()
  {
    return this._delegate;
  }

  public void _delegate (ISearchKeywordProviderServiceOperations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA ()
  {
    // Uses the POA supplied at construction when there is one, so the servant is activated there
    // instead of in the ORB's root POA.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }

  /**
   * Reached from the skeleton's static handler after it has read the context, id and parameters;
   * an ISearchCorbaException from the delegate becomes an exception reply there.
   */
  public byte[] methodHandler (com.prilenor.one.common.idl.IRequestContext context, int id, byte[] parameters) throws com.brinera.wsearch.common.idl.ISearchCorbaException
  {
    return _delegate.methodHandler (context, id, parameters);
  }

  /**
   * The remaining methods come from the inherited business service interfaces and forward one to
   * one, adding no checks of their own.
   */
  public long ping ()
  {
    return _delegate.ping ();
  }

  public String getUuid ()
  {
    return _delegate.getUuid ();
  }

  public void setUuid (String uuid)
  {
    _delegate.setUuid (uuid);
  }

  public com.prilenor.one.common.idl.IFederatedName getFederatedName ()
  {
    return _delegate.getFederatedName ();
  }

  public void setFederatedName (com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setFederatedName (federatedName);
  }

  public String getDescription () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription ();
  }

  public void setDescription (String description) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription (description);
  }

  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods ()
  {
    return _delegate.getMethods ();
  }

  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions ()
  {
    return _delegate.getObjectPermissions ();
  }

  public com.prilenor.one.services.idl.IResourceType getResourceType ()
  {
    return _delegate.getResourceType ();
  }

  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver ()
  {
    return _delegate.getFileReceiver ();
  }

  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo ()
  {
    return _delegate.getInfo ();
  }

  public String generateEncryptionKey (String identifier, String vector) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.generateEncryptionKey (identifier, vector);
  }

  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getServiceStatus ();
  }

  public void releaseService (com.prilenor.one.common.idl.IRequestContext context)
  {
    _delegate.releaseService (context);
  }

  public com.prilenor.one.component.event.idl.IEventSource getEventSource () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSource ();
  }

  public com.prilenor.one.component.event.idl.IEventSink getEventSink () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getEventSink ();
  }

} // class ISearchKeywordProviderServicePOATie
