/*
 * Wraps a remote IAppLocator handle and hands out local proxies for its product and
 * launch-template locators. Each getter fetches the remote locator through getIAppLocator. Any
 * exception from that call goes to CommonIdlUtility.convertCorbaException with this class's log,
 * and whatever the getter got is wrapped in a new proxy.
 */
package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.AppLocator;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.ProductLocator;
import com.prilenor.one.services.globalservicemanager.idl.IAppLocator;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocator;
import com.prilenor.one.services.logging.LogWriter;

import java.io.File;

/**
 * A proxy for the AppLocator interface.
 */
public class AppLocatorProxy implements AppLocator
{

  /**
   * Used only as the log for convertCorbaException when a remote call fails.
   */
  private static Log log = Log.getLog(AppLocatorProxy.class);
  private static String s_logFileName = "log" + File.separator + "service.log";
  private static String s_rbName = "brioone";
  private IAppLocator m_iAppLocator = null;
  private LogWriter m_logWriter;


  /**
   * Creates an AppLocatorProxy
   */
  public AppLocatorProxy()
  {
  }


  /**
   * Creates an AppLocatorProxy given the specified IAppLocator
   */
  public AppLocatorProxy(IAppLocator iAppLocator)
  {
    // m_iAppLocator is set only here; with the no-argument constructor it stays null and
    // getIAppLocator returns null, so each getter fails inside its try block.
    m_iAppLocator = iAppLocator;
  }


  /**
   * Gets the ProductLocator for this GlobalServiceManager.
   */
  public ProductLocator getProductLocator()
    throws BaseException
  {
    IProductLocator iLocator = null;
    try
      {
	iLocator = getIAppLocator().getProductLocator();
      }
    catch (Exception ex)
      {
	CommonIdlUtility.convertCorbaException( ex, log );
      }

    return(new ProductLocatorProxy(iLocator));
  }

 
  /**
   * Gets the LaunchTemplateLocator for this GlobalServiceManager.
   */
  public LaunchTemplateLocator getLaunchTemplateLocator()
    throws BaseException
  {
    ILaunchTemplateLocator iLocator = null;
    try
      {
	iLocator = getIAppLocator().getLaunchTemplateLocator();
      }
    catch (Exception ex)
      {
	CommonIdlUtility.convertCorbaException( ex, log );
      }

    // A new proxy is built on each call; if convertCorbaException returns instead of throwing, the
    // proxy wraps a null locator.
    return(new LaunchTemplateLocatorProxy(iLocator));
  }

  private IAppLocator getIAppLocator()
    throws BaseException
  {
    return(m_iAppLocator);
  }
}
