package com.prilenor.one.services.mgmt.logging.utils;

import com.prilenor.one.mgmt.logging.ExecutionContextManager;
import com.prilenor.one.mgmt.logging.ODLLogFormatter;
import com.prilenor.one.mgmt.logging.ODLLogRecord;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.ErrorManager;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import oracle.core.ojdl.LogMessage;
import oracle.core.ojdl.logging.CustomODLFormatter;
import oracle.core.ojdl.logging.ODLHandler;
import oracle.core.ojdl.logging.ODLHandlerFactory;

/**
 * Builds ODL handlers and log records. Handler settings come from a handler built from the
 * product's logging configuration, whose values are cached in mOriginalHandler.
 */
public class ODLRecordBuilder 
{
  private static final String PATH = "path";
  private static final String FILE_SIZE = "maxFileSize";
  private static final String LOG_SIZE = "maxLogSize";
  
  /**
   * Used when maxFileSize is missing or not an integer; 1000000 bytes.
   */
  private static final int DEFAULT_FILE_SIZE = 1000000; //default max file size in byte
  private static final int DEFAULT_LOG_SIZE = 5000000;

  /**
   * Static cache shared by all callers. It is filled by the first loadHandlerProperties call that
   * yields a non-empty map. transformLogMessage and loadSupplAttrs see an empty map until then.
   */
  private static HashMap mOriginalHandler = new HashMap();
  private static String COMPONENT_ID = "componentId";
  
 /***********************************************************************
  * Keys of the handler properties copied from the handler
  * built from the product's logging configuration.
  */
  private static String AUTO_FLUSH_LEVEL = "AutoFlushLevel";
  private static String BASE_ROTATION_TIME = "BaseRotationTime";
  private static String DELETE_FILES = "DeleteFiles";
  private static String ENCODING = "Encoding";
  private static String ERROR_MANAGER = "ErrorManager";
  private static String FILTER = "Filter";
  private static String INCLUDE_MESSAGE_ARGUMENTS = "IncludeMessageArguments";
  private static String KEEP_OPEN = "KeepOpen";
  private static String LEVEL = "Level";
  private static String LOCALE = "Locale";
  private static String RETENTION_PERIOD = "RetentionPeriod";
  private static String ROTATION_FREQUENCY = "RotationFrequency";
  private static String SUPPLEMENTAL_ATTRIBUTES = "SupplementalAttributes";
  private static String USE_DEFAULT_ATTRIBUTES = "UseDefaultAttributes";
  private static String USE_SOURCE_CLASS_AND_METHOD_LEVEL = "UseSourceClassAndMethodLevel";
  private static String USE_THREAD_NAME = "UseThreadName";
  
 /**************************************************
  * Server side property
  */
  private static String ORIGINATOR_TYPE = "originatorType";

  /******************************
   * Constructor.
   */
  public ODLRecordBuilder()
  {
  }
  
  /**********************************************************
   * Creates and returns an <code>ODLHandler</code> with the
   * given formatter and properties.
   * @param pFormatter    Defines the handler's formatter properties
   * @param pProperty     The properties of creating the handler with the given formatter.
   * @param pHandlerName  Defines the handler's name
   * @return ODLHandler  The created ODLHandler according to the given properties and formatter.
   */
  public static ODLHandler createODLHandler(
                                          ODLLogFormatter pFormatter, 
                                          Properties pProperty, String pHandlerName)
  {
    // A missing "path" property makes transformPath throw NullPointerException.
    String pPath = pProperty.getProperty(PATH);
    int pMaxFileSize = DEFAULT_FILE_SIZE; 
    int pMaxLogSize  = DEFAULT_LOG_SIZE;  
    // A missing or non-numeric size keeps the default; parseInt(null) throws
    // NumberFormatException, which is swallowed here.
    try 
    {
      pMaxFileSize = Integer.parseInt(pProperty.getProperty(FILE_SIZE));
    }
    catch (Exception ex)
    {}
    try 
    {
      pMaxLogSize  = Integer.parseInt(pProperty.getProperty(LOG_SIZE));
    }
    catch (Exception ex)
    {}
    
    // The handler writes into the configured directory under the handler name, e.g.
    // "/logs/app.log" with "server_messages_x" gives "/logs/server_messages_x.log".
    ODLHandler odlHandler =
      new ODLHandler(pFormatter, ODLHandlerUtil.transformPath(pPath, pHandlerName), pMaxFileSize,pMaxLogSize, null);

    // Configured settings are applied after construction; settings the constructor does not take
    // come only from this copy.
    loadHandlerProperties(odlHandler, pProperty);

    return odlHandler;
  }

