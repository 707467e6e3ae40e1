package com.prilenor.one.client.proxy;

import com.brinera.css.common.CSSPrincipalIF;
import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;

/**
 * Concrete proxy implementation for this object
 * 
 */
public class SessionProxy implements Session {
    private ClientProxy client; // the ClientProxy that created this
    private SessionContextInfo sessionInfo; // session information
    private ClientContextInfo clientInfo; // client information
    private CSSPrincipalIF cssPrincipal; // CSS principal of the session's user, once looked up
    /**
     * Local clock time when this proxy was built. This differs from getCreationTime, which comes
     * from the session info.
     */
    private long proxyCreationTime;

    /**
     * Constructor for the SessionProxy.
     * 
     * @param client -
     *            the client that is creating this session
     * @param sessionInfo -
     *            information that the session needs to execute correctly
     * @param clientInfo -
     *            information about the client that was created
     */
    public SessionProxy(ClientProxy client, SessionContextInfo sessionInfo, ClientContextInfo clientInfo) {
        // Taken before the fields are assigned, so it reflects construction time only.
        this.proxyCreationTime = System.currentTimeMillis();
        
        this.client = client;
        this.sessionInfo = sessionInfo;
        this.clientInfo = clientInfo;
    }

    /**
     * Setter for the client.
     * 
     * @param client -
     *            the new client
     */
    public void setClient(ClientProxy client) {
        // Switching the client changes which session manager, domain, ping time and release target
        // every later call uses.
        this.client = client;
    }

    /**
     * Returns the client context for this session that was used when creating the client
     * 
     * @return - the client context
     */
    public ClientContext getClientContext() throws BaseException {
        // The client's current session manager is attached on every call, so a client replaced
        // through setClient takes effect here. The same info object is returned each time.
        this.clientInfo.setSessionManager(this.client.getSessionManager());
        return this.clientInfo;
    }

    /**
     * Returns the session context for this session
     * 
     * @return - the session context
     */
    public SessionContext getSessionContext() throws BaseException {
        // Same as getClientContext: the session manager is refreshed from the current client
        // before the info is returned.
        this.sessionInfo.setSessionManager(this.client.getSessionManager());
        return this.sessionInfo;
    }

