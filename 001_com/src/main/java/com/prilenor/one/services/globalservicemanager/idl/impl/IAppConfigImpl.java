/*
 * Builds and publishes the server-side objects for the application configuration interface.
 * createIAppConfigPOATie creates the top-level tie and also creates, activates and records
 * references to the product and launch-template configuration servants in static fields. The two
 * getters return those static references, so every instance shares them, and they stay null until
 * the factory has run successfully.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations;
import com.prilenor.one.services.globalservicemanager.idl.IAppConfigPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfig;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOATie;
import com.prilenor.one.services.globalservicemanager.impl.AppConfigImpl;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IAppConfigImpl implements IAppConfigOperations {
	
  private AppConfigImpl m_appConfigImpl = null;
  /**
   * Static, so the reference set by the factory is visible to whichever instance the ORB
   * dispatches to.
   */
  private static IProductConfig m_iprodConfig = null;
  private static ILaunchTemplateConfig m_iltConfig = null;
  static Class iAppConfigImplClass;
  /**
   * Resolves the class object once through classForName and uses it to obtain this class's logger.
   */
  private static Log log = Log.getLog(iAppConfigImplClass == null ? (iAppConfigImplClass = classForName("com.prilenor.one.services.globalservicemanager.idl.impl.IAppConfigImpl")) : iAppConfigImplClass);

  /**
   * Any exception is logged and swallowed: the caller gets back whatever tie was built so far,
   * which is null if the first constructor failed, and the static references may be left null or
   * only partly set.
   */
  public static IAppConfigPOATie createIAppConfigPOATie(POA poa) throws SystemException {
    IAppConfigPOATie iAppConfigPOATie = null;
    try {
      IAppConfigImpl iAppConfigImpl = new IAppConfigImpl();
      iAppConfigPOATie = new IAppConfigPOATie(iAppConfigImpl, poa);
      // The product servant is activated on the same POA, and _this then yields its object
      // reference for getProductConfig.
      IProductConfigPOATie iProductConfigPOATie = IProductConfigImpl.createIProductConfigPOATie(poa);
      POAFactory.getInstance();
      POAFactory.activateObject(iProductConfigPOATie, poa);
      m_iprodConfig = iProductConfigPOATie._this();
      // Same sequence for the launch-template servant; it runs only if the product step did not
      // throw.
      ILaunchTemplateConfigPOATie iLaunchTemplateConfigPOATie = ILaunchTemplateConfigImpl.createILaunchTemplateConfigPOATie(poa);
      POAFactory.getInstance();
      POAFactory.activateObject(iLaunchTemplateConfigPOATie, poa);
      m_iltConfig = iLaunchTemplateConfigPOATie._this();

    } catch (Exception e) {
      log.error(e);
    }
    return iAppConfigPOATie;
  }

  public IAppConfigImpl() {
  }
  
  public IAppConfigImpl(AppConfigImpl acImpl) {
    this.m_appConfigImpl = acImpl;
  }

    /**
     * Returns the reference stored by the factory, or null if the factory has not run or failed
     * before this point.
     */
    public IProductConfig getProductConfig() throws SystemException, IBaseException {
    return m_iprodConfig;
  }

    public ILaunchTemplateConfig getLaunchTemplateConfig() throws SystemException, IBaseException {
    return m_iltConfig;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
