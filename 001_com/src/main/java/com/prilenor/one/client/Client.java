package com.prilenor.one.client;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.info.UserOpInfo;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.security.Principal;
import java.util.HashMap;
import java.util.Locale;

/**
 * A client must create a session (createSession) or join one (joinSession) before session-bound
 * calls. getSession and getSubject throw InvalidStateException until then. release and
 * releaseSession leave the client inactive. USE_DEFAULT_MAX_IDLE_TIME is 0. The acquireService
 * overloads that take a clusterAware flag select cluster-aware lookup; the others leave it to the
 * implementation.
 */
public interface Client
{

	/**
	 * The value to use in a {@link #createSession(Principal, Object, Domain, AuthenticationSystem)}
	 * operation if you want to use the default max idle time assigned to the session. The default max idle time is
	 * determined by the authenticating authority.
	 */
	public static final long USE_DEFAULT_MAX_IDLE_TIME             = 0;

	/**
	 * Returns a universally unique identifier for this client
	 */
	public Uuid getIdentifier();

	/**
	 * Returns the <code>Subject</code> associated with this client.
	 * @return	<code>Subject</code> associated with this client.
	 * @exception InvalidStateException <code>Subject</code> associated with this client is not yet fixed.
	 */
	public Subject getSubject() throws InvalidStateException;

	/**
	 * Get the GSM Key
	 *
	 * @return
	 */
	public String getGSMKey();

	/**
	 * Get the GSM location
	 *
	 * @return
	 */
	public NetAddress getGSMLocation();

	/**
	 * Get the user account operator
	 *
	 * @return
	 */
	public UserOpInfo getUserOpInfo() throws BaseException, SessionException;

	/**
	 * Get the ClientContext
	 *
	 * @param fetch
	 * @return
	 */
	public ClientContext getClientContext(boolean fetch) throws BaseException, SessionException;

	/**
	 * Get the SessionContext
	 *
	 * @param fetch
	 * @return
	 */
	public SessionContext getSessionContext(boolean fetch) throws BaseException, SessionException;

	/**
	 * Get the ClientContext
	 *
	 * @return
	 */
	public ClientContext getClientContext() throws BaseException, SessionException;

	/**
	 * Get the SessionContext
	 *
	 * @return
	 */
	public SessionContext getSessionContext() throws BaseException, SessionException;

	/**
	 * Check the Role with the given Id
	 *
	 * @param roleId
	 * @return true if this user has the specified role, else false
	 */
	public boolean checkRole(Uuid roleId) throws BaseException, SessionException;

	/**
	 * Create a new Session
	 *
	 * @param loginInfo
	 * @throws BaseException
	 * @throws ConnectionException
	 * @throws AuthenticationException
	 */
	public void createSession(LoginInfo loginInfo)
		throws BaseException, ConnectionException, AuthenticationException, CSSAuthenticationException;

	/**
	 * Create a new Session in the given domain using the given authentication system
	 *
	 * @throws BaseException
	 * @throws ConnectionException
	 * @throws com.prilenor.one.services.authentication.AuthenticationException
	 */
	public void createSession(Principal principal, Object credential, Domain domain, AuthenticationSystem authSystem)
		throws BaseException, ConnectionException, AuthenticationException;

	/**
	 * Create a new Session in the given domain
	 */

	public void createSession(Principal principal, Object credential, Domain domain)
		throws BaseException, ConnectionException, AuthenticationException;

	/**
	 * Connects to the specified BRIO session
	 *
	 * @param token  the session token to which the client should join
	 */
	public void joinSession(SessionToken token) throws BaseException;

	/**
	 * Returns the Current Session
	 *
	 * @return
	 */
	public Session getSession() throws InvalidStateException;

	/**
	 * Sets the amount of time this client will keep the session alive while idle.  A value of zero or less means do not
	 * allow the session to timeout while idle.  Specifying Client.USE_DEFAULT_MAX_IDLE_TIME means use the default TTL
	 * specified when the session was created.
	 * <P><B>Note:</B></P>
	 * <UL>
	 * <LI>This method only effects this client </LI>
     * <LI>NOT override the default timeout specified by the Authenticating Authority from which the Subject was retrieved
	 * </UL>
	 */
	public void setMaxIdleTime(long maxIdleTime);

	/**
	 * Get the Service for the given uuid
	 *
	 * @param id
	 * @return
	 * @exception BaseException Exception thrown if problem locating service.
	 */
	public BusinessService acquireServiceById(Uuid id)
		throws BaseException;

