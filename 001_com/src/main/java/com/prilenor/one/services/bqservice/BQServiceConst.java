package com.prilenor.one.services.bqservice;

/**
 * Contains common static strings used to fetch information from Server
 * repository.
 */
public interface BQServiceConst
{
  /**
   * Server repository section for storing static strings
   */
  static public final String INTELLIGENCE = "Intelligence";
  /**
   * file system location of the cache directory
   */
  static public final String CACHE_LOCATION = "CACHE_LOCATION";
  /**
   * max active concurrent requests
   */
  static public final String MAX_REQUEST = "MAX_CONCURRENT_REQUESTS";
  /**
   * polling interval for getting current presentation data
   */
  static public final String POLLING_INTERVAL = "POLLING_INTERVAL";
  /**
   * minimum available space
   */
  static public final String MIN_DISK_SPACE = "MIN_DISK_SPACE";
  /**
   * period to unload documents subject to disk space conditions
   */
  static public final String DOC_UNLOAD_TIMEOUT = "DOCUMENT_UNLOAD_TIMEOUT";
  /**
   * threshold for unloading documents
   */
  static public final String DOC_UNLOAD_THRESH = "DOCUMENT_UNLOAD_THRESHOLD";
  /**
   * messages file
   */
  static public final String LOG_FILE = "LOG_FILE";
  /**
   * log level
   */
  static public final String LOG_LEVEL = "LOG_LEVEL";
  /**
   * keep log files
   */
  static public final String LOG_FILE_KEEP = "LOG_FILES_TO_KEEP";
  /**
   * log file recycle intervale
   */
  static public final String LOG_FILE_RECYCLE = "LOG_FILES_RECYCLE_TIME";

}
