/*
 * Wraps BaseException with constructors that take a bundle, message key and parameters or copy
 * them from another exception, and reports type code 23, which subclasses replace with their own
 * codes.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;

// This is the base class for creating new exception classes within
// Transformer.  More specific exceptions can be created, such as
// UnsupportedException.

public class TransformerException extends BaseException
{
    /**
     * Same bundle name that TransStream passes literally when it reports a missing file.
     */
    public static final String DEFAULT_TRANS_BUNDLE = "ErrorMessages";

    public TransformerException(String bundle, String msg,
                                Object [] parms)
    {
        super(bundle, msg, parms);
    }

    public TransformerException(String msg)
    {
        super(msg);
    }

    public TransformerException()
    {
        super();
    }
    
    public TransformerException(BaseException be)
    {
        super(be.getBundle(), be.getMessage());
        this.setParameters(be.getParameters());
    }

    /**
     * The message is always copied; bundle and parameters come across only when the source is
     * itself a BaseException, so a plain exception keeps just its text.
     */
    public TransformerException(Exception ex)
    {
        super(ex.getMessage());
        if (ex instanceof BaseException)
        {
            this.setBundle(((BaseException)ex).getBundle());
            this.setParameters(((BaseException)ex).getParameters());
        }
    }
    
    public TransformerException(String bundle, String msg)
    {
        super(bundle, msg);
    }

    public int getType()
    {
        return 23;
    }

}
