package com.prilenor.one.mgmt.logging;

import com.prilenor.one.mgmt.logging.xml.SafeXMLWatchdog;
import com.prilenor.one.utils.DualStream;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * This class facilitates the logging initialization using the Log4J framework.
 * 
 */
public class LoggingManager {


  /** If this property is true, {@link LoggingOutputStream}s are 
    * created and stderr and stdout streams are redirected to Category.getRoot() at WARN level. */
  private static final boolean redirectStream = SimpleUtility.getBooleanProperty("redirect_stream", true);


  /** If this property is true, log4j internal log messages are not suppressed. */
  private static final boolean allowLog4jInternalLog = 
    SimpleUtility.getBooleanProperty("allow_log4j_internal_log", false);


  // Boolean value to indicate whether LoggingManager has already been initialized.
  private static boolean mInitialized = false;

  /**
   * Read once at class load. Names a classpath resource, not a file path.
   */
  private static String DEFAULT_LOG4J_CONFIG =
    System.getProperty("log4j_config", "serviceLog4jConfig.xml");

  /**
   * Delay in milliseconds given to the config watchdog. The default 60000 is one minute.
   */
  private static final long LOG4J_CONFIG_CHECK_INTEVAL =
      SimpleUtility.getLongProperty("log4jconfiginterval", 60000L);

  private static SafeXMLWatchdog watchdog = null;
  private static LogFileCleanUpThread logFileCleanUpThread = null;

  // indicate log directory is successfully created under the home directory.
  private static boolean logDirExist = false;

  
  ////////////////////////////////////////////////////////////////////////////////////////
  // constructors.
  /////////////////
  private LoggingManager() {
  }


  /**
   * Default initialization of the Log4J subsystem using the default configuration, 
   * looked up in the classpath.
   *
   * @throws LoggingRuntimeException If the configuration file is not found in the classpath.
   */
  public static synchronized void initialize ()
  throws LoggingRuntimeException {

    // Every overload checks the flag itself because they call one another and are also public
    // entry points. Once it is set, calls are logged at debug and ignored until shutdown clears
    // it.
    if (mInitialized) {
      Log.getLog(LoggingManager.class).debug("LoggingManager.initialize(1): " +
        "LoggingManager already initialized.");
      return;
    }

    ClassLoader classloader = LoggingManager.class.getClassLoader();
    // A class loaded by the bootstrap loader has a null class loader, hence the system-resource
    // fallback.
    URL fileurl = (classloader != null) ? 
      classloader.getResource(DEFAULT_LOG4J_CONFIG) : 
      ClassLoader.getSystemResource(DEFAULT_LOG4J_CONFIG);

    if (fileurl != null) { 
      initialize(fileurl);
    }
    
    else { 
      throw new LoggingRuntimeException("LoggingManager.initialize(): " +
        "Unable to read Nimbus logging configuration.  Make sure file in classpath.  " +
        "File = "+DEFAULT_LOG4J_CONFIG); 
    }
  }

  
  /** 
   * Initializes the Log4J with the configuration file, specified by a URL string.
   *
   * @param xmlconfigurationfile The URL of the configuration.
   *
   * @exception LoggingRuntimeException If the URL is null, empty or invalid.
   */
  public static synchronized void initialize (String xmlconfigurationfile)
  throws LoggingRuntimeException {

    if (mInitialized) {
      Log.getLog(LoggingManager.class).debug("LoggingManager.initialize(2): " +
        "LoggingManager already initialized.");
      return;
    }
    
    // check to see if the log directory exists; if not create it...
    checkLogDirectory();
    
    if ((xmlconfigurationfile == null) || (xmlconfigurationfile.length() < 1)) {
      throw new LoggingRuntimeException("LoggingManager.initialize(): "+
          "xmlconfigurationfile is null or empty. Not allowed.");
    }
    
    try {
      // The argument must be a full URL such as "file:/x/y.xml". A bare path throws
      // MalformedURLException and is rethrown as LoggingRuntimeException.
      URL url = new URL(xmlconfigurationfile);
      String protocol = url.getProtocol();
      // File URLs are handed to the watchdog with the check delay. Any other protocol is read once
      // through initialize(URL).
      if ((protocol != null) && (protocol.equals("file"))) {
        watchdog = new SafeXMLWatchdog(url.getFile());
        watchdog.setDelay(LOG4J_CONFIG_CHECK_INTEVAL);
        watchdog.start();
        log4jInitialized();
      }
      
      else {
        initialize(url);
      }
    }
    catch (MalformedURLException e) {
      throw new LoggingRuntimeException("LoggingManager.initialize(): "+
          "Invalid file URL.");
    }
  }

  
  /** 
   * Initializes the Log4J with the configuration file, specified by URL.
   *
   * @param url The configuration.
   *
   * @exception LoggingRuntimeException If the URL is null or its stream cannot be opened.
   */
  public static synchronized void initialize (URL url)
  throws LoggingRuntimeException {

    if (mInitialized) {
      Log.getLog(LoggingManager.class).debug("LoggingManager.initialize(3): " +
        "LoggingManager already initialized.");
      return;
    }
    
    if (url == null) {
      throw new LoggingRuntimeException("LoggingManager.initialize(): " +
          "URL is null. Not allowed.");
    }
    
    // Same split as the String overload, so a file URL reached either way is watched.
    String protocol = url.getProtocol();
    if ((protocol != null) && (protocol.equals("file"))) {
      watchdog = new SafeXMLWatchdog(url.getFile());
      watchdog.setDelay(LOG4J_CONFIG_CHECK_INTEVAL);
      watchdog.start();
      log4jInitialized();
    }
    
    else {
      InputStream is = null;
      
      try {
        is = url.openStream();
        initialize(is);
      }
      catch (IOException e) {
        throw new LoggingRuntimeException("LoggingManager.initialize(): " +
            "Error opening URL stream.", e);
      }
    }
  }


