package com.prilenor.one.mgmt.logging;

/**
 * Runtime exception related to the com.prilenor.one.mgmt.logging package.
 *
 */
public class LoggingRuntimeException extends java.lang.RuntimeException 
{

  /**
   * Constructs a <code>LoggingRuntimeException</code> with no specified detail message.
   */
  public LoggingRuntimeException() { }
  
  
  /** 
   * Constructs a <code>LoggingRuntimeException</code> with the specified detail message.
   *
   * @param message the detail message.
   */
  public LoggingRuntimeException(String message) { super(message); }
  
  
  /**
   * Constructs a <code>LoggingRuntimeException</code> with the specified cause.
   *
   * @param cause the cause of this failure.
   */
  public LoggingRuntimeException(Throwable cause) { super(cause); }
  
  
  /**
   * Constructs a <code>LoggingRuntimeException</code> with the specified detail message 
   * and cause.
   *
   * @param message the detail message.
   * @param cause the cause of this failure.
   */
  public LoggingRuntimeException(String message, Throwable cause) { super(message, cause); }


}
