package com.prilenor.one.mgmt.logging;

/**
 * Checked exception related to the com.prilenor.one.mgmt.logging package.
 *
 */
public class LoggingException extends java.lang.Exception  
{

  /**
   * Constructs a <code>LoggingException</code> with no specified detail message.
   */
  public LoggingException() { }
  
  
  /** 
   * Constructs a <code>LoggingException</code> with the specified detail message.
   *
   * @param message the detail message.
   */
  public LoggingException(String message) { super(message); }
  
  
  /**
   * Constructs a <code>LoggingException</code> with the specified cause.
   *
   * @param cause the cause of this failure.
   */
  public LoggingException(Throwable cause) { super(cause); }
  
  
  /**
   * Constructs a <code>LoggingException</code> with the specified detail message 
   * and cause.
   *
   * @param message the detail message.
   * @param cause the cause of this failure.
   */
  public LoggingException(String message, Throwable cause) { super(message, cause); }
  
}
