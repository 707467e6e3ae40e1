/*
 * Builds and publishes the server-side objects for the application locator interface.
 * createIAppLocatorPOATie creates the top-level tie and also creates, activates and stores
 * references to the product and launch-template locator servants in static fields. The getters
 * hand out those static references, shared by all instances, and they remain null until the
 * factory has run successfully.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations;
import com.prilenor.one.services.globalservicemanager.idl.IAppLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocator;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.AppLocatorImpl;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IAppLocatorImpl implements IAppLocatorOperations {
	
  private AppLocatorImpl m_appLocatorImpl = null;
  /**
   * Static, so the reference set during tie creation is shared by every instance of this class.
   */
  private static IProductLocator m_iprodLocator = null;
  private static ILaunchTemplateLocator m_iltLocator = null;
  static Class iAppLocatorImplClass;
  /**
   * The logger is obtained using the class object, which is loaded once through classForName.
   */
  private static Log log = Log.getLog(iAppLocatorImplClass == null ? (iAppLocatorImplClass = classForName("com.prilenor.one.services.globalservicemanager.idl.impl.IAppLocatorImpl")) : iAppLocatorImplClass);

  /**
   * Exceptions are logged and not rethrown, so the return value can be null, or a usable tie whose
   * sub-locator references were never set.
   */
  public static IAppLocatorPOATie createIAppLocatorPOATie(POA poa) throws SystemException {
    IAppLocatorPOATie iAppLocatorPOATie = null;
    try {
      IAppLocatorImpl iAppLocatorImpl = new IAppLocatorImpl();
      iAppLocatorPOATie = new IAppLocatorPOATie(iAppLocatorImpl, poa);
      // The product locator servant is activated on the same POA as the main tie; _this on the
      // activated tie gives the reference later returned by getProductLocator.
      IProductLocatorPOATie iProductLocatorPOATie = IProductLocatorImpl.createIProductLocatorPOATie(poa);
      POAFactory.getInstance();
      POAFactory.activateObject(iProductLocatorPOATie, poa);
      m_iprodLocator = iProductLocatorPOATie._this();
      // Runs only after the product locator step succeeded, since an exception jumps straight to
      // the catch.
      ILaunchTemplateLocatorPOATie iLaunchTemplateLocatorPOATie = ILaunchTemplateLocatorImpl.createILaunchTemplateLocatorPOATie(poa);
      POAFactory.getInstance();
      POAFactory.activateObject(iLaunchTemplateLocatorPOATie, poa);
      m_iltLocator = iLaunchTemplateLocatorPOATie._this();

    } catch (Exception e) {
      log.error(e);
    }
    return iAppLocatorPOATie;
  }

  public IAppLocatorImpl() {
  }
  
  public IAppLocatorImpl(AppLocatorImpl alImpl) {
    this.m_appLocatorImpl = alImpl;
  }

    public IProductLocator getProductLocator() throws SystemException, IBaseException {
    return m_iprodLocator;
  }

    /**
     * Null until createIAppLocatorPOATie has got past activating the launch-template locator.
     */
    public ILaunchTemplateLocator getLaunchTemplateLocator() throws SystemException, IBaseException {
    return m_iltLocator;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
