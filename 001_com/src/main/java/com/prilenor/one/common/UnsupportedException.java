package com.prilenor.one.common;

/**
 * Exception thrown when a functionality is not supported.
 */
public class UnsupportedException extends BaseException {

    /**
     * Constructor.
     * @param message message name as defined in the resources file
     */
    public UnsupportedException(String message, String detail, Object[] params)
    {
        // message is passed on as the BaseException message name.
        super(message, detail, params);
    }

    public UnsupportedException(String message, String detail)
    {
        super(message, detail);
    }

    /**
     * Constructor with a message.
     */
    public UnsupportedException(String message)
    {
        super(message);
    }

    /**
     * Constructor with no parameters.
     */
    public UnsupportedException()
    {
    }

    /**
     * Get the type of this exception.
     * @return type of this exception.
     */
    public int getType()
    {
        // Fixed type code for this class, distinct from the 8 and 62 of the other exceptions here.
        return UNSUPPORTED_EXCEPTION;
    }
}
