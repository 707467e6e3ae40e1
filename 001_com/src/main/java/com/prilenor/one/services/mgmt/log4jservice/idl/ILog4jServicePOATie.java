/*
 * Servant that forwards each operation to a separate ILog4jServiceOperations object, so the
 * implementation need not extend ILog4jServicePOA. Requests arrive through the inherited _invoke,
 * whose handlers call these methods on the tie. Each method passes its arguments, result and
 * declared exceptions straight to and from the delegate. An optional POA given at construction
 * replaces the inherited default POA.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;


/* A log4jservice provides the ability to log log4j messages and transmit them as needed */
public class ILog4jServicePOATie extends com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA
{

  /**
   * Every forwarded call dereferences this field, so it must be non-null before any request
   * arrives.
   */
  private ILog4jServiceOperations _delegate;

  /**
   * Null when the one-argument constructor is used, in which case _default_POA falls back to the
   * inherited choice.
   */
  private org.omg.PortableServer.POA _poa;
  public ILog4jServicePOATie(ILog4jServiceOperations delegate)
  {
    this._delegate = delegate;
  }
  public ILog4jServicePOATie(ILog4jServiceOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public ILog4jServiceOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate sends later forwarded calls to the new object; the tie itself, and so
   * its activation, stays the same.
   */
  public void _delegate(ILog4jServiceOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // Prefers the POA given to the constructor and otherwise uses the one the base Servant
    // supplies.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * ping through releaseService come from the inherited business service, resource and identity
   * interfaces and are forwarded unchanged, including any IBaseException the delegate throws.
   */
  public long ping()
  {
    return _delegate.ping();
  } // ping


  public String getUuid()
  {
    return _delegate.getUuid();
  } // getUuid


  public void setUuid(String uuid)
  {
    _delegate.setUuid(uuid);
  } // setUuid


  public com.prilenor.one.common.idl.IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  } // getFederatedName


  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName name) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setFederatedName(name);
  } // setFederatedName


  public String getDescription() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription();
  } // getDescription


  public void setDescription(String sDescription) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription(sDescription);
  } // setDescription


  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
  {
    return _delegate.getMethods();
  } // getMethods


  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
  {
    return _delegate.getObjectPermissions();
  } // getObjectPermissions


  public com.prilenor.one.services.idl.IResourceType getResourceType()
  {
    return _delegate.getResourceType();
  } // getResourceType


  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
  {
    return _delegate.getFileReceiver();
  } // getFileReceiver


  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
  {
    return _delegate.getInfo();
  } // getInfo


  public String generateEncryptionKey(String resourceType, String operation) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.generateEncryptionKey(resourceType, operation);
  } // generateEncryptionKey


  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getServiceStatus();
  } // getServiceStatus


  public void releaseService(com.prilenor.one.common.idl.IRequestContext context)
  {
    _delegate.releaseService(context);
  } // releaseService


  /* Log a log4j message */
  public void log (com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent event)
  {
    // The event arrives already unmarshalled by _log_static, and the delegate receives that same
    // object.
    _delegate.log(event);
  } // log

  /* Batch log a list of
   log4j messages */
  public void logList (String[] events)
  {
    // The array is passed on as read, so an empty sequence reaches the delegate as a zero-length
    // array.
    _delegate.logList(events);
  } // logList

} // class ILog4jServicePOATie
