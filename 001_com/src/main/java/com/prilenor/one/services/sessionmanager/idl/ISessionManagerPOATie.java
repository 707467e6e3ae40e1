/*
 * Lets a session-manager implementation serve remote requests through a CORBA portable object
 * adapter by placing a tie servant in front of it. Each operation passes its arguments unchanged
 * to the ISessionManagerOperations delegate and returns the delegate's result, and any
 * IBaseException the delegate throws reaches the caller as it is. The only state is the delegate
 * and an optional POA. A delegate must be in place, set through a constructor or the setter,
 * before any operation is called. The POA only changes what _default_POA reports.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.PortableServer.POA;

/**
 * Extends ISessionManagerPOA so it can be activated as a servant, while all behaviour comes from
 * the delegate.
 */
public class ISessionManagerPOATie extends ISessionManagerPOA
{
    /**
     * Target of every forwarded call; no operation checks it, so a null delegate makes any call
     * throw NullPointerException.
     */
    private ISessionManagerOperations _delegate;

    /**
     * Adapter to report from _default_POA; it stays null when the one-argument constructor is
     * used.
     */
    private POA _poa;
    /**
     * Leaves _poa null, so _default_POA falls back to the inherited choice.
     */
    public ISessionManagerPOATie(ISessionManagerOperations delegate)
    {
        this._delegate = delegate;
    }
    /**
     * A null poa here behaves the same as the one-argument constructor, because _default_POA tests
     * for null.
     */
    public ISessionManagerPOATie(ISessionManagerOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }
    public ISessionManagerOperations _delegate()
    {
        return this._delegate;
    }
    /**
     * Replaces the target for all later calls and keeps the POA setting as it is.
     */
    public void _delegate(ISessionManagerOperations delegate)
    {
        this._delegate = delegate;
    }
    /**
     * Returns the adapter given at construction if there is one; otherwise it defers to the
     * superclass's default, which for a standard servant is the ORB's root POA.
     */
    public POA _default_POA()
    {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }
    /**
     * Like every operation below, this is a one-line forward: no argument checks, copying, logging
     * or exception translation happen here, so null arguments and return values pass through
     * unchanged.
     */
    public long ping()
    {
        return this._delegate.ping();
    }

    public String getUuid()
    {
        return this._delegate.getUuid();
    }

    public void setUuid(String uuid)
    {
        this._delegate.setUuid(uuid);
    }

    public IFederatedName getFederatedName()
    {
        return this._delegate.getFederatedName();
    }

    public void setFederatedName(IFederatedName name) throws IBaseException
    {
        this._delegate.setFederatedName(name);
    }

    public String getDescription() throws IBaseException
    {
        return this._delegate.getDescription();
    }

    public void setDescription(String description) throws IBaseException
    {
        this._delegate.setDescription(description);
    }

    public IMethod[] getMethods()
    {
        return this._delegate.getMethods();
    }

    public IObjectPermission getObjectPermissions()
    {
        return this._delegate.getObjectPermissions();
    }

    public IResourceType getResourceType()
    {
        return this._delegate.getResourceType();
    }

    public IFileReceiver getFileReceiver()
    {
        return this._delegate.getFileReceiver();
    }

    public IBusinessServiceInfo getInfo()
    {
        return this._delegate.getInfo();
    }

    /**
     * Both strings go to the delegate untouched, and the returned key text is whatever the
     * delegate produces.
     */
    public String generateEncryptionKey(String context, String reserved) throws IBaseException
    {
        return this._delegate.generateEncryptionKey(context, reserved);
    }

    public IServiceStatus getServiceStatus() throws IBaseException
    {
        return this._delegate.getServiceStatus();
    }

    public void releaseService(IRequestContext reqCtx)
    {
        this._delegate.releaseService(reqCtx);
    }

    /**
     * Creating the session, including use of loginInfo and applicationType, is left entirely to
     * the delegate.
     */
    public IClientSessionContextInfo createSubjectSession(IRequestContext reqCtx, ISessionLoginInfo loginInfo, IIdentifier applicationType) throws IBaseException
    {
        return this._delegate.createSubjectSession(reqCtx, loginInfo, applicationType);
    }

    public void updateSessionInfo(IRequestContext reqCtx, String sessionId, IPropertyValue[] propertyValues) throws IBaseException
    {
        this._delegate.updateSessionInfo(reqCtx, sessionId, propertyValues);
    }

    public void updateClientInfo(IRequestContext reqCtx, String clientId, IPropertyValue[] propertyValues) throws IBaseException
    {
        this._delegate.updateClientInfo(reqCtx, clientId, propertyValues);
    }

    public long getNumberSessions(IRequestContext reqCtx) throws IBaseException
    {
        return this._delegate.getNumberSessions(reqCtx);
    }

