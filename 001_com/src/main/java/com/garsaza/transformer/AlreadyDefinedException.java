/*
 * Transformer exception whose getType returns 26; every constructor passes its arguments unchanged
 * to TransformerException.
 */
package com.garsaza.transformer;

public
class AlreadyDefinedException extends TransformerException
{
    public AlreadyDefinedException(String classname, String msg, Object params[])
    {
	super(classname, msg, params);
    }

    public AlreadyDefinedException(String s)
    {
	super(s);
    }

    public AlreadyDefinedException()
    {
	super();
    }

    public int getType()
    {
	return 26;
    }
}
