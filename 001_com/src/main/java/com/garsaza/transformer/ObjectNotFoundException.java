package com.garsaza.transformer;

/**
 * Thrown when object not found. */
public class ObjectNotFoundException extends TransformerException
{
    /**
     * Creates an ObjectNotFoundException given a message and database error message and
     * an array of arguments.
     *
     * @param msg the error message.
     * @param errMsg the database error message.
     * @param args the array of arguments.
     */
    public ObjectNotFoundException(String msg, String errMsg, Object[] args)
    {
        super(msg, errMsg, args);
    }

    public ObjectNotFoundException(String msg)
    {
        super(msg);
    }

    /**
     * Creates an ObjectNotFoundException.
     */
    public ObjectNotFoundException()
    {
        super();
    }

    public int getType()
    {
        // Fixed type code for this exception class; it always returns 48.
        return 48;
    }
}
