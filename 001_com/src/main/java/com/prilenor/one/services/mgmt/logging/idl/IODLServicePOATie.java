/*
 * Exposes the logging service's CORBA operations by forwarding each call unchanged to a delegate
 * that implements IODLServiceOperations. Inherited dispatch in IODLServicePOA reaches these
 * methods, which then pass the call straight to the delegate. The tie can also be pinned to a
 * specific POA, and it falls back to the inherited default POA when none is given.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.PortableServer.POA;

public class IODLServicePOATie extends IODLServicePOA
{
    /**
     * Set at construction and replaceable later, so each call goes to whichever delegate is
     * current at that moment.
     */
    private IODLServiceOperations _delegate;

    private POA _poa;
    /**
     * With this constructor _poa stays null, so _default_POA returns the inherited default.
     */
    public IODLServicePOATie(IODLServiceOperations delegate) {
    this._delegate = delegate;
    }
    public IODLServicePOATie(IODLServiceOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
    }
    public IODLServiceOperations _delegate() {
    return this._delegate;
    }
    public void _delegate(IODLServiceOperations delegate) {
    this._delegate = delegate;
    }
    /**
     * A POA passed to the constructor takes priority over the inherited default.
     */
    public POA _default_POA() {
    if (_poa != null) {
        return _poa;
    }
    else {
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

    /**
     * IBaseException thrown by the delegate propagates to the caller unchanged.
     */
    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException {
  _delegate.setFederatedName(federatedName);
    }

    public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException {
  return _delegate.getDescription();
    }

    public void setDescription(String description) throws com.prilenor.one.common.idl.IBaseException {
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

    public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver() {
  return _delegate.getFileReceiver();
    }

    public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo() {
  return _delegate.getInfo();
    }

    public java.lang.String generateEncryptionKey(String passPhrase, String modification) throws com.prilenor.one.common.idl.IBaseException {
  return _delegate.generateEncryptionKey(passPhrase,modification);
    }

    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
  return _delegate.getServiceStatus();
    }

    public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext) {
  _delegate.releaseService(requestContext);
    }

    /**
     * Both logging operations forward without any conversion. The delegate decides how records are
     * converted and published.
     */
    public void log(IODLLogRecord logRecord) {
  _delegate.log(logRecord);
    }

    public void logList(IODLLogRecord[] logRecord) {
  _delegate.logList(logRecord);
    }

}
