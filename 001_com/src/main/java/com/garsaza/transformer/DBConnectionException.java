/*
 * A TransformerException subtype whose constructors pass their message, or resource key and
 * arguments, to the base class; getType reports the fixed code 36.
 */
package com.garsaza.transformer;

public class DBConnectionException extends TransformerException
{

    public DBConnectionException(String s, String s1, Object aobj[])
    {
        super(s, s1, aobj);
    }

    public DBConnectionException(String s)
    {
        super(s);
    }

    public DBConnectionException()
    {
    }

    public int getType()
    {
        return 36;
    }
}
