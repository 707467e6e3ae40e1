package com.prilenor.one.common;

/**
 * Exception signifies any problem pertaining to exceptions generated internally
 */

public class InternalException extends BaseException
{
/**
 * Construct exception to report a problem.
 *
 * @param message A key for a message that explains the problem encountered.
 */

public InternalException
  (
    String mBundle,
    String message,
    Object args[]
  )
{
  super(mBundle, message, args);
}


public InternalException
  (
    String mBundle,
    String message
  )
{
  super(mBundle, message);
}


public InternalException
  (
    Exception e
  )
{
  // Accepts only an Exception, not any Throwable, so an Error cannot be wrapped here.
  super(e);
}


public InternalException()
{
  super();
}


public InternalException
  (
    String msg
  )
{
  super(msg); 
}

  public int getType()
{
  // Type code 14.
  return INTERNAL_EXCEPTION;
}

}
