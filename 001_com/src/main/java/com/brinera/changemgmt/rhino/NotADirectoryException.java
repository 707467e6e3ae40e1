package com.brinera.changemgmt.rhino;

/**
 * An exception to be thrown when the directory subsystem expects part of a
 * given path to be a "directory", but finds something else at that level
 * instead.
 */
public class NotADirectoryException extends Exception {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public NotADirectoryException(String msg) {
    // Checked exception; callers must catch or declare it.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public NotADirectoryException(String msg,
      Throwable chainedException) {

    // The cause stays reachable through getCause() and prints with the stack trace.
    super( msg, chainedException );
  }
} // class NotADirectoryException
