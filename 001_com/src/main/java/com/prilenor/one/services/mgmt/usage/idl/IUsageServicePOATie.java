/*
 * Forwards each usage-service operation to a delegate that implements IUsageServiceOperations, so
 * the implementation does not have to extend the generated skeleton IUsageServicePOA. The skeleton
 * receives remote calls and invokes the public methods here. Each method passes its arguments
 * unchanged to _delegate and returns the delegate's result, or lets its exception propagate. The
 * delegate must be set before any call arrives, through a constructor or the _delegate setter,
 * because no method checks it for null. _poa, when given, decides which POA _default_POA reports.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.mgmt.usage.idl.IUsageEvent;
import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent;

import org.omg.PortableServer.POA;

/**
 *
 * <code>IUsageServicePOATie</code> is a wrapper class used for
 * message forwarding.
 */
public class IUsageServicePOATie extends IUsageServicePOA {

    /**
     * Target of every forwarded call; it can be replaced at runtime through
     * _delegate(IUsageServiceOperations), and later calls then go to the new object.
     */
    private IUsageServiceOperations _delegate;

    /**
     * Optional POA; it stays null when the one-argument constructor is used, and _default_POA then
     * falls back to the inherited default.
     */
    private POA _poa;

    /**
     * Used when the servant must report a specific POA. IUsageServiceImpl._create passes the same
     * root POA it activates the tie in.
     */
    public IUsageServicePOATie(IUsageServiceOperations _delegate, POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    /**
     * Leaves _poa null, so _default_POA defers to the superclass.
     */
    public IUsageServicePOATie(IUsageServiceOperations _delegate) {
        this._delegate = _delegate;
    }

    public IUsageServiceOperations _delegate() {
        return _delegate;
    }

    /**
     * Swapping the delegate does not touch _poa or the tie's activation, so the same remote
     * reference keeps working with the new target.
     */
    public void _delegate(IUsageServiceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Returns the POA given at construction if there is one, otherwise the POA chosen by the
     * superclass.
     */
    public POA _default_POA() {
        if(_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public long ping() {
        return _delegate.ping();
    }

    public String getUuid() {
        return _delegate.getUuid();
    }

    public void setUuid(String _uuid) {
        _delegate.setUuid(_uuid);
    }

    public IFederatedName getFederatedName() {
        return _delegate.getFederatedName();
    }

    public void setFederatedName(IFederatedName _federatedName) throws IBaseException {
        _delegate.setFederatedName(_federatedName);
    }

    public String getDescription() throws IBaseException {
        return _delegate.getDescription();
    }

    public void setDescription(String _description) throws IBaseException {
        _delegate.setDescription(_description);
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

    /**
     * Both seeds pass through untouched; the key is derived entirely in the delegate.
     */
    public String generateEncryptionKey(String sessionSeed, String clientSeed) throws IBaseException {
        return _delegate.generateEncryptionKey(sessionSeed, clientSeed);
    }

    public IServiceStatus getServiceStatus() throws IBaseException {
        return _delegate.getServiceStatus();
    }

    public void releaseService(IRequestContext _ctx) {
        _delegate.releaseService(_ctx);
    }

    public void log(ILoggingEvent _event) {
        _delegate.log(_event);
    }

    /**
     * logList and track carry usage data rather than configuration, and neither takes a request
     * context.
     */
    public void logList(String[] _list) {
        _delegate.logList(_list);
    }

    public IUsageServiceInfo getUsageServiceInfo(IRequestContext _ctx) throws IBaseException {
        return _delegate.getUsageServiceInfo(_ctx);
    }

    public boolean isSystemEnabled(IRequestContext _ctx) throws IBaseException {
        return _delegate.isSystemEnabled(_ctx);
    }

    public void setSystemEnabled(IRequestContext _ctx, boolean enabled) throws IBaseException {
        _delegate.setSystemEnabled(_ctx, enabled);
    }

    public boolean isEventEnabled(IRequestContext _ctx, IUsageEventTypeInfo _eventInfo) throws IBaseException {
        return _delegate.isEventEnabled(_ctx, _eventInfo);
    }

    public void setEventEnabled(IRequestContext _ctx, IUsageEventTypeInfo _eventInfo, boolean enabled) throws IBaseException {
        _delegate.setEventEnabled(_ctx, _eventInfo, enabled);
    }

    public boolean isObjectTypeEnabled(IRequestContext _ctx, IUsageEventTypeInfo _eventInfo, IUsageFilterCriteria _objectType) throws IBaseException {
        return _delegate.isObjectTypeEnabled(_ctx, _eventInfo, _objectType);
    }

    public void setObjectTypeEnabled(IRequestContext _ctx, IUsageEventTypeInfo _eventInfo, IUsageFilterCriteria _objectType, boolean enabled) throws IBaseException {
        _delegate.setObjectTypeEnabled(_ctx, _eventInfo, _objectType, enabled);
    }

    /**
     * No IBaseException is declared here, so the delegate has to handle failures itself;
     * IUsageServiceImpl logs and swallows them.
     */
    public void track(IUsageEvent event) {
        _delegate.track(event);
    }

    public long getGarbageCollectionInterval(IRequestContext _ctx) throws IBaseException {
        return _delegate.getGarbageCollectionInterval(_ctx);
    }

    public void setGarbageCollectionInterval(IRequestContext _ctx, long interval) throws IBaseException {
        _delegate.setGarbageCollectionInterval(_ctx, interval);
    }

    public long getGarbageCollectionExpiration(IRequestContext _ctx) throws IBaseException {
        return _delegate.getGarbageCollectionExpiration(_ctx);
    }

    public void setGarbageCollectionExpiration(IRequestContext _ctx, long expiration) throws IBaseException {
        _delegate.setGarbageCollectionExpiration(_ctx, expiration);
    }

    public void setDBUsername(IRequestContext _ctx, String username) throws IBaseException {
        _delegate.setDBUsername(_ctx, username);
    }

    public String getDBUsername(IRequestContext _ctx) throws IBaseException {
        return _delegate.getDBUsername(_ctx);
    }

    /**
     * The password arrives still encrypted as IEncryptedText. The tie does not decrypt it and
     * leaves that to the delegate.
     */
    public void setDBPassword(IRequestContext _ctx, IEncryptedText password) throws IBaseException {
        _delegate.setDBPassword(_ctx, password);
    }

}
