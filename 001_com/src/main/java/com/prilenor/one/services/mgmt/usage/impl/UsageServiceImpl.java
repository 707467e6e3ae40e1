package com.prilenor.one.services.mgmt.usage.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyConst;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.usage.EventLog;
import com.prilenor.one.mgmt.usage.OpenStandardDocumentEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.UsageObject;
import com.prilenor.one.mgmt.usage.info.UsageEventInfo;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.proxy.GSMPropertyMgrProxy;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.mgmt.log4jservice.impl.Log4jServiceImpl;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.prilenor.one.services.mgmt.usage.impl.database.UsageServiceDBManager;
import com.prilenor.one.services.mgmt.usage.info.UsageServiceInfo;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.resourcetype.UsageServiceConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.ResultVector;

import java.util.ArrayList;

/**
 * This is the implementation for usage tracking service interface.
 * The tracking settings (global, per event type and per metadata type)
 * are kept as properties of the service. Tracked events are written
 * through an EventLog.
 * 
 * The garbage collection thread periodically deletes the messages that
 * are older than the "Expiration" that the user sets up.
 * 
 * @see UsageServiceInfo
 * @see UsageService
 * @see UsageTrackingMessageAppender
 * @see UsageServiceDBManager
 * @see EventLog
 */

public class UsageServiceImpl extends Log4jServiceImpl {
  private static final String USAGE_SERVICE_ENABLED_TAG = 
    "com.prilenor.one.services.mgmt.usage.isTrackingEnabled";  
  
  private static final String USAGE_SERVICE_GC_INTERVAL_TAG = 
    "com.prilenor.one.services.mgmt.usage.GarbageCollectionInterval";
  
  private static final String USAGE_SERVICE_GC_EXPIRATION_TAG = 
    "com.prilenor.one.services.mgmt.usage.GarbageCollectionExpirationTime";
  
  public static final String USAGE_SERVICE_DB_USERNAME_TAG = 
    "com.prilenor.one.services.mgmt.usage.dbusername"; 
  
  public static final String USAGE_SERVICE_DB_PASSWORD_TAG = 
    "com.prilenor.one.services.mgmt.usage.dbpassword"; 

  /**
   * This int product fits without the L suffix: 604,800,000 ms, below the int maximum of
   * 2,147,483,647.
   */
  private static final long USAGE_SERVICE_DEFAULT_GC_INTERVAL = 
    1000 * 60 * 60 * 24 * 7; //7 days
  
  /**
   * The L suffix keeps this product long. 30 days is 2,592,000,000 ms, which is above the int
   * maximum.
   */
  private static final long USAGE_SERVICE_DEFAULT_GC_EXPIRATION =
    1000L * 60 * 60 * 24 * 30;
  
  private static final String USAGE_EVENT_ENABLED_SUFFIX = 
    ".isEnabled";
              
  private static final String USAGE_SERVICE_ENABLED_FALSE = "false";                           
  
  private PropertyManager m_propManager = null;
  private UsageServiceDBManager m_dbmanager = null;
  private DBConfigHolder m_usageDBconfig = null;
  
  private TRCPService m_trcp = null;
  
  private long m_gcInterval = USAGE_SERVICE_DEFAULT_GC_INTERVAL;
  
  private long m_dcInterval = USAGE_SERVICE_DEFAULT_GC_INTERVAL;
  
  private GCThread m_gcThread = null; 

  private UsageTrackingEventManagerImpl m_eventManager = null;
  
  /** for logging error */
  private Log m_log = Log.getLog(UsageServiceImpl.class);

  private boolean m_initialized = false;
                          
  /**
   * Default Constructor
   * @param usageInfo the info of this service
   */
  public UsageServiceImpl(UsageServiceInfo usageInfo) throws BaseException {
    super(usageInfo);
  } // UsageServiceImpl

  /**
   * Override of the super class method. Sets the server client and then
   * initializes the service.
   * @param client A handle to the ServerClient so that this Object can be used by
   *        the super classes as well.  
   */
  public void setClient(ServerClient client) throws BaseException{
    super.setClient(client);
    // Runs on every setClient, and each call replaces the GC thread.
    initialize();
  }
  
