/*
 * Transformer exception whose getType returns 27. The class-name/message constructor supplies
 * SimpleUtility.EMPTY_PARAMS as its parameters; the others pass their arguments straight through.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

public
class AuthenticationException extends TransformerException
{
   public AuthenticationException(String classname, String msg, Object params[])
    {
        super(classname, msg, params);
    }

    public AuthenticationException(String classname, String msg)
    {
        super(classname, msg, SimpleUtility.EMPTY_PARAMS);
    }

    public AuthenticationException(String s)
    {
        super(s);
    }

    public AuthenticationException()
    {
        super();
    }

    public int getType()
    {
        return 27;
    }
}
