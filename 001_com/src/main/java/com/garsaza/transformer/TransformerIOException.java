/*
 * A TransformerException for input and output failures, built the same ways as its base but
 * reporting type code 56.
 */
package com.garsaza.transformer;

public class TransformerIOException extends TransformerException
{

    public TransformerIOException(String bundle, String msg, Object[] parms)
    {
        super(bundle, msg, parms);
    }

    public TransformerIOException(String msg)
    {
        super(msg);
    }

    public TransformerIOException()
    {
        super();
    }

    public int getType()
    {
        return 56;
    }
}