  /**
   * Initialize the service: start the GC thread, which loads up the db manager.
   * @exception BaseException
   */
  private void initialize() throws BaseException {
    startGCThread();
    // Registers for the GSM's maintenance mode events once.
    if (m_eventManager == null) {
      m_eventManager = new UsageTrackingEventManagerImpl(this);
    }

    m_initialized = true;
  }
  
  /**
   * Starts the GC thread.
   */
  private void startGCThread() throws BaseException {
    // Any live thread is stopped first, so one service has only one GC thread running.
    if (m_gcThread != null) {
      if (m_gcThread.isAlive()) {
        m_gcThread.stop();
      }
    }
    // The new thread loads the database manager on its own. getDBManager can therefore return null
    // right after initialize returns.
    m_gcThread = new GCThread(this);
    //Start it up!
    m_gcThread.start();
  } // startGCThread    

  /**
   * Provides the implementation for isEnabled from UsageService.
   * @see UsageService#isEnabled
   * @param context RequestContext for this request
   * @return whether usage tracking is enabled  
   * @exception BaseException
   */ 
  public boolean isEnabled(RequestContext context) throws BaseException {
    // A missing property reads as false.
    return getBoolean(USAGE_SERVICE_ENABLED_TAG);
  } 

  /**
   * Provides the implementation for setEnabled from UsageService.
   * @see UsageService#setEnabled
   * @param context RequestContext
   * @param enable true=enable; false=disable usage tracking
   * @exception BaseException
   */ 
  public void setEnabled(RequestContext context, boolean enable) throws BaseException {
    saveProperty(context, USAGE_SERVICE_ENABLED_TAG, enable);
    if (enable) {
      m_log.debug("Enabling Usage Service"); 
    } else {
      m_log.debug("Disabling Usage Service"); 
    }
  } 

  /**
   * Provides the implementation for setEnabled from UsageService.
   * @see UsageService#setEnabled
   * @param context RequestContext for this request
   * @param type the usage event type to enable/disable
   * @exception BaseException
   */ 
  public void setEnabled(RequestContext context, UsageEventType type, 
                         boolean enable) 
     throws BaseException {
    saveProperty(context, resolveKey(type), enable);
  }

  /**
   * Provides the implementation for isEnabled from UsageService
   * @param context RequestContext for this request
   * @param type the usage event type to check
   * @return whether type has tracking enabled  
   * @see UsageService#isEnabled
   */ 
  public boolean isEnabled(RequestContext context, UsageEventType type) throws BaseException {
    return isEnabled(context, type, null);
  } 

  /**
   * Provides the implementation for setEnabled from UsageService. 
   * @see UsageService#setEnabled
   * @param context RequestContext for this request
   * @param type the usage event type to enable
   * @param criteria the criteria of usage events to enable/disable 
   * @param enable if uuids are to be enabled
   * @exception BaseException
   */ 
  public void setEnabled(RequestContext context, UsageEventType type, 
                         UsageFilterCriteria criteria, boolean enable) 
    throws BaseException {

    // Element 0 of the configuration holds the track-all flag, and element 1 holds the array of
    // metatype Uuid properties. If nothing is stored yet, the definition's empty model is used.
    StructuredProperty prop = (StructuredProperty)getProperty(type.getName() +  ".configuration");
    if(prop == null){
      prop = getOpenStandardDocPropertyModel();
    }
    ScalarProperty enableAll = (ScalarProperty) prop.getElements()[0];
    if(enableAll == null){
      enableAll = getBooleanPropertyModel();
    }
    
    // The track-all flag follows the criteria whether enabling or disabling.
    enableAll.setValue(new Boolean(criteria.isTrackAllMetatypesEnabled())); 
    
    // The stored list is read before it is replaced, so disabling removes entries from what is
    // already saved.
    Property[] uuids = ((ArrayProperty)prop.getElements()[1]).getElements();
    
    Uuid[] typeids = criteria.getObjectTypes();
    
    Property [] newvals = null;
    // Enabling replaces the list instead of adding to it. For example, stored [A, B] then enable
    // [C] gives [C]. Disabling removes the given types from the stored list.
    if(enable){
      newvals = enableMetaTypes(typeids);
    }else{
      newvals = disableMetaTypes(uuids, typeids);
    }
    
    ((ArrayProperty)prop.getElements()[1]).setElements(newvals);
    saveProperty(context, prop);
  } 

