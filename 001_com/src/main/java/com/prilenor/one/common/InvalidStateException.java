package com.prilenor.one.common;

import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * Exception signifies that the state of the entity being worked on is invalid in some way
 * resulting in the operation being refused.
 * 
 */

public class InvalidStateException extends BaseException
{

/** INVALID_ERROR_CODE int */
public static final int INVALID_ERROR_CODE	= -1;

public static final int SESSION_NOT_EXISTS	= 0;

public static final int CSS_AUTHENTICATION_SYSTEM_ALREADY_EXISTS	= 10;



/**
 * Construct an exception for an entity being worked on being in an invalid state.
 *
 * @param message A key for a message that explains the problem encountered.
 */
public InvalidStateException
  (
    String mBundle,
    String message,
    int errorCode
  )
{
  // The code travels as the first parameter in text form, and getErrorCode parses it back.
  super(mBundle, message, new String[] { Integer.toString(errorCode) });
}


public InvalidStateException
  (
    int errorCode
  )
{
  super( InvalidStateException.getBundle(errorCode), InvalidStateException.getMessageKey(errorCode), new String[] { Integer.toString(errorCode) } );
}


public InvalidStateException
  (
    String msg
  )
{
  super(msg); 
}


private static String getBundle
  (
    final int errorCode
  )
{
  // The code is ignored; every error uses the "common" bundle.
  return "common";
}


private static String getMessageKey
  (
    final int errorCode
  )
{
  switch( errorCode )
      {
      case InvalidStateException.SESSION_NOT_EXISTS:
          return "COMMON_SessionNotExists";

      default:
          // Any other code, including CSS_AUTHENTICATION_SYSTEM_ALREADY_EXISTS, maps to this
          // generic key.
          return "COMMON_InvalidErrorCode";
      }
}


public int getErrorCode()
{
  int errorCode					= InvalidStateException.INVALID_ERROR_CODE;
  final ArrayList params		= this.getParameters();
    
  if( params != null && params.size() >= 1 )
      {
      // Falls back to -1 when the stored text is not a number.
      errorCode					= SimpleUtility.parseInt( (String)params.get(0), InvalidStateException.INVALID_ERROR_CODE );
      }
    
  return errorCode;
}

  public int getType()
{
  return INVALID_STATE_EXCEPTION;
}

}
