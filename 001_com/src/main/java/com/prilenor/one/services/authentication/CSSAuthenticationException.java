package com.prilenor.one.services.authentication;

import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

import org.apache.log4j.Level;

/**
 * Authentication exception that carries a CSS-specific error code as its first parameter.
 *
 */
public class CSSAuthenticationException extends AuthenticationException
{
    /**
     * Constructs a CSSAuthenticationException which may be subsequently thrown to the client.
     * 
     * @param componentName The name of the component in which this exception should be grouped.
     * @param exceptionId The message key to an externalized message.
     * @param errorCode The CSS-specific error code.
     * @param fullClassName The classname for the exception.
     */
    public CSSAuthenticationException(String componentName, java.lang.String exceptionId,
                                      long errorCode, String fullClassName)
    {
        // The error code goes first as a decimal string, then the class name. getErrorCode reads
        // index 0, so this order must be kept. For example, -5 is stored as "-5".
        super(componentName, exceptionId, new String[] {Long.toString(errorCode), fullClassName});
    }

    /**
     * Constructs a CSSAuthenticationException which may be subsequently thrown to the client.
     * 
     * @param componentName The name of the component in which this exception should be grouped.
     * @param exceptionId The message key to an externalized message.
     * @param errorCode The CSS-specific error code.
     * @param fullClassName The classname for the exception.
     * @param level The log4j level.
     */
    public CSSAuthenticationException(String componentName, java.lang.String exceptionId,
                                      long errorCode, String fullClassName, Level level)
    {
        // Same parameter layout as above, with an explicit log4j level.
        super(componentName,
              exceptionId,
              new String[] {Long.toString(errorCode), fullClassName},
              level);
    }

    /**
     * Constructs a CSSAuthenticationException which may be subsequently thrown to the client.
     * 
     * @param componentName The name of the component in which this exception should be grouped.
     * @param exceptionId The message key to an externalized message.
     * @param errorCode The CSS-specific error code.
     * @param fullClassName The classname for the exception.
     * @param methodName The method name.
     */
    public CSSAuthenticationException(String componentName, java.lang.String exceptionId,
                                      String errorCode, String message, Level level)
    {
        // The message parameters are given as text; an empty error code reads back as 0.
        super(componentName, exceptionId, new String[] {errorCode, message}, level);
    }

    public CSSAuthenticationException(String componentName, java.lang.String exceptionId,
                                      long errorCode, String fullClassName, String methodName)
    {
        // The method name is appended third, so the error code stays at index 0.
        super(componentName, exceptionId, new String[] {Long.toString(errorCode), fullClassName,
                                                        methodName});
    }

    /**
     * Constructs a CSSAuthenticationException which may be subsequently thrown to the client.
     * 
     * @param componentName The name of the component in which this exception should be grouped.
     * @param exceptionId The message key to an externalized message.
     * @param errorCode The CSS-specific error code.
     * @param fullClassName The classname for the exception.
     * @param methodName The method name.
     * @param level The log4j level.
     */
    public CSSAuthenticationException(String componentName, java.lang.String exceptionId,
                                      long errorCode, String fullClassName, String methodName,
                                      Level level)
    {
        super(componentName,
              exceptionId,
              new String[] {Long.toString(errorCode), fullClassName, methodName},
              level);
    }

    /**
     * Constructs a CSSAuthenticationException with the given message.
     * 
     * @param msg The message.
     */
    public CSSAuthenticationException(String msg)
    {
        // No error-code parameter is given here, so getErrorCode depends on what the base class
        // keeps for a plain message.
        super(msg);
    }

    /**
     * Gets the type of this exception.
     * 
     * @return The CSS authentication exception type.
     */
    public int getType()
    {
        // Every instance reports this same type, whichever constructor built it.
        return 70;
    }

    /**
     * Gets the CSS-specific error code.
     * 
     * @return The CSS-specific error code.
     */
    public long getErrorCode()
    {
        ArrayList parameters = getParameters();

        // A null or empty parameter list yields 0, so 0 cannot be told apart from a missing code.
        if (null == parameters || parameters.size() < 1)
        {
            return 0L;
        }
        else
        {
            // 0L is passed as the fallback for a first parameter that does not parse as a long.
            return SimpleUtility.parseLong((String)parameters.get(0), 0L);
        }
    }
}
