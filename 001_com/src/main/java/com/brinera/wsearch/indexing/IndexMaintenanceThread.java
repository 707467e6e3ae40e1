package com.brinera.wsearch.indexing;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

/**
 * Thread that periodically performs index maintenance:
 * it flushes pending index changes once per flushing period
 * and optimizes the index every few periods.
 */
public class IndexMaintenanceThread extends Thread {

   private static Log log = Log.getLog(IndexMaintenanceThread.class);
   
   private long flushingPeriodMillis;
   
   private int optimizeCount;
   
   private SearchIndexingEngine searchIndexingEngine;

   /**
    * Constructs an index maintenance thread.
    * 
    * @param searchIndexingEngine
    * @param flushingPeriodMillis
    * @param maxOptimizeTimeMillis
    */
   public IndexMaintenanceThread(
      final SearchIndexingEngine searchIndexingEngine, 
      final long flushingPeriodMillis,
      final long maxOptimizeTimeMillis) {
      
      super("SearchIndexMaintenanceThread");
      
      this.searchIndexingEngine = searchIndexingEngine;
      this.flushingPeriodMillis = flushingPeriodMillis;
      
      // Number of flush periods per optimize, never below 2, e.g. 600000 / 60000 = 10.
      // flushingPeriodMillis must be non-zero or this division throws ArithmeticException.
      this.optimizeCount = (int)(maxOptimizeTimeMillis / flushingPeriodMillis);
      if (this.optimizeCount < 2) {
         this.optimizeCount = 2;
      }
   }

   /** 
    * Maintenance thread entry point.
    */
   public void run() {
      try {
         ServiceLoggingContext.startThread(getName(), OriginatorType.SEARCH_INDEXING_SERVICE);
         
         // Starting at -1 makes the first pass, after the first sleep, tick 0, so it optimizes.
         int optimizeTick = -1;
         
         // An interrupt during sleep throws InterruptedException and ends the loop. An interrupt
         // between sleeps is seen by isInterrupted.
         while (!isInterrupted()) {
            // wait until next pass
            sleep(flushingPeriodMillis);
            
            // update the optimize tick counter
            ++optimizeTick;
            // If the counter wraps past Integer.MAX_VALUE it is reset to 0, so the modulo below
            // never goes negative.
            if (optimizeTick < 0) {
               optimizeTick = 0;
            }
            
            try {
               // every optimizeCount ticks we should optimize the index
               if ((optimizeTick % optimizeCount) == 0) {
                  searchIndexingEngine.optimize();
               } else {
                  // flush added/deleted documents
                  searchIndexingEngine.flushIndexChanges();
               }
            }
            catch (Throwable e) {
               // continue - do not exit
               log.error("Exception during Search Index Maintenance. ", e);
            }
         }
      } catch (InterruptedException ex) {
         // Reaching here ends the thread. Nothing restarts maintenance.
         log.debug("Index Maintenance Thread interrupted.");
      }
   }
   
}