  /** 
   * Initializes the Log4J with the configuration file, represented by InputStream.
   *
   * @param in The configuration.
   *
   * @exception LoggingRuntimeException If the InputStream is null.
   */
  public static synchronized void initialize (InputStream in)
  throws LoggingRuntimeException {

    if (mInitialized) {
      Log.getLog(LoggingManager.class).debug("LoggingManager.initialize(4): " +
        "LoggingManager already initialized.");
      return;
    }
    
    // check to see if the log directory exists; if not create it...
    checkLogDirectory();
    
    if (in == null) {
      throw new LoggingRuntimeException("LoggingManager.initialize(): " +
          "InputStream is null.  Not allowed.");
    }
    
    DOMConfigurator domconfigurator = new DOMConfigurator();
    // Configures the shared repository returned by LogManager, not a private one.
    domconfigurator.doConfigure(in, LogManager.getLoggerRepository());
    log4jInitialized();
  }

  
  /**
   * The log directory is <directory>/log. mkdir creates only the last level, so the "directory"
   * path must already exist. logDirExist is set only after success, so a failed attempt is
   * repeated on the next initialize.
   */
  private static void checkLogDirectory()
  throws LoggingRuntimeException {
    
    if (logDirExist) { return; }

    String dirName = System.getProperty("directory");
    if ((dirName != null) && (dirName.length() != 0)) {
      String logName = 
        dirName+File.separator+"log";
      File logDir = new File(logName);
      if (! (logDir.exists() || logDir.mkdir())) {
        throw new LoggingRuntimeException("LoggingManager.checkLogDirectory(): "+
            "Failed to create log directory, "+logDir.getAbsolutePath());
      }
      logDirExist = true;
    }

    else {
      new LoggingRuntimeException("LoggingManager.checkLogDirectory(): " +
          "Nimbus Home directory is not specified in Java system property.");
    }
  }
  
  
  /**
   * This method is called after log4j has been configured.
   */
  private static void log4jInitialized () {
    // Quiet mode is set only after configuration, so log4j's own messages while parsing the config
    // still appear.
    if (! allowLog4jInternalLog) { LogLog.setQuietMode(true); }
    
    Log log = Log.getLog(LoggingManager.class);
    log.always("*********************************************************");
    log.always("************* Nimbus logging service started. *************");
    log.always("*********************************************************");
    log.always("");

    // redirect stderr, stdout to log manager.
    redirectStreams();
    
    // A default cleanup thread without filters. startLogFileCleanUpThread replaces it. The
    // initialized flag is set after this, as the last step, so an exception earlier leaves it
    // false and a later initialize tries again.
    logFileCleanUpThread = new LogFileCleanUpThread();

    // set the static initialized to true.
    mInitialized = true;
  }
  
  
  ////////////////////////////////////////////////////////////////////////////////////////
  // methods.
  ///////////
  public static synchronized void shutdown () {
    // Background threads stop first. The banner is written while appenders are still open, and
    // repository shutdown then closes them.
    terminateWatchdogThread();
    terminateLogFileCleanupThread();

    Log log = Log.getLog(LoggingManager.class);
    log.always("");
    log.always("*********************************************************");
    log.always("************* Nimbus logging service shutdown. ************");
    log.always("*********************************************************");

    LoggerRepository loggerRepository = LogManager.getLoggerRepository();
    loggerRepository.shutdown();    
    
    // Clearing the flag lets any initialize overload configure log4j again.
    mInitialized=false;
  }


  /**
   * Creates {@link LoggingOutputStream}s and calls System.setErr() and System.setOut()
   * to redirect stderr and stdout streams to them, either exclusively or alongside the
   * original streams.
   */
  protected static void redirectStreams () {
    // When true, stdout and stderr go only to the root category at WARN. When false, DualStream
    // writes to the original stream and to a LoggingOutputStream built with a null category.
    // System.err and System.out are read before setErr and setOut, so each DualStream wraps the
    // streams in place at that moment.
    if (redirectStream) {
      System.setErr(new PrintStream(new LoggingOutputStream(
          Category.getRoot(), LogLevel.WARN), true));
      System.setOut(new PrintStream(new LoggingOutputStream(
          Category.getRoot(), LogLevel.WARN), true));
    }
    
    else {
      DualStream derr = new DualStream(System.err, new LoggingOutputStream(null, LogLevel.WARN));
      DualStream dout = new DualStream(System.out, new LoggingOutputStream(null, LogLevel.WARN));
      System.setErr(new PrintStream(derr, true));
      System.setOut(new PrintStream(dout, true));
    }
  }
  
  
  /**
   * The old thread is terminated before its replacement is created. A null filter list gives the
   * same no-filter thread that initialization creates.
   */
  public static void startLogFileCleanUpThread (OriginatorType[] filterList) {
    // terminate the existing thread.
    if (logFileCleanUpThread != null) {
      logFileCleanUpThread.terminate();
    }
    
    // start a new one
    if (filterList != null) {
      logFileCleanUpThread = new LogFileCleanUpThread(filterList);
    }
    
    else {
      logFileCleanUpThread = new LogFileCleanUpThread();
    }
  }
  
  
  public static void terminateLogFileCleanupThread () {
    // terminate the existing thread.
    if (logFileCleanUpThread != null) {
      logFileCleanUpThread.terminate();
    }
  }

  
  public static void terminateWatchdogThread () {
    if (watchdog != null) {
      watchdog.terminateXMLWatchdog();
    }
  }
}
