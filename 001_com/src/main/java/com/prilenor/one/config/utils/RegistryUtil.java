/*
 * Reads configuration from the component Registry once and keeps it in a per-process map for later
 * callers. The single instance is created lazily; its constructor runs
 * fetchRegistryComponentsForServices, which looks up each cache entry that is not yet present and
 * stores a value derived from the Registry components. Most getters run that same pass again
 * before reading the map, so entries that could not be read earlier are retried on each call. A
 * second group of entries (web server, workspace webapp, logical webapp properties, per-uuid
 * services) is filled on first request by lazy getters that call static initialize methods. The
 * static Directly methods query the Registry on every call and never touch the cache.
 */
package com.prilenor.one.config.utils;

import com.prilenor.one.common.NetAddress;
import com.prilenor.one.config.JDBCInfo;
import com.prilenor.one.config.LocationInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.brinera.hit.registry.Component;
import com.brinera.hit.registry.ComponentType;
import com.brinera.hit.registry.DBTypeComponent;
import com.brinera.hit.registry.DatabaseComponent;
import com.brinera.hit.registry.LogicalWebAppComponent;
import com.brinera.hit.registry.ProductComponent;
import com.brinera.hit.registry.Registry;
import com.brinera.hit.registry.ServiceComponent;
import com.brinera.hit.registry.WebAppComponent;
import com.brinera.hit.registry.WebServerComponent;
import com.brinera.hit.registry.WksService;
import com.brinera.hit.registry.exceptions.RegistryException;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.RegistryRuntimeException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one map whose values have mixed types (JDBCInfo, String, LogicalWebAppComponent, ArrayList
 * of LocationInfo, Map, Component, WksService), so each getter casts to the type its own key was
 * stored with.
 */
public class RegistryUtil {
    public static final Log log = Log.getLog(RegistryUtil.class);

    /**
     * Assigned only inside getInstance, under the class lock.
     */
    private static RegistryUtil registryUtil = null;
    /**
     * Keys are the constants below or RA_SERVICE_UUID_PREFIX plus a uuid. The fetch pass tests
     * containsKey, so a key stored with a null value counts as read. The lazy getters instead test
     * the value for null, so for their keys a stored null means reload.
     */
    private HashMap m_cache = null;

    /**
     * Appended to the shared services webapp URL string to form the value cached under
     * CSS_URL_CACHE_ENTRY.
     */
    private final static String CSS_CONFIG_FILE = "/framework/getCSSConfigFile";
    private final static String IS_SSL_KEY = "isSSL";
    private final static String AGENT_UUID_PROPERTY_NAME = "agentUuid";
    private final static String RA_SERVICE_UUID_PREFIX = "raService";

    private static final String JDBC_INFO_CACHE_ENTRY = "jdbcInfoCacheEntry";
    private static final String CSS_URL_CACHE_ENTRY = "cssUrlCacheEntry";
    private static final String HSS_CACHE_ENTRY = "hssCacheEntry";
    private static final String GSM_INFO_CACHE_ENTRY = "gsmInfoCacheEntry";
    private static final String WEBSERV_INFO_CACHE_ENTRY = "webservInfoCacheEntry";
    private static final String APPSERV_NAME_CACHE_ENTRY = "appservNameCacheEntry";
    private static final String WS_INFO_CACHE_ENTRY = "wsInfoCacheEntry";
    private static final String LOGICAL_WS_PROPS_ENTRY = "logicalWSProps";
    private static final String LOGICAL_RA_PROPS_ENTRY = "logicalRAProps";
    private static final String TRUSTED_KEY_CACHE_ENTRY = "trustedKeyEntry";
    private static final String RAFRAMEWORK_BASE_URL_CACHE_ENTRY = "raFrameworkUrl";
    private static final Object RAFRAMEWORK_SERVLET_CONTEXT_CACHE_ENTRY = "reFrameworkServletContext";
    private static String RA_FRAMEWORK_CONTEXT_NAME="raframework.ear";
    private static String RAF_APPLICATION_ID_CACHE_ENTRY="applicationIDCacheEntry";
    private static String RA_SETUP_COMPONENT="raSetupComponent";
    /**
     * Also used as the property name read from the SHARED_SERVICES_PRODUCT component, so the
     * cached value is that property's raw string.
     */
    private static String CLOUD_MODE="cloudMode";

