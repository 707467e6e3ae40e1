/*
 * Builds the server's runtime configuration from an XMLConfigReader and exposes it to the rest of
 * the server, partly as statics. The constructor calls init once, which copies the GSM settings,
 * LSM info, per-application service lists, SETUP properties, and logging and temp file settings
 * out of the reader, then keeps the reader for later delegated lookups. The GSM info, GSM context
 * ID, LSM info and SETUP properties are static, so every instance shares them and they reflect
 * whichever ServerConfig was built last. Separately, it offers two-layer password encryption and
 * crypt-style password hashing keyed by a class-level key.
 */
package com.prilenor.one.config.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.BqyRowLevelConnectionInfo;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.utils.OneCrypt;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.security.Crypt;

import java.io.File;

import org.w3c.dom.Document;

/**
 * Access to database configuration and service configurations
 */
public class ServerConfig
{
   public static final String BQ_SERVICES = "bq";
   public static final String CS_SERVICES = "cs";
   public static final String DAS_SERVICES = "das";
   /**
    * Same order as the tags: cs, bq, das; the three service constants above hold the same strings
    * as those tags.
    */
   public static final String[] APPLICATIONS = XMLConfigConst.APPLICATIONS;
   
   
   private PropertyValue        m_setupSystemProps;
   /**
    * Static, unlike the system props above, so getSetupProperties and the CSS URL lookups work
    * without an instance. They return what the latest init stored, and null before any
    * ServerConfig exists.
    */
   private static PropertyValue[] m_setupProperties ;
   
   /**
    * Set by init and read by ServiceInfoImpl.getGSMInfo, so every service sees the GSM of the
    * latest configuration.
    */
   private static GSMInfo       m_gsmInfo;
   private static String        m_gsmContextID;
      
   private static LSMInfo m_lsmInfo;
   
   private ServiceInfo[]            m_servicesForCommonServices;
   private ServiceInfo[]            m_servicesForBQ;
   private ServiceInfo[]            m_servicesForDAS;
   
   private XMLConfigReader m_xmlconfigreader ;
   private BqyRowLevelConnectionInfo m_bqyRowLevelConnectionInfo;
   private String m_tmpFileLocation;
   private String m_log4jConfigFileURL;
   private String m_remoteLog4jConfigFileURL;
   
   /**
    * Method: ServerConfig
    *
    * Constructor
    */
   public ServerConfig(XMLConfigReader xr)
   {
      init(xr);
   }
   
   /**
    * Method: isValid
    *
    * Password authentication
    */
   public static boolean isValid(String plaintext, String cyphertext)
   {
      // The stored value's first two characters serve as the salt, so the plaintext goes through
      // the same two-layer encryption as encode and is hashed again with that salt. A stored value
      // shorter than two characters makes substring throw.
      if((plaintext == null)||(cyphertext == null)) return false;
      String s = Crypt.crypt(encrypt(plaintext, m_secret_key),
                             cyphertext.substring(0, 2), '<', 'a');
      return (s.equals(cyphertext));
   }
   
   /**
    * Method: encode
    *
    * encodes a string
    */
   public static String encode(String str)
   {
      // Both encryption layers use the class key here, and the salt comes from Crypt.salt();
      // isValid repeats this pipeline with the salt taken from the stored value's first two
      // characters.
      return Crypt.crypt(encrypt(str, m_secret_key), Crypt.salt(), '<', 'a');
   }
   
   /**
    * encrypt and decrypt
    */
   public static String encrypt(String str, String key)
   {
      // The inner layer uses the caller's key and the outer layer the class key, and decrypt peels
      // them off in reverse order. A null string or key gives null rather than an exception.
      if ((str != null) && (key != null))
      {
         String enc = OneCrypt.encrypt(str, key);
         enc = OneCrypt.encrypt(enc, m_secret_key);
         return enc;
      }
      else
      {
         return null;
      }
   }
   