  /**
   * Provides the implementation for enterprise metadata types by converting 
   * from an array of Uuids to an array of enabled metadata scalar properties
   * @param typeids list of meta data types to be enabled
   * @return array of metadata scalar property
   * @throws BaseException if exception occurs 
   */ 
  private Property[] enableMetaTypes(Uuid[] typeids) throws BaseException{   
    // With null typeids the result is empty, which clears the stored list when saved.
    ScalarProperty [] uuids = new ScalarProperty[0];
    if(typeids != null){  
      
      uuids = new ScalarProperty[typeids.length];
      
      for(int i=0; i < typeids.length; i++){
        uuids[i] = getMetatypeUuidPropertyModel();
        uuids[i].setValue(typeids[i]);
      }  
    return uuids;
    }
    return uuids;
  }
  
  /**
   * Provides the implementation for excluded metadata types by removing 
   * the given Uuids from an array of metadata scalar properties
   * @param props the current metadata scalar properties
   * @param uuids list of uuids to be disabled
   * @return array of metadata scalar property
   * @throws BaseException if exception occurs 
   */ 
  private Property[] disableMetaTypes(Property [] props, Uuid[] uuids) throws BaseException{
    // Null props give an empty list.
    ArrayList array = convertToArrayList(props);
    
    for(int i = 0; uuids != null && i < uuids.length; i++){
      for(int j = 0; j < array.size(); j++){
        if(uuids[i].toString().equals(((ScalarProperty)array.get(j)).getValue())){
          array.remove(j);
        }
      }
    }
    
    Property [] newprops = new Property[array.size()];
    array.toArray(newprops);
    return newprops;
  }
  
   /**
   * Convert an array of Properties to an ArrayList
   * @param props Array of properties to be converted
   * @return ArrayList of properties
   */
  private ArrayList convertToArrayList(Property[] props){
    ArrayList array = new ArrayList();
    for(int i = 0; props != null && i < props.length; i++){
      array.add(props[i]);
    }
    
    return array;
  }
  
  
  /**
   * Provides the implementation for isEnabled from UsageService
   * @param context RequestContext for this request
   * @param type the usage event type to check
   * @param criteria UsageFilterCriteria for this event
   * @return whether type has tracking enabled  
   * @see UsageService#isEnabled
   */ 
  public boolean isEnabled(RequestContext context, UsageEventType type, 
                           UsageFilterCriteria criteria) throws BaseException {
    boolean isEnabled = false;
    
    // Null criteria means only the per-type flag is checked. With criteria, only the open standard
    // document event is checked, by metatype; any other type returns false.
    if(criteria == null){
      isEnabled = getBoolean(resolveKey(type));
    }else{
      if(type.getIdentifier().equals(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT_ID)){
        isEnabled = isMetatypeEnabled(type, criteria);
      }
    } 

    return isEnabled;
  } 
  
  /**
   * Check if metadata type is enabled
   * @param type UsageEventType for this request
   * @param criteria UsageFilterCriteria for this event
   * @return whether type has tracking enabled  
   * @throws BaseException
   */
  private boolean isMetatypeEnabled(UsageEventType type, UsageFilterCriteria criteria) throws BaseException{
    
    StructuredProperty prop = (StructuredProperty)getProperty(type.getName() +  ".configuration");

    // Nothing configured means not tracked.
    if(prop == null){
      return false;
    }
    
    Property [] elements = prop.getElements();

    // Track-all enabled means every metatype is tracked, so the list is not consulted.
    if(((Boolean)((ScalarProperty)elements[0]).getValueAsObject()).booleanValue()){
      return true;
    }
    Property [] typeIds = ((ArrayProperty)elements[1]).getElements();
    
    for(int i = 0; typeIds != null && i < typeIds.length; i++){
      // The stored value is compared with the string form of the criteria's object type.
      if(((ScalarProperty)typeIds[i]).getValue().equals(criteria.getObjectType().toString())){
        return true;
      }
    }
    
    return false;
  }


