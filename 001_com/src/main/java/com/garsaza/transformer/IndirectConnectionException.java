/*
 * ConnectionException subtype built either from a bundle key with substitution values or from a
 * plain message.
 */
package com.garsaza.transformer;

public class IndirectConnectionException extends ConnectionException
{
  public IndirectConnectionException(String bundle, String key,
                                     Object [] values)
  {
    super(bundle, key, values);
  }

  public IndirectConnectionException(String message)
  {
    super(message);
  }
}
