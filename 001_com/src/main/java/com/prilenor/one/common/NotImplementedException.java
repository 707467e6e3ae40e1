package com.prilenor.one.common;

/**
  * Represents an exception in which a call was made to an API method
  * that is not implemented.
  */
public class NotImplementedException extends BaseException
{

	/**
	 * Constructs a NotImplementedException.
	 */
	public NotImplementedException()
	{
		// Default message used when no detail text is given.
		super("A call was made to an unimplemented API method");
	}

	/**
	 * Constructs a NotImplementedException with a detail message.
	 *
	 * @param s the detail message
	 */
	public NotImplementedException(String s)
	{
		super(s);
	}

    /**
      * Obtains the type of the exception.
      *
      * @return integer value which represents the exception type (7).
      */
    public int getType()
    {
        // Returned whichever constructor was used.
        return( NOT_IMPLEMENTED_EXCEPTION );
    }
}