    /**
     * init must run first because the fetch pass writes into m_cache. If the fetch pass throws
     * RegistryRuntimeException, the constructor fails, registryUtil stays null, and the next
     * getInstance call builds it again.
     */
    private RegistryUtil() {
        init();
        fetchRegistryComponentsForServices();
    }

    /**
     * Creates the instance on first call. Being static synchronized, two threads cannot both
     * construct it.
     */
    public static synchronized RegistryUtil getInstance() {
        if (registryUtil == null) {
            registryUtil = new RegistryUtil();
        }
        return registryUtil;
    }

    private synchronized void init() {
        m_cache = new HashMap();
    }

    /**
     * Each block runs only when its key is absent, in this order: JDBC, CSS URL, HSS, GSM, trusted
     * key, application id, RA setup, cloud mode. A throw in any block skips every block after it
     * for this call. RegistryException and SQLException abort the caller with
     * RegistryRuntimeException. Any other exception is only logged, so the caller goes on with
     * whatever the map already holds, and the skipped keys stay absent until a later call.
     */
    private synchronized void fetchRegistryComponentsForServices() {
        try {
            log.debug("Cached registry components: " +( m_cache.size()));
            // Requires an RA_FRAMEWORK product with at least one DATABASE_CONN child. The first
            // child supplies the connection fields, and its first DB_TYPE child supplies the
            // driver class.
            if (!m_cache.containsKey(JDBC_INFO_CACHE_ENTRY)) {
                log.debug("Reading ComponentType.DATABASE_CONN from Registry...");
                ProductComponent raframeworkService = (ProductComponent) Registry.getInstance().lookupComponent(
                        ComponentType.RA_FRAMEWORK);
                if (raframeworkService == null || raframeworkService.getChildren(ComponentType.DATABASE_CONN).size() <= 0) {
                    log.warn("No RA_FRAMEWORK components found in Registry or there is no DATABASE_CONN child for RA_FRAMEWORK component");
                    throw new RegistryException(
                            "No RA_FRAMEWORK components found in Registry or there is no DATABASE_CONN child for RA_FRAMEWORK component");
                }
                DatabaseComponent databaseComponent = (DatabaseComponent) raframeworkService.getChildren(
                        ComponentType.DATABASE_CONN).get(0);
                if(databaseComponent.getChildren(ComponentType.DB_TYPE).size() <= 0){
                    log.warn("No DB_TYPE components inherited from selected RA_FRAMEWORK component");
                    throw new RegistryException("No DB_TYPE components inherited from selected RA_FRAMEWORK component");
                }
                DBTypeComponent dbType = (DBTypeComponent)databaseComponent.getChildren(ComponentType.DB_TYPE).get(0);
                // Argument order is user name, port, db type string, name, host, password, JDBC
                // URL, driver.
                m_cache.put(JDBC_INFO_CACHE_ENTRY, new JDBCInfo(databaseComponent.getUserName(), databaseComponent.getPort(), databaseComponent.getDbType().toString(), databaseComponent.getName(), databaseComponent.getHost(), databaseComponent.getPassword(), databaseComponent.getJdbcUrl(), dbType.getJDBCDriver()));
                log.debug("ComponentType.DATABASE_CONN was read from Registry");
            }
            // When the shared services webapp is missing, nothing is stored, so this lookup
            // repeats on every later pass.
            if (!m_cache.containsKey(CSS_URL_CACHE_ENTRY)) {
                log.debug("Reading CSS_CONFIG_FILE from Registry...");
                WebAppComponent css = (WebAppComponent) Registry.getInstance().lookupComponent(
                        ComponentType.SHARED_SERVICES_WEBAPP);
                if (css != null) {
                    m_cache.put(CSS_URL_CACHE_ENTRY, css.getUrl() + CSS_CONFIG_FILE);
                    log.debug("CSS_CONFIG_FILE was read from Registry");
                } else {
                    log.warn("CSS_CONFIG_FILE not found");
                }
            }
            if (!m_cache.containsKey(HSS_CACHE_ENTRY)) {
                log.debug("Reading ComponentType.SHARED_SERVICES_LOGICAL_WEBAPP from Registry...");
                Component hssProducts = Registry.getInstance().lookupComponent(ComponentType.SHARED_SERVICES_PRODUCT);
                // Only the first LOGICAL_WEB_APP child is used, and the whole component is cached.
                // getHSSComponent later chooses its port from it.
                if (hssProducts != null && hssProducts.getChildren(ComponentType.LOGICAL_WEB_APP) != null
                        && hssProducts.getChildren(ComponentType.LOGICAL_WEB_APP).size() > 0
                        && hssProducts.getChildren(ComponentType.LOGICAL_WEB_APP).get(0) != null) {
                    LogicalWebAppComponent hssWA = (LogicalWebAppComponent) hssProducts
                            .getChildren(ComponentType.LOGICAL_WEB_APP).get(0);
                    m_cache.put(HSS_CACHE_ENTRY, hssWA);
                    log.debug("ComponentType.SHARED_SERVICES_LOGICAL_WEBAPP was read from Registry");
                } else {
                    log.warn("ComponentType.SHARED_SERVICES_LOGICAL_WEBAPP not found");
                }
            }
            // First asks for RA_SERVICE components whose name is GSM and whose runType is true.
            // Each match that has a "port" property becomes a LocationInfo, and matches without
            // one are skipped. Only when no match is found does it fall back to every
            // WORKSPACE_SERVICE, using each service's own host and port. The entry is stored only
            // after at least one LocationInfo is added, so an empty result leaves the key absent
            // and retried.
            if (!m_cache.containsKey(GSM_INFO_CACHE_ENTRY)) {
                log.debug("Reading ComponentType.RA_SERVICE from Registry...");
                Map search_props = new HashMap();
                search_props.put("name", "GSM");
                search_props.put("runType", new Boolean(true));

                Collection s = Registry.getInstance().lookupComponents(ComponentType.RA_SERVICE, search_props);
                ArrayList gsmInfos = new ArrayList();

                if (s != null && s.size() > 0) {
                    for (Iterator it = s.iterator(); it.hasNext();) {
                        WksService service = (WksService) it.next();

                        String port = service.getPropertyValue("port");
                        if (port != null) {
                            // Integer.parseInt throws NumberFormatException for a non-numeric
                            // port. The generic catch below only logs it, which skips the
                            // remaining blocks of this pass.
                            LocationInfo info = new LocationInfo(service.getHost(), Integer.parseInt(port));
                            gsmInfos.add(info);
                            m_cache.put(GSM_INFO_CACHE_ENTRY, gsmInfos);
                        }
                    }
                } else {
                    log.debug("Reading ComponentType.WORKSPACE_SERVICE from Registry...");
                    Collection gsms = Registry.getInstance().lookupComponents(ComponentType.WORKSPACE_SERVICE);

                    if (gsms != null) {
                        for (Iterator it = gsms.iterator(); it.hasNext();) {
                            ServiceComponent service = (ServiceComponent) it.next();
                            LocationInfo info = new LocationInfo(service.getHost(), service.getPort());
                            gsmInfos.add(info);
                            m_cache.put(GSM_INFO_CACHE_ENTRY, gsmInfos);
                        }
                    }
                }

                log.debug("ComponentType.WKS_SERVICE/ComponentType.WORKSPACE_SERVICE was read from Registry");
            }

            if (!m_cache.containsKey(TRUSTED_KEY_CACHE_ENTRY)) {
                log.debug("Trusted key from registry");
                Component hssProducts = Registry.getInstance().lookupComponent(ComponentType.SHARED_SERVICES_PRODUCT);
                // With no SHARED_SERVICES_PRODUCT the key is null and the pass goes on. A null key
                // is still stored, so containsKey is true from then on.
                String trustedKey = hssProducts != null ? hssProducts.getEncryptedPropertyValue("CSSTrustedServiceKey1") : null;

                m_cache.put(TRUSTED_KEY_CACHE_ENTRY, trustedKey);
            }
            // An RA_FRAMEWORK product that is missing, or whose application id is null or empty,
            // aborts the pass with RegistryRuntimeException, like the JDBC block.
            if (!m_cache.containsKey(RAF_APPLICATION_ID_CACHE_ENTRY)) {
                log.info("Reading ApplicationId from Registry...");
                ProductComponent raframeworkService = (ProductComponent) Registry.getInstance().lookupComponent(ComponentType.RA_FRAMEWORK);
                if (raframeworkService == null) {
                    log.warn("No RA_FRAMEWORK components found in Registry !!!!!");
                    throw new RegistryException(
                            "No RA_FRAMEWORK components found in Registry ");
                }
                String applicationId = raframeworkService.getApplicationId();
                if(applicationId== null || applicationId.length()<=0){
                    log.warn("No APPLICATION_ID was found for RA_FRAMEWORK components in Registry !!!!!");
                    throw new RegistryException("No APPLICATION_ID was found for RA_FRAMEWORK components in Registry !!!!!");
                }
                log.info("RAF_APPLICATION_ID was read from the Registry!");
                m_cache.put(RAF_APPLICATION_ID_CACHE_ENTRY, applicationId);
            }
            // Whatever lookupComponent returns, null included, is stored, so this lookup runs at
            // most once once it completes.
            if(!m_cache.containsKey(RA_SETUP_COMPONENT)){
                log.info("Reading RA_SETUP from Registry...");
                Component raSetup=Registry.getInstance().lookupComponent(ComponentType.RA_SETUP);
                m_cache.put(RA_SETUP_COMPONENT, raSetup);
            }

            // Stores the property string even when it is null. When the product itself is missing,
            // the key stays absent and is looked up again next pass.
            if (!m_cache.containsKey(CLOUD_MODE)) {
                log.debug("Reading CLOUD_MODE from Registry...");
                Component sharedServiceN=Registry.getInstance().lookupComponent(
                        ComponentType.SHARED_SERVICES_PRODUCT);
                if (sharedServiceN != null) {
                    String isCloud=sharedServiceN.getPropertyValue(CLOUD_MODE);
                    log.debug("SHARED_SERVICES_PRODUCT property cloudMode="+isCloud);
                    m_cache.put(CLOUD_MODE, isCloud);
                    log.debug("CLOUD_MODE was read from Registry");
                } else {
                    log.warn("CLOUD_MODE not found");
                }
            }
        } catch (SQLException e) {
            log.warn("SQR Exception during initialization", e);
            throw new RegistryRuntimeException(e);
        } catch (RegistryException e) {
            log.warn("Registry exception during initialization", e);
            throw new RegistryRuntimeException(e);
        } catch (Exception e) {
            log.warn("One of the components's not existing in registry", e);
        }
    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case. For example, "TRUE"
     * gives true, while "yes", null or an absent entry give false.
     */
    public boolean getCloudMode(){
        fetchRegistryComponentsForServices();
        String cloudMode=(String)(m_cache.get(CLOUD_MODE));
        return Boolean.valueOf(cloudMode);
    }

    /**
     * Returns null when the JDBC entry was never stored, for example when a non-Registry exception
     * was swallowed during the pass.
     */
    public JDBCInfo getJDBCInfo() {
        fetchRegistryComponentsForServices();
        return (JDBCInfo) m_cache.get(JDBC_INFO_CACHE_ENTRY);
    }

    /**
     * Builds a new connection object on every call from the cached URL, user and password. Nothing
     * here is cached.
     */
    public DBLogicalConnection getDBLogicalConnection() {
        JDBCInfo jdbcInfo = getJDBCInfo();
        return new DBLogicalConnection(jdbcInfo.getDbJdbcUrl(),jdbcInfo.getDbUserName(),jdbcInfo.getDbPassword());
    }

    /**
     * Argument order here is user, password, URL, driver, unlike DBLogicalConnection, which takes
     * URL first.
     */
    public DatabaseConfigurationImpl getDatabaseConfiguration() {
        JDBCInfo jdbcInfo = getJDBCInfo();
        return new DatabaseConfigurationImpl(jdbcInfo.getDbUserName(),jdbcInfo.getDbPassword(),jdbcInfo.getDbJdbcUrl(),jdbcInfo.getDbDriver());
    }

    /**
     * Null while the shared services webapp has not been found.
     */
    public String getCSSUrl() {
        fetchRegistryComponentsForServices();
        return (String) m_cache.get(CSS_URL_CACHE_ENTRY);
    }

    public String getRAFApplicationId(){
        fetchRegistryComponentsForServices();
        return (String)m_cache.get(RAF_APPLICATION_ID_CACHE_ENTRY);
    }

    /**
     * Uses the SSL port and true when the cached logical webapp reports SSL, otherwise its plain
     * port and false. The third LocationInfo argument is always an empty string here.
     */
    public LocationInfo getHSSComponent() {
        fetchRegistryComponentsForServices();
        LogicalWebAppComponent hssWA = (LogicalWebAppComponent) m_cache.get(HSS_CACHE_ENTRY);
        LocationInfo info = null;
        if (hssWA == null) {
            log.warn("Unable to load HSS component from Registry");
            return null;
        }
        if (hssWA.isSSL()) {
            info = new LocationInfo(hssWA.getHost(), hssWA.getSSLPort(), "", true);
            return info;
        } else {
            info = new LocationInfo(hssWA.getHost(), hssWA.getPort(), "", false);
            return info;
        }
    }

    /**
     * Uncached: each call queries the Registry. The host comes from the first HOST parent of the
     * WORKSPACE_SERVICE, while the port comes from the service itself. Any failure, including
     * having no HOST parent, reaches the caller as RegistryRuntimeException.
     */
    public static LocationInfo getGSMInfoDirectly() {
        try {
            ServiceComponent gsmComponent = ((ServiceComponent) (Registry.getInstance()
                    .lookupComponent(ComponentType.WORKSPACE_SERVICE)));
            ArrayList parents = (ArrayList) gsmComponent.getParents(ComponentType.HOST);
            if (parents.size() == 0) {
                throw new RegistryRuntimeException("Failed to retrieve GSM info");
            }

            return new LocationInfo(((Component) parents.get(0)).getHost(), gsmComponent.getPort());

        } catch (Exception e) {
            throw new RegistryRuntimeException(e);
        }
    }

    /**
     * Same lookup as getGSMInfoDirectly, returned as a NetAddress instead of a LocationInfo.
     */
    public static NetAddress getGSMNetAddressDirectly() {
        try {
            ServiceComponent gsmComponent = ((ServiceComponent) (Registry.getInstance()
                    .lookupComponent(ComponentType.WORKSPACE_SERVICE)));
            ArrayList parents = (ArrayList) gsmComponent.getParents(ComponentType.HOST);
            if (parents.size() == 0) {
                throw new RegistryRuntimeException("Failed to retrieve GSM info");
            }

            return new NetAddress(((Component) parents.get(0)).getHost(), gsmComponent.getPort());

        } catch (Exception e) {
            throw new RegistryRuntimeException(e);
        }
    }

    /**
     * Same selection rules as the GSM block of the fetch pass, but nothing is cached and
     * NetAddress values are built. When nothing matches, the result is an empty array, never null.
     */
    public static NetAddress[] getGSMNetAddressesDirectly() {
        try {
            log.debug("Reading ComponentType.WKS_SERVICE from Registry...");
            Map search_props = new HashMap();
            search_props.put("name", "GSM");
            search_props.put("runType", new Boolean(true));

            Collection s = Registry.getInstance().lookupComponents(ComponentType.RA_SERVICE, search_props);
            ArrayList gsmInfos = new ArrayList();

            if (s != null && s.size() > 0) {
                for (Iterator it = s.iterator(); it.hasNext();) {
                    WksService service = (WksService) it.next();

                    String port = service.getPropertyValue("port");
                    if (port != null) {
                        NetAddress info = new NetAddress(service.getHost(), Integer.parseInt(port));
                        gsmInfos.add(info);
                    }
                }

            } else {
                log.debug("Reading ComponentType.WORKSPACE_SERVICE from Registry...");
                Collection gsms = Registry.getInstance().lookupComponents(ComponentType.WORKSPACE_SERVICE);

                if (gsms != null) {
                    for (Iterator it = gsms.iterator(); it.hasNext();) {
                        ServiceComponent service = (ServiceComponent) it.next();
                        NetAddress info = new NetAddress(service.getHost(), service.getPort());
                        gsmInfos.add(info);
                    }
                }

            }
            log.debug("ComponentType.WKS_SERVICE/ComponentType.WORKSPACE_SERVICE was read from Registry");
            NetAddress[] arr = new NetAddress[gsmInfos.size()];
            arr = (NetAddress[]) gsmInfos.toArray(arr);
            return arr;

        } catch (Exception e) {
            throw new RegistryRuntimeException(e);
        }
    }

    /**
     * Returns only the first GSM location, or null when the entry is absent or empty.
     */
    public LocationInfo getGSMInfo() {
        fetchRegistryComponentsForServices();
        ArrayList gsmComponentsInfos = (ArrayList) m_cache.get(GSM_INFO_CACHE_ENTRY);
        if (gsmComponentsInfos == null || gsmComponentsInfos.size() == 0) {
            log.warn("Unable to load GSM info from Registry");
            return null;
        } else {
            return (LocationInfo) gsmComponentsInfos.get(0);
        }
    }

    /**
     * Returns the cached list itself, so changes a caller makes to it are visible to every later
     * getter. Null while the entry is absent.
     */
    public ArrayList getGSMsInfo() {
        fetchRegistryComponentsForServices();
        return (ArrayList) m_cache.get(GSM_INFO_CACHE_ENTRY);
    }

    /**
     * The stored list is never empty, because it is only stored after an add. So the result is
     * either null or an array with one NetAddress per cached LocationInfo, in list order.
     */
    public NetAddress[] getGSMNetAddresses() {
        fetchRegistryComponentsForServices();
        ArrayList gsmComponentsInfos = (ArrayList) m_cache.get(GSM_INFO_CACHE_ENTRY);

        if (gsmComponentsInfos == null) {
            log.warn("Unable to load GSM info from Registry");
            return null;
        }
        NetAddress[] addresses = new NetAddress[gsmComponentsInfos.size()];
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = ((LocationInfo) gsmComponentsInfos.get(i)).getNetAddress();
        }
        return addresses;
    }

