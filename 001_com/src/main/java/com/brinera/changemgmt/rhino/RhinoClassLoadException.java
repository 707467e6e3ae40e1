package com.brinera.changemgmt.rhino;

/**
 * An exception to be thrown when a class can't be loaded from a byte[].
 */
public class RhinoClassLoadException extends Exception {
  /**
   * Basic constructor.
   *
   * @param msg printable indication of the problem
   */
  public RhinoClassLoadException(String msg) {
    // Checked; RhinoClassLoader.defineClass declares it.
    super(msg);
  }

  /**
   * Constructor that chains another Exception onto the usual parameter message.
   *
   * @param msg printable indication of the problem itself
   * @param chainedException exception giving details on the previous problem
   */
  public RhinoClassLoadException(String msg,
      Throwable chainedException) {

    // defineClass uses this form to wrap the original failure.
    super( msg, chainedException );
  }
} // class RhinoClassLoadException
