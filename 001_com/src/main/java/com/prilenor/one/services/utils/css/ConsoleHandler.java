/*
 * A java.util.logging handler that prints only ERROR records, labelled "WARNING CRITICAL", and
 * FATAL records, labelled "ERROR", to standard output and drops every other level. Close and flush
 * have nothing to do.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.mgmt.logging.LogLevel;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class ConsoleHandler extends Handler
{
  public void close() throws SecurityException
  {
  }

  public void flush()
  {
  }

  public void publish(LogRecord record) {
    Level recordLevel = record.getLevel();
    if (recordLevel.equals(LogLevel.ERROR))
      System.out.println("WARNING CRITICAL: " + record.getMessage());
    else if (recordLevel.equals(LogLevel.FATAL))
      System.out.println("ERROR: " + record.getMessage());
  }
}
