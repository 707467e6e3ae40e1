package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.impl.AuthenticationManagerImpl;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.info.AuthenticatedSubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.utils.Configuration;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSInvalidIdentityException;
import com.brinera.css.CSSSystem;
import com.brinera.css.CSSTokenNotAcceptedException;
import com.brinera.css.CSSTokenNotAvailableException;
import com.brinera.css.common.CSSUserIF;

import java.util.Map;

/**
 * The CSSAuthenticationManagerImpl class helps in authentication with an external 
 * authentication system via the CSS API.
 */
public class CSSAuthenticationManagerImpl
extends AuthenticationManagerImpl {

    /**
     * Constant for log 
     */
    private static Log    log              = Log.getLog( CSSAuthenticationManagerImpl.class );

    /**
     * Constant for login method
     */
    private static final String LOGIN_METHOD = "CSS login";

    /**
     * Constant for restore token method
     */
    private static final String RESTORE_TOKEN_METHOD = "CSS token restoration";

    /**
     * Constructor.
     * 
     * @param svc the AuthenticationServiceImpl
     */
    public CSSAuthenticationManagerImpl(
            AuthenticationServiceImpl svc )
    {
        super( svc );
    }

    /**
     * Perform authentication with an external security system 
     *
     * @param  request
     *            the service request
     * @param  sLoginName
     *            the user's login name
     * @param  sPassword
     *            the user's password 
     * @return the user's identity as an AuthenticatedSubjectInfo object
     * @exception AuthenticationException
     *                indicates an authentication error (un-authenticated user, invalid
     *                login etc)
     * @exception BaseException
     *                indicates an unexpected error encountered trying to execute this
     *                operation. The exception contains additional error details.
     * @exception DatabaseException
     *                indicates an unexpected database error encountered trying to
     *                execute this operation. The exception contains additional error
     *                details.
     */
    protected AuthenticatedSubjectInfo authenticateExternally (Request request,
            String sLoginName, String sPassword)
    throws AuthenticationException,  
    BaseException, DatabaseException
    {        
        // Only the login name is logged here, never the password, and the string is built only
        // when debug is on.
        if (log.isDebugEnabled())
            log.debug("authenticateExternally(" + sLoginName + ")");

        // Set in each branch that does not throw. handleCSSException always throws, so the final
        // lookup is never reached after a CSS failure.
        CSSUserIF cssUser = null;          // CSS user

        // get CSS instance
        CSSAPIIF css = getCSS();

        // checks if the password is to be validated against the Trusted passwords
        boolean validateAgainstTrustedPasswords = validateAgainstTrustedPasswords(sPassword);
        try
        {
            // If the password matches a trusted password, CSS checks no password and only looks
            // the user up by login name. Otherwise CSS validates the login name and password
            // itself.
            if (!validateAgainstTrustedPasswords)
            {
                // local authentication against external security system
                Map credentials = CSSUtility.createContext();
                credentials.put("hyperion.loginName", sLoginName);
                credentials.put("hyperion.password", sPassword);
                cssUser = css.authenticate(credentials);
            }
            else
            {
                // in Trusted mode: look up the user without validating the password
                CSSUserIF[] cssUsers = css.getUsers(CSSUtility.getDefaultContext(), sLoginName);
                // A null or empty result means CSS has no user with this login name. That is
                // reported as an authentication error rather than as a null subject.
                if ((cssUsers != null) && (cssUsers.length != 0))
                {
                    if (cssUsers.length == 1)
                    {
                        cssUser = cssUsers[0];
                    }
                    else
                    {
                        // If there are multiple CSS user entries with the same login name,
                        // the first user is used.
                        cssUser = cssUsers[0];
                        // With duplicate login names the first user wins, so the result depends on
                        // the order CSS returns them in.
                        log.warn("css.getUsers is returning multiple users for login name: " +sLoginName+". Returning the first user only");
                    }
                }
                else
                {
                    throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                            "AUTHEN_CSSUserNotFound",//$NON-NLS-1$
                            10L, sLoginName);
                }
            }
        }
        catch (CSSException css_ex)
        {
            // Always throws, so getSubjectFromCSSUser is never called with a null user after a CSS
            // failure.
            handleCSSException(css_ex, sLoginName);
        }

        // Get subject from CSS user
        return getSubjectFromCSSUser (request, cssUser, getManagedAuthenticationSystemId());
    }

    /**
     * Authenticate a user with the specified CSS token
     * @param request The request context
     * @param sCssToken 
     *            A previously validated CSS authentication token
     * @return The authenticated user's SubjectInfo object
     */
    public AuthenticatedSubjectInfo authenticate(Request request, String sCssToken)
    throws CSSAuthenticationException, BaseException, DatabaseException
    {   
        CSSUserIF cssUser = null;          // CSS user

        // get CSS instance
        CSSAPIIF css = getCSS();
        // The outer catch sees CSSAuthenticationException from both the token check and the
        // subject lookup, so each of these failures is tracked before it is rethrown.
        // BaseException and DatabaseException pass through untracked.
        try
        {
            try
            {
                // local authentication against external security system
                Map credentials = CSSUtility.createContext();
                credentials.put("hyperion.token", sCssToken);
                cssUser = css.authenticate(credentials);
            }
            catch (CSSException css_ex)
            {
                // Always throws, so cssUser is set whenever execution continues past this point.
                handleCSSTokenException(css_ex, LOGIN_METHOD);
            }

            // Get subject from CSS user
            return getSubjectFromCSSUser (request, cssUser, getManagedAuthenticationSystemId());
        }
        catch (CSSAuthenticationException ex)
        {
            // Track failure on application and external level
            String msg = "Login through CSSToken failed. Msg: " + ex.getMessage();
            // The login name is known only when CSS accepted the token and the subject lookup
            // failed afterwards. If the token was rejected, the event is tracked with a null name.
            String sLoginName = null;
            if (cssUser != null)
            {
                sLoginName = CSSUtility.getLoginName(cssUser);
            }            
            UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), sLoginName, msg, getManagedAuthenticationSystemId());

            // The same exception is rethrown so callers still see its original error code.
            throw ex;
        }
    }


    /**
     * Performs authentication with login Name when in Web Single Sign-on mode of operation
     *
     * @param  request
     *            the service request
     * @param  sLoginName
     *            the user's login name
     * @param  sPassword
     *            the user's password 
     * @return the user's identity as an AuthenticatedSubjectInfo object
     * @exception AuthenticationException
     *                indicates an authentication error (un-authenticated user, invalid
     *                login etc)
     * @exception BaseException
     *                indicates an unexpected error encountered trying to execute this
     *                operation. The exception contains additional error details.
     * @exception DatabaseException
     *                indicates an unexpected database error encountered trying to
     *                execute this operation. The exception contains additional error
     *                details.
     */
    public AuthenticatedSubjectInfo authenticateFromSecurityAgent (Request request,
                                                                    String sLoginName, String sPassword)
    throws CSSAuthenticationException, BaseException, DatabaseException
    {
        CSSUserIF cssUser = null;          // CSS user

        // get CSS instance
        CSSAPIIF css = getCSS();

        // checks if the password is to be validated against the Trusted passwords
        boolean validateAgainstTrustedPasswords = validateAgainstTrustedPasswords(sPassword);
        try
        {          
            // Security-agent logins are accepted only when the supplied password is a trusted one.
            // Otherwise they are rejected before CSS is called.
            if (!validateAgainstTrustedPasswords)
            {
                throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                        "AUTHEN_CSSApplicationNotTrusted",//$NON-NLS-1$
                        CSSUtility.APPLICATION_NOT_TRUSTED_ERROR_CODE, sLoginName);               
            }
            try
            {
                // local authentication against external security system
                Map credentials = CSSUtility.createContext();
                // CSS authenticates by the login name the agent supplied, with no password.
                credentials.put("securityAgent.loginName", sLoginName);
                cssUser = css.authenticate(credentials);
            }
            catch (CSSException css_ex)
            {
                handleCSSException(css_ex, sLoginName);
            }
            // Get subject from CSS user
            return getSubjectFromCSSUser (request, cssUser, getManagedAuthenticationSystemId());
        }
        catch (CSSAuthenticationException ex)
        {
            // Track failure on application and external level
            String msg = "Login from security agent failed; Msg: " + ex.getMessage();
            // The caller's login name is used, so rejections made before CSS was called are
            // tracked too.
            UsageTrackingUtility.trackLoginErrorUsageEvent(getServerClient(), sLoginName, msg, getManagedAuthenticationSystemId());

            throw ex;
        }
    }

    /**
     * Gets a subject from a valid CSS user
     * @param cssUser The CSS user for which the subject is to be retrieved
     * @return The subject corresponding to the CSS user
     * 
     * @exception CSSAuthenticationException
     *                indicates an authentication error with external security system
     * @exception BaseException
     *                indicates an unexpected error encountered trying to execute this
     *                operation.
     * @exception DatabaseException
     *                indicates an unexpected database error encountered trying to
     *                execute this operation. The exception contains additional error
     *                details.
     */
    private AuthenticatedSubjectInfo getSubjectFromCSSUser(Request request,
            CSSUserIF cssUser, Uuid managedAuthenticationSystemId)
    throws CSSAuthenticationException, BaseException,
    DatabaseException
    {
        // Get subject by userId
        SubjectInfo subject = (SubjectInfo) getSubjectLocator() 
        .getSubjectByCSSIdentity(request, PrefetchAdvice.FULL, cssUser.getIdentity(), managedAuthenticationSystemId);

        // Invalid login name error is returned if the CSS user 
        // is not a valid ASR user, or if the ASR user is not active
        if (subject == null)
        {          
            // Without automatic subjects, a CSS user must already exist as a subject. Otherwise
            // login fails even though CSS accepted the credentials.
            if(!areExternalUsersAutomaticallySubjects())
            {
                if (log.isWarnEnabled())
                {
                    log.warn("Invalid login for " + CSSUtility.getLoginName(cssUser) + ". CSS User authenticates correctly, but subject not found in ASR" );
                }
                throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                        "AUTHEN_CSSNotValidUserForApplication",//$NON-NLS-1$
                        CSSUtility.NOT_VALID_USER_FOR_APPLICATION_ERROR_CODE, 
                        CSSUtility.getLoginName(cssUser),
                        LogLevel.OFF);
            }else{
                // Don't have subject. Check if automatic subject creation is enabled
                if (Configuration.CREATE_USER_ON_LOGIN_IN_AUTO_USER_MODE)
                {
                    // add user explicitly
                    CSSSubjectManagerImpl csSubjectManagerImpl = (CSSSubjectManagerImpl)getSubjectManager();
                    // The subject manager must be a CSSSubjectManagerImpl, or this cast throws
                    // ClassCastException. The subject is added and then read again by its CSS
                    // identity.
                    csSubjectManagerImpl.addSubjectInternal(cssUser);
                    if (log.isInfoEnabled())
                    {
                        log.info("subject " + CSSUtility.getLoginName(cssUser) + " has not yet been added through synchronization. Added subject explicitly" );
                    }
                    // Try to fetch subject again
                    subject = (SubjectInfo) getSubjectLocator() .getSubjectByCSSIdentity(request, PrefetchAdvice.FULL, cssUser.getIdentity(), managedAuthenticationSystemId);                    
                }
                else 
                {
                    if (log.isWarnEnabled())
                    {
                        log.warn("Invalid login for " + CSSUtility.getLoginName(cssUser) + ". CSS User authenticates correctly, but subject not found in ASR and automatic creation of users is disabled" );            
                    }
                    throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                            "AUTHEN_CSSNotValidUserForApplication",//$NON-NLS-1$
                            CSSUtility.NOT_VALID_USER_FOR_APPLICATION_ERROR_CODE, 
                            CSSUtility.getLoginName(cssUser),
                            LogLevel.OFF);
                }
            }
        }
        else if (!subject.isActive())
        {
            // Subject found, but is not active. Throw an exception.
            if (log.isWarnEnabled())
            {
                log.warn("Invalid login for " + CSSUtility.getLoginName(cssUser) + ". CSS User authenticates correctly, but user is inactive" );
            }
            throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                    "AUTHEN_CSSNotValidUserForApplication",//$NON-NLS-1$
                    CSSUtility.NOT_VALID_USER_FOR_APPLICATION_ERROR_CODE, 
                    CSSUtility.getLoginName(cssUser),
                    LogLevel.OFF);
        }

        // authSubject stays null only when a subject added during login still cannot be found on
        // the second read. In that case null is returned, not an exception.
        AuthenticatedSubjectInfo authSubject = null;
        if (subject != null)
        {
            authSubject = new AuthenticatedSubjectInfo(subject);
            // The token comes from the CSS user just authenticated, so it belongs to this login.
            authSubject.setCssToken(cssUser.getToken());
        }

        return authSubject;
    }

    /**
     * Restores a given CSS token
     * 
     * @exception CSSAuthenticationException
     *                indicates an authentication error with external security system
     * @exception BaseException
     *                indicates an unexpected error encountered trying to execute this
     *                operation.
     */
    public String restoreCSSToken(Request request, String cssToken)
    throws CSSAuthenticationException, BaseException
    {
        String sRestoredToken = null;
        try
        {
            sRestoredToken = CSSSystem.restoreToken(CSSUtility.getDefaultContext(), cssToken);
        }
        catch (CSSException css_ex)
        {
            // Always throws, so a null return can only come from CSS itself.
            handleCSSTokenException(css_ex, RESTORE_TOKEN_METHOD);
        }

        return sRestoredToken;
    }

    /**
     * Processes a CSSException
     * @param css_ex
     */
    private void handleCSSException (CSSException css_ex, String sLoginName)
    throws CSSAuthenticationException
    {
        // Rejected credentials or tokens are expected failures: they get a warning, with the stack
        // trace only at debug level. Other CSS errors are logged as errors with the trace. Both
        // paths throw the same message key and keep the CSS error code.
        if( css_ex instanceof com.brinera.css.CSSAuthenticationException || css_ex instanceof CSSTokenNotAcceptedException)//$NON-NLS-1$
        {
            if (log.isWarnEnabled())
            {
                log.warn("Invalid login for " + sLoginName + ". Exception: "+ css_ex.getClass().getName() + ". ErrorCode: " + css_ex.getErrorCode() + ". Msg: " +css_ex.getMessage());                
            }
            log.debug(css_ex);

            throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                    "AUTHEN_CSSLoginFailed",//$NON-NLS-1$
                    css_ex.getErrorCode(), 
                    sLoginName,
                    css_ex.getMessage(),
                    LogLevel.OFF);                                                 
        }
        else
        {
            // catch any other CSS exception and throw a AuthenticationException back
            log.error("Invalid login for " + sLoginName + ". ErrorCode: " + css_ex.getErrorCode(), css_ex);

            throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                    "AUTHEN_CSSLoginFailed",//$NON-NLS-1$
                    css_ex.getErrorCode(), 
                    sLoginName, 
                    css_ex.getMessage(),
                    LogLevel.OFF);
        }
    }

    /**
     * Handles a CSSException 
     */
    private void handleCSSTokenException(CSSException css_ex, String sMethodType)
    throws CSSAuthenticationException
    {

        // Get the appropriate error message in the exception blend.
        String sErrorMsg = sMethodType.equals(LOGIN_METHOD) ? "AUTHEN_CSSLoginFailed": "AUTHEN_CSSTokenRestorationFailed";//$NON-NLS-1$ //$NON-NLS-2$

        // A missing, rejected or invalid-identity token is treated as an ordinary rejection.
        if( css_ex instanceof CSSTokenNotAvailableException
                || css_ex instanceof CSSTokenNotAcceptedException
                || css_ex instanceof CSSInvalidIdentityException )//$NON-NLS-1$ //$NON-NLS-2$
        {
            if (log.isWarnEnabled())
            {
                log.warn(sMethodType+" failed: "
                        + " Exception: " + css_ex.getClass().getName()
                        +  ". ErrorCode: " + css_ex.getErrorCode()
                        +  ". Msg: " + css_ex.getMessage());                
            }
            log.debug(css_ex);

            throw new CSSAuthenticationException ("authentication",//$NON-NLS-1$
                    "AUTHEN_CSSLoginFailed",//$NON-NLS-1$
                    css_ex.getErrorCode(), 
                    "", //$NON-NLS-1$
                    css_ex.getMessage(),
                    LogLevel.OFF);                       
        }
        else
        {
            // catch any other CSS exceptions and throw an AuthenticationException back

            log.error(sMethodType+" failed: "
                    + " ErrorCode: " + css_ex.getErrorCode(), css_ex);

            // sErrorMsg gives the login key for LOGIN_METHOD and the restoration key for any other
            // method type.
            throw new CSSAuthenticationException ("authentication", //$NON-NLS-1$
                    sErrorMsg, 
                    css_ex.getErrorCode(), 
                    "",//$NON-NLS-1$
                    css_ex.getMessage(),
                    LogLevel.OFF);
        }
    }
}