    /**
     * Does not run the fetch pass. A null value triggers initializeWebServerInfo. If that throws,
     * nothing is stored and the checked exception reaches the caller, so the next call tries
     * again.
     */
    public LocationInfo getWebServInfo() throws Exception {
        LocationInfo info = (LocationInfo) m_cache.get(WEBSERV_INFO_CACHE_ENTRY);
        if (info == null) {
            info = initializeWebServerInfo();
            m_cache.put(WEBSERV_INFO_CACHE_ENTRY, info);
        }
        return info;
    }

    /**
     * Walks SYSTEM9, then its first FOUNDATION_SERVICES_PRODUCT, then that product's first
     * WORKSPACE, then its first WEB_SERVER. An empty list at any step throws RegistryException
     * with a message naming that step.
     */
    private static LocationInfo initializeWebServerInfo() throws Exception {
        log.debug("Reading ComponentType.WEB_SERVER from Registry...");
        @SuppressWarnings("rawtypes")
        List foundations = Registry.getInstance().lookupComponent(ComponentType.SYSTEM9).
                getChildren(ComponentType.FOUNDATION_SERVICES_PRODUCT);

        if ((foundations != null) && (foundations.size() == 0)) {
            String msg = "Failed to find ComponentType.FOUNDATION_SERVICES_PRODUCT";
            log.warn(msg);
            throw new RegistryException(msg);
        }

        List ws = ((Component) foundations.get(0)).getChildren(ComponentType.WORKSPACE);

        if (ws.size() == 0) {
            String msg = "Failed to find ComponentType.WORKSPACE";
            log.warn(msg);
            throw new RegistryException(msg);
        }

        List servers = ((Component) ws.get(0)).getChildren(ComponentType.WEB_SERVER);
        if (servers.size() == 0) {
            String msg = "Failed to found ComponentType.WEB_SERVER";
            log.warn(msg);
            throw new RegistryException(msg);
        }

        WebServerComponent server = (WebServerComponent) servers.get(0);
        // Boolean.valueOf on a missing isSSL property yields false, so such a server is treated as
        // plain HTTP.
        Boolean isSSL = Boolean.valueOf(server.getPropertyValue(IS_SSL_KEY));
        return new LocationInfo(server.getHost(), server.getPort(), null, isSSL.booleanValue());
    }

