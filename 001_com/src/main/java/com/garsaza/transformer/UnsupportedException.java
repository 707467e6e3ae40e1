/*
 * A TransformerException for unsupported operations, offering the same four constructors as its
 * base and reporting type code 9 instead of 23.
 */
package com.garsaza.transformer;

public class UnsupportedException extends TransformerException
{
    public UnsupportedException(String bundle, String msg, Object [] parms)
    {
        super(bundle, msg, parms);
    }

    public UnsupportedException(String bundle, String msg)
    {
        super(bundle, msg);
    }

    public UnsupportedException(String msg)
    {
        super(msg);
    }

    public UnsupportedException()
    {
        super();
    }

    public int getType()
    {
        return 9;
    }
}
