/*
 * A TransformerException for warnings, built the same ways as its base but reporting type code 58
 * instead of 23.
 */
package com.garsaza.transformer;

public class TransWarningException extends TransformerException
{

    public TransWarningException(String bundle, String key, Object[] parms)
    {
        super(bundle, key, parms);
    }

    public TransWarningException(String msg)
    {
        super(msg);
    }

    public int getType()
    {
        return 58;
    }
}
