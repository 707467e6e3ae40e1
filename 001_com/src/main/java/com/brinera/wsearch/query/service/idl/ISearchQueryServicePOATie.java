/*
 * Tie servant that lets an object which does not extend the skeleton serve the search query
 * interface. The skeleton's dispatch calls the methods here, and each one forwards unchanged to
 * the held delegate. The delegate is given at construction or replaced later through
 * _delegate(ISearchQueryServiceOperations). It must be non-null before any request arrives,
 * because every forwarding method dereferences it. An optional POA given to the constructor takes
 * the place of the servant's default POA.
 */
package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;
import com.brinera.wsearch.common.idl.ISearchCorbaException;

import org.omg.PortableServer.POA;

public class ISearchQueryServicePOATie extends com.brinera.wsearch.query.service.idl.ISearchQueryServicePOA {

    private ISearchQueryServiceOperations _delegate;

    private POA _poa;

    public ISearchQueryServicePOATie(ISearchQueryServiceOperations delegate) {
        this._delegate = delegate;
    }

    public ISearchQueryServicePOATie(ISearchQueryServiceOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public ISearchQueryServiceOperations _delegate() {
        return _delegate;
    }

    /**
     * Requests handled after this call go to the new delegate.
     */
    public void _delegate(ISearchQueryServiceOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * Returns the POA passed to the two-argument constructor, or the Servant default when none was
     * given or the value passed was null.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    /**
     * This and the other inherited business-service, identity and event operations below forward
     * directly, with no handling of their own.
     */
    public long ping() {
        return _delegate.ping();
    }

    public String getUuid() {
        return _delegate.getUuid();
    }

    public void setUuid(String arg) {
        _delegate.setUuid(arg);
    }

    public IFederatedName getFederatedName() {
        return _delegate.getFederatedName();
    }

    public void setFederatedName(IFederatedName arg) throws IBaseException {
        _delegate.setFederatedName(arg);
    }

    public String getDescription() throws IBaseException {
        return _delegate.getDescription();
    }

    public void setDescription(String arg) throws IBaseException {
        _delegate.setDescription(arg);
    }

    public IMethod[] getMethods() {
        return _delegate.getMethods();
    }

    public IObjectPermission getObjectPermissions() {
        return _delegate.getObjectPermissions();
    }

    public IResourceType getResourceType() {
        return _delegate.getResourceType();
    }

    public IFileReceiver getFileReceiver() {
        return _delegate.getFileReceiver();
    }

    public IBusinessServiceInfo getInfo() {
        return _delegate.getInfo();
    }

    public String generateEncryptionKey(String arg1, String arg2) throws IBaseException {
        return _delegate.generateEncryptionKey(arg1, arg2);
    }

    public IServiceStatus getServiceStatus() throws IBaseException {
        return _delegate.getServiceStatus();
    }

    public void releaseService(IRequestContext arg) {
        _delegate.releaseService(arg);
    }

    public IEventSource getEventSource() throws IBaseException {
        return _delegate.getEventSource();
    }

    public IEventSink getEventSink() throws IBaseException {
        return _delegate.getEventSink();
    }

    /**
     * Passes the selector and argument bytes through untouched; this method neither inspects
     * methodID nor decodes xArgs.
     */
    public byte[] methodHandler(IRequestContext ctx, int methodID, byte[] xArgs) throws ISearchCorbaException {
        return _delegate.methodHandler(ctx, methodID, xArgs);
    }

}