    /**
     * Same lazy pattern as getWebServInfo, for the workspace webapp.
     */
    public LocationInfo getWorkspaceInfo() throws Exception {
        LocationInfo info = (LocationInfo) m_cache.get(WS_INFO_CACHE_ENTRY);
        if (info == null) {
            info = initializeWorkspaceInfo();
            m_cache.put(WS_INFO_CACHE_ENTRY, info);
        }
        return info;
    }

    /**
     * Takes the port from the webapp's "port" property rather than from getPort, and passes the
     * webapp URL as the third LocationInfo argument.
     */
    private static LocationInfo initializeWorkspaceInfo() throws Exception {
        log.debug("Reading ComponentType.WORKSPACE_WEBAPP from Registry...");
        WebAppComponent ws = (WebAppComponent) Registry.getInstance().lookupComponent(
                ComponentType.WORKSPACE_WEBAPP);
        if (ws != null) {
            return new LocationInfo(ws.getHost(), Integer.parseInt(ws.getPropertyValue("port")), ws.getUrl()
                    .toString());
        } else {
            String msg = "ComponentType.WORKSPACE_WEBAPP not found";
            log.warn(msg);
            throw new RegistryException(msg);
        }
    }

    public String getAppServerName() {
        return (String) m_cache.get(APPSERV_NAME_CACHE_ENTRY);
    }