    public ISessionContextInfo[] getServerSessionsTable(IRequestContext reqCtx) throws IBaseException
    {
        return this._delegate.getServerSessionsTable(reqCtx);
    }

    public void setMaxIdleTime(IRequestContext reqCtx, String sessionId, String maxIdleTime) throws IBaseException
    {
        this._delegate.setMaxIdleTime(reqCtx, sessionId, maxIdleTime);
    }

    public int getNumberClients(IRequestContext reqCtx, String sessionId) throws IBaseException
    {
        return this._delegate.getNumberClients(reqCtx, sessionId);
    }

    public ISubject getClientSubject(IRequestContext reqCtx, String clientId) throws IBaseException
    {
        return this._delegate.getClientSubject(reqCtx, clientId);
    }

    public ISubject getSubject(IRequestContext reqCtx, String subjectId) throws IBaseException
    {
        return this._delegate.getSubject(reqCtx, subjectId);
    }

    /**
     * The two request contexts are forwarded in the same order, so the delegate must read the
     * first as the caller's context and the second as the one being updated.
     */
    public void updateSubject(IRequestContext reqCtx, IRequestContext otherReqCtx, ISubject subject) throws IBaseException
    {
        this._delegate.updateSubject(reqCtx, otherReqCtx, subject);
    }

    public IRequestContext getRequestContext(String sessionId) throws IBaseException
    {
        return this._delegate.getRequestContext(sessionId);
    }

    public ISessionManagerInfo getSessionManagerInfo() throws IBaseException
    {
        return this._delegate.getSessionManagerInfo();
    }

    /**
     * Unlike createSubjectSession, this takes a caller-chosen sessionId and no request context,
     * and passes them on as they are.
     */
    public IClientSessionContextInfo createSession(String sessionId, ISessionLoginInfo loginInfo) throws IBaseException
    {
        return this._delegate.createSession(sessionId, loginInfo);
    }

    public ISessionContextInfo getSessionInfo(IRequestContext reqCtx, String sessionId) throws IBaseException
    {
        return this._delegate.getSessionInfo(reqCtx, sessionId);
    }

    public IClientContextInfo getClientInfo(IRequestContext reqCtx, String clientId) throws IBaseException
    {
        return this._delegate.getClientInfo(reqCtx, clientId);
    }

    public IClientSessionContextInfo getClientSessionContext(IRequestContext reqCtx, String clientId) throws IBaseException
    {
        return this._delegate.getClientSessionContext(reqCtx, clientId);
    }

    /**
     * The sessionToken arrives as the struct marshalled by ISessionTokenHelper and is handed over
     * without inspection.
     */
    public IClientSessionContextInfo joinSession(String sessionId, ISessionToken sessionToken, IClientLoginInfo clientLoginInfo) throws IBaseException
    {
        return this._delegate.joinSession(sessionId, sessionToken, clientLoginInfo);
    }

    public void releaseClient(IRequestContext reqCtx, String clientId) throws IBaseException
    {
        this._delegate.releaseClient(reqCtx, clientId);
    }

    public void releaseSession(IRequestContext reqCtx, String sessionId) throws IBaseException
    {
        this._delegate.releaseSession(reqCtx, sessionId);
    }

    public boolean isValidClient(IRequestContext reqCtx, String clientId) throws IBaseException
    {
        return this._delegate.isValidClient(reqCtx, clientId);
    }

    public boolean isValidSession(IRequestContext reqCtx, String sessionId) throws IBaseException
    {
        return this._delegate.isValidSession(reqCtx, sessionId);
    }

    public IAuthenticationSystem[] getAuthenticationSystems() throws IBaseException
    {
        return this._delegate.getAuthenticationSystems();
    }

    public ISSOInfo getSingleSignOnInformation(IRequestContext reqCtx, String sessionId) throws IBaseException
    {
        return this._delegate.getSingleSignOnInformation(reqCtx, sessionId);
    }

    public IEncryptedText getCSSToken(IRequestContext reqCtx) throws IBaseException
    {
        return this._delegate.getCSSToken(reqCtx);
    }

    /**
     * Compares against an IEncryptedText token, whereas secureGetSingleSignOnInformation below
     * receives its token as a plain String with a service context; neither form is converted here.
     */
    public boolean isSameSubject(IRequestContext reqCtx, IEncryptedText cssToken) throws IBaseException
    {
        return this._delegate.isSameSubject(reqCtx, cssToken);
    }

    public ISSOInfo secureGetSingleSignOnInformation(IServiceRequestContext serviceReqCtx, String cssToken) throws IBaseException
    {
        return this._delegate.secureGetSingleSignOnInformation(serviceReqCtx, cssToken);
    }

}
