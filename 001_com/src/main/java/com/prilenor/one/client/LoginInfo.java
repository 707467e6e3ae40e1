package com.prilenor.one.client;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;

import java.security.Principal;

/**
 * This class is used to hold login name and password.
 */

public class LoginInfo
{
	// The user login name
	private Principal mPrincipal;

	// The user password or ticket info
	private Object mCredential;

	// Domain for which authentication is requested
	private Domain mDomain;

	// Authentication Service Id using which Authentication is required
	private Uuid mAuthSystemUuid;

	// The request time to live a session at a domain
	private long mIdleTime;

	// Use the specified authentication system, for the password, for the specified domain to authenticate the user.
	private boolean mAuthenticateDirectly = false;

	// the css ticket token
	private String mCssToken;

	// attempt to authenticate the user with css
	private boolean mLoginToCSS = false;

	/**
	 * Set only by the user name and password constructor.
	 */
	private boolean mIsLoginFromSecurityAgent = false;

	/**
	 * Constructor.
	 *
	 * @param	principal		user login name
	 * @param	credential		user password
	 * @param	authsystem		the authentication system that will be used for authentication, may be null
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *							while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 */
	public LoginInfo(Principal principal, Object credential, AuthenticationSystem authsystem, long maxIdleTime)
		throws BaseException
	{
		// Delegates with a null domain. A null authsystem leaves the system id null.
		this(principal, credential, authsystem, null, maxIdleTime);
	}

	/**
	 * Constructor.
	 *
	 * @param	principal		user login name
	 * @param	credential		user password
	 * @param	authsysid		id of the authentication system that will be used for authentication
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *							while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 */
	public LoginInfo(Principal principal, Object credential, Uuid authsysid, long maxIdleTime)
		throws BaseException
	{
		// The id is assigned after delegation, so the given id is the one kept.
		this(principal, credential, null, null, maxIdleTime);
		mAuthSystemUuid = authsysid;
	}

	/**
	 * Constructor.
	 *
	 * @param	principal		user login name
	 * @param	credential		user password
	 * @param	authsystem		the authentication system that will be used for authentication, may be null
	 * @param	domain			User is requesting authentication for this domain
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *							while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 */
	public LoginInfo(Principal principal, Object credential, AuthenticationSystem authsystem, Domain domain, long maxIdleTime)
		throws BaseException
	{
		mPrincipal = principal;
		mCredential = credential;
		mDomain = domain;
		// Only the identifier is kept, not the system object.
		mAuthSystemUuid = authsystem == null ? null : authsystem.getIdentifier();
		mIdleTime = maxIdleTime;
	}

	/**
	 * Constructor for a login to css with a css token.
	 *
	 * @param	css_token		For use in construction where login info contains a css token
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *                          while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 */
	public LoginInfo(String css_token, long maxIdleTime)
	throws BaseException
	{
		// Principal, credential, domain and system id all stay null for a token login.
		mCssToken = css_token;
		mIdleTime = maxIdleTime;
		mLoginToCSS = true;
	}

	/**
	 * Constructor for a login to css from the security agent.
	 *
	 * @param	userName		user name used for login
	 * @param	password		password for the user
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *                          while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 */
	public LoginInfo(String userName, String password, long maxIdleTime)
	throws BaseException
	{
		// Wraps the raw strings. This is the only constructor that sets both CSS flags.
		mPrincipal = new NamePrincipal(userName);
		mCredential = new StringCredential(password, StringCredential.PASSWORD);
		mIdleTime = maxIdleTime;
		mLoginToCSS = true;
		mIsLoginFromSecurityAgent = true;
	}


	/**
	 * Constructor.
	 *
	 * @param	principal			user login name
	 * @param	credential		    user password
	 * @param	maxIdleTime		The amount of time, in seconds, that this user wants to keep their session alive
	 *                          while idle (i.e. the session will be removed if it has been idle for this amount of time).
	 * @param	isLoginToCSS		User requested login to css
	 */
	public LoginInfo(Principal principal, Object credential, long maxIdleTime, boolean isLoginToCSS)
	throws BaseException
	{
		// Domain and system id stay null here.
		mPrincipal = principal;
		mCredential = credential;
		mIdleTime = maxIdleTime;
		mLoginToCSS = isLoginToCSS;
	}

	/**
	 * Method to check if the request is to use the specified authentication sytem in the login info to authenticate
	 * the password or to authenticate directly through the authentication service with the determined/given
	 * authentication system.
	 *
	 * @return	true If we should use the specified auth system name to authenticate the password, false if gsm should
	 * 			determine the authentication system or the user supplied in the logininfo has been determined to exist
	 * 			in the authentication system.
	 */
	public boolean getAuthenticateDirectly()
	{
		// False unless setAuthenticateDirectly is called, since no constructor sets it.
		return mAuthenticateDirectly;
	}

	/**
	 * Method to set the authenticate directly flag
	 *
	 * @param authenticateDirectly boolean to indicate if the password should be verified using the auth service or
	 *                             on the local machine.
	 */
	public void setAuthenticateDirectly(boolean authenticateDirectly)
	{
		mAuthenticateDirectly = authenticateDirectly;
	}

	/**
	 * Method to retrieve the principal associated with this loginInfo object
	 *
	 * @return	principal
	 */
	public Principal getPrincipal()
	{
		return mPrincipal;
	}

	/**
	 * Method to retrieve the credential associated with this loginInfo object
	 *
	 * @return	credential
	 */
	public Object getCredential()
	{
		return mCredential;
	}

	/**
	 * Method to retrieve the domain associated with this loginInfo object
	 */
	public Domain getDomain()
	{
		return mDomain;
	}

	/**
	 * Method to retrieve the authentication system id associated with this loginInfo object
	 *
	 * @return	authentication system id
	 */
	public Uuid getAuthenticationSystemId()
	{
		return mAuthSystemUuid;
	}

	/**
	 * Sets the authentication system id associated with this loginInfo object
	 */
	public void setAuthenticationSystemId(Uuid authSystemUuid)
	{
		mAuthSystemUuid = authSystemUuid;
	}

	/**
	 * Method to retrieve max idle time associated with this loginInfo object
	 *
	 * @return	max idle time
	 */
	public long getIdleTime()
	{
		return mIdleTime;
	}

	/**
	 * Method to retrieve the css token.
	 *
	 * @return	css token
	 */
	public String getCSSToken()
	{
		return mCssToken;
	}

	/**
	 * Method to get if the user requested that we attempt to authenticate to css.
	 *
	 * @return whether we should attempt to authenticate to css
	 */
	public boolean isLoginToCSS()
	{
		return mLoginToCSS;
	}

	/**
	 * Is the login request from the security agent
	 *
	 * @return
	 */
	public boolean isLoginFromSecurityAgent()
	{
		return (mIsLoginFromSecurityAgent);
	}

}