 /***********************************************************************
  * Creates a temporary ODL handler from the product's logging
  * configuration and collects its property values. The temporary
  * log file is deleted afterwards.
  *
  * @param pProperty  Initializes the properties of the product
  */
  private static HashMap loadODLHandlerProperties(Properties pProperty)
  {
    HashMap properties = new HashMap();
    ODLHandlerFactory odlHandlerFactory = new ODLHandlerFactory();
    
    // Uniquely named file in the system temp directory; the finally block removes it whether or not
    // the handler was created.
    String tempFile = null;

    // A clone is changed so the caller's properties keep their own path.
    Properties newProperty = (Properties)pProperty.clone();
    ODLHandler odlHandler = null;
    try 
    {
      tempFile = File.createTempFile("temp", ".log").getAbsolutePath();
      newProperty.setProperty(PATH, tempFile);
      // If creation or a getter throws, the exception is swallowed and the map keeps only the
      // values put before it. Such a partial but non-empty map is still cached and not reloaded.
      odlHandler = (ODLHandler)odlHandlerFactory.create(newProperty);    
      properties.put(AUTO_FLUSH_LEVEL, odlHandler.getAutoFlushLevel());
      properties.put(BASE_ROTATION_TIME, odlHandler.getBaseRotationTime());
      properties.put(DELETE_FILES, odlHandler.getDeleteFiles());
      properties.put(ENCODING, odlHandler.getEncoding());
      properties.put(ERROR_MANAGER, odlHandler.getErrorManager());
      properties.put(FILTER, odlHandler.getFilter());
      properties.put(INCLUDE_MESSAGE_ARGUMENTS, odlHandler.getIncludeMessageArguments());
      properties.put(KEEP_OPEN, odlHandler.getKeepOpen());
      properties.put(LEVEL, odlHandler.getLevel());
      properties.put(LOCALE, odlHandler.getLocale());
      properties.put(RETENTION_PERIOD, odlHandler.getRetentionPeriod());
      properties.put(ROTATION_FREQUENCY, odlHandler.getRotationFrequency());
      properties.put(SUPPLEMENTAL_ATTRIBUTES, odlHandler.getSupplementalAttributes());
      properties.put(USE_DEFAULT_ATTRIBUTES, odlHandler.getUseDefaultAttributes());
      properties.put(USE_SOURCE_CLASS_AND_METHOD_LEVEL, odlHandler.getUseSourceClassAndMethodLevel());
      properties.put(USE_THREAD_NAME, odlHandler.getUseThreadName());
      odlHandler.close();
    } 
    catch (Exception ex) 
    {
    } finally
    {
      if (tempFile != null)
      {
        File file = new File(tempFile);
        if (file.exists())       
      file.delete();
      }
    }    
    
    return properties;
  }
  
