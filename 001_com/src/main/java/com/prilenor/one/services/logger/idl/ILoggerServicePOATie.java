/*
 * Servant that implements the logger service by forwarding each operation to a separate
 * ILoggerServiceOperations object, including the operations inherited from the business service,
 * identity and resource interfaces. Requests arrive through the inherited _invoke, which passes
 * the tie itself to the skeletons. Each method here then calls the same method on _delegate with
 * the same arguments and returns its result unchanged. An optional POA given at construction is
 * what _default_POA reports.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.common.idl.IBaseException;

public class ILoggerServicePOATie extends ILoggerServicePOA {

    /**
     * The object that does the real work. If it is null, any forwarded call throws
     * NullPointerException.
     */
    private com.prilenor.one.services.logger.idl.ILoggerServiceOperations _delegate;

    /**
     * Stays null unless the two-argument constructor supplied a POA.
     */
    private org.omg.PortableServer.POA _poa;

    public ILoggerServicePOATie(com.prilenor.one.services.logger.idl.ILoggerServiceOperations delegate) {
        _delegate = delegate;
    }

    public ILoggerServicePOATie(com.prilenor.one.services.logger.idl.ILoggerServiceOperations delegate, org.omg.PortableServer.POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public com.prilenor.one.services.logger.idl.ILoggerServiceOperations _delegate() {
        return _delegate;
    }

    /**
     * Replaces the target, so requests dispatched after this call go to the new delegate.
     */
    public void _delegate(com.prilenor.one.services.logger.idl.ILoggerServiceOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Without a POA of its own, falls back to the Servant default, which is the ORB's root POA.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    /**
     * The methods from ping down to releaseService belong to the inherited interfaces and are
     * forwarded without change, exceptions included.
     */
    public long ping() {
        return _delegate.ping();
    }

    public String getUuid() {
        return _delegate.getUuid();
    }

    public void setUuid(String newUuid) {
        _delegate.setUuid(newUuid);
    }

    public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
        return _delegate.getFederatedName();
    }

    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName fn) throws com.prilenor.one.common.idl.IBaseException {
        _delegate.setFederatedName(fn);
    }

    public String getDescription() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getDescription();
    }

    public void setDescription(String descr) throws com.prilenor.one.common.idl.IBaseException {
        _delegate.setDescription(descr);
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

    public String generateEncryptionKey(String iid, String algorithm) throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.generateEncryptionKey(iid, algorithm);
    }

    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getServiceStatus();
    }

    public void releaseService(com.prilenor.one.common.idl.IRequestContext context) {
        _delegate.releaseService(context);
    }

    public ILoggerServiceInfo getLoggerServiceInfo() throws IBaseException {
        return _delegate.getLoggerServiceInfo();
    }

    /**
     * Arguments pass by position. The second value here is the one the skeleton reads as
     * subsystem, and the third is its log directory.
     */
    public boolean init(String userId, String sessionID, String url,
                        String dfltFileFilter, short dlineNo) throws IBaseException {
        return _delegate.init(userId, sessionID, url, dfltFileFilter, dlineNo);
    }

    public boolean init2(String userId, String sessionID, String subsystem,
                         String localURL, String dfltFileFilter, short dlineNo)
            throws IBaseException {
        return _delegate.init2(userId, sessionID, subsystem, localURL, dfltFileFilter, dlineNo);
    }

    public boolean logMessage(String iid, IMessage msg)
            throws IBaseException {
        return _delegate.logMessage(iid, msg);
    }

    public byte[] getLogFileContent(String iid, String userId, String filterProfileID)
            throws IBaseException {
        return _delegate.getLogFileContent(iid, userId, filterProfileID);
    }

    public ITypeID[] getTypeIDMap() throws IBaseException {
        return _delegate.getTypeIDMap();
    }

    public ILogDirectory getLogDirectories() throws IBaseException {
        return _delegate.getLogDirectories();
    }

    /**
     * As with init, values pass by position: userID receives the skeleton's service name and
     * socketAddress receives its mask.
     */
    public IFileContent[] getContents(ILogDirectory target, String userID, String socketAddress)
            throws IBaseException {
        return _delegate.getContents(target, userID, socketAddress);
    }

    public boolean close(String iid) throws IBaseException {
        return _delegate.close(iid);
    }

}
