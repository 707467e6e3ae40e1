package com.prilenor.one.services.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.services.cache.BaseCachedObject;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.cache.ServiceCacheManager;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.logging.BaseLogWriter;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.proxy.EncryptionKeyNotFoundException;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.Compatibility;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.TimedHashtable;
import com.garsaza.transformer.security.SessionKey;
import com.garsaza.transformer.security.SessionKeyProtocolException;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;

/**
 * This class is an internal representation of a business Service. 
 * Only components should and can access this class. 
 * This class extends the generic Resource class and takes part in the
 * encryption handshake.  This handshake method is
 * required for the client to be authenticated by and communicate with a
 * business service.
 * <br><br>
 * Properties read by all Business Services are:
 * <ul type=disc>
 * <li>LOG_FILE  value
 *    The file to which the service writes its log.</li>
 * <li>LOG_LEVEL  value
 *    Determines the logging level for the service.</li>
 * </ul>   
 * 
 */

public abstract class BusinessServiceImpl extends ResourceImpl implements DBConfigHolder 
{
    private DatabaseConfigurationImpl databaseConfiguration;

    // The most time that can elapse between staled encryption key and the access to the key
    // Purge Time must be longer than TTL by at least the longest idle time of the client connection
    private static long ENCRYPTION_KEY_SERVER_TTL = BusinessServiceProxy.ENCRYPTION_KEY_TTL + (1000*60*30); //30 minutes 
    private static byte[] encryptionKeyBytes = new byte[]{'C','H','A','N','G','E','M','E'};
    private static String staticEncryptionKey = new String(encryptionKeyBytes);
    /**
     * Maps proxy Uuid to its session key; put replaces any earlier key for the same proxy.
     */
    private TimedHashtable encryptionKeys = new TimedHashtable(500, ENCRYPTION_KEY_SERVER_TTL);
            
    /** mfactory is a reference to the ModelFactory */
    private ModelFactory mfactory;

    // logwriter for writing to appropriate log as defined in services registry
    protected LogWriter m_logWriter;

    /** 
     * Constructor creates and internal representation of a business service
     * object.
     * 
     * @param bsInfo information describing the business service
     * @exception BaseException a base exception for the brio service framework.
     */
    public BusinessServiceImpl(BusinessServiceInfo bsInfo) 
                                    throws BaseException
    {
        // The log writer is created before the database configuration, so a driver-load failure
        // can already be logged.
        super(bsInfo);
        createLogWriter();
        mServerClient = null;
        DatabaseConfigurationImpl databaseConfiguration = bsInfo.getDBConfig();
        if (databaseConfiguration != null) {
            // The field is set only through setDatabaseConfiguration, so the driver is loaded
            // before the configuration is kept.
            setDatabaseConfiguration(databaseConfiguration);
        }
    
        // Make the encryption key purge timer reset upon access
        // This prevents a client transformer from having an invalid key if its client connections
        // are held open while the server occasionally goes down
        encryptionKeys.setResetTimeOnAccess(true);
        
    } 
 
    /**
     * Create a client tranformer used for communication
     * 
     * @param serverClient ServerClient used to excude Client/Server
     *                     communication
     * @exception BaseException a base exception for the brio service framework.
     */
    public void setClient(ServerClient serverClient)
        throws BaseException
    {
        // Only the first non-null client is kept; later calls are ignored, and a null argument
        // leaves it open for a later call.
        if (mServerClient == null) {
            mServerClient = serverClient;
        }
    }  

    /**
     * Get info about business service 
     * @return BusinessServiceInfo business service information
     */
    public BusinessServiceInfo getBusinessServiceInfo() {
        return (BusinessServiceInfo)m_info;
    }
    
    /**
     * Return AccessID.
     */
    public Uuid getAccessID()
    {
        Uuid result;
        // With the flag off every instance of a service type shares its resource type id as access
        // id.
        if (Compatibility.BUSINESS_SERVICE_INSTANCE_PERMISSION)
        {
            result = super.getAccessID();
        }
        else
        {
            result = getFederatedName().getResourceTypeId();
        }
        return result;
    }

    /**
     * Return a reference to the model factory.
     * @return ModelFactory model factory for services
     * @exception BaseException a base exception for the brio service framework.
     */
    public ModelFactory getModelFactory()
        throws BaseException 
    {
         return mfactory;
    }
                   
    /** 
     * The releaseService method is call by the service framework to
     * allow a BusinessService instance to clean up resources such as
     * databas connections, etc.
     */
    public void releaseService()
    {
        closeLogWriter();
    }

