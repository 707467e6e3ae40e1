/*
 * Signals an invalid type as a TransformerException with type code 43, built from a bundle key
 * with optional arguments, a plain message, or nothing.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class InvalidTypeException extends TransformerException
{
  public InvalidTypeException (String bundle, String i, Object[] a)
  {
    super (bundle, i, a);
  }

  public InvalidTypeException (String bundle, String i)
  {
    super (bundle, i, SimpleUtility.EMPTY_PARAMS);
  }

  public InvalidTypeException (String message)
  {
    super (message);
  }

  public InvalidTypeException ()
  {
    super ();
  }

  public int getType()
  {
    return 43;
  }
}
