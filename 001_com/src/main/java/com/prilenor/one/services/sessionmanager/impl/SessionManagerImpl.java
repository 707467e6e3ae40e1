package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SystemInitializationException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticatedSubject;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationManager;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationServiceUtility;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectUtility;
import com.prilenor.one.services.authentication.impl.css.CSSUtility;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.proxy.SubjectProxy;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.resourcetype.SessionManagerConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;
import com.prilenor.one.services.sessionmanager.impl.database.SessionSubjectFinder;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.info.ServerClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.info.SessionManagerInfo;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class SessionManagerImpl extends BusinessServiceExImpl
{
	private static Log log = Log.getLog(SessionManagerImpl.class);
	
	/**
	 * Filter passed to PropertyManager.getProperties in mergeProperties, so that only the
	 * properties it selects are copied into session and client properties.
	 */
	private static final String []		EXPORTABLE_PROPERTIES	= { "exportable" };
	/**
	 * Wait handed to IdleSessionKiller at startup: 1000 × 2 = 2000 ms.
	 */
	private static final long			DEFAULT_KILLER_WAIT_TIME_IN_MSEC = 1000*2;


	/**
	 * Live sessions keyed by session Uuid; IdleSessionKiller receives this same table, so it is
	 * reached from another thread, and Hashtable synchronizes each single call.
	 */
	private Hashtable					serverSessions;
	/**
	 * Live clients keyed by client Uuid; each entry's session id names an entry in serverSessions,
	 * kept in step by addClient, releaseClient and removeSession.
	 */
	private Hashtable					clientSessions;

	private IdleSessionKiller			idleSessionKiller;

	/**
	 * Idle limit used when a login asks for 0 ms: 60 × 60 × 1000 = 3,600,000 ms (one hour), unless
	 * the SessionIdleTime property replaces it during initialize.
	 */
	public long 						defaultIdleTimeInMsec = 60*60*1000;	
	/**
	 * Read only when initialize builds the IdleSessionKiller; the long is passed by value, so
	 * changing the field afterwards does not reach the running thread.
	 */
	public long 						killerWaitTimeInMsec = DEFAULT_KILLER_WAIT_TIME_IN_MSEC;	

	/**
	 * Client of the service's own system session, created by createSystemSession and used to
	 * acquire AuthenticationService instances, so methods that use it need construction to have
	 * got that far.
	 */
	private ServerClient				managerClient;

	/**
	 * Host and port from the GSMInfo configuration, read once in initialize and embedded in every
	 * ServerSessionToken this manager issues.
	 */
	protected NetAddress gsmAddress;

	/**
	 * Loads subjects and checks passwords in the database for direct logins; it must exist before
	 * createSystemSession, which authenticates this way.
	 */
	protected  SessionSubjectFinder		ssFinder;

	/**
	 * Receives the init, client-released and session-released notifications.
	 */
	private SessionManagerEventManagerImpl eventManager = null;

	/**
	 * Both tables are built before the killer thread is started, because the thread receives the
	 * table object itself. A BaseException from the event manager becomes a
	 * SystemInitializationException, which aborts construction.
	 */
	void initialize() throws SystemInitializationException
	{
		// Initial capacity 1024 with load factor 0.5, so the table rehashes once it holds more
		// than 512 sessions; the client table, at 2048, rehashes past 1024.
		serverSessions = new Hashtable(1024,0.5f);
		clientSessions = new Hashtable(2048,0.5f);
		
		// Start IdleSession Killer Thread 
		idleSessionKiller = new IdleSessionKiller(killerWaitTimeInMsec, this, serverSessions);
		idleSessionKiller.start();
		
		try
		{
			eventManager = new SessionManagerEventManagerImpl(this);
		}
		catch (BaseException e)
		{
			throw new SystemInitializationException("common","FatalError");
		}
		
		GSMInfo gsmInfo = ServerConfig.getGSMInfo();
		gsmAddress = new NetAddress(gsmInfo.getHost(), gsmInfo.getPort());
		// May replace defaultIdleTimeInMsec; it runs before any session exists, so every login
		// sees the final value.
		initializeDefaultMaxIdleTime();
	}
	
	/**
	 * Stores the first property named SessionIdleTime, given in seconds, as milliseconds; without
	 * such a property, or with null properties, the one-hour default stays. The cast assumes the
	 * property is a ScalarPropertyValue.
	 */
	private void initializeDefaultMaxIdleTime()
	{
		PropertyValue[] props = getSessionManagerInfo().getProperties();

		if (props != null)
		{		
			for (int i = 0; i < props.length; i++)
			{
				if (props[i].getName().equals("SessionIdleTime"))
				{
					// parse the property in sec and convert to msec
					defaultIdleTimeInMsec = ( SimpleUtility.parseLong(((ScalarPropertyValue)props[i]).getValue(), 3600) * 1000);
					break;  
				}
			}
		}
	}
	
	/**
	 * Logs how many sessions and clients are held; SessionManagerPulse calls it on its heartbeat.
	 */
	void dumpSessionManagerPulse()
	{
		log.info("Session Manager pulse: " + serverSessions.size() + " sessions, " + clientSessions.size() + " clients");
	}

	/**
	 * Called after construction; announces this manager to the event manager and, when that fails,
	 * logs the error and returns false instead of throwing.
	 */
	public boolean postinit()
	{
		boolean postinit = true;
		
		try
		{
			eventManager.notifySessionManagerInit(getIdentifier());
		}
		catch (Exception e)
		{
			log.error(e);
			postinit = false;
		}
		
		return postinit;
	}

	/**
	 * Logs in the service itself with the login ID and password from its service info, the root
	 * domain, the system authentication system and a maxIdleTime of -1, which passes through
	 * unchanged since only 0 is replaced by the default. The three-argument createSession is asked
	 * to authenticate directly against the database and not to merge subject properties. setClient
	 * runs even when createSession returned null.
	 */
	public void createSystemSession() throws BaseException
	{
		// create the system client
		managerClient = new ServerClient(LSMFinder.getLSM(), getLogWriter(), getIdentifier());

		SessionLoginInfo loginInfo	= new SessionLoginInfo();
		SessionManagerInfo serviceInfo = getSessionManagerInfo();

		loginInfo.clientInfo		= new ClientLoginInfo(managerClient.getIdentifier(), null);
		loginInfo.principal			= new NamePrincipal(serviceInfo.getLoginID());
		loginInfo.credential		= new StringCredential(serviceInfo.getLoginPassword(), StringCredential.PASSWORD);
		loginInfo.maxIdleTime		= -1;
		loginInfo.domainId			= Domain.ROOT_DOMAIN;
		loginInfo.domainHierarchy	= "";
		loginInfo.authenticationSystem = AuthenticationSystem.SYSTEM_UUID;
		loginInfo.properties = null;

		ClientContextInfo clientInfo = createSession(loginInfo, true, false);

		if (clientInfo != null)
		{
			// getSessionEx succeeds here because createSession stored the session before returning
			// the client context.
			SessionContextInfo sessionInfo = getSessionEx(clientInfo.getSessionId());
			managerClient.createSession(sessionInfo, clientInfo, getIdentifier());
		}
		
		setClient(managerClient);
	}


	/**
	 * After a successful constructor managerClient is already set, so this normally just returns
	 * it; otherwise the system session is created first.
	 */
	public ServerClient createSystemClient() throws BaseException
	{
		if (managerClient == null)
		{
			createSystemSession();
		}
		
		return managerClient;
	}

	/**
	 * Create an instance of the Session Manager business service, proxy of
	 * this implementation.
	 *
	 * @param	info Essential information of the business
	 * service.
	 *
	 * @exception	BaseException					When system fails to
	 * initialize some internal
	 */
	public SessionManagerImpl(SessionManagerInfo info) throws BaseException
	{
		super(info);
		int context = 0;

		// The database configuration is set before ssFinder is built, ssFinder before the direct
		// database login in createSystemSession, and initialize must create the tables, gsmAddress
		// and event manager before any session is stored. The logging context opened here is ended
		// in the finally block even when a step throws.
		try
		{
			context = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.SESSION_MANAGER);

			setDatabaseConfiguration(info.getDBConfig());

			ssFinder = new SessionSubjectFinder(this);
			initialize();
			createSystemSession();
		}
		finally
		{
			ServiceLoggingContext.endServiceConstruction(context);
		}
	}


	public SessionManagerInfo getSessionManagerInfo()
	{
		return (SessionManagerInfo)getBusinessServiceInfo();
	}
	

	/**
	 * Direct database login: loads the subject by principal name with full prefetch, then checks
	 * the password against its identifier. An unknown name and a wrong password raise the same
	 * BadPassword exception, so callers cannot tell them apart. The credential must be a
	 * StringCredential or the cast fails. The borrowed connection goes back to ssFinder in the
	 * finally block on every path.
	 */
	protected SubjectInfo validateDBUser(SessionLoginInfo loginInfo) throws DatabaseException, BaseException
	{
		SubjectInfo subjectInfo = null;
		boolean success = false;

		DBConnection dbconn = ssFinder.getDBConnection();

		try
		{
			//validate user...
			//dbid is principal name
			if((subjectInfo = (SubjectInfo)ssFinder.getSubject(PrefetchAdvice.FULL, loginInfo.principal.getName(), dbconn)) == null)
			{
				throw new SystemInitializationException("common", "BadPassword");
			}

			success = ssFinder.validatePassword(subjectInfo.getIdentifier(), ((StringCredential)loginInfo.credential).getCredential(), dbconn);
			if (log.isDebugEnabled())
			{
				log.debug("Result of Validation of Session Manager DB Password Validation: " + success);
			}

			if (!success)
			{
				throw new SystemInitializationException("common", "BadPassword");
			}
		}
		finally
		{
			ssFinder.putDBConnection(dbconn);
		}

		return subjectInfo;
	}
	
	
	/**
	 * Creates a session for the subject identified by the given instance identifier.
	 *
	 * @param sessionLogin	SessionLoginInfo - contains the client and login information
	 * @param authSystemResId	InstanceIdentifier - identifier of the subject
	 * @return	A ClientContextInfo for the new session
	 */
	public ClientContextInfo createSession(RequestContext context, SessionLoginInfo sessionLogin, InstanceIdentifier authSystemResId) throws BaseException, ConnectionException, UnauthorizedException
	{
		// Only callers holding the session-administration permission may create a session for a
		// subject this way, and no credential is checked. The identifier's resource instance is
		// used as the subject id, and only the Subject resource type is accepted; anything else
		// raises InvalidUserType.
		checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		
		Uuid authenticationSystemId = authSystemResId.getResourceInstance();

		if (Subject.type.equals(authSystemResId.getResourceTypeId()))
		{
			return createSession(authenticationSystemId, sessionLogin);
		}
		else
			throw new SessionException("sessionmanager", "InvalidUserType");
	}
	
	/**
	 * Helper method to execute the Subject Location code
	 * @param subjectId	- the identifier of the Subject to be located
	 * @param authenticationService - the Authentication Service which
	 * manages the subject
	 * @return the subject
	 */
	protected Subject getSubjectFromService(Uuid subjectId, AuthenticationService authenticationService) throws BaseException, ConnectionException
	{
		// Falls back to the system client's AuthenticationService when none is passed and returns
		// null when none is available; the subject is fetched with full prefetch through the
		// service's subject locator.
		Subject subject = null;
		if (authenticationService == null)
		{
			authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);
		}
		if (authenticationService != null)
		{
			subject = authenticationService.getSubjectLocator().getSubject(subjectId, PrefetchAdvice.FULL);
		}
		return subject;
	}
	
	/**
	 * Each of these helpers acquires the AuthenticationService afresh through the system client on
	 * every call.
	 */
	private AuthenticationSystem getDefaultAuthenticationSystem() throws BaseException
	{
		AuthenticationService authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);
		return authenticationService.getAuthenticationSystemManager().getDefaultAuthenticationSystem();
	}
	
	/**
	 * Returns null when CSS is not enabled; the login path turns that into a
	 * CSSAuthenticationException.
	 */
	private AuthenticationSystem getCSSAuthenticationSystem() throws BaseException
	{
		AuthenticationService authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);
		return authenticationService.getAuthenticationSystemManager().getCSSAuthenticationSystem();
	}

	/**
	 * Get Authentication Systems
	 */
	public AuthenticationSystem[] getAuthenticationSystems() throws BaseException
	{
		AuthenticationService authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);
		return authenticationService.getAuthenticationSystemManager().getAuthenticationSystems();
	}

	/**
	 * Get Authentication System
	 */
	public AuthenticationSystem getAuthenticationSystem(Uuid authId)
		throws BaseException
	{
		AuthenticationService authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);

		return authenticationService.getAuthenticationSystemManager().getAuthenticationSystem(authId);
	}

	/**
	 * Service variant: it returns the full SSO info, passwords included, but only when the
	 * caller's service credential equals this manager's own; when the caller has none or a
	 * different one, SSONotAccessible is thrown. An unknown session makes getSessionEx throw
	 * GetSessionFailed.
	 */
	public SSOInfo getSingleSignOnInformation(ServiceRequestContext context, Uuid sessionId) throws SessionException, BaseException
	{
		String sessionSvcCred = context.getServiceCredential();
		String ownSvcCred = getBusinessServiceInfo().getServiceCredential();

		if (sessionSvcCred != null && sessionSvcCred.equals(ownSvcCred))
		{
			SessionContextInfo sessionInfo = getSessionContextInfo(sessionId);
			SSOInfo ssoInfo = sessionInfo.getSSOInfo();
			Subject subject = sessionInfo.getSubject();
			
			// When user-specific credentials are not in use, the SSOInfo stored in the session
			// itself is returned, not a copy.
			if (ssoInfo.useUserSpecCredential())
			{
				// clone to avoid messing up with the session
				ssoInfo = new SSOInfo(ssoInfo);
				
				// first check whether the user is allowed to store user-specific credential
				ssoInfo.setAllowUserSpecCredential(SubjectUtility.useUserSpecifiedCredential(subject, this));
				
				if (ssoInfo.allowUserSpecCredential())
				{
					String []userSpecInfo = SubjectUtility.getUserSpecifiedCredInfo(subject, this);
					
					// Only a two-element result is used, as username at index 0 and password at
					// index 1; any other length leaves the specified fields unchanged.
					if (userSpecInfo != null && userSpecInfo.length == 2)
					{
						ssoInfo.setSpecifiedUsername(userSpecInfo[0]);
						ssoInfo.setSpecifiedPassword(userSpecInfo[1]);
					}
				}
			}
						
			// The debug line logs a second copy with both passwords set to null, so the log text
			// leaves them out while ssoInfo keeps them.
			if (log.isDebugEnabled())
			{
				SSOInfo sanitizedSSOInfo = new SSOInfo(ssoInfo);
				sanitizedSSOInfo.setSpecifiedPassword(null);
				sanitizedSSOInfo.setLoginPassword(null);
					
				log.debug(new StringBuffer("returning secured SSO info for subject ")
					.append(subject.getName()).append(" for Session ").append(sessionId)
					.append(". Info is obscured -")
					.append(sanitizedSSOInfo).toString());
			}
			
			return ssoInfo;
		}
		else
		{
			throw new SessionException("sessionmanager", "SSONotAccessible"); 
		}
	}
	
	
	/**
	 * Request variant: it always works on a copy and blanks the login password, and when a
	 * user-specific credential is available only its username is returned, with the password set
	 * to an empty string. It uses the SubjectUtility overloads that take no service argument.
	 */
	public SSOInfo getSingleSignOnInformation(RequestContext context, Uuid sessionId) throws SessionException, BaseException
	{
		SessionContextInfo sessionInfo = getSessionContextInfo(sessionId);
		Subject subject = sessionInfo.getSubject();
		SSOInfo tempInfo = sessionInfo.getSSOInfo(); 
		SSOInfo ssoInfo = new SSOInfo(tempInfo);

		// don't return login password
		ssoInfo.setLoginPassword("");
		
		if (ssoInfo.useUserSpecCredential())
		{
			// first check whether the user is allowed to store user-specific credential
			ssoInfo.setAllowUserSpecCredential(SubjectUtility.useUserSpecifiedCredential(subject));
			
			if (ssoInfo.allowUserSpecCredential())
			{
				String []userSpecInfo = SubjectUtility.getUserSpecifiedCredInfo(subject);
				
				if (userSpecInfo != null && userSpecInfo.length == 2)
				{
					ssoInfo.setSpecifiedUsername(userSpecInfo[0]); 
					ssoInfo.setSpecifiedPassword("");
				}
			}
		}
		
		if (log.isDebugEnabled())
		{
			log.debug(new StringBuffer("returning SSO info for subject ")
				.append(subject.getName()).append(" for Session ").append(sessionId)
				.append(". ").append(ssoInfo).toString());
		}
		
		return ssoInfo;
	}
	

	/**
	 * Create an SSOInfo object as can be used for SSO later on
	 * the SSO credential will be capturing the originally supplied credential
	 * @param sessionLogin
	 * @param subject
	 * @param noSSO - if true specifies that SSO logging is not allowed
	 */
	public SSOInfo createSSOInfo(SessionLoginInfo sessionLogin, Subject subject, boolean noSSO) throws BaseException
	{
		SSOInfo ssoInfo = new SSOInfo();

		// With noSSO the result carries only a marker username, for example subject user1 gives
		// 'user1 - SSONotSupported', and no flags are set.
		if (noSSO)
		{
			ssoInfo.setLoginUsername(new StringBuffer(subject.getName()).append(" - SSONotSupported").toString());
		}
		else
		{
			AuthenticationSystem authSystem = subject.getAuthenticationSystem();

			// The login credential is captured only when the subject's authentication system asks
			// for it; the credential object itself is assigned, so the SSOInfo and the login share
			// it.
			if (authSystem.useUserLoginCredential())
			{
				String userId = subject.getName();
				
				if (Configuration.APPEND_NT_DOMAIN_ON_PASSTHROUGH &&
						!SimpleUtility.isNullOrEmpty(subject.getNTLMDomain()))
				{
					StringBuffer buf = new StringBuffer(subject.getNTLMDomain());
					buf.append("\\");
					buf.append(userId);
					
					userId = buf.toString(); 
				}
				
				ssoInfo.setLoginUsername(userId);
				ssoInfo.loginPassword = sessionLogin.credential;
			}
			
			ssoInfo.setUseLoginCredential(authSystem.useUserLoginCredential());
			ssoInfo.setUseUserSpecCredential(authSystem.useUserSpecCredential());
		}
		
		return ssoInfo;
	}
	

	
	/**
	 * creates a session for a subject based on a user id
	 * would need to be transformed across system boundaries
	 */
	protected ClientContextInfo createSession(Uuid subjectId, SessionLoginInfo sessionLogin) throws BaseException
	{
		// Creates a session for a known subject id without checking any credential; the public
		// overload guards it with the permission check. A missing subject ends in
		// EntityNotFoundException. Unlike the login path, sessionLogin.maxIdleTime is used
		// unchanged (0 is not replaced by the default) and subject properties are always merged.
		SessionContextInfo sessionInfo = null;
		ServerClientContextInfo clientInfo = null;
		AuthenticationService authenticationService = null;
		Subject subject = null;
		AccessInfo accessInfo = null;

		authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);
		
		if (authenticationService != null && subject == null && subjectId != null)
			subject = getSubjectFromService(subjectId, authenticationService);

		if (subject != null) {
			accessInfo = SessionPermissionHelper.getAccessInfo(managerClient, subject);

			ServerSessionToken sessionToken = new ServerSessionToken(subject.getIdentifier(), getIdentifier(), gsmAddress);
			SSOInfo ssoInfo = createSSOInfo(sessionLogin, subject, false);
			sessionInfo = new SessionContextInfo(accessInfo, subject, sessionToken, sessionLogin.properties, sessionLogin.maxIdleTime, getPropertyDefinitions(), ssoInfo);

			// The session is stored after merging properties but before the client is built,
			// because initializeClientContextInfo and addClient both look it up through
			// getSessionEx and would throw without it.
			initializeSessionContextInfo(sessionInfo, true);
			sessionInfo.setAuthenticationSystemId(sessionLogin.authenticationSystem);
			
			addSession(sessionInfo);

			RequestContext context = new RequestContext(getIdentifier(), sessionInfo.getIdentifier(), sessionLogin.clientInfo.clientId,  (short)0, accessInfo.getSubjectName());
			clientInfo = new ServerClientContextInfo(sessionInfo.getIdentifier(), sessionLogin.clientInfo.clientId, sessionLogin.clientInfo.properties, context, -2L, getPropertyDefinitions());

			initializeClientContextInfo(clientInfo, true);
			addClient(clientInfo);
		}
		else {
			throw new EntityNotFoundException(subjectId);
		}

		return clientInfo;
	}


	/**
	 * Creates a session for a user, authenticating the supplied login information.
	 *
	 * @param sessionLogin	SessionLoginInfo - contains the principal, credential and client information
	 * @return	A ClientContextInfo for the new session
	 * @see		ClientContextInfo
	 * @see		SessionLoginInfo
	 * @exception	AuthenticationException	: in case of a failed Authentication
	 * @exception	SessionException	: Whether session creation is failed
	 */
	public ClientContextInfo createSession(SessionLoginInfo sessionLogin) throws BaseException, AuthenticationException, ConnectionException
	{
		// Public login entry point: direct database login skips property merging and the service
		// path merges, as the two flags passed are always opposite. The start time is taken before
		// authentication so usage tracking can cover the whole login; a null client context,
		// returned when no subject was obtained, becomes a BaseException.
		long timeBefore = new Date().getTime();
		ClientContextInfo clientContext = createSession(sessionLogin, sessionLogin.authenticateDirectly, !sessionLogin.authenticateDirectly);
		
		if (clientContext == null)
		{
			throw new BaseException("Unable to create a session for " + sessionLogin.principal);
		}
		
		UsageTrackingUtility.trackFoundationLoginUsageEvent(getClient(), clientContext, timeBefore, getSessionEx(clientContext.getSessionId()));
		
		return clientContext;
	}

	
	/**
	 * creates a session for an user based on user id and password
	 * at the same time client is created and authenticated
	 *
	 * @param sessionLogin	SessionLoginInfo - contains the userid, password, and sessionID
	 * @param authenticateDirectly - informs that the authentication should
	 * be done directly against the back end database, and not through the
	 * authentication services
	 * @param sessionLogin.authenticationSystem - a UUID is specified when
	 * the user is required to authentication against a particular system.  When
	 * this is specified, the session Manager will retrieve the relevant
	 * Authentication Service to authenticate the user using that AuthenticationSystem
	 * information. If one is not supplied, a default system is used instead.
	 *
	 * @return Client Context Info object
	 * @exception SessionException if session creation is unsuccessful
	 * @exception AuthenticationException in case of an authentication related error
	 */
	protected ClientContextInfo createSession(SessionLoginInfo sessionLogin, boolean authenticateDirectly, boolean mergeSessionProperties) throws BaseException, AuthenticationException, ConnectionException
	{
		// Authenticates the login and, on success, stores a new session and its first client.
		// sessionLogin is changed in place: authenticationSystem is rewritten to the CSS system,
		// to the default system, or to the system that actually authenticated the subject. A null
		// return means no subject was obtained, for example when no AuthenticationManager was
		// found or a CSS login had neither token nor principal.
		SessionContextInfo sessionInfo = null;
		ServerClientContextInfo clientInfo = null;
		Uuid authenticationSystemId = sessionLogin.authenticationSystem;
		Subject subject = null;
		AuthenticationManager authenticationManager = null;
		AuthenticationService authenticationService = null;
		AccessInfo accessInfo = null;

		if (!authenticateDirectly)
		{
			// one can login directly against a particularly authentication system using
			// its id, if specified
			boolean systemAuthenticate = false;

			// check to see if they would like to authenticate directly
			// against CSS, in which case the CSS authentication system is used.
			if (sessionLogin.isLoginToCSS)
			{
				// validate that CSS is enabled in the first place.
				AuthenticationSystem cssSystem = getCSSAuthenticationSystem();

				// Without a CSS system configured the login fails with the CSS-not-enabled error
				// code instead of falling back to another system.
				if (cssSystem != null)
				{
					authenticationSystemId = cssSystem.getIdentifier();
					sessionLogin.authenticationSystem = authenticationSystemId;
				}
				else
				{
					throw new CSSAuthenticationException(
							"authentication",
							"AUTHEN_CSSNotEnabled",
							CSSUtility.CSS_NOT_ENABLED_ERROR_CODE,
							"");
				}
			}

			// A null UUID means no system was chosen; when no default system exists either, the
			// login falls back to SYSTEM_UUID and so to systemAuthenticate.
			if (Uuid.isNullUuid(authenticationSystemId))
			{
				// try to find out the default auth system - not to be confused with our own
				// system authentication (by AuthenticationSystem.SYSTEM_UUID)
				AuthenticationSystem authSys = getDefaultAuthenticationSystem();
				authenticationSystemId =
					authSys != null ? authSys.getIdentifier() : AuthenticationSystem.SYSTEM_UUID;

				sessionLogin.authenticationSystem = authenticationSystemId;
			}

			if (AuthenticationSystem.SYSTEM_UUID.equals(authenticationSystemId))
			{
				// use the AuthenticationService from within the session manager
				systemAuthenticate = true;
				authenticationService = (AuthenticationService)managerClient.acquireService(AuthenticationService.type);

			}
			else
			{
				// locating AuthenticationService
				try
				{
					// Any Throwable from the lookup becomes a BaseException naming the
					// authentication system, fetched again by id for the message; the original
					// cause is only logged at debug level.
					authenticationService =
						AuthenticationServiceUtility.getAuthenticationService(
							managerClient,
							authenticationSystemId);
				}
				catch (Throwable e)
				{
					AuthenticationSystem authSystem = null;

					// finally, if we failed to find the appropriate authentication service, throw an
					// a nicely formed error message
					log.debug("Error trying to retrieving AuthenticationService", e);
					authSystem = getAuthenticationSystem(authenticationSystemId);

					StringBuffer buf = new StringBuffer("Could not find an authentication service ");
					buf.append("which manages the '").append(authSystem.getName());
					buf.append("' authentication system");

					throw new BaseException(buf.toString());
				}
			}

			// A null service is only logged; authenticationManager then stays null, no
			// authentication happens and the method returns null.
			if (authenticationService != null)
			{
				authenticationManager = authenticationService.getAuthenticationManager();
			}
			else
			{
				if (log.isInfoEnabled())
				{
					log.info("Unable to find AuthenticationService for AuthenticationSystem with Identifier "
						+ authenticationSystemId.toString());
				}
				
			}

			if (authenticationManager != null)
			{
				try
				{
					// systemAuthenticate is used only for SYSTEM_UUID, and
					// sessionLogin.authenticationSystem is left as it is in that branch.
					if (systemAuthenticate)
					{
						subject =
							authenticationManager.systemAuthenticate(
								sessionLogin.principal,
								sessionLogin.credential);
					}
					else
					{
						Subject authenticatedSubject = null;
					
						// CSS login order: a non-empty cssToken takes precedence; otherwise a
						// principal is required, and a null principal leaves the subject null.
						if (sessionLogin.isLoginToCSS) 
						{ 
							if (!SimpleUtility.isNullOrEmpty(sessionLogin.cssToken)) 
							{ 
								// CSS token supplied from the client 
								authenticatedSubject = authenticationManager.authenticate(sessionLogin.cssToken);
							}
							else 
							{ 
								// mash up the credential and principal
								// in order to pass in 2 strings for
								// both session manager and client login.
								if (sessionLogin.principal != null) 
								{ 
									String password = null;
									String userId = sessionLogin.principal.getName();
	
									// The password is taken from a plain String credential or from
									// a StringCredential of type PASSWORD; any other credential
									// leaves it null. It is used only by the SecurityAgent call
									// below.
									if (sessionLogin.credential instanceof String) 
									{ 
										password = (String)sessionLogin.credential;
									}
		
									if (sessionLogin.credential instanceof StringCredential &&
										((StringCredential)sessionLogin.credential).getType() == StringCredential.PASSWORD)
									{
										password = ((StringCredential)sessionLogin.credential).getCredential();
									}
	
									// pass in the SecurityAgent encoded password from the client.
									if (sessionLogin.isLoginFromSecurityAgent) 
									{ 
										authenticatedSubject = authenticationManager.authenticate(userId, password);
									}
									else
									{ 
										authenticatedSubject = authenticationManager.authenticate(sessionLogin.principal, sessionLogin.credential);
									}		 
								}
							} 
						} 
						else
						{ 
							authenticatedSubject = authenticationManager.authenticate(sessionLogin.principal, sessionLogin.credential);
						}			

						subject = authenticatedSubject;
						// update the AuthenticationSystem to the one that
						// actually authenticated the subject
						sessionLogin.authenticationSystem = subject.getAuthenticationSystem().getIdentifier();
					}
				}
				catch (AuthenticationException ae)
				{
					// The failure is logged once here at warn, then the exception's own level is
					// lowered to DEBUG before it is rethrown, marking it for debug-level logging
					// further up.
					if (log.isWarnEnabled())
					{
						StringBuffer msg = new StringBuffer("Unable to authenticate ");
						msg.append(sessionLogin.principal).append(". AuthenticationException caught - ");
						msg.append(ae.getLocalizedMessage());
						log.warn(msg.toString());
					}

					ae.setLogLevel(LogLevel.DEBUG);

					throw ae;
				}
			}
		}
		else
		{
				// validateDBUser throws on an unknown name or wrong password, so subjectInfo is
				// present on a normal return; access info is computed from the database finder
				// instead of through the system client.
				if (log.isDebugEnabled())
				{
					log.debug(new StringBuffer("authenticating ").append(sessionLogin.principal)
						.append(" directly against the DB").toString());
				}
				
				SubjectInfo subjectInfo = validateDBUser(sessionLogin);
				if (subjectInfo != null)
				{
					subject = new SubjectProxy(managerClient, subjectInfo);
					accessInfo = SessionPermissionHelper.getAccessInfo(ssFinder, subjectInfo);

					if (log.isDebugEnabled())
					{
						log.debug(new StringBuffer("AccessInfo - ").append(accessInfo.toString()).toString());
					}
				}
		}

		if (subject != null)
		{
			// Access info already exists only on the direct database path; every other path
			// computes it through the system client.
			if (accessInfo == null)
			{
				accessInfo = SessionPermissionHelper.getAccessInfo(managerClient, subject);
			}
			
			ServerSessionToken sessionToken = new ServerSessionToken(subject.getIdentifier(), getIdentifier(), gsmAddress);

			long maxIdleTime = sessionLogin.maxIdleTime;
			
			// Only exactly 0 takes the default; negative values such as the system session's -1
			// and positive values pass through. For example 0 with the default configuration gives
			// 3,600,000 ms.
			if (maxIdleTime == 0)
			{
				maxIdleTime = defaultIdleTimeInMsec;
			}
			
			// authenticateDirectly doubles as the noSSO flag, so database logins, the system
			// session among them, get a marker-only SSOInfo.
			SSOInfo ssoInfo = createSSOInfo(sessionLogin, subject, authenticateDirectly);
			
			sessionInfo = new SessionContextInfo(accessInfo, subject, sessionToken, sessionLogin.properties, maxIdleTime, getPropertyDefinitions(), ssoInfo);

			initializeSessionContextInfo(sessionInfo, mergeSessionProperties);

			// session attribute to help with retrieving the CSS token
			sessionInfo.setAuthenticationSystemId(sessionLogin.authenticationSystem);
			
			// When the subject is an AuthenticatedSubject, its CSS token is kept on the session
			// for getCSSToken and isSameSubject.
			if (subject instanceof AuthenticatedSubject)
				sessionInfo.setCSSToken(((AuthenticatedSubject)subject).getCSSToken());

			// The session must be in serverSessions before initializeClientContextInfo and
			// addClient look it up.
			addSession(sessionInfo);

			RequestContext context = new RequestContext(getIdentifier(), sessionInfo.getIdentifier(),
															sessionLogin.clientInfo.clientId, (short)0, accessInfo.getSubjectName());
			clientInfo = new ServerClientContextInfo(sessionInfo.getIdentifier(), sessionLogin.clientInfo.clientId, sessionLogin.clientInfo.properties,
												context, -2L, getPropertyDefinitions());

			initializeClientContextInfo(clientInfo, mergeSessionProperties);

			addClient(clientInfo);

			if (log.isInfoEnabled())
			{
				StringBuffer buf = new StringBuffer();
				buf.append(subject.getName()).append(" - creating Session with Id ");
				buf.append(sessionInfo.getIdentifier().toString());
				buf.append(" : Creating Client with Id : ");
				buf.append(sessionLogin.clientInfo.clientId.toString());
				buf.append(" owned by ");
				buf.append(sessionInfo.getSubject().getFederatedName());
				
				log.info(buf.toString());
			}
		}

		return clientInfo;
	}


	/**
	 * Throws GetClientFailed for an unknown client; otherwise refreshes the last-access time of
	 * the client's session and returns the context fixed when the client was created.
	 */
	public RequestContext getRequestContext(Uuid clientId) throws SessionException
	{
		ServerClientContextInfo clientInfo = getClient(clientId);
		RequestContext requestContext = clientInfo.getRequestContext();
		
		updateIdleTime(requestContext.getSessionId());

		return requestContext;
	}


	/**
	 * Allow a client to join an existing server session on behalf of the distributed server application
	 */
	public synchronized ClientContextInfo joinSession(SessionToken sessionToken, ClientLoginInfo loginInfo)
										throws SessionException, BaseException
	{
		// Adds a new client to the session named by the token's identifier; an unknown session
		// raises JoinSessionFailed. No credential is checked, and subject properties are always
		// merged into the client. Being synchronized like removeSession, the two never run at once
		// on this manager.
		ServerClientContextInfo clientInfo = null;
		Uuid sessionId = sessionToken.getIdentifier();
		SessionContextInfo sessionInfo = (SessionContextInfo)serverSessions.get(sessionId);

		if (sessionInfo == null)
		{
			throw new SessionException("sessionmanager", "JoinSessionFailed");
		}
		else
		{
			RequestContext context = new RequestContext(getIdentifier(), sessionInfo.getIdentifier(),
				loginInfo.clientId, (short)0, sessionInfo.getAccessInfo().getSubjectName());

			clientInfo = new ServerClientContextInfo(sessionInfo.getIdentifier(), loginInfo.clientId,
				loginInfo.properties, context, -2L, getPropertyDefinitions());

			initializeClientContextInfo(clientInfo, true);

			addClient(clientInfo);

			if (log.isInfoEnabled())
			{
				StringBuffer buf = new StringBuffer();
				buf.append("Joining Session : Creating Client with Id : ");
				buf.append(loginInfo.clientId.toString());
				buf.append(" owned by ");
				buf.append(sessionInfo.getSubject().getFederatedName());
				
				log.info(buf.toString());
			}
		}

		return clientInfo;
	}


	/**
	 * Exportable subject properties are merged into the session's own only when merging is
	 * requested and the subject has a PropertyManager; otherwise the login properties stay as
	 * given.
	 */
	private void initializeSessionContextInfo(SessionContextInfo sessionInfo, boolean mergeSessionProperties) throws BaseException
	{
		if (mergeSessionProperties)
		{
			PropertyManager propertyManager = sessionInfo.getSubject().getPropertyManager();
	
			if (propertyManager != null)
			{
				sessionInfo.setProperties(mergeProperties(sessionInfo.getProperties(), propertyManager));
			}
		}
	}

	/**
	 * Same merge for a client, using the PropertyManager of its session's subject; the session
	 * must already be stored or getSessionEx throws.
	 */
	private void initializeClientContextInfo(ServerClientContextInfo clientInfo, boolean mergeSessionProperties) throws BaseException
	{
		if (mergeSessionProperties)
		{
			Uuid sessionId = clientInfo.getSessionId();
			
			PropertyManager propertyManager = getSessionEx(sessionId).getSubject().getPropertyManager();
			
			if (propertyManager != null)
			{
				clientInfo.setProperties(mergeProperties(clientInfo.getProperties(), propertyManager));
			}
		}
	}
	
	/**
	 * Merges the exportable properties of the property manager into the
	 * current properties; exportable properties win on name clashes.
	 */
	private Property []mergeProperties(Property []currentProperties, PropertyManager propertyManager)
	{
		Property []mergeProperties = currentProperties;
		
		// Without exportable properties the current array is returned as is, null included.
		HashMap propertyMap = propertyManager.getProperties(EXPORTABLE_PROPERTIES);
		
		if (propertyMap != null && propertyMap.size() > 0)
		{
			// Current properties go in first, keyed by name, so putAll lets exportable entries
			// replace clashing keys: current a=1, b=2 with exportable b=9, c=3 give a=1, b=9, c=3.
			HashMap	currentPropertyMap = new HashMap();
			Collection c = null;
			int numberMergeProperties = 0;
			Iterator iter = null;
			Property property = null;
			
			if (currentProperties != null)
			{
				for (int i = 0; i < currentProperties.length; i++)
				{
					property = currentProperties[i];
					
					currentPropertyMap.put(property.getName(), property);
				}
			}

			currentPropertyMap.putAll(propertyMap);
			
			c = currentPropertyMap.values();
			numberMergeProperties = c.size();

			iter = c.iterator();

			// The array is sized from the merged map, and its order follows HashMap iteration, not
			// the input order.
			mergeProperties = new Property[numberMergeProperties];
			
			for (int i = 0; i < numberMergeProperties; i++)
			{
				mergeProperties[i] = (Property)iter.next();
			}
		}
	
		return mergeProperties;
	}


	/**
	 * A client may release itself; releasing another client needs the session-administration
	 * permission. Unknown client ids are ignored. The client is removed from the table first, then
	 * from its session; a count of 0 from removeClient releases the session with the same context,
	 * which again needs the permission unless the context belongs to that session.
	 */
	public void releaseClient(RequestContext context, Uuid clientId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getClientId().equals(clientId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		ServerClientContextInfo clientInfo = ((ServerClientContextInfo)clientSessions.remove(clientId));
		
		if (clientInfo != null)
		{
			SessionContextInfo sessionInfo = getSession(clientInfo.getSessionId());

			if (sessionInfo != null)
			{
				int refCount = sessionInfo.removeClient(clientId);

				if (log.isInfoEnabled())
				{
					StringBuffer buf = new StringBuffer();
					buf.append("Terminating Client: Removing Client with Id : ");
					buf.append(clientId.toString());
					buf.append(" owned by ");
					buf.append(sessionInfo.getSubject().getFederatedName());
					
					log.info(buf.toString());
				}

				if (refCount == 0)
					releaseSession(context, sessionInfo.getIdentifier());

				// The release event is sent only when the client's session was still stored;
				// otherwise the client is removed without an event.
				eventManager.notifyClientReleased(clientId);
			}
		}
	}


	/**
	 * Releasing another session needs the permission; unknown session ids are ignored.
	 */
	public void releaseSession(RequestContext context, Uuid sessionId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		SessionContextInfo sessionInfo = getSession(sessionId);
		
		if (sessionInfo != null)
		{
			removeSession(sessionInfo);
		}
	}


	/**
	 * Synchronized on the manager, like joinSession. Every client of the session is removed from
	 * clientSessions before the session itself, then the release event is sent; the info log lists
	 * creation, previous access, last access and termination times. A null argument does nothing.
	 */
	public synchronized void removeSession(SessionContextInfo sessionInfo) throws SessionException, BaseException
	{
		if (sessionInfo != null)
		{
			StringBuffer buf = new StringBuffer();
			Uuid []clientIds = sessionInfo.getClients();
			boolean printlog = log.isInfoEnabled();
			
			// The ids come from the session's own client list, so clients not joined to it stay in
			// the table.
			for (int i = 0; i < clientIds.length; i++)
			{
				clientSessions.remove(clientIds[i]);

				if (printlog)
				{
					buf.setLength(0);
					buf.append("Terminating Session: Removing Client with Id : ");
					buf.append(clientIds[i].toString());
					buf.append(" owned by ");
					buf.append(sessionInfo.getSubject().getFederatedName());
					
					log.info(buf.toString());
				}
			}

			serverSessions.remove(sessionInfo.getIdentifier());

			eventManager.notifySessionReleased(sessionInfo.getIdentifier());
			
			if (printlog)
			{
				buf.setLength(0);
				Date keyTime = new Date();
				buf.append("Terminating Session with Id : ");
				buf.append(sessionInfo.getIdentifier());
				buf.append(" owned by ");
				buf.append(sessionInfo.getSubject().getFederatedName());
				keyTime.setTime(sessionInfo.getCreationTime());
				buf.append("\nCreation Time      = ");
				buf.append(keyTime.toString());
				keyTime.setTime(sessionInfo.getOldLastAccessedTime());
				buf.append("\nSecond to Last Accessed Time = ");
				buf.append(keyTime.toString());
				keyTime.setTime(sessionInfo.getLastAccessedTime());
				buf.append("\nLast Accessed Time = ");
				buf.append(keyTime.toString());
				keyTime.setTime(System.currentTimeMillis());
				buf.append("\nTermination Time   = ");
				buf.append(keyTime.toString());
				
				log.info(buf.toString());
			}
		}
	}


	/**
	 * Refreshes the caller's own session, not the session of clientId, before checking that the
	 * client is still in the table.
	 */
	public boolean isValidClient(RequestContext context, Uuid clientId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getClientId().equals(clientId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		updateIdleTime(context.getSessionId());
		
		ClientContextInfo ctx = (ClientContextInfo)clientSessions.get(clientId);

		return (ctx != null);
	}


	/**
	 * A stored session that reports itself invalid is removed here and reported as false, so this
	 * check can end a session.
	 */
	public boolean isValidSession(RequestContext context, Uuid sessionId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		updateIdleTime(context.getSessionId());
		
		SessionContextInfo ctx = (SessionContextInfo)serverSessions.get(sessionId);
		
		if (ctx != null)
		{
			if (!ctx.isValid())
			{
				removeSession(ctx);
				return false;
			}

			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * Requires the permission for every caller and returns the size of serverSessions at the
	 * moment of the call.
	 */
	public int getNumberSessions(RequestContext context) throws BaseException, UnauthorizedException
	{
		checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		
		return serverSessions.size();
	}

	/**
	 * The caller's own session access time is refreshed first, even when another session is
	 * changed; an unknown target session then throws GetSessionFailed.
	 */
	public void setMaxIdleTime(RequestContext context, Uuid sessionId, long maxIdleTime) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		updateIdleTime(context.getSessionId());
		
		SessionContextInfo sessionInfo = getSessionEx(sessionId);

		sessionInfo.setMaxIdleTime(maxIdleTime);
	}

	/**
	 * Returns the session's reference count as the number of clients.
	 */
	public int getNumberClients(RequestContext context, Uuid sessionId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		updateIdleTime(context.getSessionId());
		
		SessionContextInfo sessionInfo = getSessionEx(sessionId);

		return sessionInfo.getReferenceCount();
	}


	/**
	 * Unlike most request methods, this one does not refresh any idle time.
	 */
	public Subject getSubject(RequestContext context, Uuid sessionId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		SessionContextInfo sessionInfo = getSessionEx(sessionId);
		
		return sessionInfo.getSubject();
	}
	

	/**
	 * Both lookups throw: GetClientFailed for an unknown client and GetSessionFailed when its
	 * session is gone.
	 */
	public Subject getClientSubject(RequestContext context, Uuid clientId) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getClientId().equals(clientId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		}
		
		ServerClientContextInfo clientInfo = getClient(clientId);

		Uuid sessionId = clientInfo.getSessionId();

		SessionContextInfo sessionInfo = getSessionEx(sessionId);

		return sessionInfo.getSubject();
		
	}
	

	/**
	 * No permission check or idle-time update is done here.
	 */
	public ClientContextInfo getClientContextInfo(Uuid id) throws SessionException, BaseException, UnauthorizedException
	{
		return getClient(id);
	}

	
	public SessionContextInfo getSessionContextInfo(Uuid sessionId) throws SessionException
	{
		return getSessionEx(sessionId);
	}


	/**
	 * Changing another client needs the session-state permission. The given values are turned into
	 * properties with the LSM's definitions and validators, and the result replaces the client's
	 * whole property array.
	 */
	public void updateClientInfo(RequestContext context, Uuid clientId, PropertyValue[] updatedProperties) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getClientId().equals(clientId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION_STATE);
		}
		
		ServerClientContextInfo clientInfo = getClient(clientId);

		updateIdleTime(context.getSessionId());
		
		clientInfo.setProperties(PropertyUtility.constructProperties(updatedProperties, getPropertyDefinitions(), getPropertyValidators()));
	}


	/**
	 * The lookup runs before the idle-time update, so an unknown session throws without touching
	 * any access time.
	 */
	public void updateSessionInfo(RequestContext context, Uuid sessionId, PropertyValue[] updatedProperties) throws SessionException, BaseException, UnauthorizedException
	{
		if (!context.getSessionId().equals(sessionId))
		{
			checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION_STATE);
		}
		
		SessionContextInfo sessionInfo = getSessionEx(sessionId);

		updateIdleTime(context.getSessionId());
		
		sessionInfo.setProperties(PropertyUtility.constructProperties(updatedProperties, getPropertyDefinitions(), getPropertyValidators()));
	}
	
	
	/**
	 * Gets the CSS token for this Subject.
	 * 
	 * @throws SessionException
	 * @throws BaseException
	 */
	public String getCSSToken(RequestContext context) throws SessionException, BaseException
	{
		SessionContextInfo sessionInfo = getSessionEx(context.getSessionId());
		
		String cssToken = sessionInfo.getCSSToken();
		
		// Returns null when the session holds no token, has no authentication system id, or no
		// service is found for it; otherwise the stored token goes through the manager's
		// restoreCSSToken.
		if (!SimpleUtility.isNullOrEmpty(cssToken))
		{
			Uuid authSysId = sessionInfo.getAuthenticationSystemId();
			if (authSysId != null)
			{
				AuthenticationService authService = AuthenticationServiceUtility.getAuthenticationService(managerClient, authSysId);
				if (authService != null)
				{
					return authService.getAuthenticationManager().restoreCSSToken(cssToken);
				}
			}
		}
		
		return null;
	}


	/**
	 * Checks that the subject authenticated from the cssToken is the same as
	 * the one current being used in this session.
	 * 
	 * @throws SessionException
	 * @throws BaseException
	 */
	public boolean isSameSubject(RequestContext context, String cssToken) throws SessionException, BaseException
	{
		SessionContextInfo sessionInfo = getSessionEx(context.getSessionId());
		
		// Authenticates the given token with the session's authentication system and compares
		// subject identifiers; false when the session has no stored token, no system id, no
		// service, or the token yields no subject.
		if (!SimpleUtility.isNullOrEmpty(sessionInfo.getCSSToken()))
		{
			Uuid authSysId = sessionInfo.getAuthenticationSystemId();
			if (authSysId != null)
			{
				AuthenticationService authService = AuthenticationServiceUtility.getAuthenticationService(managerClient, authSysId);
				if (authService != null)
				{
					AuthenticatedSubject subject = authService.getAuthenticationManager().authenticate(cssToken);
					if (subject != null)
					{
						return sessionInfo.getSubject().getIdentifier().equals(subject.getIdentifier());
					}
				}
			}
		}
		
		return false;
	}
	

	/**
	 * Get property definitions from the LSM
	 */
	public HashMap getPropertyDefinitions() throws BaseException
	{
		// Fetched from the LSM on every call; a login calls it once for the session and once for
		// the client.
		return LSMFinder.getLSM().getPropertyLocatorInterface().getPropertyDefinitionHashMap();
	}
	

	/**
	 * Get property validators from the LSM
	 */
	public HashMap getPropertyValidators() throws BaseException
	{
		return LSMFinder.getLSM().getPropertyLocatorInterface().getPropertyValidatorHashMap();
	}


	/**
	 * Returns the table of server sessions; requires the session administration permission.
	 */
	public Hashtable getServerSessionsTable(RequestContext context) throws SessionException, BaseException, UnauthorizedException
	{
		// Returns the live table itself, so changes made by the caller affect the stored sessions.
		checkPermissionEx(context, SessionManagerConst.M_ADMINISTER_SESSION);
		
		return getServerSessionsTable();
	}


	protected ServerClientContextInfo getClient(Uuid clientId) throws SessionException
	{
		// Throws a WARN-level GetClientFailed carrying the id instead of returning null.
		ServerClientContextInfo ctx = (ServerClientContextInfo)clientSessions.get(clientId);
		
		if (ctx == null)
		{
			SessionException exp = new SessionException("sessionmanager", "GetClientFailed");
			exp.addParameter(clientId);
			exp.setLogLevel(LogLevel.WARN);
			throw exp;
		}
		
		return ctx;
	}


	protected SessionContextInfo getSessionEx(Uuid sessionId) throws SessionException
	{
		// Throws a WARN-level GetSessionFailed carrying the id instead of returning null.
		SessionContextInfo ctx = (SessionContextInfo)serverSessions.get(sessionId);
	
		if (ctx == null)
		{
			SessionException exp = new SessionException("sessionmanager", "GetSessionFailed");
			exp.addParameter(sessionId);
			exp.setLogLevel(LogLevel.WARN);
			throw exp;
		}
	
		return ctx;
	}


	protected SessionContextInfo getSession(Uuid sessionId)
	{
		// Null-returning lookup, used where a missing session is not an error, as in the release
		// paths.
		return (SessionContextInfo)serverSessions.get(sessionId);
	}
	
	
	protected Hashtable getServerSessionsTable()
	{
		return serverSessions;
	}


	private void addClient(ClientContextInfo clientInfo) throws SessionException
	{
		// The session is joined before the client is put into clientSessions; getSessionEx throws
		// for an unknown session, so no client is stored without its session.
		if (clientInfo != null)
		{
			Uuid sessionId = clientInfo.getSessionId();
			SessionContextInfo session = getSessionEx(sessionId);
			
			if (session != null)
			{
				session.join(clientInfo);
				
				Uuid identifier = clientInfo.getIdentifier();

				clientSessions.put(identifier, clientInfo);
			}
		}
	}


	private void addSession(SessionContextInfo sessionInfo)
	{
		// A session with the same identifier replaces the earlier entry.
		if (sessionInfo != null)
			serverSessions.put(sessionInfo.getIdentifier(), sessionInfo);
	}

	private void updateIdleTime(Uuid sessionId) throws SessionException
	{
		// Unknown ids are ignored, so callers may pass any context's session id without a check.
		SessionContextInfo sessionInfo = (SessionContextInfo)serverSessions.get(sessionId);
		
		if (sessionInfo != null)
		{
			sessionInfo.setLastAccessedTime(System.currentTimeMillis());
		}
	}
}
