/*
 * A ConnectionException subtype that only passes its bundle, key and parameters or its message up,
 * keeping the inherited type code.
 */
package com.garsaza.transformer;

public class TransferableHeaderException extends ConnectionException
{

    public TransferableHeaderException(String bundle, String key, Object[] parms)
    {
        super(bundle, key, parms);
    }

    public TransferableHeaderException(String msg)
    {
        super(msg);
    }
}
