/*
 * Exposes read-only monitoring figures through the standard MBean pattern: Diagnostic implements
 * DiagnosticMBean, so JMX introspection turns each getter into a read-only attribute named after
 * it without the get prefix. No getter holds state. Each forwards to a static method on a session,
 * job, scheduling, repository, cache, connection pool or authentication class, so every attribute
 * read returns that class's figure at that moment. DiagnosticBeanManager creates the single shared
 * instance and DiagnosticBeanInitializer registers it.
 */
package com.garsaza.transformer.jmx;

import com.prilenor.one.services.authentication.impl.PerformanceMonitor;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;
import com.garsaza.transformer.ContainerCache;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.MultiTypeServerAgentImpl;
import com.garsaza.transformer.RepositoryAgentImpl;
import com.garsaza.transformer.SQRJobFactoryImpl;
import com.garsaza.transformer.scheduling.CoordinatorThread;
import com.garsaza.transformer.scheduling.ScheduleQueue;

/**
 * Holds no fields because all figures live in the classes it forwards to, so any number of
 * instances report the same values.
 */
public class Diagnostic implements DiagnosticMBean {
  

  /**
   * DiagnosticBeanManager calls this to build the shared instance, and there is nothing to
   * initialise.
   */
  public Diagnostic() {

  }

  /**
   * Session figures come in cumulative and current groups, each split into all, server and user
   * sessions, and all are long values from SessionManagerImpl.
   */
  public long getCumulativeSessions() {
    return SessionManagerImpl.getCumulativeSessions();
  }
  
  public long getCumulativeServerSessions() {
    return SessionManagerImpl.getCumulativeServerSessions();
  }

  public long getCumulativeUserSessions() {
    return SessionManagerImpl.getCumulativeUserSessions();
  }

  public long getCurrentSessions() {
    return SessionManagerImpl.getCurrentSessions();
  }

  public long getCurrentServerSessions() {
    return SessionManagerImpl.getCurrentServerSessions();
  }

  public long getCurrentUserSessions() {
    return SessionManagerImpl.getCurrentUserSessions();
  }
  
  /**
   * Job figures from SQRJobFactoryImpl come in a group of three per job kind (Sqr, Bqy, Generic):
   * job count, counter and failed, each read as an int.
   */
  public int getSqrJobCount() {  
  	return SQRJobFactoryImpl.getSqrJobCount();
  }
  public int getSqrCounter() {
  	return SQRJobFactoryImpl.getSqrCounter();
  }
  public int getSqrFailed() {
  	return SQRJobFactoryImpl.getSqrFailed();
  }
  public int getBqyJobCount() {
  	return SQRJobFactoryImpl.getBqyJobCount();
  }
  public int getBqyCounter() {
  	return SQRJobFactoryImpl.getBqyCounter();
  }
  public int getBqyFailed() {
  	return SQRJobFactoryImpl.getBqyFailed();
  }
  public int getGenericJobCount() {
  	return SQRJobFactoryImpl.getGenericJobCount();
  }
  public int getGenericCounter() {
  	return SQRJobFactoryImpl.getGenericCounter();
  }
  public int getGenericFailed() {
  	return SQRJobFactoryImpl.getGenericFailed();
  }
  
  /**
   * These three come from MultiTypeServerAgentImpl rather than SQRJobFactoryImpl, so the Sched
   * counts are separate figures from the job counts above.
   */
  public int getSqrSchedCount() {
  	return MultiTypeServerAgentImpl.getSQRJobCount();
  }
  public int getBqySchedCount() {
  	return MultiTypeServerAgentImpl.getBQYJobCount();
  }
  public int getGenericSchedCount() {
  	return MultiTypeServerAgentImpl.getGenericJobCount();
  }
  /**
   * Reported as the size of the CoordinatorThread ST queue, while getSchedulesCount below reads
   * ScheduleQueue.size().
   */
  public int getConcurrentSchedulesCount() {
  	return CoordinatorThread.getSTQueueSize();
  }
  public int getSchedulesCount() {
  	return ScheduleQueue.size();
  }
  /**
   * The only String attribute; the value is passed through from RepositoryAgentImpl unchanged.
   */
  public String getSystemSpaceInUsage() {
		return RepositoryAgentImpl.getFileSystemDiskSpace();
  }
  public int getBqyOutputCacheSize() {
  	return ContainerCache.bqyOutputCacheSize();
  }
  /**
   * DBConnectionPool supplies both currentWaitCounter and waitCounter, and they are exposed as
   * separate attributes.
   */
  public int getCurrentWaitCounter() {
  	return DBConnectionPool.currentWaitCounter();
  }
  public int getFolderCacheSize() {
  	return Folder.cacheSize();
  }
  public int getGeneralCacheSize() {
  	return ContainerCache.generalCacheSize();
  }
  /**
   * Hits and misses are long counters kept by ContainerCache and Folder, so a client can combine
   * each pair into a hit rate itself.
   */
  public long getCacheHit() {
  	return ContainerCache.getCacheHit();
  }
  public long getCacheMiss() {
  	return ContainerCache.getCacheMiss();
  }
  public long getFolderCacheHit() {
  	return Folder.getCacheHit();
  }
  public long getFolderCacheMiss() {
  	return Folder.getCacheMiss();
  }
  public int getInUsePoolSize() {
  	return DBConnectionPool.inUsePoolSize();
  }
  public int getPoolMaxSize() {
  	return DBConnectionPool.poolMaxSize();
  }
  public int getWaitCounter() {
  	return DBConnectionPool.waitCounter();
  }
  public int getFreePoolSize() {
  	return DBConnectionPool.freePoolSize();
  }

