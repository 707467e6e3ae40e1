package com.garsaza.transformer.drivers.authentication;

/**
 * Extends Exception directly, so it has no resource bundle source and no root cause, unlike the
 * other two auth exceptions.
 */
public class AuthUnsupportedException extends Exception {

  /**
   * Constructs a <code>AuthUnsupportedException</code> with no detail
   * message.
   */
  public AuthUnsupportedException() {
    super();
  }

  /**
   * Constructs a <code>AuthUnsupportedException</code> with the
   * specified detail message.
   *
   * @param message the detail message.  
   */
  public AuthUnsupportedException(String message) {
    super(message);
  }
}
