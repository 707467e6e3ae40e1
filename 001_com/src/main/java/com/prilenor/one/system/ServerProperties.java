package com.prilenor.one.system;

import com.prilenor.one.config.impl.XMLConfigHandler;
import com.prilenor.one.mgmt.logging.OriginatorType;

/**
 * Class for storing server parameters. Parameters depend on mode of kernel loading.
 */
public class ServerProperties {
  private String threadName;
  private String appName;

  private OriginatorType originatorType;
  private boolean remote;
  private String logWriterName;
  private String temporaryDiskName;
  private boolean gsmEnabled;
  /**
   * Some common services will filter local properties
   */
  private boolean filterLocalProperties;

  /**
   * Constructor
   */
  public ServerProperties() {
    // Runs initialize so no getter ever returns an unset value.
    initialize();
  }

  /**
   * Initialize server parameters
   */
  public void initialize() {
    // APP_NAME must be non-null here, because the check below calls a method on it. Calling
    // initialize again re-reads the value and replaces every field.
    appName =  XMLConfigHandler.APP_NAME;

    // Only "jdas", in any letter case, selects the remote profile. Every other name falls into the
    // common-services profile, with local property filtering and gsm on.
    if (appName.equalsIgnoreCase("jdas")) {
      this.threadName = "JDAS Server";
      this.originatorType = OriginatorType.JDAS_SERVICE;
      this.remote = true;
      this.logWriterName = "jdas";
      this.temporaryDiskName = "jdas";
      this.gsmEnabled = false;
      this.filterLocalProperties = false;
    } else {
      this.threadName = "Foundation Server";
      this.originatorType = OriginatorType.COMMON_SERVICES;
      this.remote = false;
      this.logWriterName = "common";
      this.temporaryDiskName = "base";
      this.gsmEnabled = true;
      this.filterLocalProperties = true;
    }
  }

  /**
   * Get application name.
   * @return application name.
   */
  public String getAppName() {
    return this.appName;
  }

  /**
   * Get thread name.
   * @return thread name.
   */
  public String getThreadName() {
    return this.threadName;
  }

  public OriginatorType getOriginatorType() {
    return this.originatorType;
  }

  public boolean isRemote() {
    return this.remote;
  }

  public String getLogWriterName() {
    return this.logWriterName;
  }

  public String getTemporaryDiskName() {
    return this.temporaryDiskName;
  }

  public boolean isGsmEnabled() {
    return this.gsmEnabled;
  }

  /**
   * Returns -- return true if we need filter local properties as badge properties or not
   * @return return true if we need filter local properties as badge properties, false otherwise
   */
  public boolean isFilterLocalProperties() {
    return this.filterLocalProperties;
  }
}
