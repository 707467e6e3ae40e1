package com.prilenor.one.services.logging;

import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Class class enacapsulates information about a LogWriters useage.
 * This can be used to eliminate the same logwriters being instaniated by
 * a single service instance.
 */
public class LogWriterFileEntry
{
  private static volatile int counter = 0;
  /**
   * Guarded by synchronizing on the list itself. Entries are only added in this class, never
   * removed.
   */
  private static ArrayList registry = new ArrayList(30);

  public static final LogWriterFileEntry[] EMPTY_LIST = new LogWriterFileEntry[0];
  public static final LogWriter[] EMPTY_WRITER_LIST = new LogWriter[0];

  /**
   * Get a copy of all file entries
   * @return
   */
  public static LogWriterFileEntry[] getRegistry() {
    // Returns a snapshot array, so callers can iterate while other threads register entries.
    LogWriterFileEntry[] working = EMPTY_LIST;
    synchronized (registry) {
        working = (LogWriterFileEntry[])registry.toArray(EMPTY_LIST);
    }
    return working;
  }

  /**
   * Get registered LogWriter based on index, if not found, null is returned
   * @param index
   * @return
   */
  public static LogWriter getRegistry(int index) {
      LogWriter working = null;
      if (index >= 0 && index < registry.size()) {
          LogWriterFileEntry res = (LogWriterFileEntry) registry.get(index);
          working = res.m_writer;
      }
      return working;
  }


  /**
   * Get all LogWriters registered with the supplied name, if not found, an empty array is returned
   * @param name
   * @return LogWriter[]
   */
  public static LogWriter[] getRegistry(String name) {
    // Matches m_fileName exactly and case-sensitively. Entries without a writer are skipped.
    if (SimpleUtility.isNullOrEmpty(name)) return EMPTY_WRITER_LIST;
    int len = registry.size();
    ArrayList a = new ArrayList(len);
    for (int ii = 0; ii < len; ii++) {
      LogWriterFileEntry res = (LogWriterFileEntry)registry.get(ii);
      if (name.equals(res.m_fileName) && res.m_writer != null)
        a.add(res.m_writer);
    }
    return (LogWriter[])a.toArray(EMPTY_WRITER_LIST);
  }


  public int m_index;
  public String m_fileName;
  public OutputStream m_stream;
  public LogWriter m_writer;

  public LogWriterFileEntry(String filename, OutputStream stream)
  {
    m_fileName = filename;
    m_stream = stream;

    // With registration off, entries still get an index but are kept nowhere, so getRegistry and
    // closeAllLogWriters never see them.
    if (Configuration.REGISTER_LOGWRITERS) {
      synchronized (registry) {
        m_index = counter++;
        registry.add(this);
      }
    }
    else
      m_index = counter++;
  }

  public LogWriterFileEntry(String filename)
  {
    m_fileName = filename;
    m_stream = null;

    if (Configuration.REGISTER_LOGWRITERS) {
      synchronized (registry) {
        m_index = counter++;
        registry.add(this);
      }
    }
    else
      m_index = counter++;
  }

  public boolean isOutputStreamNull()
  {
    if (m_stream == null)
      return true;
    else
      return false;
  }

  public boolean isLogRotationAllowed()
  {
    // Rotation applies only to file-name entries and only when LOG_ROTATION_NUMBER is positive.
    if ((Configuration.LOG_ROTATION_NUMBER > 0) &&
        (m_stream == null))
      return true;
    else
      return false;
  }

  /**
   * This method will close all writers registered and referenced by this class.
   * This method is called from LogWriterFactory during system shutdown.
   * This method will not throw an exception, but will print stack trace only
   */
  public static void closeAllLogWriters()
  {
    // The registry lock is held for every close, so new entries block until all writers are
    // closed.
    synchronized (registry) {
      for (int i = 0; i < registry.size(); i++) {
        LogWriter lw = ((LogWriterFileEntry)registry.get(i)).m_writer;
        // entries whose writer could not be created have no writer to close
        if (lw == null)
          continue;
        // Every registered writer must extend BaseLogWriter for this cast to succeed. Writers
        // whose Writer is null are skipped.
        Writer w = ((BaseLogWriter)lw).getWriter();

        try {
          if (w != null) {
            lw.close();
          }
        }
        catch (IOException ie) {
          ie.printStackTrace();
        }
      }
    }
  }

  /**
   * Return the class info
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(128);
    sb.append("(");
    sb.append(m_index);
    sb.append(") ");
    sb.append(m_fileName);
    sb.append(" [");

    if (m_writer != null) {
      sb.append("Level = ");
      sb.append(BaseLogWriter.getMessageLevelString(m_writer.getMessageLevel()));
    }

    sb.append("]");
    return sb.toString();
  }
}
