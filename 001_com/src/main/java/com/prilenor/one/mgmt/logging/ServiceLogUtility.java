/*
 * Writes a startup record of the runtime setup, but only when the log_env flag, read once at class
 * load and defaulting to true, is on. It logs the general environment through LogUtility, then the
 * database URL and driver to the config log, then a license key to the "license" log.
 */
package com.prilenor.one.mgmt.logging;

import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.comutil.license.ELicenseKeyUtils;

import java.io.File;

/**
 * @hidden
 * 
 * Utility method for logging
 */ 
public class ServiceLogUtility
{

   static public Log licenseLog = Log.getLog("license");

   /**
    * Should initial information be logged
    */
   public static final boolean logEnv =
         SimpleUtility.getBooleanProperty("log_env",true);

   private static final String LICENSE_XML = "BrioLicense.xml";

   public static final void logEnvironment() {
      if(logEnv) {
         // log the basics
         LogUtility.logEnvironment();

         // log the database settings
         LogUtility.configLog.always("Database information:");
         // A null configuration logs "Not Available" in place of the URL and driver lines.
         DatabaseConfigurationImpl config = ServerConfig.getLSMInfo().getDatabaseConfiguration();
         if (config != null) {
            LogUtility.configLog.always(config.getDBURL());
            LogUtility.configLog.always(config.getDBDriver());
         }
         else {
            LogUtility.configLog.always("Not Available");
         }
         LogUtility.configLog.always("");
         LogUtility.configLog.always("");
         LogUtility.configLog.always("");
         LogUtility.configLog.always("");

         String licenseKey = null;
         licenseLog.always("Brio License information:");
         licenseLog.always("");
         String uriProp = System.getProperty("directory");
         // The "directory" system property must be set and contain a separator. Its last element
         // is dropped, so "/opt/app/bin" gives "/opt/app", and the key is read from
         // "/opt/app/etc/BrioLicense.xml".
         String directory = uriProp.substring(0,uriProp.lastIndexOf(File.separator));
         licenseKey = ELicenseKeyUtils.getBrioKey(directory + File.separator + "etc" + File.separator + LICENSE_XML);
         licenseLog.always("Brio License Key = " + licenseKey);
         licenseLog.always("");
         licenseLog.always("");
      }
   }  // end: logEnvironment()

}  // end: class ServiceLogUtility
