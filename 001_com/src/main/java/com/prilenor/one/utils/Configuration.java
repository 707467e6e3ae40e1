/*
 * Holds process-wide settings as public static fields, taken from JVM system properties with
 * built-in defaults. Most fields get their values in init, which the static block runs once when
 * the class loads. A later call to init reads the properties again and overwrites those fields.
 * Fields set only in their own declarations (server location, the two event server intervals,
 * shell script encoding) are read once, at class load. The heartbeat factors for authentication
 * and the session manager default to the general factor, so that factor is read first. The class
 * also hands out one shared mutex for native library loading and creates the transport temp
 * directory when it is first asked for.
 */
package com.prilenor.one.utils;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.logging.BaseLogWriter;

import java.io.File;

public class Configuration
{

    /**
     * A random identifier made once at class load; only setServerLocation replaces it, and init
     * leaves it alone.
     */
    public static String SERVER_LOCATION = new Uuid(true).toString();
    public static String DEFAULT_TEMPORARY_TRANSPORT_DIRECTORY = null;

    /**
     * These initial values hold only until the static block below runs init, which assigns both
     * fields with a default of true.
     */
    public static boolean CLOSE_STATEMENTS_UPON_CONNECTION_RETURN = false;
    public static boolean REGISTER_LOGWRITERS = false;

    /**
     * Set by init from heartbeat_factor with a default of 12; the two factors below default to
     * whatever this one read, so with no properties set all three are 12.
     */
    public static int HEARTBEAT_FACTOR;
    public static int HEARTBEAT_FACTOR_AUTHENTICATION;
    public static int HEARTBEAT_FACTOR_SESSION_MANAGER;

    /**
     * Whether the authentication service dumps its statistics (monitoring_authentication property).
     */
    public static boolean IS_MONITORING_AUTHENTICATION = false;

    /**
     * Held while native libraries are loaded, so that their initialisations do not overlap.
     */
    private static final Mutex MUTEX_ON_DLL_LOAD = new Mutex();

    /**
     * Both flags are replaced by init and default to true there.
     */
    public static boolean SCHEDULER_RETRY_NOTIFICATION = false;
    public static boolean SCHEDULER_RETRY_PROCESSING = false;

    /**
     * Milliseconds an event server holds the master lock (ESMasterLockInterval property).
     */
    public static long ESMasterLockInterval = SimpleUtility.getLongProperty("ESMasterLockInterval", 60000L);

    /**
     * Milliseconds between the checks of an event server that does not hold the master lock
     * (ESSlavePollInterval property).
     */
    public static long ESSlavePollInterval = SimpleUtility.getLongProperty("ESSlavePollInterval", 60000L);

    /**
     * Encoding of the output that job factory shell scripts write (jf_shell_script_encoding
     * property, else the platform encoding).
     */
    public static String JF_SHELL_SCRIPT_ENCODING = System.getProperty("jf_shell_script_encoding",
                                                                       System.getProperty("file.encoding"));

    /**
     * Zero only until init replaces them with max_log_size and log_rotation_num, or with the log
     * writer's defaults.
     */
    public static long MAX_LOG_SIZE = 0;
    public static int LOG_ROTATION_NUMBER = 0;

    public static boolean CREATE_USER_ON_LOGIN_IN_AUTO_USER_MODE;

    public static boolean FORCE_AUTHENTICATION_SYNCHRONIZATION = false;
    /**
     * Property key that init reads for the flag above, with a default of false.
     */
    public static String FORCE_AUTHENTICATION_SYNCHRONIZATION_PROP =
        "forceAuthenticationSynchronization";

    public static boolean ENABLE_AUTOMATIC_DEACTIVATION_DURING_SYNCHRONIZATION;

    /**
     * Raw values of the directory and install-home system properties, null when unset; init trims
     * only the install home.
     */
    public static String DIRECTORY = null;
    public static String INSTALL_HOME = null;

    /**
     * Read by init with defaults of 5 and 64.
     */
    public static int MIN_PASSWORD_LENGTH;
    public static int MAX_PASSWORD_LENGTH;

    /**
     * Declared before the static block, so 15 is already in place when init first uses this field
     * as the property default.
     */
    public static long USAGE_SERVICE_CACHE_LIFE_TIME = 15;

    // Whether to append computer domain to username on passthrough authentication
    public static boolean APPEND_NT_DOMAIN_ON_PASSTHROUGH;

    /**
     * Comes after every field initializer, so those initializers cannot overwrite what init
     * assigns.
     */
    static
    {
        init();
    }

