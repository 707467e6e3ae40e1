package com.prilenor.one.mgmt.logging;

import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.config.impl.XMLConfigReader;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * Utility methods that write environment information to the configuration log.
 */

public class LogUtility {

   public static Log log = Log.getLog(LogUtility.class);
   public static Log configLog = Log.getLog("configuration");
   /**
    * Read once at class load, so later changes to the property are not seen.
    */
   private static String directory = System.getProperty("directory");
   private static String HYPERION_SECTION = "hyperion_section";

   /**
    * Private contructor that does nothing
    */
   private LogUtility() {
   }

  /**
   * This method is used to write out the Java application environment to the log file
   */
  public static final void logEnvironment() {
     // Nothing is logged unless ServiceLogUtility.logEnv is set. The blank always() lines separate
     // the sections in the log.
     if (ServiceLogUtility.logEnv){
        logSystemLocale();
        configLog.always("");
        configLog.always("");
        configLog.always("");
        configLog.always("");
        logJavaSystemEnvironment();
        configLog.always("");
        configLog.always("");
        configLog.always("");
        configLog.always("");
        logJarsManifestInformation();
        configLog.always("");
        configLog.always("");
        configLog.always("");
        configLog.always("");
        configLog.always("Maxmium amount of memory taht the JVM will use:");
        Runtime runTime = Runtime.getRuntime();
        configLog.always(String.valueOf(runTime.totalMemory()) + " bytes");
        configLog.always("");
        configLog.always("");
        configLog.always("");
        configLog.always("");
     }
  }

  /**
   * Simply log the system locale language code and country code
   */
  public static final void logSystemLocale() {
     // The locale comes from etc/server.xml under the directory property.
     XMLConfigReader configReader = new XMLConfigReader(directory+File.separator+"etc"+File.separator+"server.xml");
     // ServerConfig is created only when no LSM info is loaded yet, so an existing one is not
     // rebuilt.
     if (ServerConfig.getLSMInfo() == null) {
        new ServerConfig(configReader);
     }
     configLog.always("System's Locale settings:");
     configLog.always("");
     configLog.always("Country Code = " + configReader.getLocaleCountryCode());
     configLog.always("Language Code = " + configReader.getLocaleLanguageCode());
  }

  /**
   * Logs all the system environment settings
   */
  public static final void logJavaSystemEnvironment(){
     configLog.always("Java application environment settings:");
     configLog.always("");
     //Write out all the system environment settings
     Properties properties = System.getProperties();
     Enumeration en = properties.keys();
     while (en.hasMoreElements()){
        StringBuffer buffer = new StringBuffer();
        // Every system property key and value must be a String for these casts to hold.
        String key = (String)en.nextElement();
        String value = (String)properties.get(key);
        buffer.append(key).append(" = ").append(value);
        configLog.always(buffer.toString());
     }
  }

  /**
   * Logs the manifest information of every .jar file on the system class path.
   *
   */
  public static final void logJarsManifestInformation() {
     configLog.always("Information for all the Jar files used by Brio:");
     // Since Java 9 the system class loader is no URLClassLoader, so its entries are taken from
     // the class path.
     String[] path = System.getProperty("java.class.path", "").split(File.pathSeparator);
     URL[] url = new URL[path.length];
     for (int i = 0; i < path.length; i++) {
        try {
           url[i] = new File(path[i]).toURI().toURL();
        } catch (MalformedURLException e) {
           url[i] = null;
        }
     }
     if (url != null) {
        //Loop through all the urls to get all jar files' manifest info
        for ( int i=0;i<url.length;i++) {
           StringBuffer buffer = new StringBuffer();
           if (url[i] == null) continue;
           String fileName = url[i].getFile();
           // Only class path entries ending in .jar are read; directories and other entries are
           // skipped.
           if (fileName.endsWith(".jar")){
              buffer.append("File name = ").append(fileName);
              configLog.always("");
              configLog.always(buffer.toString());
              JarInputStream jarInputStream=null;
              //Open the jar file as a JarInputStream to get the manifest info
              try{
                 jarInputStream = new JarInputStream(url[i].openStream());
              } catch (IOException e) {
                 // A jar that cannot be opened is skipped after its name has been logged.
                 continue;
              }
              Manifest mf = jarInputStream.getManifest();
              if (mf != null) {
                 //Standard manifest first
                 printManifestAttribute(mf.getMainAttributes());
                 //Get hyperion_section
                 Attributes attribute = mf.getAttributes(HYPERION_SECTION);
                 // The custom section is optional and is logged after the main attributes.
                 if (attribute != null) {
                    printManifestAttribute(attribute);
                 }
              } else {
                 configLog.always("    No manifest data");
              }
           }
        }
     }
  }

  /**
   * Log the manifest attributes as key value pairs
   * @param attr Attributes
   */
  private static void printManifestAttribute(Attributes attr){
     for (Iterator i = attr.keySet().iterator(); i.hasNext();) {
        Attributes.Name name = (Attributes.Name)i.next();
        String value = attr.getValue(name);
        StringBuffer buffer = new StringBuffer();
        // Indented four spaces under the jar's file name.
        buffer.append("    ").append(name).append(": ").append(value);
        configLog.always(buffer.toString());
     }
  }

}
