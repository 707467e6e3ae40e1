package com.prilenor.one.services.mgmt.usage.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.mgmt.usage.impl.database.UsageServiceDBManager;
import com.garsaza.transformer.DatabaseException;

/**
 * Deletes the usage messages that are older than the usage service's garbage
 * collection expiration time. This thread periodically cycles through the work
 * done by execute(); the time between cycles is the usage service's garbage
 * collection interval.
 */

public class GCThread extends BaseThread {
  private static GCThread defaultInstance = null;
  private static int m_instanceCount = 0;
  /**
   * Static, so every GCThread shares one value. initializeDBManager overwrites it with the
   * service's expiration, and the thread that initializes last decides it for all.
   */
  private static long m_expiretime = 1000;
  /**
   * Replaced by the service's interval once initializeDBManager succeeds. setWaitTime can change
   * it later, but a sleep already in progress keeps its old length.
   */
  private long m_waitCount = 300000;//5 Minute Default
  private long count = 0;
  
  /**
   * The database manager used to delete expired messages. Obtained from the Usage Service Implementation.
   */
  protected com.prilenor.one.services.mgmt.usage.impl.database.UsageServiceDBManager m_dbmanager = null;
  
  /**
   * The service that owns this thread.
   */
  private UsageServiceImpl m_service = null;
  
  private Log log = Log.getLog(com.prilenor.one.services.mgmt.usage.impl.GCThread.class); 
  
  /**
   * Default Constructor; names the thread with a running instance number.
   */
  public GCThread(){
    setName("GCThread" + String.valueOf(incrementInstanceCount())); 
  }

  /**
   * deletes any expired message.
   */
  protected synchronized void execute() throws BaseException {
    try {
      m_dbmanager.deleteMessages(System.currentTimeMillis() - m_expiretime);
    } catch (DatabaseException e) {
      m_dbmanager.getLogWriter().writeMessage(
        "Error executing Usage Tracking garbage collection: " + e.getMessage());
    }
  }

  /**
   * The Override of the GCThread's super class' run method. This method controls the  
   * execution of the thread: GCThread will go to sleep, wake up and execute the work 
   * done by execute(). 
   */
  public void run(){
    
    // Registers this thread's logging context as the usage service, with no owning business
    // service.
    ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.USAGE_SERVICE);

    // Blocks until the service can build its database manager. execute needs m_dbmanager, and it
    // is set only here.
    initializeDBManager();
  
    while(true){
      try {
        // The sleep runs before the delete, so the first delete happens one full interval after
        // start. An interrupt skips that cycle's delete and starts a new sleep.
        Thread.sleep(m_waitCount);  // Performing a scheduled maintenance and delete of messages.
        execute();
      } 
      catch (InterruptedException e) {
        log.debug(e);
      }
      catch (Exception e) {
        log.warn(e);
      }
    }
  }
  
  private boolean initializeDBManager(){
    
    boolean ret = false; 
    boolean initialized = false;
    // Retries once a second with no limit. Only InterruptedException and BaseException are
    // retried; any other exception ends run, and so the thread. That includes a missing m_service
    // when the no-argument constructor was used.
    while(!initialized){
      try{
        Thread.sleep(1000); //sleep for a second then take a look to see if the service has "waken" up.
        m_service.initializeDBManager();
        m_dbmanager = m_service.getDBManager();
        m_waitCount = m_service.getGarbageCollectionInterval(null);
        m_expiretime = m_service.getGarbageCollectionExpiration(null);
        ret = true;
        initialized = true;
      }catch(InterruptedException e){
        log.error(e);
      }catch(BaseException e){
        log.error(e);
      }
    }
    // Always true, because the loop only exits after success.
    return ret;
  }
  
  /**
   * Constructor
   * @param service The service that "owns" this garbage collection thread.
   */
  public GCThread(UsageServiceImpl service){
    // Calls this() first so the thread is named and counted.
    this();
    this.m_service = service;
  }
  
  /**
   * Returns the current instance number and increments the instance count.
   */
  private synchronized int incrementInstanceCount(){
    // Post-increment, so the first thread is named GCThread0.
    return m_instanceCount++;
  }
  
  /**
   * To change wait interval.
   * @param newWaitTime the new interval.
   * @return the previous interval.
   */
  public synchronized long setWaitTime(long newWaitTime){
    long value = m_waitCount;
    m_waitCount = newWaitTime;
    
    return value;
  }

}
