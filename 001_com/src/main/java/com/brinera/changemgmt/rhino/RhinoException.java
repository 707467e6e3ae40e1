/*
 * General checked exception for Rhino code; its constructors take an optional message and an
 * optional cause and pass them straight to Exception.
 */
package com.brinera.changemgmt.rhino;

/**
 * A general Rhino-related exception.
 */
public class RhinoException extends Exception {
  public RhinoException() {
    super();
  }

  public RhinoException( String msg ) {
    super( msg );
  }

  public RhinoException( Throwable chained ) {
    super( chained );
  }

  public RhinoException( String msg, Throwable chained ) {
    super( msg, chained );
  }
} // class RhinoException
