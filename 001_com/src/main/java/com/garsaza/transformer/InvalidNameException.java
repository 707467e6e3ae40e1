/*
 * Signals an invalid name as a TransformerException with type code 42, built from a bundle key
 * with optional arguments, a plain message, or nothing.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class InvalidNameException extends TransformerException
{
  public InvalidNameException (String bundle, String i, Object[] a)
  {
    super (bundle, i, a);
  }

  public InvalidNameException (String bundle, String i)
  {
    super (bundle, i, SimpleUtility.EMPTY_PARAMS);
  }

  public InvalidNameException (String message)
  {
    super (message);
  }

  public InvalidNameException ()
  {
    super ();
  }

  public int getType()
  {
    return 42;
  }
}