    /**
     * Lazily caches the property map of the workspace webapp's logical parent. The same map
     * instance is returned on later calls.
     */
    public Map getWorkspaceLogicalWebappProps() throws Exception {
        Map map = (Map) m_cache.get(LOGICAL_WS_PROPS_ENTRY);
        if (map == null) {
            map = initializeWorkspaceLogicalWebappProps();
            m_cache.put(LOGICAL_WS_PROPS_ENTRY, map);
        }
        return map;
    }

    /**
     * Uses the properties of the first LOGICAL_WEB_APP parent. Its "context" value is what
     * getWorkspaceURL and getWorkspaceContext read.
     */
    private static Map initializeWorkspaceLogicalWebappProps() throws Exception {
        log.debug("Fetching logical web-application for Workspace");
        Component component = Registry.getInstance().lookupComponent(ComponentType.WORKSPACE_WEBAPP);
        List logicalWSWebappParentList = component.getParents(ComponentType.LOGICAL_WEB_APP);
        if (logicalWSWebappParentList != null && logicalWSWebappParentList.size() > 0) {
            return ((Component) (logicalWSWebappParentList.get(0))).getProperties();
        }
        throw new RegistryException("Unable to find Workspace logical web-application in registry");
    }

    /**
     * Same lazy pattern for the RA_FRAMEWORK_WEB_APP logical parent. getRAFrameworkURL uses its
     * "context".
     */
    public Map getRAFrameworkLogicalWebappProps() throws Exception {
        Map map = (Map) m_cache.get(LOGICAL_RA_PROPS_ENTRY);
        if (map == null) {
            map = initializeRAFrameworkLogicalWebappProps();
            m_cache.put(LOGICAL_RA_PROPS_ENTRY, map);
        }
        return map;
    }

