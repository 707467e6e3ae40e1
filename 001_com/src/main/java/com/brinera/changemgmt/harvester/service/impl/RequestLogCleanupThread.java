package com.brinera.changemgmt.harvester.service.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.brinera.changemgmt.harvester.service.db.ServiceDatabase;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.sql.SQLException;

/**
 * Take care of cleaning up the queue.
 * Initially it will return any locks that have exceeded a given period of time 
 * back to the queue.
 * Second, it will remove all the history records older than a given period of time.
 */
public class RequestLogCleanupThread extends Thread {

  private final static Log log = Log.getLog(RequestLogCleanupThread.class);

  private int dbType;
  private DBLogicalConnection dbLogicalConnection;
  /**
   * maxSeconds is the history age in seconds; maxQueueLockTime is in seconds too.
   */
  private int maxSeconds;
  private int maxQueueLockTime;
  private ServiceDatabase sdb;
  
  /**
   * Initializes parameters for a RequestLogCleanupThread separate
   * from WorkerThread in that it's really just a cleanup service.
   * Run this as a daemon thread and you don't care if it completes before
   * exiting.
   *
   * @param maxSeconds time after which a history record is removed
   * @param maxQueueLockTime the maximum time that a Queue record can be locked 
   */
 public RequestLogCleanupThread(int dbType, DBLogicalConnection dbLogicalConnection, int maxSeconds, int maxQueueLockTime) {
    this.dbType = dbType;
    this.dbLogicalConnection = dbLogicalConnection;
    this.maxSeconds = maxSeconds;
    this.maxQueueLockTime = maxQueueLockTime;
    sdb = new ServiceDatabase();
  }

  private BusinessServiceExImpl parentService;

  //set the parent service so that maintance mode can be checked.
  public void setParentService(BusinessServiceExImpl parent) {
    parentService = parent;
  } 

  /**
   * This method is executed by the thread
   */
  public void run() {
    // Fails at start because maintenance mode could not be checked without the parent.
    if( parentService == null ) {
      throw new IllegalStateException("setParentService must be called before starting worker thread "
                                      +"to ensure maintenance mode can be checked"); 
    }    
    try {
      ServiceLoggingContext.startThread(getName(), OriginatorType.HARVESTER_SERVICE);
      log.info(getName()+" - Thread started.");

      // Sleep for a tenth of the lock time, in milliseconds
      int sleep = maxQueueLockTime * 1000 / 10;
      // Number of runs between removals of old log records
      int maxlogs = (int) (maxSeconds * 1000L / 10 / sleep);
      // Sleep for a random time of up to 5 seconds
      sleep((int)(5000 * Math.random()));
      // With maxQueueLockTime 600, sleep is 60000 ms. With maxSeconds 86400, maxlogs is
      // 86400*1000/10/60000 = 144, so old logs are purged every 144 passes, about every 2.4 hours.
      // A maxQueueLockTime of 0 makes sleep 0, and the division throws ArithmeticException, which
      // the Throwable catch turns into thread exit.
      int log_count = 0;      
      while (!isInterrupted()) {
        log.debug(getName()+" - waking up." );
        // In maintenance mode the pass is skipped and log_count does not advance.
        if( parentService.isMaintenanceMode() == false ) {
          DBConnection con = null;
          try {          	
            con = DBConnectionPool.get(dbLogicalConnection);
            PersistenceManager p = PersistenceManager.newInstance(dbType, con.getConnection(), 1);
            try {
              sdb.joinTransaction(p);

              // Stale locks are released on every pass; old logs only when log_count reaches
              // maxlogs.
              int rows = sdb.unlockStaleLocks(getName(), maxQueueLockTime);
              log.debug(getName()+" - Recovered " + rows + " stale locks.");
              if (log_count >= maxlogs) {
                rows = sdb.deleteOldActionLogs(maxSeconds);
                log.debug(getName()+" - Removed " + rows + " historical log records.");
                log_count = 0;
              }
              // The unlock and the purge commit together.
              p.commit();

            } finally {
              p.closeTransaction();
            }
          } catch (DBConnectionException e) {
            log.error(getName(), e);
          } catch (SQLException e) {
            log.error(getName(), e);
          } finally {
            if (con != null) {
              log.debug(getName()+" - Releasing connection to the pool.");
              try {
                DBConnectionPool.put(con);
              } catch (DBConnectionException e) {
                log.error("Exception releasing DBConnection to DBConnectionPool class " + e);
              }
            }
          }
          // Failed passes count too, so a run of errors still moves toward the next purge.
          log_count++;
        } else {
          log.debug("Idling in maintenance mode.");
        }
        log.debug(getName() + " - sleeping for " + sleep + " ms.");
        // An interrupt during sleep throws InterruptedException and ends the thread; one that
        // arrives during database work is caught by the while check.
        sleep(sleep);
      }
    } catch (InterruptedException e) {
      log.info(getName()+" - thread interrupted.");
    } catch (Throwable e) {
      log.error(getName()+" - UnexpectedException: ", e);
    }
   }
 }
