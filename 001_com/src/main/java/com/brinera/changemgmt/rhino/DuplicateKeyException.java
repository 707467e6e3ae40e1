package com.brinera.changemgmt.rhino;

/**
 * An exception to be thrown when a method invocation results in a duplicate
 * key, where the code at that point doesn't want to be responsible for doing
 * anything about it.
 */
public class DuplicateKeyException extends Exception {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public DuplicateKeyException(String msg) {
    // Checked exception; callers must catch or declare it.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public DuplicateKeyException(String msg,
				  Throwable chainedException) {

    // The cause stays reachable through getCause() and prints with the stack trace.
    super( msg, chainedException );
  }
} // class DuplicateKeyException
