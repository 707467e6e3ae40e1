/*
 * Builds a SystemConfiguration from two sources: GSM, hub and application details come from
 * RegistryUtil, and the CSS id sync state comes from stored properties of the global service
 * manager type. An instance owns a PropertyDBManager and a PropertyDelegate built from the
 * database settings given to the constructor, and uses them to load and save those properties. The
 * static getConfiguration wraps each registry lookup in its own catch of Throwable, so a failing
 * lookup is logged and leaves only its own field unset while the rest still fill in. Static
 * helpers read typed values from a PropertyManager with a fallback default.
 */
package com.prilenor.one.config;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.impl.PropertyDelegate;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.component.property.info.PropertyManagerInfo;
import com.prilenor.one.config.info.SystemConfigurationInfo;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ConfigurationManager
{
    private static Log log = Log.getLog(ConfigurationManager.class);

    /**
     * Property name under which the sync state is stored and read.
     */
    public static final String CSSID_SYNC_STATE = "ConfigurationManager.CSSIdSyncState";

    /**
     * Service type key for every property this class reads and writes, always paired with a null
     * resource id.
     */
    public static final Uuid ASSOCIATED_SERVICE_TYPE = ResourceTypeUuidListDef.GLOBAL_SERVICE_MANAGER;

    /**
     * Returned when the sync state property is missing or null, and passed to the parse helper as
     * its fallback.
     */
    public static final int DEF_CSSID_SYNC_STATE = 1;

    public static final int DEF_GSM_PORT = 6800;
    
    public static final int DEF_HUB_PORT = 28080;

    public static final boolean DEF_HUB_USE_SSL = false;
    
    /**
     * Path appended to the scheme, hub host and port when the CSS config URL is built locally.
     */
    public static final String DEF_HUB_GETCSSCONFIGFILE_URL = "/interop/framework/getCSSConfigFile";
        
    public static final String LOCALHOST = "localhost";

    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    
    private PropertyDBManager dbManager = null;
    private PropertyDelegate delegate = null;

    public ConfigurationManager(String host, String port, String user, String password) throws BaseException
    {
        // The driver is loaded here, before the manager is created and any connection is requested
        // through it.
        DatabaseConfigurationImpl dbConfig = new DatabaseConfigurationImpl(host, port,
                user, password);
	dbConfig.loadDriver();
	DBConfigHolderImpl dbConfigHolder = new DBConfigHolderImpl(dbConfig, null);
        dbManager = new PropertyDBManager(dbConfigHolder);
        delegate = new PropertyDelegate(dbManager);
    }

    public SystemConfiguration getConfiguration() throws BaseException
    {
        // Reads the current properties from the database, then hands them to the static assembly.
        PropertyManager propertyManager = getPropertyManager();
        return getConfiguration(propertyManager);
    }
    
    public static SystemConfiguration getConfiguration(PropertyManager propertyManager)
    {
        return getConfiguration(propertyManager, true);
    }
    
    /**
     * With isQueryRegistry false the GSM address list is not fetched and the CSS URL stays the one
     * built from the hub host and port; every other registry lookup still runs.
     */
    public static SystemConfiguration getConfiguration(PropertyManager propertyManager, boolean isQueryRegistry)
    {    
        SystemConfigurationInfo info = new SystemConfigurationInfo();

        //Retrieve GSM info from Registry
    	try
    	{
            //get gsm host from registry
            if(RegistryUtil.getInstance().getGSMInfo() != null && RegistryUtil.getInstance().getGSMInfo().getHost() != null)
            {
                String host = RegistryUtil.getInstance().getGSMInfo().getHost().getHostName();
                int port = RegistryUtil.getInstance().getGSMInfo().getPort();
                // setGSM is called only when the registry reports a GSM with a host; otherwise the
                // info is left without GSM details and a warning is logged.
                info.setGSM(host, port);
                if (log.isDebugEnabled())
                {
                    log.debug("GSM info from Registry is : " + host + ":" + port);
                }
            }
            else
            {
                log.warn("Unable to retrieve GSM info from Registry");
            }
        }
        catch (Throwable e)
        {
            log.warn("Unable to retrieve GSM info from Registry", e);
        }

        //refresh GSM Addresses
        if (isQueryRegistry)
        {
            try
            {
                info.setGSMNetAddresses(RegistryUtil.getInstance().getGSMNetAddresses());
                if (log.isDebugEnabled())
                {
                    log.debug("GSM addresses are : " + info.getGSMNetAddresses());
                }
            }
            catch (Throwable e)
            {
                log.warn("Unable to retrieve GSMs' NetAddress from Registry: " + e.getMessage());
            }
        }

        //set CSS Url
        boolean useSSL = DEF_HUB_USE_SSL;
        // These stay null and 0 unless the HSS lookup below succeeds; they feed the locally built
        // URL.
        String host = null;
        int port = 0;

        try
        {
            if (RegistryUtil.getInstance().getHSSComponent() != null && RegistryUtil.getInstance().getHSSComponent().getHost() != null)
            {
                host = RegistryUtil.getInstance().getHSSComponent().getHost().getHostName();
                port = RegistryUtil.getInstance().getHSSComponent().getPort();
                info.setHub(host, port);
                if (log.isDebugEnabled())
                {
                    log.debug("HSS info from Registry is : " + host + ":" + port);
                }
                // The SSL flag is read after setHub and decides the scheme of the built URL; it
                // stays false if the lookup fails.
                useSSL = RegistryUtil.getInstance().getHSSComponent().isSSL();
                info.setHubUseSSL(useSSL);
                if (log.isDebugEnabled())
                {
                    log.debug("HSS info from Registry is : useSSL = " + useSSL);
                }
            }
            else
            {
                log.warn("Unable to rertieve HSS info from Registry");
            }
        }
        catch (Throwable e)
        {
            log.warn("Unable to rertieve HSS info from Registry", e);
        }

        String configURL = (useSSL ? HTTPS : HTTP)
            + "://" + host
            + ":" +  port
            + DEF_HUB_GETCSSCONFIGFILE_URL;
        
        if (isQueryRegistry)
        {
            try
            {
                // A successful registry lookup replaces the built URL entirely; if it throws, the
                // built URL is kept.
                configURL = RegistryUtil.getInstance().getCSSUrl();
                if (log.isDebugEnabled())
                {
                    log.debug("HSS info from Registry is : configURL = " + configURL);
                }
            }
            catch (Throwable e)
            {
                log.error("Unable to retrieve CSSConfigFileURL from Registry: " + e.getMessage());
            }
        }

        info.setCSSConfigURL(configURL);
    
        String applicationId = null;
        // get applicationId from registry
        try
        {
            applicationId = RegistryUtil.getInstance().getRAFApplicationId();
            if (log.isDebugEnabled()){
				log.debug("applicationId from Registry: " + applicationId);
            }
        }
        catch (Throwable t)
        {
                log.error("Unable to retrieve ApplicationId from Registry: " + t.getMessage());
        }
        // Set even when the lookup failed, in which case the id is null.
        info.setApplicationId(applicationId);
        
        //set CSSIdSyncState
        int sState = getIntegerProperty(propertyManager, CSSID_SYNC_STATE, DEF_CSSID_SYNC_STATE);
        // The sync state comes from the property manager rather than the registry, falling back to
        // DEF_CSSID_SYNC_STATE.
        info.setCSSIdSyncState(sState);
        if (log.isDebugEnabled())
        {
            log.debug("CSSIdSyncState from database is : " + info.getCSSIdSyncState());
        }
        
        return info;
    }


    /**
     * Loads the global service manager properties with a null resource id and wraps them with the
     * cached definitions so they can be looked up by name.
     */
    private PropertyManagerInfo getPropertyManager() throws BaseException
    {
        Property[] properties = delegate.getProperties(ASSOCIATED_SERVICE_TYPE, null);
        return new PropertyManagerInfo(properties, delegate.getPropertyDefinitions());
    }

    /**
     * Only the CSS id sync state is taken from sysConfig; every other loaded property is written
     * back with its current value. The write borrows its own connection and returns it in the
     * finally block.
     */
    public void setConfiguration(SystemConfiguration sysConfig) throws BaseException
    {
        PropertyManagerInfo propertyManager = getPropertyManager();
        propertyManager.setProperty(CSSID_SYNC_STATE, Integer.toString(sysConfig.getCSSIdSyncState()));

        PropertyValue propertyValues[] = propertyManager.getPropertyValues();
        DBConnection conn = null;
        try
        {
            conn = dbManager.getDBConnection();
            dbManager.setPropertyValues(conn, ASSOCIATED_SERVICE_TYPE, null,
                propertyValues, delegate.getPropertyDefinitions());
        }
        finally
        {
            dbManager.putDBConnection(conn);
        }
    }

	/**
	 * The property must be a ScalarProperty or the cast throws. A missing property or a null value
	 * returns defaultValue without parsing; for example, an absent CSSIdSyncState read with
	 * DEF_CSSID_SYNC_STATE gives 1.
	 */
	public static int getIntegerProperty(PropertyManager propertyManager, String propertyName, int defaultValue)
	{
		ScalarProperty scalarProperty = (ScalarProperty) propertyManager.getProperty(propertyName);
		if(scalarProperty == null || scalarProperty.isNull())
		{
			return defaultValue;
		}
		else
		{
            return SimpleUtility.parseInt(scalarProperty.getValue(), defaultValue);
		}
	}
	/**
	 * Same lookup and null rules as getIntegerProperty, with the default also handed to the
	 * boolean parse helper.
	 */
	public static boolean getBooleanProperty(PropertyManager propertyManager, String propertyName, boolean defaultValue)
	{
		ScalarProperty scalarProperty = (ScalarProperty) propertyManager.getProperty(propertyName);
		if(scalarProperty == null || scalarProperty.isNull())
		{
			return defaultValue;
		}
		else
		{
            return SimpleUtility.parseBoolean(scalarProperty.getValue(), defaultValue);
		}
	}

	/**
	 * Only a missing property yields defaultValue; a present property whose value is null goes
	 * through getValue as it is, with no isNull check.
	 */
	public static String getStringProperty(PropertyManager propertyManager, String propertyName, String defaultValue)
	{
		ScalarProperty scalarProperty = (ScalarProperty) propertyManager.getProperty(propertyName);
		if(scalarProperty == null)
		{
			return defaultValue;
		}
		else
		{
			return scalarProperty.getValue();
		}
	}

    /**
     * Falls back to "localhost" and logs an error when the local host name cannot be resolved.
     */
    public static String getThisHostRealName()
    {
        String rHost = LOCALHOST;
        try
        {
            rHost = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            log.error("Failed to obtain RealName of this host: " + e.getMessage());
        }
        return rHost;
    }
      
}