   public static String decrypt(String str, String key)
   {
      if ((str != null) && (key != null))
      {
         // The outer class-key layer must come off first, mirroring encrypt, before the caller's
         // key is applied.
         String dec = OneCrypt.decrypt(str, m_secret_key);
         dec = OneCrypt.decrypt(dec, key);
         return dec;
      }
      else
      {
         return null;
      }
   }
   
   /**
    * Method: getGSMInfo
    *
    * get info for GSM
    */
   public static GSMInfo getGSMInfo( )
   {
      // Null until the first ServerConfig runs init.
      return m_gsmInfo;
   }

   /**
    * Method: getGSMContextID
    *
    * Get ID to unique identify the
    * GSM 
    */
   public static String getGSMContextID( )
   {
      return m_gsmContextID;
   }
  
   /**
    * Method: getLSMInfo
    *
    * get info for LSM
    */
   public static LSMInfo getLSMInfo()
   {
      return m_lsmInfo;
   }

   /**
    * Method: getServices
    *
    * Get a list of services to start
    */
   public ServiceInfo[] getServices( )
   {
      return m_servicesForCommonServices;
   }

   /**
    * Method: getServices
    *
    * Get a list of services to start
    */
   public ServiceInfo[] getServices( String applicationName )
      throws BaseException
   {
      
      // A null name throws NullPointerException here, and names other than cs, bq and das throw
      // UnsupportedException.
      if (applicationName.equals(CS_SERVICES))
      {
         return m_servicesForCommonServices;
      }
      else if (applicationName.equals(BQ_SERVICES))
      {
         return m_servicesForBQ;
      }
      else if (applicationName.equals(DAS_SERVICES))
      {
         return m_servicesForDAS;
      }
      else
      {
         throw new UnsupportedException();
      }
   }

   /**
    * Method: init
    *
    * Load the configuration from the reader
    */
   private void init(XMLConfigReader xr)
   {
      // Port and service-test interval are read as strings and converted here; the GSM reuses the
      // LSM database configuration rather than one of its own.
      int ports = SimpleUtility.parseInt(xr.getGSMPort( ));
      int interval = SimpleUtility.parseInt(xr.getGSMServiceValidInterval( ), 60);
      
      m_gsmInfo = new GSMInfo(xr.getGSMFederatedName( ),
                              xr.getGSMRunType( ), xr.getGSMHost( ), ports, xr.getLSMDBConfiguration( ), interval);
      m_gsmContextID = xr.getGSMContextID( );
      // These statics are overwritten on every init, so creating a second ServerConfig replaces
      // the values that any earlier instance exposed.
      m_lsmInfo = new LSMInfoImpl(xr);
      
      m_servicesForCommonServices = xr.getServices(CS_SERVICES);
      m_servicesForBQ = xr.getServices(BQ_SERVICES);
      m_servicesForDAS = xr.getServices(DAS_SERVICES);
     
      m_bqyRowLevelConnectionInfo = xr.getBqyRowLevelConnectionInfo();
      m_setupSystemProps = xr.getSetupSystemProps( );
      m_tmpFileLocation = xr.getTmpFileLocation();
      
      m_setupProperties = xr.getSetupProps() ;
      
      m_log4jConfigFileURL = xr.getLog4jConfigFileURL();
      m_remoteLog4jConfigFileURL = xr.getRemoteLog4jConfigFileURL();
      // Stored last; isLocal, getXMLFileID, the port getters and getDocument all delegate to it.
      m_xmlconfigreader = xr;
   }
   
   public boolean isLocal( PropertyValue pv ){
	return m_xmlconfigreader.isLocal( pv );
   }

   public PropertyValue getSetupSystemProps( )
   {
      return m_setupSystemProps;
   }
   
   public static PropertyValue[] getSetupProperties( )
   {
      return m_setupProperties;
   }

   /**
    * Name of the SETUP property that gives this server its own CSS configuration file URL,
    * in place of the one of the system configuration.
    */
   public static final String CSS_CONFIG_FILE_URL = "CSSConfigFileURL";

