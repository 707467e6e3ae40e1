/*
 * Supplies the LSM service settings, either from JVM system properties or from an XMLConfigReader,
 * and hands them to the ServiceInfoImpl constructor with the run type fixed to the start tag.
 * ServerConfig.init uses the reader constructor, while the no-argument one needs no XML at all.
 */
package com.prilenor.one.config.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

/**
 * Holder for LSM Configuration Information
 */
public class LSMInfoImpl
   extends ServiceInfoImpl
   implements LSMInfo
     
{
   public LSMInfoImpl()
   {
     
      // Login, database settings and federated name come from the lsm_* system properties.
      // Properties, XML file ID and GSM context ID stay null, so findProperty returns null here
      // until setProperties is called.
      super(System.getProperty("lsm_username"), 
            System.getProperty("lsm_password"), 
            constructDBConfiguration(), 
            null,
            constructFederatedName(), 
            XMLConfigConst.TAG_START, 
            null, 
            null,
            null,  
            null 
         );
   }

   /**
    * Reads the LSM information from the XML configuration */
   LSMInfoImpl(XMLConfigReader xr)
   {
      // Same run type as the no-argument form, but properties, file ID and GSM context ID are
      // filled in from the parsed file.
      super(xr.getLSMLoginUser(),
            xr.getLSMLoginPass(), 
            xr.getLSMDBConfiguration(),
            xr.getLSMProps(), 
            xr.getLSMFederatedName(), 
            XMLConfigConst.TAG_START, 
            null, 
            null, 
            xr.getXMLFileID(),         
            xr.getGSMContextID());      
   }
   
   private static DatabaseConfigurationImpl constructDBConfiguration()
   {
      String s_user = System.getProperty("lsm_dbusername");
      String s_password = System.getProperty("lsm_dbpassword");
      String s_url = System.getProperty("lsm_dburl");
      String s_driver = System.getProperty("lsm_dbdriver");
      
      return new DatabaseConfigurationImpl(s_user, 
                                           s_password, s_url, s_driver);
   }
   
   private static FederatedName constructFederatedName()
   {
      String s_fedname = System.getProperty("lsm_fedName");
      return new FederatedNameImpl(s_fedname);
   }
  
}
