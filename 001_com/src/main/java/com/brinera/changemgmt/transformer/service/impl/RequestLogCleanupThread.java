package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.sql.SQLException;

/**
 * This cleanup thread periodically cleans up stale document/action locks and
 * also removes historical logs of requests completed before a certain date.
 * 
 * <p>
 * This class can be configured with the following options: -
 * <ul>
 * <li>The number of seconds an action or document can be in the lock state before being reset.
 * <li>The number of seconds a completed request can be maintained in the log before being removed.
 * </ul>
 * 
 */

public class RequestLogCleanupThread extends Thread
{
  private static final Log log = Log.getLog(RequestLogCleanupThread.class);

  private int    dbType;
  
  /** The database connection */
  private DBLogicalConnection dbLogicalConnection;

  /** Maximum number of seconds that old request logs are maintained in the
   *  database before they get removed */
  private int    maxSeconds;

  /** Maximum number of seconds that stale action and document locks can
   *  remain before being reset */
  private int    maxQueueLockTime;
  
  /** A simplified interface to the service database */
  private ServiceDatabase sdb;
  
  /** A business service implementation to check whether we're in maintenance mode */
  private BusinessServiceExImpl parentService;

  /**
   * Constructor.
   * 
   * @param _dbType
   *          The type of the database that maintains the service data.
   * @param _dbLogicalConnection
   *          The TR database connection.
   * @param maxSeconds
   *          Maximum number of seconds that old request logs are maintained in
   *          the database before they get removed.
   * @param maxQueueLockTime
   *          Maximum number of seconds that stale action and document locks can
   *          remain before being reset.
   */
  public RequestLogCleanupThread(int _dbType, DBLogicalConnection _dbLogicalConnection, 
      int maxSeconds, int maxQueueLockTime)
  {
    this.dbType = _dbType;
    this.dbLogicalConnection = _dbLogicalConnection;

    this.maxSeconds = maxSeconds;
    this.maxQueueLockTime = maxQueueLockTime;

    this.sdb = new ServiceDatabase();
  }
  
  /**
   * Since this thread is running asynchronously, it needs to know whether the
   * parent service is in maintenance mode or not.
   * 
   * @param _parentService
   */
  public void setParentService (BusinessServiceExImpl _parentService) {
    this.parentService = _parentService;
  }

  /**
   * Run the thread in a continuous loop to look for stale read/write locks in
   * the database indicating that an action or document may need to be
   * reattempted or recovered.
   * 
   * <b>Note:</b> before you start this thread you should call the method
   * setParentService otherwise, the thread will throw an illegal state
   * exception in order to check whether the parent service is in maintenance
   * mode or not.
   */
  public void run()
  {
    // This check sits before the try block, so the exception is not logged here and ends the
    // thread at once.
    if (parentService == null) {
      throw new IllegalStateException("setParentService must be called before starting worker thread to ensure maintenance mode can be checked");
    }
    try
    {
      // Associate the work performed by this thread with the logging context:
      ServiceLoggingContext.startThread(getName(), OriginatorType.TRANSFORMER_SERVICE);

      log.info(getName() + " - Thread started.");

      // The central wake-up interval is 1/10 of the number of seconds that
      // a document or action is allowed to remain in the lock state:
      long maxLoops = (maxSeconds * 1000L) / 10;
      int cleanupInterval = (maxQueueLockTime * 1000) / 10;
      // Example: maxSeconds 86400 and maxQueueLockTime 600 give maxLoops 8,640,000,
      // cleanupInterval 60,000 ms and cleanupRound 144. maxQueueLockTime must be at least 1, or
      // this division fails and ends the thread through the Throwable handler.
      int cleanupRound = (int) (maxLoops / cleanupInterval);
      
      // Sleep up to 5 seconds to offset the first attempt to cleanup the service database:
      Thread.sleep((int) (5000 * Math.random()));
      
      // Starts at 0, so the first purge happens on wakeup cleanupRound + 1. After a purge the
      // timer is reset and then incremented, giving one purge every cleanupRound wakeups after
      // that.
      int cleanupTimer = 0;
      
      // An interrupt makes the next Thread.sleep throw InterruptedException, which ends run()
      // through the handler below.
      while (!this.isInterrupted())
      {
        log.info(getName() + " - waking up.");
        
        // In maintenance mode no connection is taken and cleanupTimer does not advance, so the
        // purge schedule pauses as well.
        if (!parentService.isMaintenanceMode()) {
          
          DBConnection conn = null;
  
          try
          {
            // Obtain a connection to the database from the connection pool
            conn = DBConnectionPool.get(dbLogicalConnection);
    
            // Createa a new transaction every time we wakeup
            PersistenceManager pm = PersistenceManager.newInstance(dbType, conn.getConnection(), 1);
  
            try
            {
              // Join the current transaction on the connection:
              sdb.joinTransaction(pm);
    
              // Reset any stale RESERVED or RUNNING states for actions and
              // documents:
              int count = sdb.unlockStaleDocumentLocks(getName(), maxQueueLockTime);
              log.debug(getName() + " - Recovered " + count + " stale Document locks.");
    
              count = sdb.unlockStaleActionLocks(getName(), maxQueueLockTime);
              log.debug(getName() + " - Recovered " + count + " stale Action locks.");
    
              // Delete historical logs that are older than maxSeconds:
              if (cleanupTimer >= cleanupRound) {
                // Purging uses maxSeconds, while the unlock calls above use maxQueueLockTime; both
                // are in seconds.
                count = sdb.deleteOldActionLogs(this.maxSeconds);
                log.debug(getName() + " - Removed " + count + " historical log records.");
                
                cleanupTimer = 0;
              }
    
              // Commit all the cleanup work:
              pm.commit();
            }
            finally
            {
              // Always close the transaction:
              pm.closeTransaction();
            }
          }
          catch (DBConnectionException e)
          {
            // Unexpected condition:
            log.error(getName(), e);
          }
          catch (SQLException e)
          {
            // A failed step skips pm.commit(), but closeTransaction still runs and the loop
            // carries on at the next wakeup.
            log.error(getName(), e);
          }
          finally
          {
            // Return the connection to the pool
            if (conn != null)
            {
              log.debug(getName() + " - Releasing connection to the pool.");
              try
              {
                // A failed return is only logged; the loop continues either way.
                DBConnectionPool.put(conn);
              }
              catch (DBConnectionException e)
              {
                log.error("Exception while releasing DBConnection to DBConnectionPool class " + e);
              }
            }
          }
          
          // The timer advances even when the database work above failed, so a failing wakeup still
          // counts toward the purge schedule.
          cleanupTimer++;

        } else {
          log.debug("Idling in maintenance mode.");
        }

        log.debug(getName() + " - sleeping for " + cleanupInterval + " ms.");
        // cleanupInterval is in milliseconds: maxQueueLockTime seconds times 100.
        Thread.sleep(cleanupInterval);
      }
    }

    catch (InterruptedException e)
    {
      // The thread was interrupted so that it can exit:
      log.info(getName() + " - thread interrupted.");

    }
    catch (Throwable t)
    {
      // An unexpected error occured that is fatal to the run loop:
      log.error(getName() + " - UnexpectedException: ", t);
    }
  }
}
