/*
 * Exposes authentication operations over CORBA by adapting IDL calls to an
 * AuthenticationManagerImpl. Each operation wraps its work in an IAuthenticationServiceRequest and
 * decrypts the incoming credential or token with a key fetched from the service using the proxy id
 * carried in the request context. It then calls the manager and passes the result, with that same
 * key, to a conversion or encryption helper. Any Throwable is handed to CommonIdlUtility.convert,
 * and the request is completed in a finally block on every path. The token and security-agent
 * operations work only when the manager is a CSSAuthenticationManagerImpl.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authentication.idl.IAuthenticatedSubject;
import com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOATie;
import com.prilenor.one.services.authentication.impl.AuthenticationManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSAuthenticationManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSUtility;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IAuthenticationManagerImpl implements com.prilenor.one.services.authentication.idl.IAuthenticationManagerOperations {

  boolean isClient = false;
  /**
   * Resolved by name when the class initialises; if the name cannot be loaded, class$ raises
   * NoClassDefFoundError and the class fails to initialise.
   */
  private static Log log = Log.getLog(class$("com.prilenor.one.services.authentication.idl.impl.IAuthenticationManagerImpl"));
  private AuthenticationManagerImpl manager;

  /**
   * Only builds the tie around a new adapter; IAuthenticationServiceImpl._create activates it
   * afterwards under the service id plus AM.
   */
  public static IAuthenticationManagerPOATie _create(POA poa, AuthenticationManagerImpl manager)
      throws SystemException {
    IAuthenticationManagerImpl _impl = new IAuthenticationManagerImpl(manager);
    return new IAuthenticationManagerPOATie(_impl, poa);
  }

  public IAuthenticationManagerImpl(AuthenticationManagerImpl manager) {
    this.manager = manager;
  }

  public IAuthenticatedSubject authenticate(String principal,
      com.prilenor.one.common.idl.IEncryptedText credential, String authenticationSystemId,
      com.prilenor.one.common.idl.IRequestContext context) throws SystemException,
      com.prilenor.one.common.idl.IBaseException {
    // The principal goes into the request name and the failure log line only when debug logging is
    // on, so without debug the fixed name is used; for principal admin the name becomes
    // authenticate(admin).
    String message = "authenticate";
    if (log.isDebugEnabled()) {
      message = (new StringBuffer()).append("authenticate(").append(principal).append(")").toString();
    }
    IAuthenticationServiceRequest request = null;
    IAuthenticatedSubject s = null;

    try {
      // Created inside the try so that a failing constructor is also reported through convert.
      request = new IAuthenticationServiceRequest(message, context, manager, log);

      // The proxy id in the context selects the key: the same uuid decrypts the credential here
      // and is used again below for the returned subject.
      Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
      String password = decrypt(credential, uuid);
      Uuid asId = CommonIdlUtility.convertToUuid(authenticationSystemId);
      return AuthenticationIdlUtility.convert(manager.authenticate(request, principal, password, asId),
          getEncryptionKey(uuid));
    } catch (Throwable th) {
      if (log.isDebugEnabled()) {
        log.debug(message, "failed");
      }
      // Turns the throwable into its IDL exception form; the return null after the finally is
      // reached only if this call returns instead of throwing.
      CommonIdlUtility.convert(th, log);
    } finally {
      // Runs on success and on failure; request is still null here if its constructor threw.
      IRequest.complete(request);
    }
    return null;
  }

  public boolean authenticateSubject(String subjectId,
      com.prilenor.one.common.idl.IEncryptedText credential, com.prilenor.one.common.idl.IRequestContext context)
      throws SystemException, com.prilenor.one.common.idl.IBaseException {
    IAuthenticationServiceRequest request = null;
    boolean rc = false;

    try {
      request = new IAuthenticationServiceRequest("authenticateSubject", context, manager, log);
      Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
      String password = decrypt(credential, uuid);
      // The manager's boolean is returned directly; rc is returned only if convert in the catch
      // returns.
      return manager.authenticate(request, CommonIdlUtility.convertToUuid(subjectId), password);
    } catch (Throwable th) {
      CommonIdlUtility.convert(th, log);
    } finally {
      IRequest.complete(request);
    }
    return rc;
  }

  public IAuthenticatedSubject authenticateFromSecurityAgent(String authToken,
      com.prilenor.one.common.idl.IEncryptedText assertion,
      com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    IAuthenticationServiceRequest request = null;
    try {
      request = new IAuthenticationServiceRequest("authenticateFromSecurityAgent", context, manager, log);
      Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
      String password = decrypt(assertion, uuid);
      // Security-agent login exists only on the CSS manager; any other manager falls through to
      // the exception below.
      if (manager instanceof CSSAuthenticationManagerImpl) {
        return AuthenticationIdlUtility.convert(
            ((CSSAuthenticationManagerImpl) manager).authenticateFromSecurityAgent(request, authToken, password),
            getEncryptionKey(uuid));
      }
      // Thrown inside the try, so it is caught and reported through convert like any other
      // failure, with the token as detail.
      throw new CSSAuthenticationException("authentication", "AUTHEN_CSSInternalException",
          CSSUtility.CSS_NOT_ENABLED_ERROR_CODE, authToken);
    } catch (Throwable th) {
      CommonIdlUtility.convert(th, log);
    } finally {
      IRequest.complete(request);
    }
    return null;
  }

  public IAuthenticatedSubject authenticateUsingCSSToken(com.prilenor.one.common.idl.IEncryptedText CSSToken,
      com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    IAuthenticationServiceRequest request = null;

    try {
      request = new IAuthenticationServiceRequest("authenticateUsingCSSToken", context, manager, log);
      Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
      // The token arrives encrypted with the same per-proxy key as a password credential.
      String token = decrypt(CSSToken, uuid);

      if (manager instanceof CSSAuthenticationManagerImpl) {
        return AuthenticationIdlUtility.convert(((CSSAuthenticationManagerImpl) manager).authenticate(request, token),
            getEncryptionKey(uuid));
      }
      throw new CSSAuthenticationException("authentication", "AUTHEN_CSSInternalException",
          CSSUtility.CSS_NOT_ENABLED_ERROR_CODE, "");
    } catch (Throwable th) {
      CommonIdlUtility.convert(th, log);
    } finally {
      IRequest.complete(request);
    }
    return null;

  }

  public com.prilenor.one.common.idl.IEncryptedText restoreCSSToken(com.prilenor.one.common.idl.IEncryptedText CSSToken,
      com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    IAuthenticationServiceRequest request = null;

    try {
      request = new IAuthenticationServiceRequest("restoreCSSToken", context, manager, log);
      Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
      String token = decrypt(CSSToken, uuid);
      
      if (manager instanceof CSSAuthenticationManagerImpl) {
        // Unlike the other operations, the result is a plain token string, so it is encrypted with
        // the caller's key rather than converted to a subject.
        return CommonIdlUtility.encrypt(((CSSAuthenticationManagerImpl) manager).restoreCSSToken(request, token),
            getEncryptionKey(uuid));
      }
      throw new CSSAuthenticationException("authentication", "AUTHEN_CSSInternalException",
          CSSUtility.CSS_NOT_ENABLED_ERROR_CODE, "");
    } catch (Throwable th) {
      CommonIdlUtility.convert(th, log);
    } finally {
      IRequest.complete(request);
    }
    return null;
  }

  /**
   * Fetches the key from the service on every call; this adapter keeps no key of its own.
   */
  private String decrypt(IEncryptedText credential, Uuid uuid) throws BaseException {
    return ServicesIdlUtility.decrypt(credential, manager.getService().getEncryptionKey(uuid));
  }

  private String getEncryptionKey(Uuid uuid) throws BaseException {
    return manager.getService().getEncryptionKey(uuid);
  }

  /**
   * Loads a class by name, reporting a missing class as a NoClassDefFoundError.
   * 
   * @param className
   *          Fully qualified name of the class to load.
   * @return The loaded class.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
