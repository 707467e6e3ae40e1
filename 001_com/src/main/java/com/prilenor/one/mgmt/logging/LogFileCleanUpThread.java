package com.prilenor.one.mgmt.logging;

import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * This thread periodically goes through the log files in the log folder and, for each
 * originator, removes log files beyond the configured number of files to keep.
 */
public class LogFileCleanUpThread
extends Thread {

   private static Log log = Log.getLog(LogFileCleanUpThread.class);
   private int FILE_NUMBER_TO_KEEP = Configuration.LOG_ROTATION_NUMBER;
   /**
    * The property is in hours and is turned into seconds; the default of 24 gives 86400 s.
    */
   private long CLEAN_UP_INTERVAL = SimpleUtility.getIntProperty("log_clean_interval", 24) * 3600; // in second, defalt is 24 hours
   private String LOG_FOLDER = Configuration.DIRECTORY + File.separator + "log";
   private static String STDOUT = "stdout_console";
   private static String CONFIGURATION = "configuration_messages";
   private static String LICENSE = "license_messages";
   private OriginatorType[] originatorTypes = OriginatorType.getList();
   private File[] fileList = null;
   private boolean terminate = false;

   /**
    * Constructor
    * @param originatorTypes As it's name implies, OriginatorType objects.
    */
   public LogFileCleanUpThread(OriginatorType[] originatorTypes) {
      // Field initialisers have already run, so the given types replace the defaults before
      // start() lets run() read them.
      this.originatorTypes = originatorTypes;
      start();
   }

   /**
    * The default constructor which uses the default OriginatorType objects
    */
   public LogFileCleanUpThread() {
      start();
   }

   public void run() {
      try{
         ServiceLoggingContext.startThread("LogFileCleanUpThread", OriginatorType.LOGGING_SERVICE);
         // Clean up interval must be at least one hour
         if (this.CLEAN_UP_INTERVAL < 3600) {
            this.CLEAN_UP_INTERVAL = 3600;
         }
         while (!terminate) {
            // Sleeps before the first pass, so nothing is removed until one interval after start.
            // Seconds times 1000 gives milliseconds, for example 86,400,000 for a day.
            Thread.currentThread().sleep(CLEAN_UP_INTERVAL*1000);
            log.debug("run()", "LogFileCleanUpThread is removing log files!");
            log.debug("run()", "Number of log files to keep per originator type: " + this.FILE_NUMBER_TO_KEEP);
            File dir = new File(this.LOG_FOLDER);
            if (dir.isDirectory()) {
               // Remove the surplus log files of each originator and of the
               // stdout, configuration and license logs.
               this.fileList = dir.listFiles();
               // fileList is refreshed once per pass and shared by every removeLogFiles call
               // below.
               for (int i=0; i<originatorTypes.length; i++) {
                  this.removeLogFiles(originatorTypes[i].getName());
               }
               this.removeLogFiles(LogFileCleanUpThread.STDOUT);
               this.removeLogFiles(LogFileCleanUpThread.CONFIGURATION);
               this.removeLogFiles(LogFileCleanUpThread.LICENSE);
            }
         }
      }catch (java.lang.InterruptedException e) {
         log.debug("run()", "LogFileCleanUpThread is terminating!");
      }
   }

   private void removeLogFiles(String originatorName) {
      ArrayList fileArray = new ArrayList();
      //first put all the log files for this originator together
      for (int j=0; j<this.fileList.length; j++) {
         // A file counts if its name contains the originator name anywhere.
         final int loc = fileList[j].getName().indexOf(originatorName);
         if (loc != -1) {
            fileArray.add(fileList[j]);
         }
      }
      if (!fileArray.isEmpty()) {
         File[] currentFileArray = (File[])fileArray.toArray(new File[fileArray.size()]);
         // File sorts by pathname, so the order is lexicographic by name.
         Arrays.sort(currentFileArray);
         // A result of zero or less deletes nothing. With 5 files and 3 to keep, indices 1 and 2
         // are deleted, keeping 0, 3 and 4.
         int numOfFilesToDelete = currentFileArray.length - FILE_NUMBER_TO_KEEP;
         // the first file in sorted order is never deleted
         for (int k=1; k<=numOfFilesToDelete; k++) {
            final File deletedFile = currentFileArray[k];
            deletedFile.delete();
         }
      }
   }

   /**
    * This method is used to notify the thread to terminate
    */
   public void terminate() {
      this.terminate = true;
      // The interrupt wakes the sleep at once, and run() then ends through the
      // InterruptedException.
      this.interrupt();
   }
}