   /**
    * @return whether the SETUP properties give a CSS configuration file URL
    */
   public static boolean isOverrideCssConfigFileURL()
   {
      // True only when the SETUP property is present, is scalar, and is neither null nor empty.
      return !SimpleUtility.isNullOrEmpty(getCssConfigFileURL());
   }

   /**
    * @return the CSS configuration file URL of the SETUP properties, or null
    */
   public static String getCssConfigFileURL()
   {
      PropertyValue pv = PropertyUtility.findPropertyValue(m_setupProperties, CSS_CONFIG_FILE_URL);
      // A property that is missing or not scalar yields null, which isOverrideCssConfigFileURL
      // reads as no override.
      return (pv instanceof ScalarPropertyValue) ? ((ScalarPropertyValue) pv).getValue() : null;
   }

   /**
    * Returns the log4jConfigFileURL.
    * @return String
    */
   public String getLog4jConfigFileURL()
   {
      return m_log4jConfigFileURL;
   }

   /**
    * Sets the log4jConfigFileURL.
    * @param log4jConfigFileURL The log4jConfigFileURL to set
    */
   public void setLog4jConfigFileURL(String log4jConfigFileURL)
   {
      m_log4jConfigFileURL = log4jConfigFileURL;
   }
   
   public String getRemoteLog4jConfigFileURL()
   {
	  return m_remoteLog4jConfigFileURL;
   }

   public void setRemoteLog4jConfigFileURL( String s_remotelog4jConfigFileURL )
   {
	  m_remoteLog4jConfigFileURL = s_remotelog4jConfigFileURL;
   }

   /**
    * Unique ID string of the XML file used to start
    * up the server configuration. It is the ID of the
    * file, not of an individual XML element.
    */
   public String getXMLFileID()
   {
      return m_xmlconfigreader.getXMLFileID();
   }
   
   //---------------------------------------------------------------------------
   //Directories
   //---------------------------------------------------------------------------
   /**
    * Returns the logDirectory.
    * @return String
    */
   public static String getLogDirectory()
   {
      // For a directory property of srv on Unix this gives srv/log/, and getConsoleLog then yields
      // srv/log/stdout_console.log.
      return getDirectory() + File.separator + "log" + File.separator;
   }
   
   public static String getOrbixConfigFile( )
   {
      // The lib directory is taken as a sibling of the base directory: srv gives
      // srv/../lib/default-domain.cfg.
      return getDirectory()+ File.separator + ".." + File.separator+ "lib"+ File.separator + "default-domain.cfg"; 
   }

   public static String getDirectory()
   {
      // When the property is unset it falls back to the working directory, so logs go to ./log/.
      return System.getProperty("directory", ".");
   }
   
   public String getTmpFileLocation()
   {
      return m_tmpFileLocation;
   }

   public void setTmpFileLocation( String tmpFileLocation )
   {
      m_tmpFileLocation = tmpFileLocation;
   }

   public static String getConsoleLog()
   {
      return getLogDirectory() + "stdout_console.log";
   }
   
   public static String getDefaultLog()
   {
      return getLogDirectory() + "fscommon.log";
   }

   public String getFirewallPort()
   {
      return m_xmlconfigreader.getFirewallPort();
   }

   public String getServerPort()
   {
      return m_xmlconfigreader.getServerPort();
   }
   
   public BqyRowLevelConnectionInfo getBqyRowLevelConnectionInfo( )
   {
      return m_bqyRowLevelConnectionInfo;
   }
   
   public  Document getDocument(){return m_xmlconfigreader.getDocument(); }
   //---------------------------------------------------------------------------
   //Key for the outer encryption layer
   //---------------------------------------------------------------------------
   private static String        m_secret_key = OneCrypt.encrypt("Vq0nNx5lWv7hAi8z", 
                                                 "n3Hs8dQz").substring(0, 8);
}
