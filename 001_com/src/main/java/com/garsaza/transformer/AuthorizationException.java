/*
 * Transformer exception whose getType returns 28; all four constructors pass their arguments
 * unchanged to TransformerException.
 */
package com.garsaza.transformer;

public
class AuthorizationException extends TransformerException
{
    public AuthorizationException(String classname, String msg, Object params[])
    {
	super(classname, msg, params);
    }

    public AuthorizationException(String s)
    {
	super(s);
    }

    public AuthorizationException()
    {
	super();
    }

    public AuthorizationException (String classname, String msg)
    {
	super (classname, msg);
    }
  
    public int getType()
    {
	return 28;
    }
}
