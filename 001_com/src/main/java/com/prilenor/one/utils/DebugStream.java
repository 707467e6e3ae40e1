/*
 * Wraps another OutputStream and writes a prefix before the first byte of each line passed through
 * write(int). The prefix holds the current thread name, padded to 20 characters, and a bracketed
 * timestamp, and either part can be turned off with its flag. The newline flag carries line state
 * between calls, and the last formatted time is cached across calls.
 */
package com.prilenor.one.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DebugStream is an OutputStream wrapper that prepends
 * the thread name and timestamp to each line it outputs.
 */
public class DebugStream extends OutputStream {
  private OutputStream os;
  /**
   * Starts true so the very first byte written gets a prefix.
   */
  private boolean newline = true;
  private DateFormat dateFormat = new SimpleDateFormat("MMM dd HH:mm:ss.SSS");
  private boolean threadIdFlag = true;
  private boolean timeStampFlag = true;

  /**
   * The last time formatted and its text, so the formatter runs only when the clock has moved on.
   */
  private long oldTime = 0;
  private String oldTimeStr = "";

  public DebugStream(OutputStream os) {
    this.os = os;
  }

  public OutputStream getOS() {
    return os;
  }

  public void setOS(OutputStream os) {
    this.os = os;
  }

  public boolean getThreadIdFlag() {
    return threadIdFlag;
  }

  public boolean getTimeStampFlag() {
    return timeStampFlag;
  }

  public void setThreadIdFlag(boolean enabled) {
    threadIdFlag = enabled;
  }

  public void setTimeStampFlag(boolean enabled) {
    timeStampFlag = enabled;
  }

  public void close() throws IOException {
    os.close();
  }

  public void flush() throws IOException {
    os.flush();
  }

  public void write(int b) throws IOException {
    if (newline) {
      newline = false;
      os.write(getPrefix());
    }

    // The flag is set after a newline rather than writing the prefix now, so a trailing newline
    // leaves no prefix with no text after it.
    if ((b == (int) '\n')) {
      newline = true;
    }
    os.write(b);
  }

  public byte[] getPrefix() 
  {
    StringBuffer sb = new StringBuffer(128);

    if (threadIdFlag) {
      sb.append(Thread.currentThread().getName());

      // Pads short names out to column 20; longer names are kept whole.
      for (int i = sb.length(); i<20; i++) {
        sb.append(' ');
      }
    }

    if (timeStampFlag) {
      String now = oldTimeStr;
      long t = System.currentTimeMillis();
      // Within the same millisecond, or if the clock goes back, the cached text is reused.
      if (t > oldTime) {
        now = dateFormat.format(new Date(t));
        oldTime = t;
        oldTimeStr = now;
      }
      
      sb.append('[');
      sb.append(now);
      sb.append("] ");
    }
    return sb.toString().getBytes();
  }

}
