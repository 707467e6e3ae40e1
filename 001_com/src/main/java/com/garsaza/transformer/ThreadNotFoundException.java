package com.garsaza.transformer;

/**
 * This exception is thrown when a thread with a given id does not exist
 */
public class ThreadNotFoundException extends TransformerException
{
    
    /**
     * All constructors pass straight through to TransformerException.
     */
    public ThreadNotFoundException(String string, String string2, Object objects[])
    {
        super(string, string2, objects);
    }
    
    public ThreadNotFoundException(String string, String string2)
    {
        super(string, string2);
    }
    
    public ThreadNotFoundException(String string)
    {
        super(string);
    }
    
    public ThreadNotFoundException()
    {
        super();
    }
    
    /**
     * Every instance reports this fixed type code, whichever constructor built it.
     */
    public int getType()
    {
        return 53;
    }

}
