package com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy;

import com.prilenor.one.common.BaseException;

/**
 * Exception thrown when the formatting of a policy file is illegal.
 */
public class InvalidFormatException
    extends BaseException
{
    /**
     * Creates an InvalidFormatException with a <code>msg</code> message.
     *
     * @param msg Message describing the exception.
     */
    public InvalidFormatException(String msg)
    {
        // Carries only a message; the parser passes reflection failures here as their toString()
        // text.
        super(msg);
    }
    
} // class
