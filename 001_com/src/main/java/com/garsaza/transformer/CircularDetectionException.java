/*
 * Exception raised by CircularRef when placing one folder under another would make a folder
 * contain itself. Its constructors pass through to TransformerException, and the two-argument form
 * supplies SimpleUtility.EMPTY_PARAMS as the message parameters. getType returns a fixed code that
 * sets it apart from other TransformerException types.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

/**
 * Exception thrown when a circular reference is detected
 */
public class CircularDetectionException extends TransformerException {

  public CircularDetectionException( String path, String sysmessage, Object [] params){
	super( path, sysmessage, params );
  }

  public CircularDetectionException( String path, String sysmessage ) {
	super( path, sysmessage, SimpleUtility.EMPTY_PARAMS );
  } 
  /**
   * Constructs an exception providing a message.
   *
   * @param msg    Exception message
   */

  public CircularDetectionException (String msg) {
    super (msg);
  }

  /**
   * Constructs an exception.
   */

  public CircularDetectionException () {
  }

  public int getType () { return 31;}
}
