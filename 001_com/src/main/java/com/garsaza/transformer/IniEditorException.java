/*
 * TransformerException subtype created from a bundle key with or without substitution values, from
 * a plain message, or with no arguments. getType reports the fixed code 39.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public class IniEditorException extends TransformerException
{
  public IniEditorException (String bundle,
                                    String key, Object [] values)
  {
    super (bundle,key,values);
  }

  public IniEditorException (String bundle,
                                    String key)
  {
    super ( bundle,key,SimpleUtility.EMPTY_PARAMS);
  }

  public IniEditorException (String message)
  {
    super (message);
  }

  public IniEditorException ()
  {
    super ();
  }

  public int getType()
  {
    return 39;
  }
}