  /**
   * Provides the implementation for setGarbageCollectionInterval from UsageService.
   * @param context RequestContext for this request.
   * @param interval time interval for running garbage collection agent.
   * @see UsageService#setGarbageCollectionInterval
   * @exception BaseException
   */
  public void setGarbageCollectionInterval(RequestContext context, long interval) 
    throws BaseException  {
    // Stored as a generic string, and getGarbageCollectionInterval reads it back with
    // Long.parseLong.
    ScalarProperty property = 
      (ScalarProperty) getPropertyModel(PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID);
    property.setName(USAGE_SERVICE_GC_INTERVAL_TAG);
    property.setValue(Long.toString(interval));
    saveProperty(context, property);
    // Also pushes the interval to the running thread, so setClient must have run first. The change
    // applies from the thread's next sleep.
    m_gcThread.setWaitTime(interval);

  } 


  /**
   * Provides the implementation for getGarbageCollectionInterval from UsageService.
   * @param context RequestContext for this request.
   * @see UsageService#getGarbageCollectionInterval
   * @exception BaseException
   */
  public long getGarbageCollectionInterval(RequestContext context) 
    throws BaseException {
    // Used when no interval is stored: 7 days.
    long val = USAGE_SERVICE_DEFAULT_GC_INTERVAL;
    ScalarProperty property = getScalarProperty(USAGE_SERVICE_GC_INTERVAL_TAG); 
    if(property != null){
      val = Long.parseLong(property.getValue());
    }
    return val;
  } 

  /**
   * Provides the implementation for setGarbageCollectionExpiration from UsageService
   * @param context RequestContext for this request.
   * @param expirationTime the age after which a message can get deleted.
   * @see UsageService#setGarbageCollectionExpiration
   * @exception BaseException
   */
  public void setGarbageCollectionExpiration(RequestContext context, long expirationTime) 
     throws BaseException {
    
    ScalarProperty property = 
    (ScalarProperty) getPropertyModel(PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID);
    property.setName(USAGE_SERVICE_GC_EXPIRATION_TAG);
    property.setValue(Long.toString(expirationTime));
    // Not pushed to the running thread. GCThread reads the expiration only at startup, so a new
    // value applies once the thread is replaced, for example by setDBUsername, setDBPassword or
    // setClient.
    saveProperty(context, property);
  } 


  /**
   * Provides the implementation for getGarbageCollectionExpiration from UsageService.
   * @param context RequestContext for this request.
   * @see UsageService#getGarbageCollectionExpiration
   * @exception BaseException
   */
  public long getGarbageCollectionExpiration(RequestContext context) 
    throws BaseException {
    // Used when no expiration is stored: 30 days.
    long exptime = USAGE_SERVICE_DEFAULT_GC_EXPIRATION;
    ScalarProperty property = getScalarProperty(USAGE_SERVICE_GC_EXPIRATION_TAG);
    if(property != null){
      exptime =  Long.parseLong(property.getValue());
    }
    
    return exptime;
  } 

  /**
   * Provides the implementation for setDBUsername from UsageService.
   * @param context RequestContext for this request.
   * @param dbusername
   * @exception BaseException
   */
  public void setDBUsername(RequestContext context, String dbusername) 
    throws BaseException{
    ScalarProperty property = 
      (ScalarProperty) getPropertyModel(PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID);
    property.setName(USAGE_SERVICE_DB_USERNAME_TAG);
    property.setValue(dbusername);
    saveProperty(context, property);
    // Restarts the GC thread, which rebuilds the database manager with the new username.
    initialize();
  } 

  /**
   * Provides the implementation for getDBUsername from UsageService.
   * @param context RequestContext for this request.
   * @exception BaseException
   */
  public String getDBUsername(RequestContext context) 
    throws BaseException {
    // Only this public form checks permission; the private getDBUsername does not.
    checkPermissionEx(context, UsageServiceConst.M_MODIFY_USAGE_SERVICE_PROPERTIES);
    return getDBUsername();
  }