	/**
	 * Get the Service for the given criteria
	 *
	 * @param criteria
	 * @return
	 * @exception BaseException Exception thrown if problem locating service.
	 */
	public BusinessService acquireService(ServiceCriteria criteria)
		throws BaseException;

	/**
	 *
	 * @param criteria
	 * @param clusterAware
	 * @return
	 * @throws com.prilenor.one.common.BaseException
	 */
	public BusinessService acquireService(ServiceCriteria criteria, boolean clusterAware)
		throws BaseException;

	/**
	 * Reset the cache of acquired services
	 */
	public void resetAcquireServiceCache()
		throws BaseException;

	/**
	 * Get the Service for the given uuid
	 *
	 * @param typeId
	 * @return
	 * @exception BaseException Exception thrown if problem locating service.
	 */
	public BusinessService acquireService(Uuid typeId)
		throws BaseException;

	/**
	 *
	 * @param typeId
	 * @param clusterAware
	 * @return
	 * @throws com.prilenor.one.common.BaseException
	 */
	public BusinessService acquireService(Uuid typeId, boolean clusterAware)
		throws BaseException;

	/**
	 * 
	 * @param typeId
	 * @param versionId
	 * @return
	 * @throws com.prilenor.one.common.BaseException
	 */
	public BusinessService acquireService(Uuid typeId, Uuid versionId)
		throws BaseException;
	
	/**
	 * 
	 * @param typeId
	 * @param versionId
	 * @param masterGsm
	 * @param loggingProps
	 * @return
	 * @throws com.prilenor.one.common.BaseException
	 */
	public BusinessService acquireService(Uuid typeId, Uuid versionId, Domain masterGsm, HashMap loggingProps)
		throws BaseException;
	
	/**
	 * Get the LogWriter
	 *
	 * @return
	 */
	public LogWriter getLogWriter();

	/**
	 * Sets the logwriter object to use
	 *
	 * @param lw
	 */
	public void setLogWriter(LogWriter lw);

	/**
	 * Release the client and delete associated session(s). After the call to release, the client becomes inactive.
	 *
	 * @throws	BaseException
	 */
	public void release()
		throws BaseException, SessionException;

	/**
	 * Release the Session associated with this client. After the call to release, the client becomes inactive.
	 *
	 * @throws	BaseException
	 */
	public void releaseSession()
		throws BaseException, SessionException;

	/**
	 * Get the RequestContext info
	 *
	 * @return
	 */
	public RequestContext getRequestContext();

	/**
	 * Get a RequestContext that will not be affected if the client is later released.
	 */
	public RequestContext getSafeRequestContext();

	/**
	 * Gets the GlobalServiceManager
	 */
	public GlobalServiceManager getGlobalServiceManager();

	/**
	 * Gets the LocalServiceManager and creates it if necessary
	 */
	public LocalServiceManager getLocalServiceManager();

	/**
	 * Returns all the domains in the system
	 */
	public Domain getDomains()
		throws BaseException, GSMException;

	/**
	 * Returns the current domain
	 */
	public Domain getCurrentDomain()
		throws BaseException, GSMException;

	/**
	 * Set the domain as the current domain.
	 */
	public void setCurrentDomain(Domain domain)
		throws BaseException, SessionException;

	/**
	 * Gets the domain with the given id.
	 */
	public Domain getDomainById(Uuid id)
		throws BaseException, GSMException;

	/**
	 * Returns the domain with the given name
	 */
	public Domain getDomainByName(String name)
		throws BaseException, GSMException;

	/**
	 * Create a new session using the specified authentication system at the specified domain.
	 *
	 * @param domain
	 * @param authsys
	 */
	public SessionCreationState createSession(Domain domain, AuthenticationSystem authsys)
		throws NotImplementedException;

	/**
	 * Creates a new session at the specified domain
	 *
	 * @param domain
	 * @throws	NotImplementedException 	Thrown if this API not implemented.
	 */
	public SessionCreationState createSession(Domain domain)
		throws NotImplementedException;

	/**
	 * Creates a new session by abstracting away the logic of step-by-step connection creation and allowing you to
	 * provide the step necessary for it to create the connection.
	 *
	 * @param sessCreationState
	 * @throws	NotImplementedException 	Thrown if this API not implemented.
	 */
	public SessionCreationState createSession(SessionCreationState sessCreationState)
		throws NotImplementedException;

	/**
	 * Get the global properties object
	 */
	public GlobalProperties getGlobalProperties()
		throws BaseException;

	/**
	 * Get the locale of this client: the user's locale (property user.localeLanguage) when the
	 * system offers it, else the system's default locale
	 */
	public Locale getLocale()
		throws BaseException;
}
