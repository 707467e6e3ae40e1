package com.prilenor.one.services.mgmt.log4jservice;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.spi.LoggingEvent;

/**
 * <code>Log4jServiceUtility</code> is a helper class for some basic operations used by the parts
 * that are related to the Log4jService plumbing. <P> <ul> <li>Setter/getter for sequence number
 * </ul>
 */
public class Log4jServiceUtility {
  private final static Log log = Log.getLog(Log4jServiceUtility.class);

  public static final String SEQUENCE_NUMBER_PROPERTY_KEY = "SEQUENCE_NO";

  /**
   * Shared by all events in the JVM, starting at 0. Only events without the property consume a
   * number.
   */
  private static int sequenceNo = 0;

  /**
   * Overwritten by the two-argument methods, so the one-argument overloads use the extension
   * passed last.
   */
  public static String LOG_EXTENSION = ".log";

  /**
   * This method will check if the logging event has a SEQUENCE_NO property, if not one is added.
   * 
   * @param theEvent Log4j logging event
   */
  public static void setSequenceNumber(LoggingEvent theEvent) {
    if (theEvent.getProperty(SEQUENCE_NUMBER_PROPERTY_KEY) == null) {
      theEvent.setProperty(SEQUENCE_NUMBER_PROPERTY_KEY, Long.toString(sequenceNo++));
    }
  }

  /**
   * This method will check what sequence number exists for this logging event.
   * 
   * @param theEvent Log4j logging event
   */
  public static String getSequenceNumberAsString(LoggingEvent theEvent) {
    return theEvent.getProperty(SEQUENCE_NUMBER_PROPERTY_KEY);
  }

  public static File[] getMatchedLogFiles(String theLogFileName) throws IllegalStateException {
    return getMatchedLogFiles(theLogFileName, LOG_EXTENSION);

  }

  /**
   * This method returns the files in the directory of the given log file whose names start with
   * the base name of that file and contain the given extension.
   * 
   * @param theLogFileName path of the log file
   * @return File[] an array of File, empty if none
   * @throws IllegalStateException if the log directory is not a directory
   */
  public static File[] getMatchedLogFiles(String theLogFileName, String theLogExtension)
      throws IllegalStateException {
    if (!LOG_EXTENSION.equals(theLogExtension)) {
      LOG_EXTENSION = theLogExtension;
    }
    File backupLogFile = null;
    // E.g. "/logs/gsm.log" gives the directory "/logs" and the base "gsm". Names starting with
    // "gsm" and containing ".log" anywhere match, e.g. "gsm.log.1".
    int slashIndex = theLogFileName.lastIndexOf(File.separatorChar);
    // the last dot of the file name
    int dotIndex = theLogFileName.lastIndexOf('.');
    // dir part
    String logDirName = slashIndex >= 0 ? theLogFileName.substring(0, slashIndex) : ".";

    // +1 to cancel out the extra slash
    String originalLogName = theLogFileName.substring(slashIndex + 1, dotIndex);

    System.out.println("The backup log file name = " + originalLogName);
    ArrayList backupLogs = new ArrayList();
    File backupDir = new File(logDirName);
    if (backupDir.isDirectory()) {
      File[] files = backupDir.listFiles();

      for (int i = 0; i < files.length; i++) {
        String name = files[i].getName();
        if (name.startsWith(originalLogName) && name.indexOf(LOG_EXTENSION) != -1) {
          backupLogs.add(files[i]);
        }
      }

    } else {
      throw new IllegalStateException(
          "Invalid log directory name, " + backupDir.getName() + '.');
    }
    // convert the ArrayList to array
    return (File[]) backupLogs.toArray(new File[backupLogs.size()]);
  }

  /**
   * Sort files by name; a first file ending with the log extension is moved to the end.
   */
  public static File[] sortFilesByName(File[] files) {
    return sortFilesByName(files, LOG_EXTENSION);
  }

  public static File[] sortFilesByName(File[] files, String theLogExtension) {
    if (!LOG_EXTENSION.equals(theLogExtension)) {
      LOG_EXTENSION = theLogExtension;
    }
    try {
      // Sorts in place by path string, so "a.log.10" comes before "a.log.2".
      Arrays.sort(files);
    } catch (ClassCastException ex) {
      ex.printStackTrace();
    }
    // Requires a non-empty array. E.g. [a.log, a.log.1, a.log.2] becomes [a.log.1, a.log.2,
    // a.log].
    String path = files[0].getName();
    if (path.substring(path.length() - LOG_EXTENSION.length(), path.length()).equals(LOG_EXTENSION)) {
      // rotate one spot so that the file without a number comes last
      File arrivalFile = files[0];
      for (int i = 0; i < files.length - 1; i++) {
        files[i] = files[i + 1];
      }
      files[files.length - 1] = arrivalFile;
      return files;
    }
    return files;
  }

  public static long getSequenceNumber(LoggingEvent theEvent) {
    // Gives -1 when the property is missing or not a number.
    return SimpleUtility.parseLong(getSequenceNumberAsString(theEvent), -1L);
  }

}