 /****************************************
  * Copies the non-null properties of the original handler,
  * loaded once from the given properties, to the given handler.
  */
  private static void loadHandlerProperties(ODLHandler pODLHandler, Properties pProperty)
  {
    // Loaded on first use; an empty result causes another attempt on the next call.
    if (mOriginalHandler == null || mOriginalHandler.size() == 0)
    {
      mOriginalHandler = loadODLHandlerProperties(pProperty);            
    }

    // With no cached values the new handler keeps only what its constructor set.
    if (mOriginalHandler == null || mOriginalHandler.size() == 0)
    {
      return;
    }

  /***********************************************
   * check original handler to copy properly
   */
    //1. Set AutoFlushLevel
    Level level = (Level)mOriginalHandler.get(AUTO_FLUSH_LEVEL);
    // Each setting is copied only when non-null, so null values leave the handler's own default in
    // place.
    if (!isNull(level))
    {
      pODLHandler.setAutoFlushLevel(level);
    }

    //2. Set BaseRotationTime
    Long time = (Long)mOriginalHandler.get(BASE_ROTATION_TIME);
    if (!isNull(time))
    {
      pODLHandler.setBaseRotationTime(time);
    }

    //3. Set DeleteFiles
    Boolean deleteFile = (Boolean)mOriginalHandler.get(DELETE_FILES);
    if (!isNull(deleteFile))
    {
      pODLHandler.setDeleteFiles(deleteFile);
    }

    //4. Set Encoding
    try
    {
      // Any exception from setEncoding is swallowed so the remaining settings are still copied.
      String encoding = (String)mOriginalHandler.get(ENCODING);
      if (!isNull(encoding))
      {
        pODLHandler.setEncoding(encoding);
      }
    }
    catch (Exception ex)
    {
    }

    //5. Set ErrorManager
    ErrorManager errorManager = (ErrorManager)mOriginalHandler.get(ERROR_MANAGER);
    if (!isNull(errorManager))
    {
      pODLHandler.setErrorManager(errorManager);
    }

    //6. Set Filter
    Filter filter = (Filter)mOriginalHandler.get(FILTER);
    if (!isNull(filter))
    {
      pODLHandler.setFilter(filter);
    }

    //7. Set IncludeMessageArguments
    Boolean includeMsgArgs = (Boolean)mOriginalHandler.get(INCLUDE_MESSAGE_ARGUMENTS);
    if (!isNull(includeMsgArgs))
    {
      pODLHandler.setIncludeMessageArguments(includeMsgArgs);
    }

    //8. Set KeepOpen
    Boolean keepOpen = (Boolean)mOriginalHandler.get(KEEP_OPEN);
    if (!isNull(keepOpen))
    {
      pODLHandler.setKeepOpen(keepOpen);
    }

    //9. Set Level
    Level msglevel = (Level)mOriginalHandler.get(LEVEL);
    if (!isNull(msglevel))
    {
      pODLHandler.setLevel(msglevel);
    }

    //10. Set Locale
    Locale locale = (Locale)mOriginalHandler.get(LOCALE);
    if (!isNull(locale))
    {
      pODLHandler.setLocale(locale);
    }

    //11. Set RetentionPeriod
    Integer retentionPeriod = (Integer)mOriginalHandler.get(RETENTION_PERIOD);
    if (!isNull(retentionPeriod))
    {
      pODLHandler.setRetentionPeriod(retentionPeriod);
    }

    //12. Set RotationFrequency
    Integer frequency = (Integer)mOriginalHandler.get(ROTATION_FREQUENCY);
    if (!isNull(frequency))
    {
      pODLHandler.setRotationFrequency(frequency);
    }

    //13. Set SupplementalAttributes
    String[] supplAttributes = (String[])mOriginalHandler.get(SUPPLEMENTAL_ATTRIBUTES);
    if (!isNull(supplAttributes))
    {
      pODLHandler.setSupplementalAttributes(supplAttributes);
    }

    //14. Set UseDefaultAttributes
    Boolean useDefaultAttr = (Boolean)mOriginalHandler.get(USE_DEFAULT_ATTRIBUTES);
    if (!isNull(useDefaultAttr))
    {
      pODLHandler.setUseDefaultAttributes(useDefaultAttr);
    }

    //15. Set UseSourceClassAndMethodLevel
    Level sourceClassandMethodLevel = (Level)mOriginalHandler.get(USE_SOURCE_CLASS_AND_METHOD_LEVEL);
    if (!isNull(sourceClassandMethodLevel))
    {
      pODLHandler.setUseSourceClassAndMethod(sourceClassandMethodLevel);
    }

    //16. SetUseThreadName
    Boolean useThreadName = (Boolean)mOriginalHandler.get(USE_THREAD_NAME);
    if (!isNull(useThreadName))
    {
      pODLHandler.setUseThreadName(useThreadName);
    }
  }
  
