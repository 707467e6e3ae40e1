/*
 * TransformerException subtype for an inactive meta type. The no-argument form uses the
 * inactive-metatype key from the ErrorMessages bundle, and getType reports the fixed code 38.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class InactiveMetaTypeException extends TransformerException
{
  public InactiveMetaTypeException (String bundle,
                                    String key,
                                    Object [] values)
  {
    super(bundle, key, values);
  }

  public InactiveMetaTypeException (String bundle,
                                    String key)
  {
    // Passes empty parameters, so the message takes no substitution values.
    super( bundle, key, SimpleUtility.EMPTY_PARAMS);
  }

  public InactiveMetaTypeException(String message)
  {
    super(message);
  }

  public InactiveMetaTypeException()
  {
    super ( "ErrorMessages",ErrorMessages.m_INACTIVE_METATYPE, SimpleUtility.EMPTY_PARAMS);
  }

  public int getType()
  {
    return 38;
  }
}
