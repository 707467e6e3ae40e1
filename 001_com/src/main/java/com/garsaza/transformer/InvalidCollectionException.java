/*
 * Signals an invalid collection as a TransformerException with type code 40; it can be built from
 * a bundle key, with or without arguments, from a plain message, or bare.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class InvalidCollectionException extends TransformerException
{
  public InvalidCollectionException(String bundle, String i, Object[] a)
  {
    super(bundle, i, a);
  }

  public InvalidCollectionException(String bundle, String i)
  {
    super(bundle, i, SimpleUtility.EMPTY_PARAMS);
  }

  public InvalidCollectionException(String message)
  {
    super(message);
  }

  public InvalidCollectionException()
  {
    super();
  }

  public int getType()
  {
    return 40;
  }
}