    private static Map initializeRAFrameworkLogicalWebappProps() throws Exception {
        log.debug("Fetching logical web-application for RA_FRAMEWORK_WEB_APP");
        Component component = Registry.getInstance().lookupComponent(ComponentType.RA_FRAMEWORK_WEB_APP);
        List logicalRAWebappParentList = component.getParents(ComponentType.LOGICAL_WEB_APP);
        if (logicalRAWebappParentList != null && logicalRAWebappParentList.size() > 0) {
            return ((Component) (logicalRAWebappParentList.get(0))).getProperties();
        }
        throw new RegistryException("Unable to find RA_FRAMEWORK_WEB_APP logical web-application in registry");
    }

    /**
     * A non-null cached key is returned directly. A null one, including the null the fetch pass
     * stores when the product is missing, triggers a fresh lookup that overwrites the entry. Any
     * failure is rethrown as RegistryRuntimeException.
     */
    public String getTrustedKey() {
        try {
            String trustedKey = (String) m_cache.get(TRUSTED_KEY_CACHE_ENTRY);
            if (trustedKey != null) {
                log.info("Returning trusted service key from cache");
                return trustedKey;
            } else {
                Component hssProducts = Registry.getInstance().lookupComponent(ComponentType.SHARED_SERVICES_PRODUCT);
                trustedKey = hssProducts.getEncryptedPropertyValue("CSSTrustedServiceKey1");
                m_cache.put(TRUSTED_KEY_CACHE_ENTRY, trustedKey);
                log.info("Returning trusted service key from the registry");
                return trustedKey;
            }

        } catch (Exception e) {
            throw new RegistryRuntimeException(e);
        }
    }

