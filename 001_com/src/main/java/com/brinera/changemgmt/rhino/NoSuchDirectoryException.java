package com.brinera.changemgmt.rhino;

/**
 * An exception to be thrown when a method invocation expects to find but does
 * not find an entry in the DirectorySystem directory.  Presumably something
 * in the calling method decided if and how they didn't like this.
 */
public class NoSuchDirectoryException extends Exception {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public NoSuchDirectoryException(String msg) {
    // Checked, so callers must catch or declare it. The message is the only detail it carries.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public NoSuchDirectoryException(String msg,
      Throwable chainedException) {

    // The cause is kept for getCause() and appears in the printed stack trace.
    super( msg, chainedException );
  }
} // class NoSuchDirectoryException
