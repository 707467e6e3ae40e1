package com.garsaza.transformer;

/**
 * Thrown when an object cannot be deleted. */
public class ObjectDeleteException extends TransformerException
{
    /**
     * Creates an ObjectDeleteException given a message and database error message and
     * an array of arguments.
     *
     * @param msg the error message.
     * @param errMsg the database error message.
     * @param args the array of arguments.
     */
    public ObjectDeleteException(String msg, String errMsg, Object[] args)
    {
        // Message, database error text and arguments are passed unchanged to TransformerException.
        super(msg, errMsg, args);
    }

    /**
     * Creates an ObjectDeleteException given a message.
     * @param msg the error message.
     */
    public ObjectDeleteException(String msg)
    {
        super(msg);
    }

    /**
     * Creates an ObjectDeleteException.
     */
    public ObjectDeleteException()
    {}

    /**
     * Creates an ObjectDeleteException given a message and database error message.
     */
    public ObjectDeleteException(String msg, String errMsg)
    {
        super(msg, errMsg);
    }

    /**
        * Get exception type
        */
    public int getType()
    {
        // Each exception subclass reports its own fixed type code; this class always returns 67.
        return 67;
    }
}
