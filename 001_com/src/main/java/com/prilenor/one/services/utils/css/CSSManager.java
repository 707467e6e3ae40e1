/*
 * Builds the CSS access layer from a database configuration and keeps the authentication
 * configuration cached. The constructor reads the system configuration through a
 * ConfigurationManager and initializes CSS while holding the DLL-load mutex. It then records
 * security-agent settings into the cached authentication configuration. getConfiguration loads
 * that configuration lazily through the AuthenticationDBManager, and setConfiguration writes it
 * and replaces the cache; both are synchronized. The remaining methods pass CSSUtility's default
 * context to the CSS API for provisioning, migration and role checks, and most of them turn a
 * CSSException into a BaseException that carries its message and error code.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.config.ConfigurationManager;
import com.prilenor.one.config.SystemConfiguration;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationConfiguration;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.info.AuthenticationConfigurationInfo;
import com.prilenor.one.services.authorization.PredefinedRole;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.Mutex;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSIllegalArgumentException;
import com.brinera.css.CSSMigrationAPIIF;
import com.brinera.css.CSSSyncEntryIF;
import com.brinera.css.CSSUserProvisioningAPIIF;
import com.brinera.css.common.CSSUserIF;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.SuperServerImpl;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * This class helps you retrieve all necessary CSS info
 *
 */
public class CSSManager extends CSSAccess implements DBConfigHolder {

    // private

    private static Log log = Log.getLog(CSSManager.class);

    private AuthenticationDBManager dbManager;

    // data fields

    private DatabaseConfigurationImpl dbConfig = null;

    /**
     * Cached authentication configuration; null until the first getConfiguration or
     * setConfiguration call fills it.
     */
    private AuthenticationConfiguration configuration = null;

    private SystemConfiguration systemConfiguration = null;

    /**
     * Read once from the system configuration in the constructor; hasRole passes it to CSS when
     * listing a user's roles.
     */
    private String applicationId;

    // interface

    public CSSManager(DatabaseConfigurationImpl dbConfig) throws BaseException {
        // Passing true means a CSS initialization failure shuts down the services instead of
        // reaching the caller as an exception.
        this(dbConfig, true);
    }

    /**
     * Constructor
     * 
     * @param dbConfig
     *            DatabaseConfiguration
     * @param exitOnError
     *            shut down the services instead of throwing if CSS cannot be initialized
     * @throws BaseException
     *             BaseException
     */
    public CSSManager(DatabaseConfigurationImpl dbConfig, boolean exitOnError) throws BaseException {
        this.dbConfig = dbConfig;

        // The manager is given this object as its DBConfigHolder, so dbConfig must be assigned
        // first (line above) for getDatabaseConfiguration to return it.
        dbManager = new AuthenticationDBManager(this);

        // retrieve system and CSS configuration

        ConfigurationManager cfgManager = new ConfigurationManager(dbConfig.getDBUserName(), dbConfig
                .getDBPassword(), dbConfig.getDBURL(), dbConfig.getDBDriver());

        systemConfiguration = cfgManager.getConfiguration();
        applicationId = systemConfiguration.getApplicationId();

        // initializeCSS runs while the DLL-load mutex is held.
        Mutex mutex = Configuration.getMutexOnDllLoad();
        try {
            mutex.lock();
            initializeCSS();
            mutex.unlock();
            log.info("CSS Initialized..");
        } catch (BaseException be) {
            // The catch block releases the lock only if it is still held, because the failure may
            // have come before lock() succeeded.
            if (mutex != null && mutex.isLocked()) {
                mutex.unlock();
            }
            be.printStackTrace();
            // With exitOnError set, the exception is reported and the services are shut down
            // rather than rethrown.
            if (exitOnError) {
                System.err.println("Error initializing CSS: " + be.getMessage() + ";  Shutting down"
                        + "  Services ..........");
                SuperServerImpl.shutdown(false, true);
            } else
                throw be;
        }

        // Must follow CSS initialization, since it queries the CSS API; it also triggers the first
        // load of the cached configuration.
        initializeSecurityAgentProperties();
    }

    public DatabaseConfigurationImpl getDatabaseConfiguration() {
        return dbConfig;
    }

