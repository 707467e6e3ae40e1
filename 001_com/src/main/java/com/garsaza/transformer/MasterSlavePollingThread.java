/*
 * Runs the failover loop between event service instances that share the master lock table. run
 * compares the lock holder with this server's identifier and enters masterPolling or slavePolling.
 * The master keeps renewing its lock. The standby pings the master; if the master is unreachable
 * and its lock end date passes without renewal, the standby takes the lock, starts the master
 * threads and informs the service brokers. The two loops hand control to each other through
 * switchToSlave and switchToMaster. All database access goes through the single connection
 * m_dbcon, which is replaced after a failure and destroyed when run ends.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.scheduling.CoordinatorThread;
import com.garsaza.transformer.subscription.MatchEngine;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.util.Date;
import java.util.Hashtable;

public class MasterSlavePollingThread extends BaseThread {

   private CommonServices m_cs = null;

   private MasterLock m_currentMaster = null;

   private long m_lockInterval = 0;

   /**
    * Sleep between successful pings of the master while in standby.
    */
   private long m_SLAVE_POLLING_PERIOD = Configuration.ESSlavePollInterval;

   private int m_SLEEP_ON_ERROR = 10 * 60 * 1000;

   private PingServiceAgentCommand pingCMD = null;

   private static Hashtable cache = new Hashtable();

   DBConnection m_dbcon = null;


   public MasterSlavePollingThread(CommonServices pCs,
         MasterLock pCurrMaster, long pLockInterval) {

      m_cs = pCs;
      m_currentMaster = pCurrMaster;
      m_lockInterval = pLockInterval;
      initDBStuff();
   }
   
   /**
    * Destroys any current connection before taking a new one from the pool. A failure here is only
    * logged, and the polling loops call this again after their next error.
    */
   private void initDBStuff() {
       try {
           if (m_dbcon != null) DBConnectionPool.destroy(m_dbcon);
           m_dbcon = DBConnectionPool.get(
               ((DBConfig) m_cs.getConfig()).getLogicalConnection());
       } catch (Exception e) {
           m_cs.log(e);
       }
   }

   public void run() {
      
       try {       
           ServiceLoggingContext.startThread(
                 m_cs.getConfig(), OriginatorType.EVENT_SERVICE);
           // The role is fixed by comparing the UUID in the lock passed in with this server's
           // identifier string.
           if (m_currentMaster.getAgentUuid().equals(
               m_cs.getConfig().getIdentifier().toString())) {
               masterPolling();
           } else {
               System.out.println("Event service "
                     + m_cs.getConfig().getName() + " is in standby mode");
               m_cs.logAlways("Event service " + m_cs.getConfig().getName()
                     + " is in standby mode");
               slavePolling();
           }
       } finally {
           if (m_dbcon != null) {
               try {
                   DBConnectionPool.destroy(m_dbcon);
               } catch (DBConnectionException e) {
                   m_cs.logError(e.getMessage());
               }
           }
           
       }
      
   }

   private void masterPolling() {
      boolean done = false;
      while (!done) {
          try {
              // Renewing at half the interval leaves slack: with a 60000 ms interval the lock is
              // refreshed every 30 s, before its end date.
              long sleepTime = m_lockInterval / 2;
              SimpleUtility.safeSleep(sleepTime);
              MasterLock freshMaster = MasterLock.getCurrentMaster(m_cs,m_dbcon);
              if (m_cs.getConfig().getIdentifier().toString().equals(
                  freshMaster.getAgentUuid())) {
                  MasterLock.updateCurrentMaster(m_cs,m_dbcon,freshMaster,
                        m_lockInterval);
              } else {
                  switchToSlave((MultiTypeServerConfig) m_cs.getConfig());
                  done = true;
              }
          } catch (Exception e) {
              // Any failure, including a null lock from an empty table, rebuilds the connection
              // and repeats the loop.
              initDBStuff();
          }
      }

   }

   private void slavePolling() {
      boolean done = false;
      
      while (!done) {
          try {
              MasterLock freshMaster = MasterLock.getCurrentMaster(m_cs,m_dbcon);
              if (!pingMasterEventservice(freshMaster.getAgentUuid())) {
                  // Not accessable
                  Date endDate = freshMaster.getEndDate();
                  // Waits until the lock's end date, for example 8000 ms when it ends 8 s from
                  // now; an already expired lock skips the wait.
                  if (endDate.after(new Date(System.currentTimeMillis()))) {
                      m_cs.logAlways( " Current master could not be pinged, "
                          + "waiting for the lock to expire at- "
                            + endDate );
                      long pollInterval = endDate.getTime()-System.currentTimeMillis();
                      SimpleUtility.safeSleep(pollInterval);
                  }
                  MasterLock reFreshMaster = MasterLock.getCurrentMaster(m_cs,m_dbcon);
                  // An unchanged end date means the master did not renew during the wait, so this
                  // server takes over; a renewed lock has a new end date, and the loop pings
                  // again.
                  if (reFreshMaster.getEndDate().compareTo(endDate) == 0) {
                      //Master did not update the lock , we will grap the lock and go to master
                      switchToMaster((MultiTypeServerConfig) m_cs.getConfig());
                      done = true;
                  }
                  m_cs.logAlways(" Current master could not be pinged "
                      + "but the lock updated, retry the ping");
              } else {
                  SimpleUtility.safeSleep(m_SLAVE_POLLING_PERIOD);
              }
          } catch (Exception ignore) {
              initDBStuff();
          }
      }

   }

   private boolean pingMasterEventservice(String pAgentUuid) {
      // Reachability is judged only by whether finding the master instance and submitting the ping
      // throw; the ping command is built once and reused.
      boolean accessible = true;
      if (pingCMD == null)
         pingCMD = new PingServiceAgentCommand("Ping from ES -"
               + m_cs.getConfig().getName());
      try {

         ServiceAgentInstance master = ServiceAgentFinder
               .getServiceAgentInstanceByUuid(m_cs, new Identifier(pAgentUuid));
         m_cs.submit(pingCMD, master);

      } catch (Exception e) {
         accessible = false;
         m_cs.logAlways("Standby Event service" + m_cs.getConfig().getName()
               + " could not ping the current master with UUID-" + pAgentUuid);

      }

      return accessible;
   }

   private void switchToMaster(MultiTypeServerConfig pConfig) 
   throws TransformerException {
      m_cs
            .logAlways("Current master Event Service is not accessable and lock was not updated,standby service will be switched to master");
      // Deletes the old row before inserting this server's row, so the table keeps one holder; the
      // new window starts now.
      MasterLock.deleteCurrentMaster(m_cs,m_dbcon);
      MasterLock.insertMaster(m_cs,m_dbcon,new MasterLock(pConfig.getIdentifier()
            .toString(), null, null), m_lockInterval);
      m_currentMaster = MasterLock.getCurrentMaster(m_cs,m_dbcon);
      MultiTypeServerAgentImpl.startMasterThreads(pConfig);
      updateServiceBrokers();
      // Polling continues within this call, so each change of role nests the next loop inside the
      // previous one.
      masterPolling();
   }

   private void switchToSlave(MultiTypeServerConfig pConfig)
   throws TransformerException{
      // Stops the scheduling coordinator and the match engine before standing by.
      CoordinatorThread.destroyCoordinator();
      MatchEngine.halt();
      m_currentMaster = MasterLock.getCurrentMaster(m_cs,m_dbcon);
      slavePolling();
   }

   /**
    * Once a new ES master is elected, this method instructs all service
    * brokers of the master switch.
    *
    */
   private void updateServiceBrokers() {
       try {
           ResultVector brokers = ServiceAgentFinder.getALLServiceBrokerInstances(
               m_cs);
           int nbrokers = brokers.size();
           UpdateESMasterCommand cmd = new UpdateESMasterCommand(
               m_cs.getConfig().getIdentifier());
           // Each broker is tried separately, so one failed submit is logged and the remaining
           // brokers are still notified.
           for (int i=0; i<nbrokers; i++){
               ServiceAgentInstance broker = null;
               try {
                   
                   broker = (ServiceAgentInstance)brokers.elementAt(i);
                   m_cs.submit(cmd, broker);
               } catch (Throwable cmdEx){
                   String errMsg = "FATAL: Error updating service broker " + 
                       broker.getName() + " with the ES master switch";
                   m_cs.logAlways(errMsg);
               } 
           }
       } catch (Exception e) {
           String errMsg =
               "FATAL: Error updating service brokers with the ES master switch";
           m_cs.logAlways(errMsg);
       }
   }

}