  /*************************************************************************
   * Copies the non-empty log values of the map into the given log message
   * @param aLog
   * @param map
   */
  public static void transformLogMessage(LogMessage aLog, HashMap map)
  {
    // A null map leaves the message untouched.
    if(map == null)
    {
      return;
    }

    String text = null;

    //1. orgId
    text = (String)map.get("ORG_ID");
    // isExist skips null and "", so values already in the message are never cleared.
    if (isExist(text))
    {
      aLog.setOrganizationId(text);
    }

    //2. ComponetId
    text = (String)map.get("COMPONENT_ID");
    if (isExist(text))
    {
      aLog.setComponentId(text);
    }

    //3. Instance Id
    text = (String)map.get("INSTANCE_ID");
    if (isExist(text))
    {
      aLog.setInstanceId(text);
    }

    //4. message Id
    text = (String)map.get("MSG_ID");
    if (isExist(text))
    {
      aLog.setMessageId(text);
    }

    //5. module Id
    text = (String)map.get("MODULE_ID");
    if (isExist(text))
    {
      aLog.setModuleId(text);
    }

    //6. process Id
    text = (String)map.get("PROCESS_ID");
    if (isExist(text))
    {
      aLog.setProcessId(text);
    }

    //7. user Id
    text = (String)map.get("USER_ID");
    if (isExist(text))
    {
      aLog.setUserId(text);
    }

    //8. message text
    text = (String)map.get("MSG_TEXT");
    if (isExist(text))
    {
      aLog.setMessageText(text);
    }

    //9. EXEC_CONTEXT_UNIQUE_ID & EXEC_CONTEXT_RID
    String unique_id = (String)map.get("EXEC_CONTEXT_UNIQUE_ID");
    // The RID may be null; only the unique id decides whether an execution context id is set.
    String rid = (String)map.get("EXEC_CONTEXT_RID");
    if (isExist(unique_id))
    {
      aLog.setExecContextId(new LogMessage.InstanceId(unique_id, rid));
    }

    //10. SUPPL_DETAIL
    text = (String)map.get("SUPPL_DETAIL");
    if (isExist(text))
    {
      aLog.setSupplementalDetail(text);
    }

   /**************************************************************************************************
    * When the handler uses default attributes, the host attributes
    * (HostId, HostNwAddr and HostingClientId) are overwritten by the values in the map
    */
    Boolean useDefaultAttr = null;
    // Host attributes are copied only when the cached configuration has UseDefaultAttributes true.
    // Before the cache is loaded the lookup yields null and they are skipped.
    if (mOriginalHandler != null)
    {
      useDefaultAttr = (Boolean)mOriginalHandler.get(USE_DEFAULT_ATTRIBUTES);
    }

    if (useDefaultAttr != null && useDefaultAttr)
    {
      //11. HostId
      text = (String)map.get("HOST_ID");
      if (isExist(text))
      {
        aLog.setHostId(text);
      }

      //12. HostNwAddr
      text = (String)map.get("HOST_NWADDR");
      if (isExist(text))
      {
        aLog.setHostNwAddr(text);
      }

      //13. HostingClientId
      text = (String)map.get("HOSTING_CLIENT_ID");
      if (isExist(text))
      {
        aLog.setHostingClientId(text);
      }
    }

    //Set Supplemental Attributes
    aLog.setSupplAttrs(loadSupplAttrs(map));
    return;
  }

 /************************************************************************************
  * Loads supplemental attributes from the given log information map.
  *
  * Only supplemental attributes set in the product's logging configuration file will
  * be included
  *
  * @param map  The <code>HashMap</code> originally loaded with log information
  * @return Map The <code>Map</code> loaded with supplemental attribute only
  */
  private static Map loadSupplAttrs(HashMap map)
  {
    // Always returns a new map. It is empty when nothing is cached or no supplemental attributes
    // are configured.
    Map supplAttrs = new HashMap();
    if (mOriginalHandler == null)
    {
      return supplAttrs;
    }

    String text = null;
    String[] supplementalAttributes = (String[])mOriginalHandler.get(SUPPLEMENTAL_ATTRIBUTES);
    if (supplementalAttributes == null)
    {
      return supplAttrs;
    }

    // Configured names are compared in lower case. For example, a configured "session_id" admits
    // the map's "SESSION_ID" value, stored as "session_id". Only these six keys are considered.
    List list = Arrays.asList(supplementalAttributes);

    //1. ORIGINATOR_TYPE
    text = (String)map.get("ORIGINATOR_TYPE");
    if (isExist(text) && list.contains("ORIGINATOR_TYPE".toLowerCase()))
    {
      supplAttrs.put("ORIGINATOR_TYPE".toLowerCase(), text);
    }

    //2. ORIGINATOR_NAME
    text = (String)map.get("ORIGINATOR_NAME");
    if (isExist(text) && list.contains("ORIGINATOR_NAME".toLowerCase()))
    {
      supplAttrs.put("ORIGINATOR_NAME".toLowerCase(), text);
    }

    //3. SUBJECT
    text = (String)map.get("SUBJECT");
    if (isExist(text) && list.contains("SUBJECT".toLowerCase()))
    {
      supplAttrs.put("SUBJECT".toLowerCase(), text);
    }

    //4. SESSION_ID
    text = (String)map.get("SESSION_ID");
    if (isExist(text) && list.contains("SESSION_ID".toLowerCase()))
    {
      supplAttrs.put("SESSION_ID".toLowerCase(), text);
    }

    //5. RESOURCE_ID
    text = (String)map.get("RESOURCE_ID");
    if (isExist(text) && list.contains("RESOURCE_ID".toLowerCase()))
    {
      supplAttrs.put("RESOURCE_ID".toLowerCase(), text);
    }

    //6. RESOURCE
    text = (String)map.get("RESOURCE");
    if (isExist(text) && list.contains("RESOURCE".toLowerCase()))
    {
      supplAttrs.put("RESOURCE".toLowerCase(), text);
    }    

    return supplAttrs;
  }