    /** Sets the databaseConfiguration.
     * @param databaseConfiguration The databaseConfiguration to set
     * @throws BaseException
     */
    public void setDatabaseConfiguration(DatabaseConfigurationImpl databaseConfiguration) throws BaseException {
        // Loads the driver first, so if that fails the previous configuration stays in place.
        databaseConfiguration.loadDriver();
        this.databaseConfiguration = databaseConfiguration;
    }

    /** Returns the databaseConfiguration.
     * @return DatabaseConfigurationImpl
     */
    public DatabaseConfigurationImpl getDatabaseConfiguration() {
        return databaseConfiguration;
    }

    /** 
     * Use this method to add a resource bundle to the
     * resource bundle manager.
     * @param bundleName the name of the resource bundle that
     *                   is to be added
     */
    public void addResourceBundle(String bundleName)
    {
        // simple delegation
        m_logWriter.getResourceManager().addBundleName(bundleName);
    }

    /**
     * Create the appropriate Logwriter as defined in the services registry
     * @exception none
     */
    public void createLogWriter()
    {
        // if the log writer is set beyond the scope of this method
        // the return.
        if (m_logWriter != null)
        {
            return;
        }
        
        try
        {
            // Any failure is only printed, which leaves m_logWriter null.
            LogWriter lw = LogWriterFactory.getInstance(getLogfilePrefix(), this.getClass());
            int logLevel = getLogLevel();
            // -1 means LOG_LEVEL is not set, so the factory's default level is kept.
            if (logLevel != -1) {
                lw.setMessageLevel(logLevel);
            }            
            setLogWriter(lw );
        }
        catch (Throwable t )
        {
            t.printStackTrace();
        }
    } // end createLogWriter

    /**
     * Get the filename to use for logging messages.
     *
     * @param logType type of log to get (e.g. "access", "error", etc)
     * @return the filename of the log
     * @exception BaseException a base exception for the brio service framework.
     */
    public String getLogfileName(String logType) throws BaseException {
        String logFile = null;
        PropertyValue logFileProperty = PropertyUtility.findPropertyValue(getBusinessServiceInfo().getProperties(), "LOG_FILE");
        
        if (logFileProperty != null) {
            logFile = ((ScalarPropertyValue)logFileProperty).getValue();
        }
        if (SimpleUtility.isNullOrEmpty(logFile)) {
            // Falls back to a system property, then to a path built from the name, e.g. logType
            // "error" and name "My Service" give "log/error_my_service.log".
            logFile = getServiceProperty("com.prilenor.one.service.logfile." + logType, "log" + File.separator + logType + "_" + this.getName().replace(' ','_').toLowerCase() + ".log");
        }        
        return logFile;
    } // end getLogfileName()

    /** 
     * Deduces logfile prefix from the service name.
     * @return String representing a prefix to the server
     */
    protected String getLogfilePrefix() 
    {
        String className = this.getClass().getName();
        int lastPeriod, index;
        String prefix;

        // Takes the last dotted segment, lower-cased, e.g. "a.b.ReportServiceImpl" becomes
        // "reportserviceimpl".
        if (-1 != (lastPeriod = className.lastIndexOf(".")))
        {
            prefix = className.substring(lastPeriod + 1);
            prefix = prefix.toLowerCase();
        }
        else
        {
            prefix = className.toLowerCase();
        }
        
        // Cuts at the last "service", else at the last "impl": "reportserviceimpl" gives "report",
        // "reportimpl" gives "report"; a name without either is kept whole.
        if (-1 != (index = prefix.lastIndexOf("service")))
        {
            prefix = prefix.substring(0, index);
        }
        else if(-1 != (index = prefix.lastIndexOf("impl")))
        {
            prefix = prefix.substring(0, index);
        }
        
        return prefix;
    } // end getLogfilePrefix()
    
    protected int getLogLevel() {
        // -1 is returned when LOG_LEVEL is not set.
        int logLevel = -1;
        PropertyValue levelProperty = PropertyUtility.findPropertyValue(getBusinessServiceInfo().getProperties(), "LOG_LEVEL");
        if (levelProperty != null) {
            logLevel = BaseLogWriter.parseLogLevel(((ScalarPropertyValue)levelProperty).getValue());
        }
        return logLevel;
    }
    
