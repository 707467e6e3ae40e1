/*
 * Wraps a remote IAppConfig handle and hands out local proxies for its product and launch-template
 * configuration. Each getter fetches the remote sub-object through getIAppConfig. Any exception
 * from that call goes to CommonIdlUtility.convertCorbaException with this class's log, and the
 * result is wrapped in a new proxy.
 */
package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.AppConfig;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.ProductConfig;
import com.prilenor.one.services.globalservicemanager.idl.IAppConfig;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfig;
import com.prilenor.one.services.logging.LogWriter;

import java.io.File;

/**
 * A proxy for the AppConfig interface.
 */
public class AppConfigProxy implements AppConfig
{

    /**
     * Passed to convertCorbaException when a remote call fails.
     */
    private static Log  log = Log.getLog( AppConfigProxy.class );
    private static String s_logFileName = "log" + File.separator + "service.log";
    private static String s_rbName = "brioone";
    private IAppConfig m_iAppConfig = null;
    private LogWriter m_logWriter;


    /**
     * Creates an AppConfigProxy.
     */
    public AppConfigProxy()
    {
    }

    /**
     * m_iAppConfig is set only here; the no-argument constructor leaves it null, so every getter
     * call then fails inside its try block.
     */
    public AppConfigProxy( IAppConfig iAppConfig )
    {
        m_iAppConfig = iAppConfig;
    }


    /**
     * Gets the ProductConfig for this GlobalServiceManager.
     */
    public ProductConfig getProductConfig()
      throws BaseException
    {
      IProductConfig iConfig = null;
      try
      {
        iConfig = getIAppConfig().getProductConfig();
      }
      catch ( Exception ex )
      {
         CommonIdlUtility.convertCorbaException( ex, log );
      }

      // A new proxy is built on each call; if convertCorbaException returns without throwing,
      // iConfig is still null and that null is wrapped.
      return( new ProductConfigProxy( iConfig ) );
    }


    /**
     * Gets the LaunchTemplateConfig for this GlobalServiceManager.
     */
    public LaunchTemplateConfig getLaunchTemplateConfig()
      throws BaseException
    {
      ILaunchTemplateConfig iConfig = null;
      try
      {
         iConfig = getIAppConfig().getLaunchTemplateConfig();
      }
      catch ( Exception ex )
      {
         CommonIdlUtility.convertCorbaException( ex, log );
      }

      return( new LaunchTemplateConfigProxy( iConfig ) );
    }


    private IAppConfig getIAppConfig()
      throws BaseException
    {
       return(m_iAppConfig);
    }

}
