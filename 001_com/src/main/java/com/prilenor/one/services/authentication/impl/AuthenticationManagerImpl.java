/*
 * Decides how a login is verified and returns the authenticated subject. The system authentication
 * system and administrator names are checked against passwords stored by the subject locator;
 * other names go either to an external driver or to the native path, depending on
 * isUsingExternalAuthentication. Both non-system paths accept a configured trusted password first
 * and skip password checks entirely under authentication scheme 3. Most failures end in the same
 * AUTHEN_InvalidLogin AuthenticationException, with the real reason only in the warn log, and many
 * are also reported as login-error usage events. The trusted password list and the scheme are
 * loaded lazily from the managed authentication system and then kept in fields.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.prilenor.one.services.authentication.info.AuthenticatedSubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.proxy.NativeAuthenticationSystemProxy;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.utils.Configuration;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_1_2;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_2_0;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.DomainDriverHelper;


/**
 * Manager implementation.
 * Separates authentication management from AuthenticationServiceImpl.
 */
public class AuthenticationManagerImpl extends BaseManagerImpl
{
	private static Log log = Log.getLog(classForName("com.prilenor.one.services.authentication.impl.AuthenticationManagerImpl"));

	/**
	 * Shared start of every warn-level invalid-login message; the name and the reason follow it.
	 */
	protected static final String INVALID_LOGIN_PREFIX = "Invalid login for ";

	/**
	 * Filled lazily by validateAgainstTrustedPasswords: null means not yet loaded, an empty array
	 * means none are configured.
	 */
	private String[] trustedPasswords = null;

	private int authenticationScheme = 0;

	/**
	 * Read once when the class loads; Boolean.getBoolean is true only when the system property
	 * holds "true", ignoring case.
	 */
	private static boolean USE_CANONICAL_NAME = Boolean.getBoolean("DomainDriver.useCanonicalName");

