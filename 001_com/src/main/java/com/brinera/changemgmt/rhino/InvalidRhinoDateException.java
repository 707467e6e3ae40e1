package com.brinera.changemgmt.rhino;

/**
 * Exception is thrown if a RhinoDate contains an impossible date (such as
 * 31-APR)
 * 
 */
public class InvalidRhinoDateException extends RuntimeException {
  /**
   * Takes a printable form of the problem.
   *
   * @param msg printable indication of the problem
   */
  public InvalidRhinoDateException( String msg ) {
    // Unchecked. RhinoDate throws it for a bad format, an unknown month or an out-of-range day.
    super( msg );
  }

  /**
   * Constructor that chains another Exception onto a constructed message.
   *
   * @param msg printable indication of the problem
   * @param chainedException exception giving details on the previous problem
   */
  public InvalidRhinoDateException( String msg,
				      Throwable chainedException ) {

    // The cause stays reachable through getCause().
    super( msg, chainedException );
  }
}
