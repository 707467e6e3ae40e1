/*
 * Holds the settings one service is created from: login, database configuration, property list,
 * federated name, run type, service and info class names, and the source XML file ID and GSM
 * context ID, all set once by the constructor. Login, password, properties and run type can later
 * be replaced through setters, while the rest stay fixed. Property lookups search the stored array
 * by name. The GSM information is not held per service but fetched from ServerConfig's shared
 * static.
 */
package com.prilenor.one.config.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

/**
 * Information for creating services
 */
public class ServiceInfoImpl implements ServiceInfo
{
   private String m_loginID;
   private String m_loginPassword;
   private DatabaseConfigurationImpl m_dbConfig;
   /**
    * May be null, as the no-argument LSMInfoImpl passes, in which case findProperty returns null.
    */
   private PropertyValue[] m_props;
   private FederatedName m_fedname;
   private String m_runtype;
   private String m_serviceClass;
   private String m_infoClass;
   private String mXMLFileID;
   private String mGSMContextID;   
   
   /**
    * Method: ServiceInfoImpl
    *
    * Construct a ServiceInfo
    */
   public ServiceInfoImpl(String loginID, String loginPass,
                          DatabaseConfigurationImpl dbconfig,
                          PropertyValue[] props, FederatedName fedName, 
                          String runType, String serviceClass, 
                          String infoClass, 
                          String xmlFileID, String gsmContextID) 
   {
      // Arguments are stored by reference, so a properties array the caller changes later is
      // shared with this instance.
      m_loginID = loginID;
      m_loginPassword = loginPass;
      m_dbConfig= dbconfig;
      m_props = props;
      m_fedname = fedName;
      m_runtype = runType;
      m_serviceClass= serviceClass;
      m_infoClass = infoClass;
      mXMLFileID = xmlFileID;
      mGSMContextID = gsmContextID;
   }
   
   public PropertyValue findProperty(String name)
   {
      // A null name or a missing property array short-circuits to null; otherwise the search is
      // left to PropertyUtility.
      if ((name == null) || (m_props == null)) return null;
      return  PropertyUtility.findPropertyValue(m_props, name);
   }
   
   public DatabaseConfigurationImpl   getDatabaseConfiguration()
   {
      return m_dbConfig;
   }
   
   /**
    * Method: getFederatedName
    *
    * Get the federated Name for this service
    */
   public FederatedName getFederatedName()
   {
      return m_fedname;
   }
   
   /**
    * Method: getGSMInfo
    *
    * Get the GSM info
    */
   public GSMInfo getGSMInfo()
   {
      // Ignores this instance: every service gets the GSM info from the latest ServerConfig init,
      // or null before one exists.
      return ServerConfig.getGSMInfo();
   }
   
   /**
    * Returns the infoClass.
    * @return String
    */
   public String getInfoClass()
   {
      return m_infoClass;
   }

   /**
    * Returns the loginID.
    * @return String
    */
   public String getLoginID()
   {
      return m_loginID;
   }

   /**
    * Sets the loginID.
    * @param loginID The loginID to set
    */
   public void setLoginID( final String loginID )
   {
      m_loginID = loginID;
   }
   
   /**
    * Returns the loginPassword.
    * @return String
    */
   public String getLoginPassword()
   {
      return m_loginPassword;
   }

   /**
    * Sets the loginPassword.
    * @param loginPassword The loginPassword to set
    */
   public void setLoginPassword( final String loginPassword )
   {
      m_loginPassword = loginPassword;
   }

   /**
    * Returns the props.
    * @return PropertyValue[]
    */
   public PropertyValue[] getProperties()
   {
      return m_props;
   }

   /**
    * Sets the props.
    * @param props The props to set
    */
   public void setProperties( final PropertyValue[] props )
   {
      // Replaces the array that findProperty searches; passing null makes every lookup return
      // null.
      m_props = props;
   }

   /**
    * Returns the runtype.
    * @return String
    */
   public String getRuntype()
   {
      return m_runtype;
   }

   /**
    * Sets the runtype.
    * @param runtype The runtype to set
    */
   public void setRuntype( final String runtype )
   {
      m_runtype = runtype;
   }
   
   /**
    * Returns the serviceClass.
    * @return String
    */
   public String getServiceClass()
   {
      return m_serviceClass;
   }
   
   /**
    * Unique ID string of the XML configuration file
    * @return String
    */
   public String getXMLFileID()
   {
      return mXMLFileID;
   }
   
   
   /**
    * Context ID of the GSM
    * @return String
    */
   public String getGSMContextID()
   {
      // Null for an LSMInfoImpl built from system properties, as is the XML file ID.
      return mGSMContextID;
   }
}
