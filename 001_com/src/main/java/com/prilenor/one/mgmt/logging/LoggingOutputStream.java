/*
 * Collects written bytes in a line buffer and passes each complete line to log4j at the fixed
 * level, stripping a trailing carriage return. flush logs a partial line; close flushes and then
 * makes further writes throw. The public methods synchronize on the stream, so concurrent writers
 * do not interleave inside the buffer.
 */
package com.prilenor.one.mgmt.logging;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * An OutputStream that sends each line written to it to a log4j category at a fixed level, so
 * that System.out and System.err can be redirected into the logs. A null category means the root
 * category. Text written while that category is itself logging (for example by an appender that
 * writes to the redirected stream) is dropped rather than logged again.
 */
public class LoggingOutputStream extends OutputStream {

  /**
   * Kept per thread, so a guard set while one thread logs does not drop lines written by other
   * threads.
   */
  private static final ThreadLocal inLogging = new ThreadLocal();
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");

  private final Category category;
  private final Priority level;
  private final StringBuffer buffer = new StringBuffer();
  private boolean closed = false;

  public LoggingOutputStream(Category category, Priority level) {
    this.category = category;
    this.level = level;
  }

  public synchronized void write(int b) throws IOException {
    if (closed) {
      throw new IOException("The stream has been closed.");
    }
    char c = (char) (b & 0xff);
    if (c == '\n') {
      flushLine();
    } else {
      buffer.append(c);
    }
  }

  public synchronized void write(byte[] b, int off, int len) throws IOException {
    if (closed) {
      throw new IOException("The stream has been closed.");
    }
    // Decoded with the platform's default charset. For "a\r\nb" the loop logs "a" and leaves "b"
    // buffered until the next line end or flush.
    String s = new String(b, off, len);
    int start = 0;
    int nl;
    while ((nl = s.indexOf('\n', start)) >= 0) {
      buffer.append(s, start, nl);
      flushLine();
      start = nl + 1;
    }
    buffer.append(s.substring(start));
  }

  /**
   * Logs the text written since the last line end; an empty text is not logged.
   */
  public synchronized void flush() {
    if (buffer.length() > 0 && !buffer.toString().equals(LINE_SEPARATOR)) {
      flushLine();
    }
  }

  public synchronized void close() {
    flush();
    closed = true;
  }

  private void flushLine() {
    int len = buffer.length();
    if (len > 0 && buffer.charAt(len - 1) == '\r') {
      buffer.setLength(len - 1);
    }
    String line = buffer.toString();
    // The buffer is emptied before the guard check, so text dropped during logging is discarded
    // rather than carried into the next line.
    buffer.setLength(0);
    if (line.length() == 0 || inLogging.get() != null) {
      return;
    }
    inLogging.set(Boolean.TRUE);
    try {
      Category cat = (category == null) ? Category.getRoot() : category;
      cat.log(level, line);
    } finally {
      inLogging.set(null);
    }
  }
}
