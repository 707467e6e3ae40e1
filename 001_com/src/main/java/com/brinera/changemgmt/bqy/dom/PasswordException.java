/*
 * Passes its message straight to DomException and adds no state of its own.
 */
package com.brinera.changemgmt.bqy.dom;

/**
 * Thrown when a password protected document is loaded.
 */
public class PasswordException extends DomException
{
    public PasswordException(String message)
    {
        super(message);
    }
}
