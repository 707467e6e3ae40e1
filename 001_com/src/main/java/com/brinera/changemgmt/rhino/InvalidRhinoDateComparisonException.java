package com.brinera.changemgmt.rhino;

/**
 * Exception is thrown if a RhinoDate is asked to compare itself to a RhinoDate
 * with a different format (i.e. either not specifying a year where it did, or
 * vice versa).
 * 
 */
public class InvalidRhinoDateComparisonException extends RuntimeException {
  /**
   * Takes a printable form of the problem.
   *
   * @param msg printable indication of the problem
   */
  public InvalidRhinoDateComparisonException( String msg ) {
    // Unchecked. RhinoDate.before and between throw it when only one side has a year.
    super( msg );
  }

  /**
   * Constructor that chains another Exception onto a constructed message.
   *
   * @param msg printable indication of the problem
   * @param chainedException exception giving details on the previous problem
   */
  public InvalidRhinoDateComparisonException( String msg,
					      Throwable chainedException ) {

    // The cause stays reachable through getCause().
    super( msg, chainedException );
  }
}
