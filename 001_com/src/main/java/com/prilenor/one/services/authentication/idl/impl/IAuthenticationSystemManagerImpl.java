/*
 * Adapts the IDL call that lists authentication systems to an AuthenticationSystemManagerImpl.
 * _create wraps a new adapter in a POA tie, which IAuthenticationServiceImpl then activates under
 * the service id plus ASM. The one operation follows the same pattern as the authentication
 * manager adapter: build a request, call the manager, convert the result, pass any failure to
 * convert, and complete the request.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystemManagerPOATie;
import com.prilenor.one.services.authentication.impl.AuthenticationSystemManagerImpl;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IAuthenticationSystemManagerImpl implements
    com.prilenor.one.services.authentication.idl.IAuthenticationSystemManagerOperations {

  boolean isClient = false;
  private AuthenticationSystemManagerImpl manager;
  /**
   * Resolved by name at class initialisation; a missing class surfaces as NoClassDefFoundError
   * from class$.
   */
  private static Log log = Log.getLog(class$("com.prilenor.one.services.authentication.idl.impl.IAuthenticationSystemManagerImpl"));

  public static IAuthenticationSystemManagerPOATie _create(POA poa, AuthenticationSystemManagerImpl manager)
      throws SystemException {
    IAuthenticationSystemManagerImpl _impl = new IAuthenticationSystemManagerImpl(manager);
    return new IAuthenticationSystemManagerPOATie(_impl, poa);
  }

  public IAuthenticationSystemManagerImpl(AuthenticationSystemManagerImpl asm) {
    manager = asm;
  }

  /**
   * Wraps the call in a request named getAuthenticationSystems, asks the manager for its systems
   * and converts them to IDL form. Errors go through CommonIdlUtility.convert, and null is
   * returned only if that call returns.
   */
  public com.prilenor.one.services.authentication.idl.IAuthenticationSystem[] getAuthenticationSystems(
      com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {

    IAuthenticationServiceRequest request = null;
    try {
      request = new IAuthenticationServiceRequest("getAuthenticationSystems", context, manager, log);

      return AuthenticationIdlUtility.convertAuthenticationSystems(manager.getAuthenticationSystems(request));
    } catch (Throwable th) {
      CommonIdlUtility.convert(th, log);
    } finally {
      // Completed on every path, even when request construction failed and request is still null.
      IRequest.complete(request);
    }
    return null;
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
