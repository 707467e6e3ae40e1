package com.brinera.changemgmt.rhino;

/**
 * An exception to be thrown when a method invocation results in a duplicate
 * entry being added to a DirectorySystem directory.  Presumably something in
 * the calling method decided if and how they didn't like this.
 */
public class DuplicateDirectoryException extends Exception {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public DuplicateDirectoryException(String msg) {
    // Checked, so callers must catch or declare it. The message is the only detail it carries.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public DuplicateDirectoryException(String msg,
      Throwable chainedException) {

    // The cause is kept for getCause() and appears in the printed stack trace.
    super( msg, chainedException );
  }
} // class DuplicateDirectoryException
