/*
 * Declares the administrative calls on the session manager. They create a subject session, update
 * session and client properties, count and list sessions, change the idle time, and look up
 * subjects and request contexts by id. Every method except getRequestContext takes the caller's
 * IRequestContext first, and every method may throw IBaseException.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.authentication.idl.ISubject;

public interface ISessionManagerAdminOperations {
    public IClientSessionContextInfo createSubjectSession(IRequestContext requestcontext, ISessionLoginInfo isessionlogininfo, IIdentifier iidentifier) throws IBaseException;
    public void updateSessionInfo(IRequestContext requestcontext, String id, IPropertyValue[] aipropertyvalue) throws IBaseException;
    public void updateClientInfo(IRequestContext requestcontext, String id, IPropertyValue[] aipropertyvalue) throws IBaseException;
    public long getNumberSessions(IRequestContext requestcontext) throws IBaseException;
    public ISessionContextInfo[] getServerSessionsTable(IRequestContext requestcontext) throws IBaseException;
    /**
     * The idle time arrives here as a String, while ISessionLoginInfo and ISessionContextInfo
     * carry it as a long.
     */
    public void setMaxIdleTime(IRequestContext requestcontext, String id, String value) throws IBaseException;
    public int getNumberClients(IRequestContext requestcontext, String id) throws IBaseException;
    public ISubject getClientSubject(IRequestContext requestcontext, String id) throws IBaseException;
    public ISubject getSubject(IRequestContext requestcontext, String id) throws IBaseException;
    /**
     * Takes two contexts: the caller's own and a separate target context passed along with the
     * subject.
     */
    public void updateSubject(IRequestContext requestcontext, IRequestContext targetContext, ISubject isubject) throws IBaseException;
    public IRequestContext getRequestContext(String id) throws IBaseException;
}
