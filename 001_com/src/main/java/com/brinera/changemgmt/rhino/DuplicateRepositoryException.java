package com.brinera.changemgmt.rhino;

/**
 * An uncaught exception thrown when the code recognises that it's about to
 * create a duplicate repository entry.
 */
public class DuplicateRepositoryException
  extends RuntimeException {
  /**
   * No-args constructor.
   */
  public DuplicateRepositoryException() {
    // Unchecked, so methods can throw it without a throws clause. This form leaves the message
    // null.
    super();
  }

  /**
   * Construct an exception with a printable indication of the problem.
   *
   * @param msg printable indication of the problem
   */
  public DuplicateRepositoryException(String msg) {
    super(msg);
  }

  /**
   * Construct an exception which also holds the original exception.
   *
   * @param msg printable indication of the problem (the requested key)
   * @param chainedException exception giving details on the previous problem
   */
  public DuplicateRepositoryException(String msg,
				      Throwable chainedException) {

    // The cause stays reachable through getCause() and prints with the stack trace.
    super( msg, chainedException );
  }
} // class DuplicateRepositoryException