  /**************************************
   * Is Exist == NOT NULL && NOT ""
   * @param text
   * @return
   */
  private static boolean isExist(String text)
  {
    // True only for non-null, non-empty strings.
    return !isNull(text) && text.length() > 0;
  }

  /*******************************
   * Is NULL
   * @param obj
   * @return
   */
  private static boolean isNull(Object obj)
  {
    return (obj == null);
  }

  /*****************************************************************************
   * Creates and returns a customized <code>ODLLogRecord</code> with
   * the given <code>LogRecord</code> and properties.
   * @param logRecord    The log record representing a logged event
   * @param pProperty    The properties of creating the custom
   *                         <code>ODLLogRecord</code>
   * @return             <code>ODLLogRecord</code> The custom log record
   *                         built according to the given properties
   */
  public static ODLLogRecord createODLLogRecord(LogRecord logRecord, Properties pProperty)
  {
    //1. Resolve the originator type

    String originatorType = null;
    // Originator type comes from the properties first, then the logging context, then
    // DEFAULT_HANDLER_NAME.
    originatorType = pProperty.getProperty(ORIGINATOR_TYPE);
    if (originatorType == null)
    {
      originatorType = ODLHandlerUtil.getPropertyFromContext("ORIGINATOR_TYPE", ODLHandlerUtil.DEFAULT_HANDLER_NAME);
    }
    ODLLogRecord odlLogRecord = new ODLLogRecord(logRecord);    
    LogMessage logMessage = CustomODLFormatter.getLogMessage(odlLogRecord);

    //2. Loads ODLLogRecordProperties
    HashMap map = loadODLLogRecordProperties(logMessage, originatorType);
    // The map is attached before the message lookup, which sets MSG_ID and MSG_TEXT on the record
    // only when the bundle key resolves.
    odlLogRecord.setProperties(map);
    
    String componentId = pProperty.getProperty(COMPONENT_ID);
    if (componentId == null)
    {
      // The default prefix ends with a dot, so it joins the message to form the bundle key.
      componentId = "oracle.EPMRAF.";
    }

    transformODLLogRecord(odlLogRecord, componentId);

    return odlLogRecord;
  }

