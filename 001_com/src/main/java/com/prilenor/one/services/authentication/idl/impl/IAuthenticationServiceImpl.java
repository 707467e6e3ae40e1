/*
 * Serves the authentication service over CORBA and hands out references to its components. _create
 * activates the main servant under the service identifier, then builds and activates one tie for
 * each of seven components under that identifier plus a suffix, storing each object reference in a
 * static field. The getter operations return those stored references and ignore their request
 * context. The configured managed authentication system id is exposed in IDL string form.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOATie;
import com.prilenor.one.services.authentication.idl.IAuthenticationServicePOATie;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystemManagerPOATie;
import com.prilenor.one.services.authentication.idl.IPropertyLocatorPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectLocatorPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectManagerPOATie;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IAuthenticationServiceImpl extends IBusinessServiceExImpl implements
    com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations {

  boolean isClient = false;

  /**
   * These references are static, so all instances share them: each _create call replaces the seven
   * references, and every servant hands out the ones stored last.
   */
  private static com.prilenor.one.services.authentication.idl.IAuthenticationManager manager;

  private static com.prilenor.one.services.authentication.idl.ISubjectLocator subjectLocator;

  private static com.prilenor.one.services.authentication.idl.ISubjectManager subjectManager;

  private static com.prilenor.one.services.authentication.idl.ISubjectGroupLocator subjectGroupLocator;

  private static com.prilenor.one.services.authentication.idl.ISubjectGroupManager subjectGroupManager;

  private static com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager authenticationSystemManager;

  private static com.prilenor.one.services.authentication.idl.IPropertyLocator propertyLocator;

  public static IAuthenticationServicePOATie _create(POAFactory poaFactory,
      com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl service) throws SystemException {
    IAuthenticationServiceImpl _impl = null;
    try {

      // Every tie, main and component, is activated on this one default POA.
      POA poa = POAFactory.getDefaultPOA();

      // The identifier string is the base of every object id; components add AM, SL, SM, SGL, SGM,
      // ASM or PL, so for identifier X the authentication manager is activated as XAM.
      String id = service.getIdentifier().toString();
      _impl = new IAuthenticationServiceImpl(service);
      IAuthenticationServicePOATie servant = new IAuthenticationServicePOATie(_impl, poa);
      // The main servant is activated before any component, under the bare identifier.
      POAFactory.activateObject(servant, poa, id);

      IAuthenticationManagerPOATie amtie = IAuthenticationManagerImpl._create(poa, service.getAuthenticationManager());
      POAFactory.activateObject(amtie, poa, (new StringBuffer()).append(id).append("AM").toString());
      // _this() yields the object reference that getAuthenticationManager returns to remote
      // callers.
      manager = amtie._this();

      ISubjectLocatorPOATie sltie = ISubjectLocatorImpl._create(poa, service.getSubjectLocator());
      POAFactory.activateObject(sltie, poa, (new StringBuffer()).append(id).append("SL").toString());
      subjectLocator = sltie._this();

      ISubjectManagerPOATie smtie = ISubjectManagerImpl._create(poa, service.getSubjectManager());
      POAFactory.activateObject(smtie, poa, (new StringBuffer()).append(id).append("SM").toString());
      subjectManager = smtie._this();

      ISubjectGroupLocatorPOATie sgltie = ISubjectGroupLocatorImpl._create(poa, service.getSubjectGroupLocator());
      POAFactory.activateObject(sgltie, poa, (new StringBuffer()).append(id).append("SGL").toString());
      subjectGroupLocator = sgltie._this();

      ISubjectGroupManagerPOATie sgmtie = ISubjectGroupManagerImpl._create(poa, service.getSubjectGroupManager());
      POAFactory.activateObject(sgmtie, poa, (new StringBuffer()).append(id).append("SGM").toString());
      subjectGroupManager = sgmtie._this();

      IAuthenticationSystemManagerPOATie asmtie = IAuthenticationSystemManagerImpl._create(poa, service
          .getAuthenticationSystemManager());
      POAFactory.activateObject(asmtie, poa, (new StringBuffer()).append(id).append("ASM").toString());
      authenticationSystemManager = asmtie._this();

      IPropertyLocatorPOATie pltie = IPropertyLocatorImpl._create(poa, service.getPropertyLocator());
      POAFactory.activateObject(pltie, poa, (new StringBuffer()).append(id).append("PL").toString());
      propertyLocator = pltie._this();

      return servant;
    } catch (Exception e) {
      // Any failure is written to the service's log writer and null is returned; static fields
      // assigned before the failing step keep their new values.
      service.getLogWriter().writeMessage(e);
    }
    return null;
  }

  public IAuthenticationServiceImpl(com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl service) {
    super(service);
  }

  /**
   * The context is not used; every caller gets the same stored reference, or null if _create
   * failed before setting it.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectLocator getSubjectLocator(
      com.prilenor.one.common.idl.IRequestContext context) {
    return subjectLocator;
  }

  public com.prilenor.one.services.authentication.idl.ISubjectManager getSubjectManager(
      com.prilenor.one.common.idl.IRequestContext context) {
    return subjectManager;
  }

  public com.prilenor.one.services.authentication.idl.ISubjectGroupLocator getSubjectGroupLocator(
      com.prilenor.one.common.idl.IRequestContext context) {
    return subjectGroupLocator;
  }

  public com.prilenor.one.services.authentication.idl.ISubjectGroupManager getSubjectGroupManager(
      com.prilenor.one.common.idl.IRequestContext context) {
    return subjectGroupManager;
  }

  public com.prilenor.one.services.authentication.idl.IAuthenticationManager getAuthenticationManager(
      com.prilenor.one.common.idl.IRequestContext context) {
    return manager;
  }

  public com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager getAuthenticationSystemManager(
      com.prilenor.one.common.idl.IRequestContext context) {
    return authenticationSystemManager;
  }

  public com.prilenor.one.services.authentication.idl.IPropertyLocator getPropertyLocator(IRequestContext context) {
    return propertyLocator;
  }

  public String getManagedAuthenticationSystemId() {
    // Reads the id from the service configuration and converts it to its IDL string form.
    return CommonIdlUtility.convert(getAuthenticationService().getConfiguration().getManagedAuthenticationSystemId());
  }

  public AuthenticationServiceImpl getAuthenticationService() {
    // The constructor only accepts an AuthenticationServiceImpl and passes it to the superclass;
    // this cast relies on getService returning that object.
    return (AuthenticationServiceImpl) getService();
  }
}
