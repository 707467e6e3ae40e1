/*
 * A TransformerException that offers three of its base's constructors and reports type code 60 in
 * place of 23.
 */
package com.garsaza.transformer;

public class UnsupportedSQRVersionException extends TransformerException
{

    public UnsupportedSQRVersionException(String bundle, String msg, Object[] parms)
    {
        super(bundle, msg, parms);
    }

    public UnsupportedSQRVersionException(String msg)
    {
        super(msg);
    }

    public UnsupportedSQRVersionException()
    {
        super();
    }

    public int getType()
    {
        return 60;
    }
}
