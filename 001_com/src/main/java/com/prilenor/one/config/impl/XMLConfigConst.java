/*
 * Collects the element and attribute names the configuration reader looks for in the XML file,
 * along with the three application codes. Classes implement this interface to use the names
 * unqualified, as XMLConfigHandler does. The file has a SETUP element holding the key, GSM and
 * logging settings, plus one services element per application, selected by its app attribute. Each
 * service child of a services element carries a fedName with an instanceId.
 */
package com.prilenor.one.config.impl;

/**
 * Defines the XML tags for the XML configuration tags
 */
public interface XMLConfigConst
{
   public static final String BQ_TAG  = "bq";
   public static final String CS_TAG  = "cs";
   public static final String DAS_TAG  = "das";
   /**
    * Order cs, bq, das; ServerConfig.APPLICATIONS is this same array, while getAllServiceNodes
    * walks bq, cs, das instead.
    */
   public static final String[] APPLICATIONS = new String[] {CS_TAG, BQ_TAG, DAS_TAG};
   
   /**
    * An attribute, not an element: getServicesNode picks the services element whose app attribute
    * equals the application name.
    */
   public static final String TAG_APP_NAME = "app";
 
   public static final String TAG_SETUP        = "SETUP";
//ISO language and country codes
   public static final String TAG_LAN_CODE     = "ISO_LANG_CODE";
   public static final String TAG_COUNTRY_CODE = "ISO_COUNTRY_CODE";
   /**
    * LSM sits inside each application's services element, whereas GSM and logging sit under SETUP.
    */
   public static final String TAG_LSM          = "LSM";
   public static final String TAG_GSM          = "GSM";
   public static final String TAG_FED_NAME     = "fedName";
   /**
    * Compared with a Uuid's string form by XMLConfigHandler.findNode to pick a service node.
    */
   public static final String TAG_INSTANCE_ID  = "instanceId";
   public static final String TAG_TYPE_ID      = "typeid";
   public static final String TAG_TYPE_VERSION_ID = "versionid";
   public static final String TAG_PATH_NAME    = "pathname";
   public static final String TAG_SERVICE_DESC = "servicedesc";
   
   public static final String TAG_USERNAME    = "username";
   public static final String TAG_PASSWORD    = "password";
   public static final String TAG_DB_URL      = "dburl";
   public static final String TAG_DB_DRIVER   = "dbdriver";
   public static final String TAG_LOGIN       = "login";
   public static final String TAG_RUNTYPE     = "runtype";
   public static final String TAG_HOST        = "host";
   public static final String TAG_PORT        = "port";
   public static final String TAG_DBCONFIG    = "dbconfig";
   /**
    * The SETUP key; when it is absent or empty, passwords pass through encrypt and decrypt
    * unchanged.
    */
   public static final String TAG_KEY         = "key";
   /**
    * Read as an attribute and parsed with Boolean.valueOf, so only true, in any letter case, marks
    * a node as encrypted.
    */
   public static final String TAG_ENCRYPTED   = "encrypted";
   public static final String TAG_LOGGING     = "logging";
   public static final String TAG_LOG4J_CONFIG_URL  = "configurationURL";
   public static final String TAG_REMOTE_LOG4J_CONFIG_URL = "remoteConfigurationURL";
   public static final String TAG_FIREWALLPORT    = "firewallport";
   public static final String TAG_SERVERPORT    = "serverport";
   public static final String TAG_FILECONTROL    = "filecontrol";
   public static final String TAG_TMPFILELOCATION    = "tmpfilelocation";
   public static final String TAG_XMLFILEID    = "FILEID";
   public static final String TAG_GSMCONTEXTID    = "gsmcontextid";
   public static final String TAG_SERVICETESTINTERVAL    = "servicetestinterval";   
   public static final String TAG_DEBUGPORT = "debugport";   
   public static final String TAG_BQYROWLEVELCONNECT = "bqyrowlevelconnect"; 
   public static final String TAG_DB_CONNECTIVITY = "db_connectivity"; 
   public static final String TAG_DB_TYPE = "db_type"; 
   public static final String TAG_DB_HOST = "db_host"; 
   public static final String TAG_DB_USER = "db_user"; 
   public static final String TAG_DB_PASSWORD = "db_password"; 
   
   /**
    * Matched ignoring case when collecting the children of a services element.
    */
   public static final String TAG_SERVICE     = "service";
   public static final String TAG_SERVICES    = "services";
   public static final String TAG_CLASSINFO   = "classinfo";
   public static final String TAG_INFOTYPE    = "infotype";
   public static final String TAG_SERVICECLASS = "serviceclass";
   public static final String TAG_DOMAINNAME   = "domainname";
   public static final String TAG_DOMAINID     = "domainId";
   public static final String TAG_PROPERTIES   = "properties";
   public static final String TAG_PROPERTYSTRUCT = "propertystruct";
   public static final String TAG_PROPERTY     = "property";
   public static final String TAG_PROPERTYLIST = "propertylist";

   public static final String TAG_TYPE       = "type";
   public static final String TAG_LOCAL      = "local";

   /**
    * Also used by LSMInfoImpl as its run type, not only as an element name.
    */
   public static final String TAG_START      = "start";
   public static final String TAG_HOLD      = "hold";
   public static final String TAG_NAME    = "name";
   public static final String TAG_DEFID       = "defid";   
   
   public static final String TAG_SYSTEM_PROPERTIES = "SystemProperties";
}
