package com.prilenor.one.services.mgmt.log4jservice;

import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.FileAppender;

/**
 * <code>Log4jServiceHandler</code> is a thread that sends the backup log files of one GSM to its
 * logging service once that service is available.
 * <p>
 * States: 1 = recovering the initial files, 2 = recovering backup files, 3 = normal,
 * 4 = service unavailable.
 */
public class Log4jServiceHandler extends BaseThread {
  /**
   * Each handler serves one GSM. The state field starts at 3 but is overwritten by both
   * constructors before the thread starts.
   */
  private NetAddress gsm = null;

  private Log4jServiceErrorHandler parentHandler = null;

  private Log4jService logService = null;

  private File[] initialRecoverFiles = null;

  // in the normal state (3) there are no files to parse.
  private volatile int state = 3;

  private boolean isTerminated = false;

  private static Log log = Log.getLog(Log4jServiceHandler.class);

  private static final String EVENT_START_TAG = "<event logger=";

  private static final String EVENT_END_TAG = "</event>";

  private static final String MESSAGE_START_TAG = "<message><![CDATA[";

  private static final String MESSAGE_END_TAG = "]]></message>";

  private String LOG_EXTENSION = ".log";

  /**
   * Starting at the threshold makes the first failed availability check log a warning at once.
   * Later warnings wait until countRetry climbs back to the threshold.
   */
  private int countRetry = Debug.ConnectionErrorLogIntervalInMinutes;

  /**
   * Starts the thread in state 4: it polls until the service answers, then recovers the backup
   * files found next to the appender's file.
   */
  Log4jServiceHandler(NetAddress a_gsm, Log4jServiceErrorHandler a_parentHandler) {
    // wait for the service, then recover the backup log files
    parentHandler = a_parentHandler;
    gsm = a_gsm;
    initialRecoverFiles = null;
    state = 4;
    this.start();
  }

  /**
   * Starts the thread in state 1 to recover the given files from earlier sessions.
   */
  Log4jServiceHandler(NetAddress a_gsm, Log4jServiceErrorHandler a_parentHandler, File[] a_files) {
    // recover from any log files from previous sessions
    parentHandler = a_parentHandler;
    gsm = a_gsm;
    initialRecoverFiles = a_files;
    state = 1;
    this.start();
  }

  public void setInitialRecoverFiles(File[] some_files) {
    initialRecoverFiles = some_files;
  }

  int getHandlerState() {
    return state;
  }

  /**
   * Also called from the handler thread when a send fails. doLogRecovery checks state 4 before
   * each file, and notify ends the state 3 wait so polling resumes.
   */
  void setServiceUnavailable() {
    state = 4;
    log.info("Setting Log4jService state to unavailable at " + gsm.getHostName());
    synchronized (this) {
      this.notify(); // wake the handler thread
    }
  }

  public void run() {
    ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.LOGGING_SERVICE);