    public static void init()
    {
        // Server.CacheDirectory wins when set; otherwise the directory property (default tmpfiles)
        // is joined with transdir, e.g. tmpfiles/transdir on a system whose separator is a slash.
        DEFAULT_TEMPORARY_TRANSPORT_DIRECTORY = System.getProperty("Server.CacheDirectory",
        														   System.getProperty("directory", "tmpfiles") + File.separator + "transdir");

        HEARTBEAT_FACTOR = SimpleUtility.getIntProperty("heartbeat_factor",
            12);
        // These two fall back to the general factor read just above, e.g. heartbeat_factor=20
        // alone makes all three 20.
        HEARTBEAT_FACTOR_AUTHENTICATION = SimpleUtility.getIntProperty("heartbeat_factor_authentication",
            HEARTBEAT_FACTOR);
        HEARTBEAT_FACTOR_SESSION_MANAGER = SimpleUtility.getIntProperty("heartbeat_factor_session_manager",
            HEARTBEAT_FACTOR);
        IS_MONITORING_AUTHENTICATION = SimpleUtility.getBooleanProperty("monitoring_authentication",
            false);
        REGISTER_LOGWRITERS = SimpleUtility.getBooleanProperty(
                "registerLogWriters", true);
        CLOSE_STATEMENTS_UPON_CONNECTION_RETURN = SimpleUtility.getBooleanProperty(
                "closeStmtsUponConnReturn", true);

        SCHEDULER_RETRY_NOTIFICATION = SimpleUtility.getBooleanProperty(
                "sched_retry_notifications", true);
        SCHEDULER_RETRY_PROCESSING = SimpleUtility.getBooleanProperty(
                "sched_retry_processing", true);

        MAX_LOG_SIZE = SimpleUtility.getLongProperty("max_log_size",
                BaseLogWriter.DEFAULT_MAX_LOG_SIZE);
        LOG_ROTATION_NUMBER = SimpleUtility.getIntProperty("log_rotation_num",
                BaseLogWriter.DEFAULT_ROTATION_NUM);

        CREATE_USER_ON_LOGIN_IN_AUTO_USER_MODE = SimpleUtility.getBooleanProperty(
                "createUserOnLoginInAutoUserMode",
                true);
        FORCE_AUTHENTICATION_SYNCHRONIZATION = SimpleUtility.getBooleanProperty(
                FORCE_AUTHENTICATION_SYNCHRONIZATION_PROP,
                false);
        ENABLE_AUTOMATIC_DEACTIVATION_DURING_SYNCHRONIZATION = SimpleUtility.getBooleanProperty(
                "enableDeactivationDuringAuthenticationSynchronization",
                true);

        DIRECTORY = System.getProperty("directory");
        INSTALL_HOME = System.getProperty("BRIO_HOME");

        // Trims only a non-empty value, so an unset property stays null.
        if (!SimpleUtility.isNullOrEmpty(INSTALL_HOME))
        {
            INSTALL_HOME = INSTALL_HOME.trim();
        }

        MIN_PASSWORD_LENGTH = SimpleUtility.getIntProperty("minimum_password_length",
                5);
        MAX_PASSWORD_LENGTH = SimpleUtility.getIntProperty("maximum_password_length",
                64);
        
        // The current field value is the default: 15 on the first run, and on a later init call
        // whatever was read before.
        USAGE_SERVICE_CACHE_LIFE_TIME = SimpleUtility.getLongProperty(
        		"usage_service_cache_life_time", USAGE_SERVICE_CACHE_LIFE_TIME
        	); 

        // Whether to append computer domain on username for passthrough authentication
        APPEND_NT_DOMAIN_ON_PASSTHROUGH = SimpleUtility.getBooleanProperty(
                "appendNTDomainOnPassthrough", false
            );
        
    }

    /**
     * Every caller gets the same instance created at class load, so locking it orders native loads
     * across the whole process.
     */
    public static Mutex getMutexOnDllLoad()
    {
        return MUTEX_ON_DLL_LOAD;
    }

    public static String getServerLocation()
    {
        return SERVER_LOCATION;
    }

    /**
     * Replaces the generated location for all code that reads the static field afterwards.
     */
    public static void setServerLocation(String serverLocation)
    {
        SERVER_LOCATION = serverLocation;
    }

    /**
     * The installation home: the HYPERION_HOME system property, else the HYPERION_HOME
     * environment variable; null when neither is set.
     */
    public static String getHyperionHome()
    {
        String home = System.getProperty("HYPERION_HOME");
        return (home != null) ? home : System.getenv("HYPERION_HOME");
    }

    public static File getTransportTempDirectory()
    {
        File tempDir = new File(DEFAULT_TEMPORARY_TRANSPORT_DIRECTORY);

        // Uses mkdir, not mkdirs, and does not check its result, so a missing parent leaves the
        // directory absent while the same File is still returned.
        if (!tempDir.exists())
        {
            tempDir.mkdir();

            // remove the directory when the VM exits
            tempDir.deleteOnExit();
        }

        return tempDir;
    }
}
