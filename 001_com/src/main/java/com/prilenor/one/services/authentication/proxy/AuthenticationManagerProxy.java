package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.AuthenticatedSubject;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationManager;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.idl.IAuthenticationManager;
import com.prilenor.one.services.authentication.info.AuthenticatedSubjectInfo;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.utils.SimpleUtility;

import java.security.Principal;

/**
 * Implements the AuthenticationManager interface and proxies the
 * server's authentication manager.
 *
 */
public class AuthenticationManagerProxy extends BaseManagerProxy
                                        implements AuthenticationManager
{

    /**
     * IDL reference to the server manager. Every authentication call goes through it while the
     * encryption key is locked.
     */
    private IAuthenticationManager mgr;

    /**
     * The constructor.
     *
     * @param service the AuthenticationServiceProxy that created this manager.
     * @param mgr     the IDL version of the authentication manager.
     */
    AuthenticationManagerProxy(AuthenticationService service,
                               IAuthenticationManager mgr)
    {
        // Call BaseManagerProxy's constructor.
        super(service);

        this.mgr = mgr;
    }

    /**
     * Authenticates a user (subject) using the specified credential.
     *
     * @param principal     the Principal for a subject.
     * @param credential    the Credential for the subject.
     *
     * @return The authenticated subject object.
     *
     * @throws BaseException the base class for all CPC exceptions.
     * @throws AuthenticationException All authentication problems
     * is wrapped in an AuthenticationException.
     * @throws ConnectionException
     * There is an error accessing the remote CPC service.
     */
    public AuthenticatedSubject authenticate(Principal principal,
                                             Object credential)
        throws BaseException,
               AuthenticationException,
               ConnectionException
    {
        // Always use null as the default authentication system identifier.
        return authenticate(principal, credential, null);
    }

    /**
     * Authenticates a system user using the specified credential.  If the
     * user is not a system user, the authentication will not succeed.
     *
     * @param principal
     *  the Principal for a subject.
     * @param credential
     *  the Credential for the subject.
     *
     * @return  The authenticated system subject object.
     *
     * @throws  BaseException
     *  If the credential passed in is not correct or the subject
     *  calling this operation does not have permission to authenticate
     *  subjects.
     */
    public Subject systemAuthenticate(Principal principal,
                                      Object credential)
        throws BaseException
    {
        // Use the system authentication system identifier.
        return authenticate(principal,
                            credential,
                            AuthenticationSystem.SYSTEM_UUID);
    }

    /**
     * Authenticates a user (subject) using the specified credential against
     * the specified authentication system.
     *
     * @param principal the Principal for a subject.
     * @param credential the Credential for the subject.
     * @param authenticationSystemId The identifier for the authentication
     * system that the username and password exist in.
     *
     * @return The authenticated subject object.
     *
     * @throws BaseException the base class for all CPC exceptions.
     * @throws AuthenticationException All authentication problems
     * is wrapped in an AuthenticationException.
     * @throws ConnectionException
     * There is an error accessing the remote CPC service.
     */
    private AuthenticatedSubject authenticate(Principal principal,
                                             Object credential,
                                             Uuid authenticationSystemId)
        throws BaseException,
               AuthenticationException,
               ConnectionException
    {
        // Check permissions for authenticating.
        checkPermissionEx(AuthenticationServiceConst.M_AUTHENTICATE);

        AuthenticatedSubjectInfo asi = null;

        // Get the credential string object.
        String credentialString = null;

        // Check credential type.
        if (credential instanceof StringCredential)
        {
            credentialString = ((StringCredential)credential).getCredential();
        }
        else
        {
            // Any other credential type, null included, fails here. This happens before the
            // encryption key is locked or the server is contacted.
            throw new BaseException("authentication",
                                    "AUTHEN_CredentialUnsupported");
        }

        // Indicates if the call to encrypt was successful.
        boolean encryptSuccess = false;

        // One key both encrypts the outgoing credential and decrypts the returned subject info. It
        // therefore stays locked across the whole call and is released in finally on every path.
        try
        {
            // Encrypt the credentials and activate the encryption layer
            // to handle encryption when making IDL calls.
            lockEncryptionKey();

            // principal.getName() is evaluated inside the try, so a null principal is also routed
            // through convertCorbaException instead of escaping directly.
            asi = AuthenticationIdlUtility.convert(
                mgr.authenticate(principal.getName(),
                                 CommonIdlUtility.encrypt(credentialString,
                                                          getEncryptionKey()),
                                 CommonIdlUtility.convert(authenticationSystemId),
                                 getFullIRequestContext()),
                getEncryptionKey());
            // This is set only after both the server call and the conversion complete.
            // unlockEncryptionKey receives false when anything before this point threw.
            encryptSuccess = true;
        }
        catch (Exception ex)
        {
            // Every exception raised while encrypting, calling or converting is routed through
            // here.
            convertCorbaException(ex);
        }
        finally
        {
            // Deactivate the encryption layer.
            unlockEncryptionKey(encryptSuccess);
        }

        // The result wraps the decrypted info with this manager's client. Its CSS token comes from
        // that info.
        return new AuthenticatedSubjectProxy(getClient(), asi);
    }

    /**
     * Authenticates a subject using the specified CSS credentials.
     *
     * @param applicationId The identifier of a CSS registered
     *                            application object.
     * @param cssSecret The secret used to authenticate as the given application.
     *                  This must not be null or empty.
     * @return The authenticated subject object.
     *
     * @throws BaseException Indicates an internal CPC exception has occurred.
     * @throws CSSAuthenticationException Indicates an error with the given
     *          credentials.
     * @throws ConnectionException There is an error accessing the
     *         remote CPC Service.
     */
    public AuthenticatedSubject authenticate(String applicationId,
                                             String cssSecret)
        throws BaseException, CSSAuthenticationException, ConnectionException
    {
        // Check permissions for authenticating.
        checkPermissionEx(AuthenticationServiceConst.M_AUTHENTICATE);

        AuthenticatedSubjectInfo asi = null;

        // Indicates if the call to encrypt was successful.
        boolean encryptSuccess = false;

        // This uses the same locking pattern as the principal-based authenticate: the locked key
        // encrypts the secret and decrypts the reply, and finally releases it.
        try
        {
            // Encrypt the credentials and activate the encryption layer
            // to handle encryption when making IDL calls.
            lockEncryptionKey();

            // Call the server.
            asi = AuthenticationIdlUtility.convert(
                mgr.authenticateFromSecurityAgent(
                        CommonIdlUtility.convert(applicationId),
                        CommonIdlUtility.encrypt(cssSecret, getEncryptionKey()),
                                                 getFullIRequestContext()),
                getEncryptionKey());
            // Reached only when the server call and the conversion both succeeded.
            encryptSuccess = true;

        }
        catch (Exception ex)
        {
            convertCorbaException(ex);
        }
        finally
        {
            // Deactivate the encryption layer.
            unlockEncryptionKey(encryptSuccess);
        }

        return new AuthenticatedSubjectProxy(getClient(), asi);
    }

    /**
     * Authenticates a subject using the specified CSS security token.
     *
     * @param cssToken  The CSS security token string.  This must not be
     *                  null or empty.
     * @return  The authenticated subject object.
     *
     * @throws  BaseException
     *  Indicates an internal CPC exception has occured.
     * @throws  CSSAuthenticationException
     *  Indicates an error with the given credentials.
     * @throws  ConnectionException
     *  There is an error accessing the remote CPC service.
     */
    public AuthenticatedSubject authenticate(String cssToken)
        throws BaseException,
               CSSAuthenticationException,
               ConnectionException
    {
        // Check permissions for authenticating.
        checkPermissionEx(AuthenticationServiceConst.M_AUTHENTICATE);

        AuthenticatedSubjectInfo asi = null;

        // Indicates if the call to encrypt was successful.
        boolean encryptSuccess = false;

        // This follows the same lock, encrypt, call, decrypt and unlock order as the other
        // authenticate methods.
        try
        {
            // Encrypt the credentials and activate the encryption layer
            // to handle encryption when making IDL calls.
            lockEncryptionKey();

            // Call the server.
            asi = AuthenticationIdlUtility.convert(
                mgr.authenticateUsingCSSToken(
                        CommonIdlUtility.encrypt(cssToken, getEncryptionKey()),
                                                 getFullIRequestContext()),
                getEncryptionKey());
            encryptSuccess = true;

        }
        catch (Exception ex)
        {
            convertCorbaException(ex);
        }
        finally
        {
            // Deactivate the encryption layer.
            unlockEncryptionKey(encryptSuccess);
        }

        return new AuthenticatedSubjectProxy(getClient(), asi);
    }

    /**
     * Restores the given CSS security token in the CSS Security Service on
     * the server.
     *
     * @param cssToken The CSS token string to restore.  This must not be
     * null or empty.
     *
     * @return The restored CSS token string, or null if the server returned
     * an empty token.
     *
     * @throws BaseException Indicates an internal CPC error.
     * @throws CSSAuthenticationException Indicates an error restoring the
     * CSS token in CSS.
     * @throws ConnectionException There is an error accessing the
     * remote CPC service.
     */
    public String restoreCSSToken(String cssToken)
        throws BaseException, CSSAuthenticationException, ConnectionException
    {
        // Check permissions for authenticating.
        checkPermissionEx(AuthenticationServiceConst.M_AUTHENTICATE);

        String restoredToken = null;

        // Indicates if the call to encrypt was successful.
        boolean encryptSuccess = false;

        try
        {
            // Encrypt the credentials and activate the encryption layer
            // to handle encryption when making IDL calls.
            lockEncryptionKey();

            // Call the server.
            IEncryptedText id = mgr.restoreCSSToken(
                    CommonIdlUtility.encrypt(cssToken, getEncryptionKey()),
                    getFullIRequestContext());
            // Success is recorded before the reply is decrypted, so unlockEncryptionKey receives
            // true even if the decrypt below throws.
            encryptSuccess = true;

            // The reply is decrypted with the same locked key that encrypted the request token.
            restoredToken = CommonIdlUtility.decrypt(id, getEncryptionKey());
        }
        catch (Exception ex)
        {
            convertCorbaException(ex);
        }
        finally
        {
            // Deactivate the encryption layer.
            unlockEncryptionKey(encryptSuccess);
        }

        // An empty token from the server is reported as null, so callers test only for null.
        // restoredToken also stays null when convertCorbaException returns without throwing.
        return SimpleUtility.isNullOrEmpty(restoredToken) ? null : restoredToken;
    }

}
