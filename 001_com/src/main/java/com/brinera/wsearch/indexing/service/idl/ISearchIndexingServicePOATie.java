/*
 * Tie servant that lets any ISearchIndexingServiceOperations object serve requests without
 * extending the skeleton class. The skeleton's dispatch passes this tie as the operations target.
 * Every operation here forwards to the current delegate with the same arguments, returning its
 * result and letting its exceptions pass through unchanged. An optional POA given at construction
 * takes the place of the default one.
 */
package com.brinera.wsearch.indexing.service.idl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IResourceType;

import org.omg.PortableServer.POA;

public class ISearchIndexingServicePOATie extends ISearchIndexingServicePOA {

    /**
     * Target of every forwarded call; it is set by a constructor and can be swapped at runtime
     * through _delegate(...), after which new requests reach the new object.
     */
    private ISearchIndexingServiceOperations _delegate;

    /**
     * Null when the one-argument constructor is used.
     */
    private POA _poa;

    public ISearchIndexingServicePOATie(ISearchIndexingServiceOperations delegate) {
        _delegate = delegate;
    }

    public ISearchIndexingServicePOATie(ISearchIndexingServiceOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public ISearchIndexingServiceOperations _delegate() {
        return _delegate;
    }

    public void _delegate(ISearchIndexingServiceOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Returns the POA given at construction, or the inherited default when none was given.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    /**
     * This and every operation below only pass through to _delegate and neither read nor change
     * any state of the tie.
     */
    public long ping() {
        return _delegate.ping();
    }

    public java.lang.String getUuid() {
        return _delegate.getUuid();
    }

    public void setUuid(java.lang.String str) {
        _delegate.setUuid(str);
    }

    public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
        return _delegate.getFederatedName();
    }

    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException {
        _delegate.setFederatedName(federatedName);
    }

    public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getDescription();
    }

    public void setDescription(java.lang.String p0) throws com.prilenor.one.common.idl.IBaseException {
        _delegate.setDescription(p0);
    }

    public com.prilenor.one.services.authorization.idl.IMethod[] getMethods() {
        return _delegate.getMethods();
    }

    public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions() {
        return _delegate.getObjectPermissions();
    }

    public IResourceType getResourceType() {
        return _delegate.getResourceType();
    }

    public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver() {
        return _delegate.getFileReceiver();
    }

    public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo() {
        return _delegate.getInfo();
    }

    public java.lang.String generateEncryptionKey(java.lang.String dateTime,
                                                  java.lang.String salt) throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.generateEncryptionKey(dateTime, salt);
    }

    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getServiceStatus();
    }

    public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext) {
        _delegate.releaseService(requestContext);
    }

    public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getEventSource();
    }

    public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.getEventSink();
    }

    // implementation of   ::com::hyperion::wsearch::indexing::service::idl::ISearchIndexingServiceOperations::methodHandler
    public byte[] methodHandler(IRequestContext context, int methodID,
                                byte[] methodArgs) throws com.brinera.wsearch.common.idl.ISearchCorbaException {
        // Reached from the skeleton's static handler; the id and the byte array go through
        // unchanged for the delegate to decode.
        return _delegate.methodHandler(context, methodID, methodArgs);
    }
} // class ISearchIndexingServicePOATie
