/*
 * Checked exception for document loading and DOM failures. Its four constructors pass the message
 * and cause straight to Exception.
 */
package com.brinera.changemgmt.bqy.dom;

public class DomException extends Exception
{
    public DomException()
    {
        super();
    }
    
    public DomException(String message)
    {
        super(message);
    }
    
    public DomException(Throwable throwable)
    {
        super(throwable);
    }
    
    public DomException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