  /**
   * Returns the database username for usage service, or null if none is set.
   * @exception BaseException
   */
  private String getDBUsername() 
    throws BaseException {
    
    String userName = null;
    ScalarProperty property = getScalarProperty(USAGE_SERVICE_DB_USERNAME_TAG);
    
    if(property != null){
       userName = property.getValue();
    }
    
    return userName;
  }

  /**
   * Provides the implementation for setDBPassword from UsageService
   * @param context RequestContext for this request
   * @param dbPassword the database password for usage service
   * @exception BaseException
   */
  public void setDBPassword(RequestContext context, String dbPassword) 
    throws BaseException{
    ScalarProperty property = 
      (ScalarProperty) getPropertyModel(PropertyConst.USAGE_DBPASSWORD_UUID_DEFN);
    property.setValue(dbPassword);
    saveProperty(context, property);
    // Restarts the GC thread, which rebuilds the database manager with the new password.
    initialize();  
  }
  
  /**
   * This can only be used internally by the usage service.
   * @return the database password for usage service
   * @exception BaseException
   */
  private String getDBPassword() 
    throws BaseException {
    ScalarProperty property = getScalarProperty(USAGE_SERVICE_DB_PASSWORD_TAG);
    return property.getValue();
  } 


  /**
   * Provide an unique internally difinitive resource key of the given event
   * @param type the event type that the key resolves to 
   */
  private String resolveKey(UsageEventType type) {
    return type.getName() + USAGE_EVENT_ENABLED_SUFFIX;
  } 

  /**
   * Save this message to the log.
   * @param eventInfo The usage information object that is being tracked.
   */
  public void track(UsageEventInfo eventInfo) {
    try{
      // The event log is chosen by the event's type.
      EventLog eLog = EventLog.getLog(eventInfo.getType(), null);      
      m_log.debug("Tracking event:", eventInfo); 
      
      // A path is set only for UsageObject events. getPath gives an empty string when the object
      // id is null or nothing is found.
      if(eventInfo instanceof UsageObject){
        ((UsageObjectInfo)eventInfo).setObjectPath(getPath((UsageObject)eventInfo));
      }
      
      eLog.always(eventInfo);
    } catch(Exception e){
      m_log.error(e);
    }
    
  } 
  
  /**
    * Save these messages to the log, if tracking is enabled for them.
    * @param uObjInfoInXML The usage information objects that are being tracked, as XML.
    */
  public void track(String [] uObjInfoInXML){
    
    // Each entry has its own try, so one bad XML string does not stop the rest. A null array
    // throws before the loop starts.
    for(int i = 0; i < uObjInfoInXML.length; i++){
      try{ 
        UsageEventInfo uei = UsageEventInfo.fromXML(uObjInfoInXML[i]);
        boolean enabled = false;
        // Open standard document events are filtered by metatype; all other events use the
        // per-type flag.
        if (uei.getType().equals(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT)) {
          UsageFilterCriteria ufc = new UsageFilterCriteria();
          ufc.setObjectType((((OpenStandardDocumentEvent)uei).getObjectType()));
          enabled = isEnabled(null, uei.getType(), ufc);
        } else {
           enabled = isEnabled(null, uei.getType());  
        }
        if (enabled){
           track(uei);
        }   
      }catch(Exception e) {
        m_log.error(e);
      }
    }
  }
    
  private ScalarProperty getScalarProperty(String name) 
    throws BaseException {
    return (ScalarProperty)getProperty(name);
  }
  
  private Property getProperty(String name)
    throws BaseException{
    return getPropertyManager().getProperty(name);
  }
  
  private void saveProperty(RequestContext context, String key, String value) 
    throws BaseException {
    // Removed before it is set, so the key holds a single value.
    getPropertyManager().removeProperties(key);
      
    getPropertyManager().setProperty(key, value);
    ((GSMPropertyMgrProxy)getPropertyManager()).update(
        ResourceImpl.validateRequestContextEx(context));
  }
  
