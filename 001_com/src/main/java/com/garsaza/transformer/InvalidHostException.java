/*
 * Signals an invalid host as a TransformerException with type code 41, built from a bundle key
 * with optional arguments, a message, or nothing.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class InvalidHostException extends TransformerException
{
	public InvalidHostException( String bundle, String i, Object[] a )
	{
    super( bundle, i, a );
	}

  public InvalidHostException( String bundle, String i )
  {
    super( bundle, i, SimpleUtility.EMPTY_PARAMS );
	}

  public InvalidHostException( String message )
  {
    super( message );
  }

	public InvalidHostException()
	{
    super();
	}

  public int getType()
  {
    return 41;
  }
}