	/**
	 * @param service Owning authentication service
	 */
	public AuthenticationManagerImpl(AuthenticationServiceImpl service)
	{
		super(service);
	}
	
	
	/**
	 * Not implemented.
	 *
	 * @exception	BaseException always, as NotImplementedException
	 */
	public boolean authenticate(Request req ,
		Uuid subjectId,
		String password) 
	throws BaseException
	{
		// Id-based login always fails here; callers must use the name-based overload.
		throw new NotImplementedException();
	}
	
	
	/**
	 * Authenticate a subject with respect to the authentication system
	 * from which the subject originates.
	 *
	 * @param	subjectName
	 * @param	password
	 * @param	authenticationSystemId 
	 * @return	the authenticated subject
	 * @exception AuthenticationException 
	 * @exception	BaseException
	 */
	public AuthenticatedSubjectInfo authenticate(Request req , 
		String subjectName, 
		String password,
		Uuid authenticationSystemId)
		throws AuthenticationException, BaseException
	{
		// The permission check comes before any lookup, so a caller without M_AUTHENTICATE gets no
		// further.
		req.checkPermissionEx(AuthenticationServiceConst.M_AUTHENTICATE);
		
		SubjectLocatorImpl subjectLocator = getSubjectLocator();
		
		// The system authentication system, an administrator name or a global administrator name
		// is always checked against the locally stored password, whatever external setup is
		// configured.
		if (AuthenticationSystem.SYSTEM_UUID.equals(authenticationSystemId) || 
			subjectLocator.isAdministrator(req, subjectName) || 
			subjectLocator.isGlobalAdministrator(req, subjectName))
		{
			return new AuthenticatedSubjectInfo(authenticateAgainstSystemAuthenticationSystem(req, subjectName, password));
		}
		else
		{
			if (isUsingExternalAuthentication())
			{
				try
				{
					return authenticateExternally(req , subjectName, password);
				}
				catch (AuthenticationException authenticationException)
				{
					// Only AuthenticationException is tracked as a usage event here, with no
					// subject, before being rethrown unchanged; other BaseExceptions pass through
					// untracked.
					UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), subjectName, null, false, authenticationSystemId);
					throw authenticationException;
				}
			}
			else
			{
				return new AuthenticatedSubjectInfo(authenticateNatively(req, subjectName, password));
			}
		}
	}

	
	/**
	 * @param name
	 * @param password
	 * 
	 * @return the authenticated subject
	 * @exception AuthenticationException 
	 * @exception BaseException
	 */
	private SubjectInfo authenticateAgainstSystemAuthenticationSystem(Request req , 
		String name, 
		String password)
		throws AuthenticationException, BaseException
	{
		SubjectLocatorImpl subjectLocator = this.getSubjectLocator();
		SubjectInfo subject = null;
		
		if (log.isDebugEnabled()) log.debug("authenticateAgainstSystemAuthenticationSystem("+name+")");			
		
		// The same administrator tests as in authenticate choose the locator lookup; ordinary
		// names are looked up in the system authentication system.
		if (subjectLocator.isAdministrator(req, name))
		{
			// Administrator
			subject = (SubjectInfo) subjectLocator.getAdministrator(req, PrefetchAdvice.FULL, true);
		}
		else if (subjectLocator.isGlobalAdministrator(req, name))
		{
			// Global Administrator
			subject = (SubjectInfo) subjectLocator.getGlobalAdministrator(req, PrefetchAdvice.FULL, true);
		}
		else
		{
			// get the subject by name
			subject = (SubjectInfo) subjectLocator.getSubjectByName(
				req, 
				PrefetchAdvice.FULL,
				name, 
				AuthenticationSystem.SYSTEM_UUID);
		}
		
		// handleSubjectNotFound always throws, so subject is non-null after this block.
		if (subject == null)
		{
			handleSubjectNotFound(name, AuthenticationSystem.SYSTEM_UUID);
		}
		
		// use password managed by this service to validate subject
		if (!getSubjectLocator().validatePassword(req, subject.getIdentifier(), password))
		{
			// The failed attempt is tracked with the found subject before the throwing handler
			// runs.
			UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), 
						subject.getName(), 
						subject,
						true,
						AuthenticationSystem.SYSTEM_UUID);
			handleInvalidPassword(password, subject.getName());
		}

		return subject;
	}
	

	/**
	 * @param name
	 * @param authSysId
	 * 
	 * @exception AuthenticationException always
	 */
	protected void handleSubjectNotFound(String name, Uuid authSysId)
		throws AuthenticationException {
		// A missing subject and a wrong password raise the same AUTHEN_InvalidLogin error, so the
		// caller cannot tell them apart; only this warn line names the reason.
		if (log.isWarnEnabled()) log.warn(INVALID_LOGIN_PREFIX + name + ". Native subject not found");
				
		UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), name, null, false, authSysId);
		
		throw new AuthenticationException("authentication",
							"AUTHEN_InvalidLogin",
							new String[] { name },
							LogLevel.OFF);		
	}

	/**
	 * @param password
	 * @param subjectName
	 * 
	 * @exception AuthenticationException always
	 */
	protected void handleInvalidPassword(String password, String subjectName)
		throws AuthenticationException {
		// Only the password's length is logged, 0 for null, never its text.
		if (log.isWarnEnabled()) log.warn(INVALID_LOGIN_PREFIX + subjectName + ". Password not valid (length "
				+ (password == null ? 0 : password.length()) + ")");
					
		throw new AuthenticationException("authentication",
							"AUTHEN_InvalidLogin",
							new String[] { subjectName },
							LogLevel.OFF);
	}


	/**
	 * @param name
	 * @param password
	 * 
	 * @return the authenticated subject
	 * 
	 * @exception AuthenticationException 
	 * @exception BaseException
	 */
	private SubjectInfo authenticateNatively(Request req , 
		String name, 
		String password)
		throws AuthenticationException, BaseException
	{
		if (log.isDebugEnabled()) log.debug("authenticateNatively("+name+")");			
						
		// get the subject by name
		SubjectInfo subject = (SubjectInfo) getSubjectLocator().getSubjectByName(
			req, 
			PrefetchAdvice.FULL, 
			name, 
			getManagedAuthenticationSystemId());

		if (subject == null) { 
			handleSubjectNotFound(name, getManagedAuthenticationSystemId());
		}
					
		// Starts true so that scheme 3, which skips both checks below, accepts the login.
		boolean isPassValid = true;

		// authentication scheme 3 skips password validation
		if (getAuthenticationScheme() != 3)
		{
			// A matching trusted password accepts the login for any found subject without
			// consulting the driver or the stored password.
			isPassValid = validateAgainstTrustedPasswords(password);

			// if not present, check against personal password
			if (!isPassValid)
			{
				isPassValid = validatePasswordUsingNativeDriver(req, name, subject.getIdentifier(), password);
			}
		}
		
		if (!isPassValid) 
		{
			UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), 
						subject.getName(), 
						subject,
						true,
						getManagedAuthenticationSystemId());
			handleInvalidPassword(password, subject.getName());
		}
			
		return (subject);
	}

	/**
	 * @param req
	 * @param name
	 * @param subjectId
	 * @param password
	 * @return true if the password is valid
	 * @exception BaseException 
	 */
	private boolean validatePasswordUsingNativeDriver(
		Request req,
		String name,
		Uuid subjectId,
		String password) throws BaseException {
		AuthDriver authDriver = getAuthDriver();
		
		if (authDriver == null) {
			// With no driver configured, the password stored by the subject locator decides.
			return getSubjectLocator().validatePassword(req, subjectId, password);
		}
		else if (!(authDriver instanceof NativeAuthDriver)) {
			// A configured driver that is not a NativeAuthDriver is a setup error rather than a
			// failed login, so it raises InternalException.
			throw new InternalException("authentication", "AUTHEN_InvalidNativeAuthDriver");
		}
		else {
			try {
				return ((NativeAuthDriver) authDriver).authenticate(subjectId, password);
			} catch (Exception e) {
				handleAuthDriverException(name, e);
			}
		}

				
			
		// Not reached in practice: every branch above returns or throws, since
		// handleAuthDriverException always throws, but Java needs a return after the catch.
		return false;
	}

	/**
	 * @param name
	 * @param e
	 * @exception BaseException 
	 */
	private void handleAuthDriverException(String name, Exception e)
		throws BaseException {
		// Driver exceptions are unwrapped to their root cause for the log and become the generic
		// invalid-login error; a BaseException is rethrown as is, and anything else becomes an
		// InternalException carrying its class name and message.
		if (e instanceof AuthException) {
			AuthException ae = (AuthException) e;
			handleAuthDriverException(name, ae.getRootCause(), e);
		}
		else if (e instanceof AuthInternalException) {
			AuthInternalException aie = (AuthInternalException) e;
			handleAuthDriverException(name, aie.getRootCause(), e);
		}
		else if (e instanceof BaseException) {
			throw ((BaseException) e);
		}
		else {
			log.warn(e);
			throw new InternalException(e.getClass().getName() + " - " + e.getMessage());
		}
	}

	/**
	 * @param name
	 * @param rootCause
	 * @param e
	 * @exception AuthenticationException always
	 */
	private void handleAuthDriverException(String name, Throwable rootCause, Exception e)
		throws BaseException {
		// Logs the driver's root cause when one was supplied, otherwise the exception that wrapped
		// it.
		Throwable t = rootCause != null ? rootCause : e;
		if (log.isWarnEnabled()) log.warn(INVALID_LOGIN_PREFIX + name, t);	
		throw new AuthenticationException("authentication",
							"AUTHEN_InvalidLogin",
							new String[] { name },
							LogLevel.OFF);
	}

	/**
	 * @param name
	 * @param password
	 * 
	 * @return the authenticated subject
	 * 
	 * @exception AuthenticationException 
	 * @exception BaseException 
	 * @exception DatabaseException 
	 */
	protected AuthenticatedSubjectInfo authenticateExternally(Request req , 
		String name, 
		String password)
		throws AuthenticationException, BaseException, DatabaseException
	{
		String[] groups = null;
		ExternalDriverManagerImpl driverManager = (ExternalDriverManagerImpl) getExternalDriverManager();
		AuthDriver authDriver = null;
		boolean warnEnabled = log.isWarnEnabled();
		
		
		if (log.isDebugEnabled()) log.debug("authenticateExternally("+name+")");

		// Stays true, meaning no driver call is made, when scheme 3 is in force or the password
		// matches a trusted one.
		boolean passAlreadyAuthed = true;
		boolean groupsAlreadySet = false;

		int authScheme = getAuthenticationScheme();
		
		// authentication scheme 3 skips password validation
		if (authScheme != 3)
		{
			// first check for trusted passwords
			if (!validateAgainstTrustedPasswords(password))
			{
				passAlreadyAuthed = false;
			}
		}
		
		if (!passAlreadyAuthed)
		{
			authDriver = getAuthDriver();
			
			// we have to authenticate using the authentication driver
			try {
				// Standard drivers take name and password: AuthDriver_8_1_2 returns the user name
				// to use, which can replace the typed name, and others return the group list.
				// Other drivers treat the password as a token: AuthDriver_8_2_0 returns the user
				// name, and the rest go through tokenBasedAuthenticate for groups.
				if (authDriver.standardAuth()) {
					if (authDriver instanceof AuthDriver_8_1_2){
						/*
						 * 8.1.2 driver returns the user name
						 */
						name = ((AuthDriver_8_1_2)authDriver).authenticateUser(name, password);
					}
					else {
						/**
						 * Normal 8.2 (standardAuth) case
						 */
						groups = authDriver.authenticate(name, password);
						// Marks the groups as supplied by the driver, so they are not fetched
						// again below even when the driver returned null.
						groupsAlreadySet = true;
					}
				}
				else {
					/**
					 * ssoAuth is supported for 8.2.0
					 */
					if (authDriver instanceof AuthDriver_8_2_0) {
						name = ((AuthDriver_8_2_0)authDriver).authenticateUser(password);
					}
					else {
						/**
						 * token based authentication
						 */
						groups = tokenBasedAuthenticate(name, password);
						groupsAlreadySet = true;
					}
				}
			} catch (Exception e) {
				// Any driver failure ends the login here, as the invalid-login error or as a
				// rethrown BaseException.
				handleAuthDriverException(name, e);
			} 
		}
		
		/*
		 * Use canonical name if property set.
		 */
		if (USE_CANONICAL_NAME) {
			// Canonicalisation comes after the driver call, so the driver sees the typed or
			// driver-returned name and the repository lookup uses the canonical form.
			name = DomainDriverHelper.getCanonicalName(name);
		}
		
		// search for subject in Authentication Service Repository
		SubjectInfo subject = (SubjectInfo) getSubjectLocator().getSubjectByName(
			req, 
			PrefetchAdvice.FULL, 
			name, 
			getManagedAuthenticationSystemId());
			
		// A missing subject fails unless both automatic external users and
		// CREATE_USER_ON_LOGIN_IN_AUTO_USER_MODE are enabled, in which case the subject is created
		// here.
		if (subject == null)
		{
			// If a subject is not returned then it may not have 
			// been added yet to the Authentication Service 
			// Repository via a domain synchronize. If the auto
			// user mode is enabled then add the subject explicitly.
					
			if (!areExternalUsersAutomaticallySubjects())
			{
				if (warnEnabled) log.warn(INVALID_LOGIN_PREFIX + name + ". User authenticates correctly, but subject not found in ASR");
						
				throw new AuthenticationException("authentication",
									"AUTHEN_InvalidLogin",
									new String[] { name },
									LogLevel.OFF);
			}		
			else 
				if (!Configuration.CREATE_USER_ON_LOGIN_IN_AUTO_USER_MODE)
				{
					if (warnEnabled) log.warn(INVALID_LOGIN_PREFIX + name + ". User authenticates correctly, but subject not found in ASR and automatic creation of users disabled");
					
					throw new AuthenticationException("authentication",
									"AUTHEN_InvalidLogin",
									new String[] { name },
									LogLevel.OFF);
				}
				else
				{
					
					String newName = name;
					
					// the driver was not consulted, so verify the user externally
					if(passAlreadyAuthed)
					{
						// Without a driver call there is no proof the user exists externally, so
						// the driver manager is asked for the external user id; when not null it
						// replaces the login name.
						newName = driverManager.getExternalUserID(name);
				
						if(newName == null )
						{
							if (warnEnabled) log.warn(INVALID_LOGIN_PREFIX + name + ". LoginName is not a valid external user");
				
							throw new AuthenticationException("authentication",
								"AUTHEN_InvalidLogin",
								new String[] { name },
								LogLevel.OFF);
						}
					}
					
					// From here the name may be the external id, and the subject is created and
					// looked up under it.
					name = newName;
				
					// Groups are dropped when external groups are not used; otherwise they are
					// fetched for the new name only when the driver did not already supply them.
					if (!isUsingExternalGroups())
					{
						groups = null;
					}
					else if (!groupsAlreadySet && groups == null) 
					{
						groups = driverManager.getExternalGroupsUserMemberOf(name);
					}
					// Add subject to the system
					getSubjectManager().addSubjectInternal(name, groups);			

					if (log.isInfoEnabled()) log.info("subject "+name+" has not yet been added through synchronization. Adding subject explicitly");
			
					// try again - does subject now exist?
					subject = (SubjectInfo)getSubjectLocator().getSubjectByName(
						req, 
						PrefetchAdvice.FULL, 
						name, 
						getManagedAuthenticationSystemId());
				
				}
			}

			
		return new AuthenticatedSubjectInfo(subject);
	}
	

	/**
	 * Token based authentication.
	 * @param principal The principal who logged on
	 * @param credentials The credentials required to validate the principal
	 * 
	 * @return String[] null or all of the groups to which the subject belongs
	 * 
	 * @exception AuthException 
	 * @exception AuthInternalException 
	 * @exception AuthenticationException 
	 */
	private String[] tokenBasedAuthenticate(String principal, String credentials) 
	throws AuthException, AuthInternalException, AuthenticationException 
	{
		String[] groups = null;
		// The credentials serve as the token; the result must be a String[] whose first element is
		// the token's user and whose remaining elements are group names.
		Object result = getAuthDriver().authenticate(credentials);	
		
		// process output from results
		if (result != null && result instanceof String[]) 
		{
			groups = (String[])result;
			// result String[0] should be the user to who's token was used
			if (groups[0] != null)
			{
				String user = null;
				if (principal != null)
				{
					// a principal was supplied - so the token returned
					// should match it
					user = groups[0];
					// When a principal was given, the token's user must equal it exactly, or the
					// login is rejected as a protocol error.
					if (!principal.equals(user))
					{
						if (log.isWarnEnabled()) log.warn("user name returned by token authentication " 
							+ user + " does not match principal " + principal);
						throw new AuthenticationException(
							"authentication",
							"AUTHEN_AuthenticationDriverProtocolError");
					}
				}
				else
				{
					user = groups[0];
				}
				// are there groups?
				if (groups.length > 1)
				{
					// Strips the user from the front: a result {"u1","g1","g2"} yields
					// {"g1","g2"}, while {"u1"} alone yields null.
					String[] groupsToAdd = new String[groups.length - 1];
					for(int i = 0; i < groupsToAdd.length; i++)
					{
						groupsToAdd[i] = groups[i+1];
					}
					groups = groupsToAdd;
				}
				else
				{
					groups = null;
				}
			}
			else
			{
				// A null first element, like a result that is null or not a String[], counts as a
				// driver protocol error.
				if (log.isWarnEnabled()) log.warn(
					"token authentication returned no users or groups for " 
					+ principal);
				throw new AuthenticationException(
					"authentication",
					"AUTHEN_AuthenticationDriverProtocolError");
			}
		}
		else
		{
				if (log.isWarnEnabled()) log.warn(
					"token authentication returned no users or groups for " 
					+ principal);
				throw new AuthenticationException(
					"authentication",
					"AUTHEN_AuthenticationDriverProtocolError");
		}
		return groups;
	}


	/**
	 * @return the authentication scheme of the managed authentication system
	 * 
	 * @exception BaseException
	 */
	private int getAuthenticationScheme()
		throws BaseException {
		// 0 doubles as not loaded, so a system whose scheme is 0 is asked again on every call; any
		// other value is fetched once and kept.
		if (authenticationScheme == 0)
		{
			authenticationScheme = getManagedAuthenticationSystem().getAuthenticationScheme();
		}

		return authenticationScheme;
	}
		
	/**
	 * Validate a password from a user against the list of trusted passwords
	 * for this authentication system.
	 * 
	 * @param password
	 * @return boolean - true if valid, false otherwise
	 * @throws BaseException
	 */
	protected boolean validateAgainstTrustedPasswords(String password)
	throws BaseException
	{
		if (trustedPasswords == null) 
		{
			AuthenticationSystem authenticationSystem = getManagedAuthenticationSystem();

			// trusted passwords are only valid for native authentication systems
			if (authenticationSystem instanceof NativeAuthenticationSystem) 
			{
				// Only native authentication systems have trusted passwords; the system is cast to
				// NativeAuthenticationSystemProxy to reach its trusted-password delegate.
				trustedPasswords = ((NativeAuthenticationSystemProxy)authenticationSystem).getTrustedPasswordDelegate().getTrustedPasswords();
			}

			// cache an empty list so the lookup is not repeated
			if (trustedPasswords == null) trustedPasswords = new String[0];
		}

		int size = trustedPasswords.length;
		
		for (int j = 0; j < size; j++)
		{
			// Exact, case-sensitive match; a null password matches no entry, for example trusted
			// {"a","b"} with "b" returns true and with "B" returns false.
			if (trustedPasswords[j].equals(password))
			{
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Converts the checked ClassNotFoundException so the static log initializer of this class can
	 * call it.
	 */
	static Class classForName(String className){
		try{
		return Class.forName(className);
		} catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
