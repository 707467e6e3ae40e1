/*
 * Defines the management interface that JMX reads from Diagnostic. Its name is the implementing
 * class name plus MBean, which is how standard MBeans are recognised, and each getter without a
 * setter becomes a read-only attribute.
 */
package com.garsaza.transformer.jmx;

/**
 * Adding an attribute needs a getter here and a matching public method in Diagnostic, or
 * Diagnostic no longer compiles.
 */
public interface DiagnosticMBean {
  /**
   * Session attributes are long; job, schedule, cache and pool attributes are int.
   */
  long getCumulativeSessions();
  long getCumulativeServerSessions();
  long getCumulativeUserSessions();
  long getCurrentSessions();
  long getCurrentServerSessions();
  long getCurrentUserSessions();
  int getSqrJobCount();
  int getSqrCounter();
  int getSqrFailed();
  int getBqyJobCount();
  int getBqyCounter();
  int getBqyFailed();
  int getGenericJobCount();
  int getGenericCounter();
  int getGenericFailed();
  int getGenericSchedCount();
  int getBqySchedCount();
  int getSqrSchedCount();
  int getSchedulesCount();
  int getConcurrentSchedulesCount();
  /**
   * Every other attribute is numeric; this one is a String.
   */
  String getSystemSpaceInUsage();
  int getGeneralCacheSize();
  int getBqyOutputCacheSize();
  int getFolderCacheSize();
  int getInUsePoolSize();
  int getPoolMaxSize();
  int getWaitCounter();
  int getCurrentWaitCounter();
  int getFreePoolSize();
  /**
   * Call counts are int, while the matching total times are long.
   */
  int getNumberAuthenticateCallsByToken();
  int getNumberAuthenticateCallsByName();
  int getNumberAuthenticateCallsBySecurityAgent();
  int getNumberProxyUserCalls();
  long getTotalAuthenticateTimeByToken();
  long getTotalAuthenticateTimeByName();
  long getTotalAuthenticateTimeBySecurityAgent();
  long getTotalProxyUserTime();
  int getNumberGetUserByIdentityCalls();
  int getNumberGetGroupByIdentityCalls();
  int getNumberGetAllProvisionedUsersInAppCalls();
  int getNumberGetAllProvisionedGroupsInAppCalls();
  int getNumberGetRolesListCalls();
  int getNumberGetGroupsListCalls();
  int getNumberGetProvisionedApplicationsCalls();
  long getTotalGetProvisionedApplicationsTime();
  long getTotalGetUserByIdentityTime();
  long getTotalGetGroupByIdentityTime();
  long getTotalGetRolesListTime();
  long getTotalGetGroupsListTime();
  long getTotalGetAllProvisionedUsersInAppTime();
  long getTotalGetAllProvisionedGroupsInAppTime();
}
