package com.prilenor.one.common;

/**
 * Exception signifies a problem with the argument supplied where a valid value is expected.
 * 
 */

public class InvalidArgumentException extends BaseException
{

/**
 * Construct an exception for an invalid argument passed into a method.
 *
 * @param message A key for a message that explains the problem encountered.
 */
public InvalidArgumentException
  (
    String mBundle,
    String message,
    Object[] args
  )
{
  super(mBundle, message, args);
}


public InvalidArgumentException
  (
    String mBundle,
    String message
  )
{
  super(mBundle, message);
}

public InvalidArgumentException()
{
  super();
}

/**
 * @param mString java.lang.String
 */
public InvalidArgumentException
  (
    String mString
  )
{
  super(mString); 
}

  public int getType()
{
  // Type code 6; the subclass InvalidNameException overrides it with 21.
  return INVALID_ARGUMENT_EXCEPTION;
}

}
