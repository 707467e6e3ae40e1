/*
 * Transformer exception whose getType returns 25; every constructor passes its arguments unchanged
 * to TransformerException.
 */
package com.garsaza.transformer;

public
class AlreadyAtRootException extends TransformerException
{
    public AlreadyAtRootException(String classname, String msg, Object params[])
    {
	super(classname, msg, params);
    }

    public AlreadyAtRootException(String s)
    {
	super(s);
    }

    public AlreadyAtRootException()
    {
	super();
    }

    public int getType()
    {
	return 25;
    }
}
