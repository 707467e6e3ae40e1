/*
 * String setting keys for the Local Service Manager's install directory, GSM sync time and service
 * test interval.
 */
package com.prilenor.one.services.globalservicemanager;

public interface LSMConst {

  public static final String INSTALL_DIRECTORY = "directory";
  
  public static final String GSM_SYNC_TIME = "GsmSyncTime";
  public static final String SERVICE_TEST_INTERVAL = "ServiceTestInterval";

}