    /**
     * Casts the looked-up property value to String. A missing property gives null.
     */
    public String getWorkspaceServiceProperty(String uuid, String propertyName) throws SQLException {
        Map raServiceProfile = getWorkspaceServiceProperties(uuid);
        return (String) (raServiceProfile.get(propertyName));
    }

    /**
     * Caches each service under the prefix plus uuid; for example, uuid "a1" gives key
     * "raServicea1". Only the first component found is used. When it is not a WksService, null is
     * returned and nothing is cached, so the lookup repeats on the next call. A RegistryException
     * is turned into a checked SQLException.
     */
    public Map getWorkspaceServiceProperties(String uuid) throws SQLException {
        String mapKey = RA_SERVICE_UUID_PREFIX + uuid;
        WksService raService = null;
        List components = null;
        if (!m_cache.containsKey(mapKey)) {
            try {
                components = (List) Registry.getInstance().lookupComponents(ComponentType.RA_SERVICE,
                        AGENT_UUID_PROPERTY_NAME, uuid);
            } catch (RegistryException e) {
                throw new SQLException(e);
            }
            Component c = (Component) components.get(0);
            if (!(c instanceof WksService)) {
                return null;
            } else {
                raService = (WksService) c;
            }
            m_cache.put(mapKey, raService);
        } else {
            raService = (WksService) m_cache.get(mapKey);
        }
        return raService.getProperties();
    }