  /**
   * Authentication figures from PerformanceMonitor pair an int call count with a long total time
   * for each operation, so the average per call is total time divided by count; for example, a
   * total of 500 over 20 calls gives 25.
   */
  public int getNumberAuthenticateCallsByToken() {
    return PerformanceMonitor.getNumberAuthenticateCallsByToken();
  }

  public int getNumberAuthenticateCallsByName() {
    return PerformanceMonitor.getNumberAuthenticateCallsByName();
  }
  
  public int getNumberAuthenticateCallsBySecurityAgent() {
    return PerformanceMonitor.getNumberAuthenticateCallsBySecurityAgent();
  }

  public int getNumberProxyUserCalls() {
    return PerformanceMonitor.getNumberProxyUserCalls();
  }

  public long getTotalAuthenticateTimeByToken() {
    return PerformanceMonitor.getTotalAuthenticateTimeByToken();
  }

  public long getTotalAuthenticateTimeByName() {
    return PerformanceMonitor.getTotalAuthenticateTimeByName();
  }

  public long getTotalAuthenticateTimeBySecurityAgent() {
    return PerformanceMonitor.getTotalAuthenticateTimeBySecurityAgent();
  }

  public long getTotalProxyUserTime() {
    return PerformanceMonitor.getTotalProxyUserTime();
  }

  public int getNumberGetUserByIdentityCalls() {
    return PerformanceMonitor.getNumberGetUserByIdentityCalls();
  }
  
  public int getNumberGetGroupByIdentityCalls() {
    return PerformanceMonitor.getNumberGetGroupByIdentityCalls();
  }

   public long getTotalGetUserByIdentityTime() {
    return PerformanceMonitor.getTotalGetUserByIdentityTime();
  }

  public long getTotalGetGroupByIdentityTime() {
    return PerformanceMonitor.getTotalGetGroupByIdentityTime();
  }
  public int getNumberGetAllProvisionedUsersInAppCalls() {
    return PerformanceMonitor.getNumberGetAllProvisionedUsersInAppCalls();
  }

  public int getNumberGetAllProvisionedGroupsInAppCalls() {
    return PerformanceMonitor.getNumberGetAllProvisionedGroupsInAppCalls();
  }

  public long getTotalGetAllProvisionedUsersInAppTime() {
    return PerformanceMonitor.getTotalGetAllProvisionedUsersInAppTime();
  }

  public long getTotalGetAllProvisionedGroupsInAppTime() {
    return PerformanceMonitor.getTotalGetAllProvisionedGroupsInAppTime();
  }

  public int getNumberGetRolesListCalls() {
    return PerformanceMonitor.getNumberGetRolesListCalls();
  }

  public int getNumberGetGroupsListCalls() {
    return PerformanceMonitor.getNumberGetGroupsListCalls();
  }

  public long getTotalGetRolesListTime() {
    return PerformanceMonitor.getTotalGetRolesListTime();
  }

  public long getTotalGetGroupsListTime() {
    return PerformanceMonitor.getTotalGetGroupsListTime();
  }
  
  public int getNumberGetProvisionedApplicationsCalls() {
    return PerformanceMonitor.getNumberGetProvisionedApplicationsCalls();
  }
  
  public long getTotalGetProvisionedApplicationsTime() {
    return PerformanceMonitor.getTotalGetProvisionedApplicationsTime();
  }


  
}
