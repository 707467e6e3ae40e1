/*
 * Signals an invalid version as a TransformerException with type code 44; unlike its siblings it
 * has no bundle-only constructor.
 */
package com.garsaza.transformer;

public class InvalidVersionException extends TransformerException
{
  public InvalidVersionException(String bundle, String i, Object[] a)
  {
    super(bundle, i, a);
  }

  public InvalidVersionException(String message)
  {
    super(message);
  }

  public InvalidVersionException() {
    super();
  }

  public int getType()
  {
    return 44;
  }
}