    public String getWorkspaceURL() {
        try {
            LocationInfo info = getWebServInfo();
            Map map = getWorkspaceLogicalWebappProps();
            StringBuffer buffer = new StringBuffer();
            if (info.isSSL()) {
                buffer.append("https://");
            } else {
                buffer.append("http://");
            }
            buffer.append(info.getHost().getCanonicalHostName());
            if (info.getPort() != 80) {
                buffer.append(':');
                buffer.append(info.getPort());
            }
            buffer.append('/');
            buffer.append((String) map.get("context"));
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Same construction as getWorkspaceURL, but with the context of the RA_FRAMEWORK_WEB_APP
     * logical webapp.
     */
    public String getRAFrameworkURL() {
        try {
            LocationInfo info = getWebServInfo();
            Map map = getRAFrameworkLogicalWebappProps();
            StringBuffer buffer = new StringBuffer();
            if (info.isSSL()) {
                buffer.append("https://");
            } else {
                buffer.append("http://");
            }
            buffer.append(info.getHost().getCanonicalHostName());
            if (info.getPort() != 80) {
                buffer.append(':');
                buffer.append(info.getPort());
            }
            buffer.append('/');
            buffer.append((String) map.get("context"));
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Unlike getWorkspaceURL, lets a failure to load the logical webapp properties reach the
     * caller.
     */
    public String getWorkspaceContext() throws Exception {
        Map map = getWorkspaceLogicalWebappProps();
        return (String) map.get("context");
    }

    /**
     * Reads the RA setup component stored by the fetch pass without running that pass. It relies
     * on the constructor's pass having reached and completed the RA setup block.
     */
    public String getRaSetupEncryptedPropValue(String propName){
        Component raSetup=(Component) m_cache.get(RA_SETUP_COMPONENT);
        return raSetup.getEncryptedPropertyValue(propName);
    }
}
