package com.brinera.changemgmt.rhino;

/**
 * An uncaught exception thrown when access to a repository fails.
 */
public class RepositoryAccessException extends RuntimeException {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public RepositoryAccessException(String msg) {
    // Unchecked, so callers need not declare it.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public RepositoryAccessException(String msg,
      Throwable chainedException) {

    // The cause stays reachable through getCause().
    super( msg, chainedException );
  }
} // class RepositoryAccessException