    /**
     * Establishes the LogWriter being used for this instance of the
     * BusinessService.
     * @param logWriter The logWriter to used by the service. If null, then using default log writer determined by the service name.
     */
    public void setLogWriter( LogWriter logWriter )
    {
        try {
            // A null argument falls back to the default writer for this service's log file prefix.
            m_logWriter = (logWriter == null) ? LogWriterFactory.getInstance(getLogfilePrefix()) : logWriter;
        }
        catch (Throwable t )
        {
            t.printStackTrace();
        }
    } // end setLogWriter()
        
    /**
     * Close the LogWriter object used by this service.
     * @exception none
     */
    private void closeLogWriter()
    {
        if (m_logWriter != null)
        {
            try
            {
                m_logWriter.close();
            }
            catch ( IOException e)
            {
                e.printStackTrace();
            }
        }
    } // end closeLogWriter()

    /**
     * Returns the LogWriter used by this service.
     * @return LogWriter instance of a log writer used to write debug and other statements
     */
    public LogWriter getLogWriter()
    {
        return m_logWriter;
    } // end getLogWriter

    /**
     * Generates an encryption key given a token from the client side.
     * The returned token is used by the client to generate the seed
     * used to encrypt and decrypt client/server conversation.  Note
     * that the client connection must be up and established for this 
     * method to be called since no encryption can be used at this time.
     * @param clientToken Token used in generating a session key shared between client and server
     * @param proxyId Proxy Uuid used as the key into the Map storing the active session keys.
     * @return String the servers token
     * @exception BaseException a base exception for the brio service framework.
     */
   public String generateEncryptionKey(String clientToken, Uuid proxyId)
       throws BaseException
   {
       SessionKey sk = new SessionKey();
       // The server token must be read before setToken replaces it with the client's, because the
       // server token is what is returned.
       String theToken = sk.getToken().toString();
       // A null clientToken throws NullPointerException and a non-numeric one
       // NumberFormatException, both before anything is stored.
       sk.setToken(new BigInteger(clientToken));
       try 
       {
           // The session key is derived from both tokens.
           String encryptionKey = sk.getSessionKey();
           // keys are not cleaned up as their proxies are destroyed, instead they naturally go stale and
           // are automatically reaped
           encryptionKeys.put(proxyId, encryptionKey);
           if (DebugLog.ENCRYPTION.isDebugEnabled()) {
               DebugLog.ENCRYPTION.debug((new StringBuffer("IMPL - Storing key"))
                       .append(" for proxy: ")
                       .append(proxyId).toString());
           }
       }
       catch (SessionKeyProtocolException ske) 
       {
           System.err.println(ske);
       }
       return theToken;
   }
     
   /**
    * Retrieves a key that is used to encrypt and decrypt client/server
    * conversation.
    *
    * @param proxyId Proxy Uuid used to find the active encryption key
    * @return a key used to encrypt and decrypt client/server
    *         conversation.
    * @exception BaseException a base exception for the brio service framework.
    */ 
   public String getEncryptionKey(Uuid proxyId) 
       throws BaseException
   {
       // A null proxyId is rejected before any lookup.
       if( proxyId == null ) {
           throw new BaseException("service", "SERVICE_EncryptionMissingProxyId");
       }

       String key = (String)encryptionKeys.get(proxyId);
       // A key that is missing or already purged gives EncryptionKeyNotFoundException, separate
       // from the missing-id error.
       if( key == null ){
           throw new EncryptionKeyNotFoundException("service", "SERVICE_EncryptionKeyNotFound", proxyId);
       }
       
       return key;
   }
   
   public String getServiceProperty(String propName) throws BaseException
   {
       return getServiceProperty(propName, null);
   }
   
   public String getServiceProperty(String propName, String def) throws BaseException
   {
       // Reads JVM system properties; def is returned when the property is absent, and the
       // one-argument form returns null.
       return System.getProperty(propName, def);
   }
   
   public ServiceCacheManager getServiceCacheManager() 
       throws BaseException 
   {
       return ServiceCacheFinder.getServiceCacheManager();
   }
   
   public BaseCachedObject getCachedObject(RequestContext requestContext)
       throws BaseException
   {
       try {
           return (BaseCachedObject)getServiceCacheManager().getCachedData(requestContext, getIdentifier());
       } catch(BaseException be) {
           throw be;
       } catch(Exception e) {
           getLogWriter().writeMessage(e);
           throw new BaseException(e.getMessage());
       }
   }

   /**
    * 
    * Initializes runtime state of the service after registration has 
    * been validated.
    * 
    */
   public boolean postinit()
   {
       return true;
   }
}
