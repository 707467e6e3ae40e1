package com.brinera.changemgmt.rhino;

/**
 * An uncaught exception thrown when the code expects to find an entry in a
 * repository but does not.
 *
 */
public class NoSuchRepositoryException
  extends RuntimeException {
  /**
   * No-args constructor.
   */
  public NoSuchRepositoryException() {
    // Unchecked, so methods can throw it without a throws clause. This form leaves the message
    // null.
    super();
  }

  /**
   * Construct an exception with a printable indication of the problem.
   *
   * @param msg printable indication of the problem (the requested key)
   */
  public NoSuchRepositoryException(String msg) {
    super(msg);
  }

  /**
   * Construct an exception which also holds the original exception.
   *
   * @param msg printable indication of the problem (the requested key)
   * @param chainedException exception giving details on the previous problem
   */
  public NoSuchRepositoryException(String msg,
				      Throwable chainedException) {

    // The cause stays reachable through getCause() and prints with the stack trace.
    super( msg, chainedException );
  }
} // class NoSuchRepositoryException
