/*
 * Reads backup settings for usage-tracking and ODL logs from a bundled properties file, turns one
 * instance's entries into the properties a handler expects, and passes them to UsageServiceHandler
 * or ODLServiceHandler before starting that handler's backup thread. The file is loaded once in a
 * static block. The no-argument initializers use the DEFAULT entries, while the overloads take
 * properties built by the caller.
 */
package com.prilenor.one.services.utils;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.mgmt.logging.ODLServiceHandler;
import com.prilenor.one.services.mgmt.logging.UsageServiceHandler;

import java.io.InputStream;
import java.util.Properties;

/**
 * <B>BackupManager</B> is responsible for starting up backup threads
 * for usage tracking logs and odl logs. 
 */
public class BackupManager
{
 
    private static Properties properties = new Properties();

    public static final String EPMRAFWEB = "EPMRAFWEB";
    public static final String DEFAULT = "DEFAULT";
    public static final String SERVICES = "EPMRAF";
    private static final String LOGGING = "logging";
    private static final String USAGE = "usage";
    private static final String CONFIGFILE = "backup.properties";
    private static final String INSTANCE = "EPM_ORACLE_INSTANCE";

    private static final Log log = Log.getLog(BackupManager.class);
    /**
     * Static initializers run in textual order, so log is already assigned when this block runs.
     * If the resource is absent or unreadable, the error is logged and properties stays empty.
     */
    static
    {
        try
        {
            InputStream in = BackupManager.class.getResourceAsStream(CONFIGFILE);

            properties.load(in);
        }
        catch (Exception e)
        {
            log.error("Unable to load backup properties",e);
        }
    }

    /**
     * Initializes Usage tracking default backup manager
     */
    public static void initializeUsageTrackingBackup ()
    {
        // Builds its settings from the DEFAULT.usage.* keys.
        Properties usg = loadUsageProperties(DEFAULT);
        UsageServiceHandler.initialize(usg);
        UsageServiceHandler.startBackupThread();
    }

    /**
     * Initializes Logging default backup manager
     */
    public static void initializeLoggingBackup ()
    {
        // Builds its settings from the DEFAULT.logging.* keys; inside this method the local log
        // shadows the static Log field.
        Properties log = loadLoggingProperties(DEFAULT);
        ODLServiceHandler.initialize(log);
        ODLServiceHandler.startBackupThread();
    }

    /**
     * Initializes Usage Tracking Backup manager
     *
     * @param prop
     *                  backup configuration properties
     * @see UsageServiceHandler
     */
    public static void initializeUsageTrackingBackup (Properties prop)
    {
        UsageServiceHandler.initialize(prop);
        UsageServiceHandler.startBackupThread();
    }

    /**
     * Initializes Logging Backup Manager
     *
     * @param prop
     *                  backup configuration properties
     * @see ODLServiceHandler
     */
    public static void initializeLoggingBackup (Properties prop)
    {
        ODLServiceHandler.initialize(prop);
        ODLServiceHandler.startBackupThread();
    }

    public static Properties loadLoggingProperties(String key)
    {
        return loadProperties(key, LOGGING);
    }

    public static Properties loadUsageProperties(String key)
    {
        return loadProperties(key, USAGE);
    }

    private static Properties loadProperties(String instance, String type)
    {
        Properties ret = new Properties();
        // String.valueOf turns a missing key into the text "null" rather than a null value.
        String isEnabled = String.valueOf(properties.getProperty(getKey(instance,type,"isEnabled")));
        ret.put("isEnabled", isEnabled);

        String file = properties.getProperty(getKey(instance,type,"backupFile"));
        // The file name is stored joined to the instance directory, not as read from the file.
        ret.put("backupFile", getBackupPath(file));

        String interval = properties.getProperty(getKey(instance,type,"backupInterval"));
        ret.put("backupInterval", interval);

        String size = properties.getProperty(getKey(instance,type,"maxBackupFileSize"));
        ret.put("maxBackupFileSize", size);

        return ret;
    }

    private static String getKey(String instance, String type, String param)
    {
        // For example, DEFAULT, usage and backupInterval give DEFAULT.usage.backupInterval.
        return instance + "." + type + "." + param;
    }

    private static String getBackupPath(String file)
    {
        String base = System.getProperty(INSTANCE);
        // Without the EPM_ORACLE_INSTANCE system property, there is no directory to join, so null
        // is returned.
        if(base == null)
        {
            return base;
        }

        // Plain concatenation with no separator: base /x and file logs/u.bak give /xlogs/u.bak.
        return base + file;
    }

}