    while (!isTerminated) {
      if (state == 1) {
        // wait before the first check of the service
        SimpleUtility.safeSleep(5000L);
        if (isTerminated) {
          return;
        }

        if (initialRecoverFiles == null) {
          if (isLogServiceAvailable()) {
            state = 3;
          } else {
            setServiceUnavailable();
          }
        } else if (isLogServiceAvailable()) {
          doLogRecovery(initialRecoverFiles);
          // Only moves to normal if no failed send switched the state to 4 during recovery.
          if (state == 1) {
            state = 3;
          }
        } else {
          // The state stays 1, so the next pass sleeps 5 s and retries the same files.
          SimpleUtility.safeSleep(parentHandler.getRetryIntervalInSeconds()
              * 1000L);
          countRetry += parentHandler.getRetryIntervalInSeconds();
        }
      } else if (state == 4) {
        // retry until the log service is available, then recover the backup log files
        SimpleUtility.safeSleep(parentHandler.getRetryIntervalInSeconds()
            * 1000L);
        countRetry += parentHandler.getRetryIntervalInSeconds(); // retry in seconds
        if (isTerminated) {
          return;
        }

        if (isLogServiceAvailable()) {
          state = 2;
          log.info("Setting Log4jService to recovery state");
          File[] backupLogFiles = getBackupLogFiles();
          if (backupLogFiles != null) {
            doLogRecovery(backupLogFiles);
          }
          if (state == 2) {
            state = 3;
          }
        } // <<< nested if
      } else // any other state
      {
        // the service is available: wait until notified or interrupted
        countRetry = Debug.ConnectionErrorLogIntervalInMinutes;
        try {
          log.info("Log4jServiceHandler.run()", "Thread is waiting");
          synchronized (this) {
            // Woken by setServiceUnavailable or by the interrupt from close. The loop then rereads
            // state and isTerminated.
            if (state == 3) {
              this.wait();
            }
          }
          log.info("Log4jServiceHandler.run()", "Thread is interrupted");
        } catch (InterruptedException e) {
        }
      }
    } // <<< while
  }

  private void doLogRecovery(File[] logFiles) {
    log.always("Log recovery is in process");
    File[] files = Log4jServiceUtility.sortFilesByName(logFiles);

    for (int j = 0; j < files.length; j++) {
      // stop when the service became unavailable
      if (state == 4) {
        return;
      }

      if (files[j].canRead()) {
        recoverToLogService(files[j]);
      } else {
        log.warn("Cannot read backup log file, "
            + files[j].getAbsolutePath() + " - The log file may not exist");
      }
    } // <<< for
    log.always("Log recovery is finished");
  }

  private boolean isLogServiceAvailable() {
    try {
      // sendEventToLogService uses the service stored here.
      logService = parentHandler.getAppender().getService(gsm);

    } catch (Exception e) {
      if (countRetry >= Debug.ConnectionErrorLogIntervalInMinutes) {
        countRetry = 0;
        log.warn("The Logging Service is not available at " + gsm.getHostName());
        // stack trace only at debug level
        if (log.isDebugEnabled()) {
          log.debug("Exception caught", e);
        }
      }
      return false;
    }

    return BusinessServiceProxy.isValid((BusinessServiceProxy) logService);
  }

  /**
   * This method returns the log files in the directory of the file appender configured for this
   * GSM whose names start with the base name of the appender's file and contain its extension.
   * 
   * @return File[] an array of File, empty if the log directory is invalid
   */
  protected File[] getBackupLogFiles() {
    String url = LoggingContext.getGSMAddressAsString(gsm);
    String logName = ((FileAppender) parentHandler.getContextDispatchAppender().getAppenderForKey(
        url)).getFile();

    File origLogDir = new File(logName);
    String origLogFile = origLogDir.getAbsolutePath();
    // Takes the extension from the last dot, e.g. "/logs/gsm.log" gives ".log". The field keeps it
    // for building .dat names. In state 1 this never runs, so ".log" is used.
    int begin = origLogFile.lastIndexOf(".");
    int end = origLogFile.length();
    LOG_EXTENSION = origLogFile.substring(begin, end);
    File[] files = new File[0];
    // return the EMPTY ARRAY IF NO FILES FOUND!
    try {
      files = Log4jServiceUtility.getMatchedLogFiles(origLogFile, LOG_EXTENSION);

    } catch (java.lang.IllegalStateException e) {
      e.printStackTrace();
    }

    return files;
  }

  /**
   * This method sends the events of the logFile to the logging service, skipping the number of
   * events already stored in its .dat file, and deletes both files when all events were sent.
   * 
   * @param logFile
   */
  public void recoverToLogService(File logFile) {
    // The per-GSM lock is held only around each readLine, never across a send.
    ReentrantLock theLock = parentHandler.getLock(gsm);
    // read the logFile
    BufferedReader reader = null;
    BufferedReader datFileReader = null;
    // The .dat file holds how many events of this file were already sent. If it is missing, empty
    // or unparsable, the count is 0 and the whole file is sent.
    long numLoggedEvents = 0;
    long totalNumLoggedEvents = 0;
    String logFileName = logFile.getAbsolutePath();
    // E.g. "/logs/a.1.log" with ".log" gives "/logs/a.1.dat".
    String datFileName = logFileName.substring(0, logFileName.lastIndexOf(LOG_EXTENSION))
        + ".dat";
    File datFile = new File(datFileName);
    try {
      try {
        reader = new BufferedReader(new FileReader(logFile));
        if (datFile.exists()) {
          datFileReader = new BufferedReader(new FileReader(datFile));
          String num = datFileReader.readLine();
          datFileReader.close();
          if (num != null) {
            numLoggedEvents = SimpleUtility.parseLong(num, 0L);
            totalNumLoggedEvents = numLoggedEvents;
          }
        }
      } catch (IOException ex) {
        ex.printStackTrace();
        return;
      }
      ArrayList toBeStored = new ArrayList();
      StringBuffer itemBuffer = new StringBuffer();
      String nextItem = null;
      try {
        theLock.acquire();
      } catch (InterruptedException e) {
        // close() interrupted the thread: stop here and keep the file for the next recovery.
        Thread.currentThread().interrupt();
        return;
      }
      try {
        nextItem = reader.readLine();
        if (nextItem != null && !nextItem.equals("")) {
          itemBuffer.append(nextItem).append('\n');
        }
      } catch (IOException e) {
        log.warn("Unable to read file " + logFile + " or its dat file", e);
        return;
      } finally {
        theLock.release();
      }
      int batchSize = 0;
      batchSize = parentHandler.getAppender().getNumOfBatchedEvent();
      long i = 0;
      while (nextItem != null) {
        // Lines build up until one ends with the end tag. Text that did not begin with the start
        // tag is wrapped by fixBrokenEvent.
        if (nextItem.endsWith(EVENT_END_TAG)) // end of event log item
        {
          if (itemBuffer.toString().startsWith(EVENT_START_TAG)) {
            toBeStored.add(itemBuffer.toString());
          } else {
            toBeStored.add(fixBrokenEvent(itemBuffer.toString()));
          }
          itemBuffer = new StringBuffer();
          i++;
        }

        // skip the events that were already sent
        if (numLoggedEvents > 0L && numLoggedEvents == i) {
          toBeStored.clear();
          i = 0;
          numLoggedEvents = 0L;
        }

        // With batchSize 0 or less, everything is sent in one call after the loop.
        if (numLoggedEvents == 0L && batchSize > 0 && batchSize == i) {
          if (!sendEventToLogService(toBeStored)) {
            // Returning before the delete keeps both files, so a later recovery resumes after the
            // last stored count.
            return;
          }
          totalNumLoggedEvents += i;
          // writing the number of event in the last batch that is sent OK.
          storeRecoveredNumber(datFile, totalNumLoggedEvents);
          toBeStored.clear();
          // clear the counter
          i = 0;
        }
        try {
          theLock.acquire();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return;
        }
        try {
          nextItem = reader.readLine();
          if (nextItem != null && !nextItem.equals("")) {
            if (nextItem.startsWith(EVENT_START_TAG)) // start of event log item
            {

              // A new start tag while text is pending closes that text as a broken event.
              if (itemBuffer.length() > 0) {
                toBeStored.add(fixBrokenEvent(itemBuffer.toString()));
                itemBuffer = new StringBuffer();
                i++;
              }
            }
            itemBuffer.append(nextItem).append('\n');
          }
        } catch (IOException e) {
          log.warn("Unable to read file " + logFile + " or its dat file", e);
          return;
        } finally {
          theLock.release();
        }
      } // <<<while

      // store the last remaining items
      if (itemBuffer.length() > 0) {
        toBeStored.add(fixBrokenEvent(itemBuffer.toString()));
        i++;
      }

      // still need to send to the logService
      if (i > 0) {
        if (!sendEventToLogService(toBeStored)) {
          return;
        }
        totalNumLoggedEvents += i;
        storeRecoveredNumber(datFile, totalNumLoggedEvents);
      }
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
        if (datFileReader != null) {
          datFileReader.close();
        }
      } catch (IOException e) {
      }
    }

    // now remove file - DO NOT remove FILE IF THERE WERE ERROR DURING GSM COMMUNICATION
    if (logFile.delete()) {
      // if we were able to delete the log file, delete the persistence file
      datFile.delete();
    }
  }

  private boolean sendEventToLogService(ArrayList eventList) {
    // now send the log list to log service. however
    // the message content must be converted to string
    String[] array = new String[eventList.size()];
    for (int j = 0; j < eventList.size(); j++) {
      array[j] = eventList.get(j).toString();
    }

    try {
      if (logService != null) {
        logService.logList(array);
      } else {
        // if there's no service, then set state to unavailable
        setServiceUnavailable();
        return false;
      }
    } catch (Exception e) {
      // set state to unavailable
      log.warn("Unable to communicate with Logging Service", e);
      setServiceUnavailable();
      return false;
    }
    return true;
  }

  /**
   * Overwrites the file with the decimal count. A write failure is only logged, so a retry resumes
   * from the older count.
   */
  private void storeRecoveredNumber(File fileItem, long num) {
    FileWriter writer = null;
    try {
      writer = new FileWriter(fileItem);
      writer.write(String.valueOf(num));
      writer.close();
    } catch (IOException e) {
      log.warn("Unable to write to file " + fileItem, e);
    }
  }

  /**
   * Wraps raw text as an XML event with this class's logger name, the current time, level WARN and
   * an empty thread. The text sits inside CDATA unescaped.
   */
  private String fixBrokenEvent(String eventMsg) {
    StringBuffer buf = new StringBuffer(EVENT_START_TAG);
    buf.append("\"").append(log.getLog4jLogger().getName()).append("\" ");
    buf.append("timestamp=\"").append(System.currentTimeMillis()).append("\" ");
    buf.append("level=\"WARN\" thread=\"\">");
    buf.append(MESSAGE_START_TAG);
    buf.append(eventMsg);
    buf.append(MESSAGE_END_TAG);
    buf.append(EVENT_END_TAG);
    return buf.toString();
  }

  /**
   * isTerminated is checked at the top of the loop and after each sleep in states 1 and 4. The
   * interrupt ends a wait.
   */
  public void close() {
    isTerminated = true;
    this.interrupt();
  }
}