    /**
     * Setter for the client information.
     * 
     * @param clientInfo -
     *            the new client information
     */
    public void setClientContext(ClientContextInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Setter for the session information.
     * 
     * @param sessionInfo -
     *            the new session information
     */
    public void setSessionContext(SessionContextInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /**
     * Returns the <code>SessionToken</code> associated with this session.
     * 
     * @return The session token.
     */
    public SessionToken getToken() {
        return sessionInfo.getSessionToken();
    }

    /**
     * Returns the uuid of the session
     * 
     * @return - the uuid of the session
     */
    public Uuid getIdentifier() {
        return sessionInfo.getIdentifier();
    }

    /**
     * Returns the client that the session was created on
     * 
     * @return - the client that the session was created on
     */
    public Client getClient() {
        return this.client;
    }

    /**
     * Returns the <code>Subject</code> of this session.
     * 
     * @return The subject associated with this session.
     */
    public Subject getSubject() {
        return sessionInfo.getSubject();
    }

    /**
     * Returns the current domain of the client this session belongs to.
     * 
     * @return The current domain associated with this session.
     */
    public Domain getCurrentDomain() throws BaseException {
        return this.client.getCurrentDomain();
    }

    /**
     * Returns the <code>AuthenticationSystem</code> that was used to authenticate the session.
     * 
     * @return The authentication system for the session.
     * @exception SessionException Thrown if the session is no longer valid
     * @exception BaseException Thrown if there are any problems with processing the request.
     */
    public AuthenticationSystem getAuthenticationSystem() throws SessionException,
            BaseException {
        return this.client.getAuthenticationSystem(this.sessionInfo);
    }

    /**
     * Returns the remaining amount of time this session will live if no calls are sent to the server, computed from
     * the client's last ping time and the maximum idle time.
     * 
     * @return The remaining time for the session, never negative
     */
    public long getTimeToLive() {
        long currentTime = System.currentTimeMillis();
        // Counts from the client's last ping, not from this session's own activity. For example, a
        // max idle time of 1800000 with a ping 600000 ms ago gives 1200000.
        long timeToLive = this.getMaxIdleTime() - (currentTime - this.client.getLastPingTime());

        // Clamped so an already expired session reports 0 rather than a negative value.
        return timeToLive > 0 ? timeToLive : 0;
    }

    /**
     * Returns the maximum amount of time this session will live without the session being kept active on the server.
     * 
     * @return Maximum amount of time in milliseconds that this session may stay idle.
     */
    public long getMaxIdleTime() {
        return this.sessionInfo.getMaxIdleTime();
    }

    /**
     * Returns the creation time for the session.
     * 
     * @return The time that this session was created.
     */
    public long getCreationTime() {
        return this.sessionInfo.getCreationTime();
    }
    
    
    /**
     * Client wall-clock milliseconds, set once in the constructor.
     */
    public long getProxyCreationTime(){
    	return proxyCreationTime;
    }

    /**
     * Keep the associated session active by requesting the client's request context from the session manager.
     */
    public void keepActive() throws BaseException, SessionException {
        // Identifies the request by the client's identifier, not the session's. The returned
        // context is discarded, because only the server round trip matters.
        this.client.getSessionManager().getRequestContext(this.client.getIdentifier());
        return;
    }

    /**
     * Returns <code>true</code> if the session still represents an active session and false if it is
     * no longer active.
     * 
     * @return True if the session is valid, false if it is not.
     * @exception SessionException Thrown if the session is no longer valid
     * @exception BaseException Thrown if there are any problems with processing the request.
     */
    public boolean isValid() throws BaseException, SessionException {
    	
    	
        try {
            // Only SessionException maps to false. Any other BaseException still propagates to the
            // caller.
            return this.client.getSessionManager().isValidSession(this.sessionInfo.getIdentifier());
        } catch (SessionException se) {
            // Catch session exceptions, since if the session is no longer valid, that means we want to return false
            return false;
        }

    }

    /**
     * Returns a Client Security Service token from the session manager.
     * 
     * @return the CSS token
     * @throws BaseException thrown if the CSS token cannot be retrieved
     */
    public String getCSSToken() throws BaseException {
        return this.client.getSessionManager().getCSSToken();
    }

    /**
     * Returns the CSS token that the session was created with, as the session keeps it (not restored).
     * 
     * @return the original CSS token, or null if the session was not created from one
     * @throws BaseException thrown if the CSS token cannot be retrieved
     */
    public String getOriginalCSSToken() throws BaseException {
        return this.sessionInfo.getCSSToken();
    }

    /**
     * Returns the CSS principal saved in this session.
     * 
     * @return the CSS principal, or null if none was saved
     */
    public CSSPrincipalIF getCSSPrincipalIF() {
        return this.cssPrincipal;
    }

    /**
     * Saves the CSS principal of the session's user in this session.
     * 
     * @param cssPrincipal -
     *            the CSS principal
     */
    public void setCSSPrincipalIF(CSSPrincipalIF cssPrincipal) {
        this.cssPrincipal = cssPrincipal;
    }

    /**
     * Indicates if the subject id for the client and server sessions are the same.
     * 
     * @param cssToken the CSS token of the subject to compare
     * @return boolean <b>true </b> the server session is running under the same subject as the <i>cssToken </i>
     *         value passed in.<br>
     *         <b>false </b> if the server session is running under a different subject.
     * @throws BaseException throw in an unrecoverable error occurs
     */
    public boolean isSameSubject(String cssToken) throws BaseException {
        return client.getSessionManager().isSameSubject(cssToken);
    }

    /**
     * Releases the session from the client.
     * 
     * @exception SessionException Thrown if the session is no longer valid
     * @exception BaseException Thrown if there are any problems with processing the request.
     */
    public void release() throws BaseException, SessionException {
        // Delegates to the client without passing this session's identifier.
        this.client.releaseSession();

        return;
    }

    /**
     * Final, so subclasses may read the access info but cannot change how it is obtained.
     */
    protected final AccessInfo getAccessInfo() {
        return this.sessionInfo.getAccessInfo();
    }

}