    public LogWriter getLogWriter() {
        return null;
    }

    /**
     * Retrieve current stored CSS configuration. If configuration is not in memory, read it from the database
     * 
     * @return CSS configuration
     * @exception BaseException
     */
    public synchronized AuthenticationConfigurationInfo getConfiguration() throws BaseException {
        // A cache hit returns without touching the database; the cast expects whatever was stored
        // to be an AuthenticationConfigurationInfo.
        if (configuration != null) {
            return (AuthenticationConfigurationInfo) configuration;
        }

        DBConnection connection = null;
        try {
            connection = dbManager.getDBConnection();
            configuration = dbManager.getConfiguration(connection);
            if (log.isDebugEnabled()) {
                log.debug("CSS configuration is " + configuration);
            }
            return (AuthenticationConfigurationInfo) configuration;
        } finally {
            // The connection goes back to the manager whether or not loading succeeded.
            dbManager.putDBConnection(connection);
        }
    }

    /**
     * Set new CSS configuration
     * 
     * @param configuration
     *            CSS configuration
     * @exception BaseException
     */
    public synchronized void setConfiguration(AuthenticationConfiguration configuration) throws BaseException {
        // The in-memory copy is replaced only after the database write completes; if the write
        // throws, the previous cached value stays.
        DBConnection connection = null;
        try {
            connection = dbManager.getDBConnection();
            dbManager.setConfiguration(connection, (AuthenticationConfigurationInfo) configuration);
            if (log.isDebugEnabled()) {
                log.debug("CSS configuration is " + configuration);
            }
        } finally {
            dbManager.putDBConnection(connection);
        }
        // keep the new configuration in memory
        this.configuration = configuration;
    }

    public SystemConfiguration getSystemConfiguration() {
        return systemConfiguration;
    }

    public CSSUserProvisioningAPIIF getUserProvisioningAPI() {
        Map context = CSSUtility.getDefaultContext();
        return getCSS().getUserProvisioningAPI(context);
    }

    public URL getConfigFile() throws Exception {
        URL cssurl = null;
        String urlString;
        // A local server override takes precedence over the URL stored in the system
        // configuration.
        if (ServerConfig.isOverrideCssConfigFileURL()) {
            urlString = ServerConfig.getCssConfigFileURL();
            log.debug("CSS ConfigurationFile URL is locally over-ridden");
        } else {
            urlString = getSystemConfiguration().getCSSConfigURL();
        }
        cssurl = CSSUtility.getCSSURL(urlString);
        log.info("CSS ConfigurationFile URL is " + cssurl);
        return cssurl;
    }

    // implementation

    /**
     * this method checks if security agent (CSS) is initialized and retrieves data about the security agent to be used
     * during authentication of client requests.
     * 
     * @exception BaseException
     *                thrown if a CSSException happens
     */
    private void initializeSecurityAgentProperties() throws BaseException {
        try {
            // The flags set below go onto the cached configuration object itself, so later
            // getConfiguration calls see them, but nothing here writes them back to the database.
            AuthenticationConfigurationInfo cfg = getConfiguration();
            Map context = CSSUtility.getDefaultContext();
            CSSAPIIF api = getCSS();

            boolean isSA = api.isSecurityAgentProtected(context);
            cfg.setIsSecurityAgentProtected(isSA);

            // Header names are fetched only when CSS reports a security agent; otherwise the
            // configuration keeps whatever header names it already had.
            if (isSA) {
                cfg.setHeaderNamesFromSecurityAgent(api.getHeaderNamesFromSecurityAgent(context));
            }
        } catch (CSSIllegalArgumentException e) {
            log.error("Illegal argument exception retrieving securityAgent properties", e);
            // Illegal-argument failures become an InvalidArgumentException, while other CSS
            // failures below become a plain BaseException; both carry the CSS message and the
            // error code as a Long.
            throw new InvalidArgumentException("authentication", "AUTHEN_CSSIllegalArgumentException",
                    new Object[] { e.getMessage(), new Long(e.getErrorCode()) });
        } catch (CSSException e) {
            log.error("CSSManager.initializeSecurityAgentProperties() failed", e);
            throw new BaseException("authentication", "AUTHEN_CSSException", new Object[] { e.getMessage(),
                    new Long(e.getErrorCode()) });
        }
    }