  private void saveProperty(RequestContext context, Property prop) 
    throws BaseException {
    // Removed before it is set, so the name holds a single property. update then publishes the
    // change under the validated request context.
    getPropertyManager().removeProperties(prop.getName());
    getPropertyManager().setProperty(prop);
    ((GSMPropertyMgrProxy)getPropertyManager()).update(
        ResourceImpl.validateRequestContextEx(context));
  }
  
  private void saveProperty(RequestContext context, String key, boolean value)
    throws BaseException {
    ScalarProperty property = getBooleanPropertyModel();
    property.setName(key);
    // Stored as a Boolean object, because getBoolean casts the value back to Boolean.
    property.setValue(new Boolean(value));
    saveProperty(context, property);
  }
  
  private boolean getBoolean(String propKey)
    throws BaseException {
    ScalarProperty property = getScalarProperty(propKey);
    if (property == null){
      return false;
    }
    
    return ((Boolean)property.getValueAsObject()).booleanValue();
  }

  
  private PropertyManager getPropertyManager()
    throws BaseException{
    // Looked up once and then cached for the life of the service.
    if(m_propManager == null) {
      m_propManager = 
        getClient().getGlobalServiceManager().getPropertyLocatorInterface()
          .getPropertyManager(this, new GSMPropertyMgrInfo(
           PropertyManagerType.serviceType, UsageService.type));
    }  
    return m_propManager;
  }
  
  private Property getPropertyModel(Uuid uuid){
    // Any failure returns null. Callers that cast the result and call setName or setValue on it
    // would then throw NullPointerException.
    try {
      PropertyDefinition propDef = (PropertyDefinition)getPropertyManager()
      .getPropertyDefinitions().get(uuid);
      
      return propDef.getPropertyModel();
    } catch (Exception e) {
      return null;
    }
  }
  
  private StructuredProperty getOpenStandardDocPropertyModel(){
    return (StructuredProperty) getPropertyModel(PropertyConst.USAGE_OPENSTANDARDDOC_DEFN);
  }
  
  private ScalarProperty getBooleanPropertyModel(){
    return (ScalarProperty) getPropertyModel(PropertyConst.GENERIC_BOOLEAN_DEFN);
  }
  
  private ScalarProperty getMetatypeUuidPropertyModel(){
    return (ScalarProperty) getPropertyModel(PropertyConst.USAGE_OPENSTANDARDDOC_METATYPE_UUID_DEFN);
  }
  
  /**
   * Package-private for GCThread. Combines the usage service's own username and password with this
   * service's database URL and driver.
   */
  void initializeDBManager() throws BaseException {
    //build the DBConfig Holder from the usage service's own database credentials
    DatabaseConfigurationImpl dbconfig = new DatabaseConfigurationImpl(
        getDBUsername(), getDBPassword(), getDatabaseConfiguration().getDBURL(),
                                           getDatabaseConfiguration().getDBDriver());    
    m_usageDBconfig = new DBConfigHolderImpl(dbconfig, getLogWriter());
    
    m_dbmanager = new UsageServiceDBManager(m_usageDBconfig);
    // Publishes the configuration to the appender. An appender that already built its manager
    // keeps using the earlier one.
    UsageTrackingMessageAppender.m_usageDBconfig = m_usageDBconfig;
  }
  
  private String getPath(UsageObject obj) throws BaseException {
    String pathName = "";
    if (obj != null && !Uuid.isNullUuid(obj.getObjectId())) {
        // Acquired on first use and then cached.
        if (m_trcp == null) {
          m_trcp =
            (TRCPService)getClient().acquireService(TRCPService.type);
         }
         GetContainerPathNameCommand command = new GetContainerPathNameCommand(obj.getObjectId().toString());

         ResultVector result = (ResultVector)m_trcp.submit(command);
         // An empty result leaves the path as an empty string.
         if (result.size() > 0) {
          pathName = ((ContainerPathName)result.elementAt(0)).getFullPathName();
         }
    }

    return pathName;
  }
  
  UsageServiceDBManager getDBManager(){
    return m_dbmanager;
  }
  
}// UsageServiceImpl
