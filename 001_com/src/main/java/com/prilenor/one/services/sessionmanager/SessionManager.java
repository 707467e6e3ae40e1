/*
 * Declares the contract of the session manager business service. It creates sessions from login
 * info, joins clients to existing sessions, and looks up request contexts. It also releases,
 * validates and updates clients and sessions, and reports counts and single sign-on data. Clients
 * are keyed by client id and sessions by session id, both Uuids, and the RequestContext handed out
 * carries the session manager, session and client ids plus a dirty count. Every method declares
 * BaseException, and most also declare SessionException.
 */
package com.prilenor.one.services.sessionmanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;

import java.util.Hashtable;

public interface SessionManager extends BusinessService
{
    /**
     * Resource type id for this service; as an interface field it is implicitly public, static and
     * final.
     */
    Uuid type = ResourceTypeUuidList.SESSION_MANAGER;
    
    /**
     * The three overloads look up single sign-on info by client, by user name, or by client
     * together with the caller's request context, and each can also fail with ConnectionException.
     */
    SSOInfo getSingleSignOnInformation(Client client)
    throws ConnectionException, BaseException;
    
    SSOInfo getSingleSignOnInformation(String userName)
    throws ConnectionException, BaseException;
    
    SSOInfo getSingleSignOnInformation(RequestContext context,
    			Client client)
    throws ConnectionException, BaseException;
    
    /**
     * Unlike the other calls, creating a session declares authentication failures, including
     * CSSAuthenticationException, besides connection errors.
     */
    ClientSessionInfoHolder createSession(SessionLoginInfo loginArg)
    throws BaseException, AuthenticationException, CSSAuthenticationException, 
    ConnectionException;
    
    RequestContext getRequestContext(Uuid clientId)
    throws SessionException, BaseException;
    
    /**
     * Join a logged in client to session.
     * 
     * @param loginInfo login information that must contain a valid user name.
     * @param parentSessionToken tells which session to join.
     * @return clientSessionInfoHolder that contains information both about the client and the session it joined.
     * 
     * @throws BaseException if client could not log in.
     */
    ClientSessionInfoHolder joinSession(ClientLoginInfo loginInfo, SessionToken parentSessionToken)
    throws BaseException;
    
    /**
     * Releasing a client takes a client id, while releaseSession below takes a session id, so the
     * two ids must not be mixed up.
     */
    void releaseClient(Uuid clientId)
    throws SessionException, BaseException;
    
    void releaseSession(Uuid sessionId)
    throws SessionException, BaseException;
    
    boolean isValidClient(Uuid clientId)
    throws SessionException, BaseException;
    
    boolean isValidSession(Uuid sessionId)
    throws SessionException, BaseException;
    
    /**
     * The SessionConst values apply here: 0 picks the default of 3600000 ms, one hour, and -1
     * keeps the session alive forever.
     */
    void setMaxIdleTime(Uuid sessionId, long maxIdleTime)
    throws SessionException, BaseException;
    
    /**
     * The session total comes back as a long, while the per-session client count below is an int.
     */
    long getNumberSessions()
    throws BaseException;
    
    int getNumberClients(Uuid sessionId)
    throws SessionException, BaseException;
    
    /**
     * Returns a raw Hashtable, so callers must cast its keys and values themselves.
     */
    Hashtable getServerSessionsTable()
    throws SessionException, BaseException;
    
    void updateClientInfo(Uuid clientId, PropertyValue[] properties)
    throws SessionException, BaseException;
    
    void updateSessionInfo(Uuid sessionId, PropertyValue[] properties)
    throws SessionException, BaseException;
    
    /**
     * Identifies the client through a whole RequestContext rather than a bare client id like the
     * neighbouring update calls.
     */
    void updateClientSubject(RequestContext context, Subject subject)
    throws SessionException, BaseException;
    
    SessionContextInfo getSessionInfo(Uuid sessionId)
    throws BaseException, SessionException;
    
    ClientContextInfo getClientInfo(Uuid clientId)
    throws BaseException, SessionException;
    
    AuthenticationSystem[] getAuthenticationSystems()
    throws BaseException;
    
    String getCSSToken()
    throws BaseException, SessionException;

    boolean isSameSubject(String cssToken)
    throws BaseException, SessionException;
}
