/*
 * Serves the admin interface by delegation. The inherited skeleton dispatch calls each operation
 * here, and each one forwards its arguments unchanged to a separately supplied
 * ISessionManagerAdminOperations object. It returns that object's result or lets its
 * IBaseException reach the skeleton, which turns it into an exception reply. The delegate can be
 * replaced through _delegate(..), and an optional POA overrides the default one inherited from the
 * servant.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.authentication.idl.ISubject;

import org.omg.PortableServer.POA;

public class ISessionManagerAdminPOATie
    extends com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA
{

    /**
     * Receives every forwarded call; if it is null, each operation fails with
     * NullPointerException.
     */
    private ISessionManagerAdminOperations _delegate;
    /**
     * Set only by the two-argument constructor; while it is null, _default_POA falls back to the
     * superclass.
     */
    private POA _poa;

    public ISessionManagerAdminPOATie(ISessionManagerAdminOperations delegate)
    {
        _delegate = delegate;
    }

    public ISessionManagerAdminPOATie(ISessionManagerAdminOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public ISessionManagerAdminOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Affects calls that start afterwards; a call already running keeps the delegate it
     * dereferenced.
     */
    public void _delegate(ISessionManagerAdminOperations delegate)
    {
        _delegate = delegate;
    }

    public POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public IClientSessionContextInfo createSubjectSession(IRequestContext rq, ISessionLoginInfo slI, IIdentifier sck)
        throws IBaseException
    {
        return _delegate.createSubjectSession(rq,slI,sck);
    }

    /**
     * ssId is the value the skeleton read with IUuidHelper.
     */
    public void updateSessionInfo(IRequestContext rq, String ssId, IPropertyValue[] ssIInfo)
        throws IBaseException
    {
        _delegate.updateSessionInfo(rq,ssId,ssIInfo);
    }

    public void updateClientInfo(IRequestContext rq, String sId, IPropertyValue[] sInfo)
        throws IBaseException
    {
        _delegate.updateClientInfo(rq,sId,sInfo);
    }

    public long getNumberSessions(IRequestContext rq)
        throws IBaseException
    {
        return _delegate.getNumberSessions(rq);
    }

    public ISessionContextInfo[] getServerSessionsTable(IRequestContext rq)
        throws IBaseException
    {
        return _delegate.getServerSessionsTable(rq);
    }

    public void setMaxIdleTime(IRequestContext rq, String sId, String t)
        throws IBaseException
    {
        _delegate.setMaxIdleTime(rq,sId,t);
    }

    public int getNumberClients(IRequestContext rq, String subId)
        throws IBaseException
    {
        return _delegate.getNumberClients(rq,subId);
    }

    public ISubject getClientSubject(IRequestContext rq, String sId)
        throws IBaseException
    {
        return _delegate.getClientSubject(rq,sId);
    }

    public ISubject getSubject(IRequestContext rq, String sedId)
        throws IBaseException
    {
        return _delegate.getSubject(rq,sedId);
    }

    /**
     * aRq and sRq keep the order in which the skeleton read them from the stream.
     */
    public void updateSubject(IRequestContext aRq, IRequestContext sRq, ISubject sub)
        throws IBaseException
    {
        _delegate.updateSubject(aRq,sRq,sub);
    }

    public IRequestContext getRequestContext(String sId)
        throws IBaseException
    {
        return _delegate.getRequestContext(sId);
    }

}
