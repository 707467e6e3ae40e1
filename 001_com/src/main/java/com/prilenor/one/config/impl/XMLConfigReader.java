/*
 * Reads a parsed XML configuration document and turns its setup, LSM, GSM, logging and service
 * sections into strings, property value trees, database configurations, federated names and
 * service descriptors, using node lookup, child-value and decrypt helpers from the parent handler.
 * getProps finds a node's "properties" child, and getPropertyValues walks it recursively into
 * scalar, structured and array values. While walking, it records entries marked local or encrypted
 * in mLocalProps, which isLocal consults afterwards, so isLocal only knows properties parsed
 * earlier by the same instance. getServiceInfo builds a descriptor for each service node, falling
 * back to the LSM and then the setup section for login and database settings. The XML file ID
 * lives in a static field shared by every instance and is mirrored into Configuration.
 */
package com.prilenor.one.config.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.component.property.PropertyConst;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.info.AggregatePropertyValueInfo;
import com.prilenor.one.component.property.info.ArrayPropertyValueInfo;
import com.prilenor.one.component.property.info.PropertyValueInfo;
import com.prilenor.one.component.property.info.ScalarPropertyValueInfo;
import com.prilenor.one.component.property.info.StructuredPropertyValueInfo;
import com.prilenor.one.config.BqyRowLevelConnectionInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.xml.XMLUtility;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLConfigReader extends XMLConfigHandler {

    /**
     * Properties flagged local or encrypted during parsing. Entries are only ever added, so
     * isLocal answers for every property this reader has parsed so far.
     */
    Vector mLocalProps  = new Vector();

    public static final String XML_FILE_PROP = "pathof.server.xml";
    /**
     * Static and seeded from Configuration when the class loads. getXMLFileID and setLastXMLFileID
     * overwrite it for all instances at once.
     */
    private static String XML_FILE_ID_VALUE = Configuration.getServerLocation();

    public XMLConfigReader(Document doc) {
        super(doc);
    }

    public XMLConfigReader(String pString) {
        // Uses the parent's default APP_NAME as the application name.
        this(pString, APP_NAME);
    }

    public XMLConfigReader(String xmlConfigFileName, String pApp) {
        setApplicationName(pApp);
        try {
            // When the system property pathof.server.xml is set, its path wins over the file name
            // passed in.
            setDocument(XMLUtility.parse(System.getProperty(
                    XML_FILE_PROP, xmlConfigFileName)));
        } catch (Exception e) {
            // A parse failure is only printed, and the constructor still returns; in that case
            // this call sets no document.
            e.printStackTrace();
        }
    }

    public String getTmpFileLocation() {
        return getChildValue(getSetup(), "tmpfilelocation");
    }
    public String getLocaleLanguageCode() {
		// The value is cast to a scalar, so a SETUP property of another kind with this name throws
		// ClassCastException.
		return ((ScalarPropertyValueInfo) (findProperty(getProps("SETUP"), "ISO_LANG_CODE"))).getValue();
	}
    public String getLocaleCountryCode() {
		return ((ScalarPropertyValueInfo) (findProperty(getProps("SETUP"), "ISO_COUNTRY_CODE"))).getValue();
	}    public String getFilecontrol() {
        return getChildValue(getSetup(), "filecontrol");
    }

    public String getFirewallPort() {
        return getChildValue(getLSM(), "firewallport");
    }

    public String getDebugPort() {
        return getChildValue(getLSM(), "debugport");
    }

    public String getServerPort() {
        return getChildValue(getSetup(), "serverport");
    }

    public String getLog4jConfigFileURL() {
        return getChildValue(getLogging(), "configurationURL");
    }

    public String getRemoteLog4jConfigFileURL() {
        return getChildValue(getLogging(), "remoteConfigurationURL");
    }

    public PropertyValue getSetupSystemProps() {
        // returns the SystemProperties property of the LSM node
        return findProperty(getProps(getLSM()), "SystemProperties");
    }

    protected PropertyValue findProperty(PropertyValue[] pProps,
        String pName) {

        PropertyValue ret = null;
        // A null name returns null at once instead of being passed to PropertyUtility.
        if (pName == null) {
            return ret;
        }
        return PropertyUtility.findPropertyValue(pProps, pName);
    }

    private String getSetupLoginUser() {
        return getLoginUser(getSetup());
    }

    private String getSetupLoginPass() {
        return getLoginPass(getSetup());
    }

    private DatabaseConfigurationImpl getSetupDBConfig() {
        return getDBConfiguration(getSetup());
    }

    public String getXMLFileID() {
        /*
         * Set the XML_FILE_ID from the XML file and also store it in the local variable.
         * Retain the local variable itself so that we can return the last valid value.
         */
        String fileId = getChildValue(getSetup(), "FILEID");
        // When the FILEID child yields a value, it overwrites the shared value and is pushed into
        // Configuration. Otherwise the last valid value is kept and returned.
        if (fileId != null) {
            // A non-null FILEID updates the shared static, so other readers calling
            // getLastXMLFileID see this value as well.
            XML_FILE_ID_VALUE = fileId;
            Configuration.setServerLocation(XML_FILE_ID_VALUE);
        }
        return XML_FILE_ID_VALUE;
    }

    /*
     * Backup the last valid value of XML_FILE_ID_VALUE and use it wherever
     * the XMLParser cannot obtain the actual value.
     */
    public static void setLastXMLFileID(String newFileId) {
        XML_FILE_ID_VALUE = newFileId;
        Configuration.setServerLocation(XML_FILE_ID_VALUE);
    }

    public static String getLastXMLFileID() {
        return XML_FILE_ID_VALUE;
    }

    public String getGSMContextID() {
        // The context ID is stored in the document in encrypted form and is decrypted before it is
        // returned.
        return decrypt(getChildValue(getSetup(), "gsmcontextid"));
    }

    public PropertyValue[] getSetupProps() {
        return getProps(getSetup());
    }

    public FederatedName getGSMFederatedName() {
        return getFedName(getGSM());
    }

    public String getGSMHost() {
        return getHost(getGSM());
    }

    public String getGSMPort() {
        return getPort(getGSM());
    }

    public String getGSMRunType() {
        return getRunType(getGSM());
    }

    public String getGSMServiceValidInterval() {
        return getChildValue(getGSM(), "servicetestinterval");
    }

    public FederatedName getLSMFederatedName() {
        return getFedName(getLSM());
    }

    public DatabaseConfigurationImpl getLSMDBConfiguration() {
        return getDBConfiguration(getLSM());
    }

    public PropertyValue[] getLSMProps() {
        return getProps(getLSM());
    }

    public String getLSMLoginUser() {
        return getLoginUser(getLSM());
    }

    public String getLSMLoginPass() {
        return getLoginPass(getLSM());
    }

    /**
     * A recorded property matches when both its name and its parent id equal those of pProperty,
     * with null counting as equal only to null. For example, a top-level "port" (null parent)
     * matches a recorded top-level "port". The same name under a structure does not match, because
     * each structure gets a fresh random identifier at parse time.
     */
    public boolean isLocal(PropertyValue pProperty) {
        // See if the give property is found in the local vector of property
        // values.
        boolean isFound = false;
        Uuid parentId = pProperty.getParentId();
        String name = pProperty.getName();
        for (int i = 0; i < mLocalProps.size(); i++) {
            PropertyValue property = (PropertyValue) mLocalProps.elementAt(i);
            String propName = property.getName();
            Uuid parId = property.getParentId();

            boolean nameFlag = false;
            boolean idFlag = false;

            // Null-safe name comparison; a null name never equals a non-null one.
            if (name == null && propName == null)
                nameFlag = true;
            else if (name != null && propName != null && name.equals(propName))
                nameFlag = true;

            // Null-safe parent-id comparison, the same way as for names.
            if (parentId == null && parId == null)
                idFlag = true;
            else if (parentId != null && parId != null
                && parentId.equals(parId))
                idFlag = true;

            if (idFlag && nameFlag) {
                isFound = true;
                break;
            }

        }

        return isFound;

    }

    public PropertyValue[] getProps(String pNodeName) {
        // Looks the node up by name starting from the document root.
        return getProps(findNode(mDoc, pNodeName));
    }

    /**
     * Returns null when the node is null, when it has no "properties" child, or when that child
     * has no element children. Top-level properties are built with a null parent id.
     */
    public PropertyValue[] getProps(Node pNode) {

        PropertyValue[] ret = null;
        if (pNode != null) {
            Node temp = findNode(pNode, "properties");
            if (temp != null) {
                ret = getPropertyValues(null, temp);
            }
        }
        return ret;
    }

    public PropertyValue[] getPropertyValues(Uuid pParentId,
        Node pPropertiesNode) {

        // Only element children are turned into properties; text, whitespace and comment nodes are
        // skipped.
        NodeList list = pPropertiesNode.getChildNodes();
        int numNodes = list.getLength();
        PropertyValue[] ret = null;

        ArrayList propList = new ArrayList();
        for (int i = 0; i < numNodes; i++) {
            Node node = list.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                PropertyValueInfo prop = null;
                String nodeValue = node.getNodeName();
                String attribName = XMLUtility.getAttribute(node, "name");
                String defIdStr = XMLUtility.getAttribute(node, "defid");
                Uuid defId = null;
                // An explicit defid attribute always takes precedence over the defaults chosen
                // below.
                if (defIdStr != null) {
                    defId = new Uuid(defIdStr);
                }
                // The element name picks the kind, case-insensitively: "property" becomes a
                // scalar, "propertystruct" a structure, and any other element name an array.
                if (nodeValue.equalsIgnoreCase("property")) {
                    if (defIdStr == null) {
                        defId = PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID;
                    }
                    String value = XMLUtility.getValue(node);
                    // Encrypted scalars are decrypted here, so callers receive the plain value.
                    if (encrypted(node)) {
                        value = decrypt(value);
                    }
                    prop = new ScalarPropertyValueInfo(defId, attribName,
                            null, value, pParentId);
                } else if (nodeValue.equalsIgnoreCase("propertystruct")) {
                    // Structures get no default definition id, so it stays null without a defid
                    // attribute. The new random identifier becomes the parent id of their
                    // children.
                    prop = new StructuredPropertyValueInfo(defId, attribName,
                            null, new Uuid(true), pParentId, false);
                    // Recurses into the element's children, which may themselves be structures or
                    // arrays, so nesting depth is unbounded.
                    addChildPropertyValues((StructuredPropertyValueInfo) prop,
                            node);
                } else {
                    if (defIdStr == null)
                        defId = PropertyConst
                                .GENERIC_STRING_ARRAY_PROPERTY_DEFINITION_UUID;
                    prop = new ArrayPropertyValueInfo(defId, attribName, null,
                            new Uuid(true), pParentId);
                    addChildPropertyValues((ArrayPropertyValueInfo) prop, node);
                }
                propList.add(prop);
                // Flagging also happens inside the recursion, so nested local or encrypted
                // properties are recorded too.
                String local = XMLUtility.getAttribute(node, "type");
                if ((local != null && local.equalsIgnoreCase("local"))
                    || (encrypted(node)))
                    mLocalProps.addElement(prop);

            }
        }

        // An empty result is returned as null rather than a zero-length array;
        // addChildPropertyValues and getProps rely on that.
        if (propList.size() > 0) {
            ret = new PropertyValue[propList.size()];
            System.arraycopy(propList.toArray(), 0, ret, 0, propList.size());
        }
        return ret;
    }

    private void addChildPropertyValues(AggregatePropertyValueInfo pProp,
        Node pNode) {
    	// Children are parsed with the aggregate's identifier as their parent id, which links them
    	// to it for isLocal.
    	PropertyValue[] children = getPropertyValues(getUuid(pProp), pNode);
    	// With no element children the aggregate is left uninitialised instead of getting an empty
    	// element array.
    	if (children != null)
        pProp.initializeElements(children);
    }

    /**
     * Yields the identifier only for aggregates; any other value gives null, the parent id used
     * for top-level properties.
     */
    private Uuid getUuid(PropertyValue pProp) {
    	 Uuid ret = null;
    	 if (pProp instanceof AggregatePropertyValueInfo) {
    		AggregatePropertyValueInfo info = (AggregatePropertyValueInfo) pProp;
	        ret = info.getIdentifier();
    	 }
        return ret;
    }

    public ServiceInfo[] getServices() {
        return getServices(APP_NAME);
    }

    public ServiceInfo[] getServices(String pAppName) {

        ServiceInfo[] ret = null;
        // Node lookup for the application comes from the parent handler.
        Node[] servNodes = getServiceNodes(pAppName);
        if (servNodes != null) {
            ArrayList asl = new ArrayList();
            for (int i = 0; i < servNodes.length; i++) {
                asl.add(getServiceInfo(servNodes[i]));
            }
            // No service nodes at all, or an empty node array, both give a null result rather than
            // an empty array.
            if (asl.size() > 0) {
                ret = new ServiceInfo[asl.size()];
                System.arraycopy(asl.toArray(), 0, ret, 0, asl.size());
            }
        } else {

            return ret;
        }

        return ret;
    }

    /**
     * Each setting falls back on its own. A service with a username but no password gets its own
     * user and the LSM password, or the setup password if the LSM has none.
     */
    public ServiceInfo getServiceInfo(Node pNode) {
        // Login User, Login Pass, Service Properies, Configuration
        String user = getLoginUser(pNode);
        if (user == null) {
            user = getLSMLoginUser();
            if (user == null) {
                user = getSetupLoginUser();
            }
        }
        String pass = getLoginPass(pNode);
        if (pass == null) {
            pass = getLSMLoginPass();
            if (pass == null) {
                pass = getSetupLoginPass();
            }
        }

        // getDBConfiguration returns null when no dbdriver is given, and that null triggers the
        // LSM fallback and then the setup fallback.
        DatabaseConfigurationImpl dbconfig = getDBConfiguration(pNode);
        if (dbconfig == null) {
            dbconfig = getLSMDBConfiguration();
            if (dbconfig == null) {
                dbconfig = getSetupDBConfig();
            }
        }
        PropertyValue[] props = getProps(pNode);
        FederatedName federatedName = getFedName(pNode);
        String runtype = getRunType(pNode);
        String clsName = getServiceClass(pNode);
        String infoType = getServiceInfoType(pNode);
        // getXMLFileID may update the shared static and Configuration, so building each service
        // also refreshes the global file ID.
        String fileId = getXMLFileID();
        String gsmContextID  = getGSMContextID();
        return new ServiceInfoImpl(user, pass, dbconfig, props,
                federatedName, runtype, clsName, infoType, fileId,
                gsmContextID);
    }

    public String getServiceRunType(Node pNode) {
        return getRunType(pNode);
    }

    protected Node getClassInfo(Node pMain) {
        return findNode(pMain, "classinfo");
    }

    public String getServiceInfoType(Node pNode) {
        return getChildValue(getClassInfo(pNode), "infotype");
    }

    public String getServiceClass(Node pNode) {
        return getChildValue(getClassInfo(pNode), "serviceclass");
    }

    public FederatedName getServiceFederatedName(Node pNode) {
        return getFedName(pNode);
    }

    public DatabaseConfigurationImpl getServiceDBConfig(Node pNode) {
        return getDBConfiguration(pNode);
    }

    private String getHost(Node pNode) {
        return getChildValue(pNode, "host");
    }

    private String getPort(Node pNode) {
        return getChildValue(pNode, "port");
    }

    private String getRunType(Node pNode) {
        return getChildValue(pNode, "runtype");
    }

    private String getLoginUser(Node pNode) {
        return getUserName(getLogin(pNode));
    }

    private String getLoginPass(Node pNode) {
        return getUserPass(getLogin(pNode));
    }

    private String getUserName(Node pNode) {
        return getChildValue(pNode, "username");
    }

    private String getUserPass(Node pNode) {
        // Passwords are stored encrypted, and every login and database password read through here
        // is decrypted.
        return decrypt(getChildValue(pNode, "password"));
    }

    private String getDBUrl(Node pNode) {
        return getChildValue(pNode, "dburl");
    }

    private String getDBDriver(Node pNode) {
        return getChildValue(pNode, "dbdriver");
    }

    /**
     * Only the GSM node and then the setup section are tried; unlike services, the LSM is skipped.
     */
    public DatabaseConfigurationImpl getGSMDBConfig() {
        DatabaseConfigurationImpl ret = getDBConfiguration(getGSM());
        if (ret == null) {
            ret = getSetupDBConfig();
        }
        return ret;
    }
    
    public BqyRowLevelConnectionInfo getBqyRowLevelConnectionInfo() {
        // The object is always returned; without a bqyrowlevelconnect node under setup, none of
        // its fields are set.
        BqyRowLevelConnectionInfo ret = new BqyRowLevelConnectionInfo();
        Node setup = getSetup();
        Node n = findNode(setup, "bqyrowlevelconnect");

        if (n != null) {
            ret.setConnectivity(getChildValue(n, "db_connectivity"));
            ret.setType(getChildValue(n, "db_type"));
            ret.setHost(getChildValue(n, "db_host"));
            ret.setUser(getChildValue(n, "db_user"));
            // Only the password is decrypted; the other connection fields are taken as written.
            ret.setPassword(decrypt(getChildValue(n, "db_password")));
        }

        return ret;
    }
    
    /**
     * The dbdriver value decides the result: without it, null is returned even when url, user or
     * password are present.
     */
    public DatabaseConfigurationImpl getDBConfiguration(Node pNode) {
        DatabaseConfigurationImpl ret = null;
        if (pNode != null) {
            Node dbconfig = findNode(pNode, "dbconfig");

            String name = getUserName(dbconfig);
            String pass = getUserPass(dbconfig);
            String url = getDBUrl(dbconfig);
            String driver = getDBDriver(dbconfig);

            if (driver == null) {
                ret = null;
            } else {
                ret = new DatabaseConfigurationImpl(name, pass, url, driver);
            }
        }
        return ret;
    }

    private FederatedName getFedName(Node pNode) {
        Node fedName = findNode(pNode, "fedName");
        FederatedNameImpl fn = null;
        // Without a fedName child the result is null.
        if (fedName != null) {
            // Get instance id
            Uuid instId = getChildUuidValue(fedName, "instanceId");
            // Get type id
            Uuid typeId = getChildUuidValue(fedName, "typeid");
            // Get version id
            Uuid versId = getChildUuidValue(fedName, "versionid");
            // Get path name
            String pathName = getChildValue(fedName, "pathname");
            // Resource name is always empty here
            String resName = "";
            String relPathName = "";

            // The resource name is passed as the empty string, and the path name comes from the
            // pathname child.
            fn = new FederatedNameImpl(instId, typeId, versId, resName,
                    pathName);
        }
        return fn;

    }

    /**
     * Command-line dump: args[0] is the configuration path, unless pathof.server.xml overrides it.
     * It prints the LSM federated name and then each service's class, database config, federated
     * name, info type, login and run type.
     */
    public static void main(String[] args) {

        XMLConfigReader reader = new XMLConfigReader(args[0]);
        System.out.println(reader.getLSMFederatedName());
        Node[] svcInfo = reader.getServiceNodes();
        for (int i = 0; i < svcInfo.length; i++) {
            System.out.println("class: "
                + reader.getServiceClass(svcInfo[i]));
            System.out.println("db config: "
                + reader.getServiceDBConfig(svcInfo[i]));
            System.out.println("federated name: "
                    + reader.getServiceFederatedName(svcInfo[i]));
            System.out.println("Resource Name: "
                    + reader.getServiceFederatedName(svcInfo[i]).getResourceName());
            System.out.println("info type: "
                + reader.getServiceInfoType(svcInfo[i]));

            System.out.println("login pass: "
                + reader.getLoginPass(svcInfo[i]));
            System.out.println("login user: "
                + reader.getLoginUser(svcInfo[i]));
            System.out.println("runtype: "
                + reader.getServiceRunType(svcInfo[i]));
        }
    }

}