  /*****************************************************************************
   * Loads the properties of a log record from the given log message
   * and the logging context.
   * 
   * @param logMessage  The log
   * @param originatorType
   * @return HashMap The properties extracted 
   *                          from the given log
   *
   */
  private static HashMap loadODLLogRecordProperties(LogMessage logMessage, String originatorType)
  {
    // Null getter results are stored as null and later skipped by isExist. Context values that are
    // not set are stored as "".
    HashMap map = new HashMap();

    //1. originator type
    map.put("ORIGINATOR_TYPE", originatorType);

    //2. organizaiton id
    map.put("ORG_ID", logMessage.getOrganizationId());

    //3. component id
    map.put("COMPONENT_ID", logMessage.getComponentId());

    //4. instance Id
    map.put("INSTANCE_ID", logMessage.getInstanceId());

    //5. host client id.
    map.put("HOSTING_CLIENT_ID", logMessage.getHostingClientId());

    //6. host Id
    map.put("HOST_ID", logMessage.getHostId());

    //7. host nw addr
    map.put("HOST_NWADDR", logMessage.getHostNwAddr());

    //8. message Id
    map.put("MSG_ID", logMessage.getMessageId());

    //9. module id
    map.put("MODULE_ID", logMessage.getModuleId());

    //10. process Id
    map.put("PROCESS_ID", logMessage.getProcessId());

    //11. userId
    map.put("USER_ID", logMessage.getUserId());

    //12. message text
    map.put("MSG_TEXT", logMessage.getMessageText());

    //13. exec context id
    if (logMessage.getExecContextId() != null)
    {
      // Both entries are absent when the message has no execution context id.
      map.put("EXEC_CONTEXT_UNIQUE_ID", logMessage.getExecContextId().getUniqueId());
      map.put("EXEC_CONTEXT_RID", logMessage.getExecContextId().getRID());
    }

    //14. supplemental detail
    map.put("SUPPL_DETAIL", logMessage.getSupplDetail());

    //15. originator name
    map.put("ORIGINATOR_NAME", ODLHandlerUtil.getPropertyFromContext("ORIGINATOR_NAME"));

    //16. subject
    map.put("SUBJECT", ODLHandlerUtil.getPropertyFromContext("SUBJECT"));

    //17. session Id
    map.put("SESSION_ID", ODLHandlerUtil.getPropertyFromContext("SESSION_ID"));

    //18. resource Id
    map.put("RESOURCE_ID", ODLHandlerUtil.getPropertyFromContext("RESOURCE_ID"));

    //19. resource
    map.put("RESOURCE", ODLHandlerUtil.getPropertyFromContext("RESOURCE"));

    return map;
  }

  /*************************************
   * Transforms the log message.
   * @param logRecord
   * @param componentId
   */
  private static void transformODLLogRecord(ODLLogRecord logRecord, String componentId)
  {
    // The record's own bundle takes precedence; the fixed bundle is used only when the record has
    // none.
    ResourceBundle resource = logRecord.getResourceBundle();
    if (resource == null)
    {
      resource = ResourceBundle.getBundle("com.garsaza.transformer.LogErrorMessages");
    }

    if (resource == null)
    {
      return;
    }

    // The key is componentId followed by the record's message, e.g. "app." and "E100" give
    // "app.E100".
    String key = componentId + logRecord.getMessage();
    try
    {
      // A missing key throws MissingResourceException, caught below, leaving MSG_ID and MSG_TEXT
      // unchanged.
      String value = resource.getString(key);

      if (logRecord.getParameters() != null)
      {
        // Parameters fill the {0}, {1} placeholders; without parameters the bundle text is used as
        // is.
        value = MessageFormat.format(value, logRecord.getParameters());
      }

      logRecord.setProperty("MSG_ID", key);
      logRecord.setProperty("MSG_TEXT", value);
    }
    catch (Exception ex)
    {
    }
  }

  /******************************************
   * Updates Context 
   */
  public static void updateContext()
  {
    // Copies six logging-context values into the execution context under lower-case names, the
    // same names loadSupplAttrs uses. Unset values are written as "".
    String text = null;

    // 1. ORIGINATOR_TYPE
    text = ODLHandlerUtil.getPropertyFromContext("ORIGINATOR_TYPE");
    ExecutionContextManager.setContextValue("ORIGINATOR_TYPE".toLowerCase(), text);

    // 2. ORIGINATOR_NAME
    text = ODLHandlerUtil.getPropertyFromContext("ORIGINATOR_NAME");
    ExecutionContextManager.setContextValue("ORIGINATOR_NAME".toLowerCase(), text);

    // 3.SUBJECT
    text = ODLHandlerUtil.getPropertyFromContext("SUBJECT");
    ExecutionContextManager.setContextValue("SUBJECT".toLowerCase(), text);

    // 4. SESSION_ID
    text = ODLHandlerUtil.getPropertyFromContext("SESSION_ID");
    ExecutionContextManager.setContextValue("SESSION_ID".toLowerCase(), text);

    // 5. RESOURCE_ID
    text = ODLHandlerUtil.getPropertyFromContext("RESOURCE_ID");
    ExecutionContextManager.setContextValue("RESOURCE_ID".toLowerCase(), text);

    // 6. RESOURCE
    text = ODLHandlerUtil.getPropertyFromContext("RESOURCE");
    ExecutionContextManager.setContextValue("RESOURCE".toLowerCase(), text);
  }  
}