    /**
     * this method checks if the user has given role
     * 
     * @param user
     *            user to check
     * @param role
     *            role to check
     * @return true if user has given role
     * @throws BaseException
     *             CSSException
     */
    public boolean hasRole(CSSUserIF user, PredefinedRole role) throws BaseException {
        try {
            // Roles are requested for the user's own principal within this application's id.
            String roles[] = user.getRolesList(user.getPrincipal(), getApplicationId(), true);

            // A user with no roles is denied without any debug logging.
            if (roles == null || roles.length == 0) {
                return false;
            }

            String roleName = role.getCSSIdentity();
            for (int i = 0; i < roles.length; ++i) {
                // The match is an exact, case-sensitive comparison with the role's CSS identity.
                if (roles[i].equals(roleName)) {
                    return true;
                }
            }

            // display granted roles
            logRoles(user, roles);

            // Reached only when no role matched, so the debug listing above shows the grants of a
            // user who lacks the requested role.
            return false;
        } catch (CSSException e) {
            log.error("CSSUserIF.getRolesList() failed for user  " + user.getLoginName(), e);
            throw new BaseException("authentication", "AUTHEN_CSSException", new Object[] {
                    e.getMessage(), new Long(e.getErrorCode()) });
        }
    }

    /**
     * this method display granted roles for user
     * 
     * @param user
     *            user to display grants
     * @param roles
     */
    private void logRoles(CSSUserIF user, String[] roles) {
        // The message is built only when debug is enabled; for example, roles {"a","b"} for login
        // x give "user x is granted 2 roles a, b".
        if (log.isDebugEnabled()) {
            StringBuffer b = new StringBuffer("user " + user.getLoginName() + " is granted " + roles.length
                    + " roles ");
            for (int i = 0; i < roles.length; ++i) {
                if (i != 0) {
                    b.append(", ");
                }
                b.append(roles[i]);
            }

            log.debug(b.toString());
        }
    }

    public String getApplicationId() {
        return applicationId;
    }

    public CSSMigrationAPIIF getMigrationAPI() {
        Map context = CSSUtility.getDefaultContext();

        try {
            return getCSS().getMigrationAPI(context);
        } catch (CSSException e) {
            log.error("CSSAPIIF.getMigrationAPI() failed", e);
            return null;
        }
    }

    /**
     * Validates a given input list of CSS identities through the CSS migration API.
     */
    public CSSSyncEntryIF getSynchronizedEntry(String cssIdentities[]) throws BaseException {
        // Null or empty input returns null without contacting CSS.
        if (cssIdentities == null || cssIdentities.length == 0) {
            return null;
        }

        log.info(" CSSIdentities sent to HSS = " + cssIdentities.length);
        try {
            // Validation failures from the migration API are translated into a BaseException
            // below.
            return getMigrationAPI().validateIdentities(cssIdentities);
        } catch (CSSException e) {
            log.error("CSSMigrationAPIIF.validateIdentities() failed", e);
            throw new BaseException("authentication", "AUTHEN_CSSException", new Object[] {
                    e.getMessage(), new Long(e.getErrorCode()) });
        }
    }

    /**
     * These accessors split a synchronization result into its updated, deleted, identical, ignored
     * and ambiguous entry lists by delegating directly to it.
     */
    public List getUpdatedEntry(CSSSyncEntryIF syncedEntry) {
        return syncedEntry.getUpdatedEntries();
    }

    public List getDeletedEntry(CSSSyncEntryIF syncedEntry) {
        return syncedEntry.getDeletedEntries();
    }

    public List getIdenticalEntries(CSSSyncEntryIF syncedEntry) {
        return syncedEntry.getIdenticalEntries();
    }

    public List getIgnoredEntries(CSSSyncEntryIF syncedEntry) {
        return syncedEntry.getIgnoredEntries();
    }

    public List getAmbiguousEntries(CSSSyncEntryIF syncedEntry) {
        return syncedEntry.getAmbiguousEntries();
    }
}
