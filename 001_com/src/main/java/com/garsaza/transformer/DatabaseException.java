/*
 * Reports database failures as a TransformerException whose message is looked up by base name and
 * key, optionally with parameters.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

/*********************************************************************
 *  DatabaseException<br>
 *	Simple database exception for common messages
 ********************************************************************/
public class DatabaseException extends TransformerException
{
    /**
     *  Construct a DatabaseException
     */
    public	DatabaseException(String baseName, String key, Object [] params)
    {
        super(baseName, key, params);
	}
	
    /**
     *  Construct a DatabaseException
     */
	public	DatabaseException(String baseName, String key)
    {
        super(baseName, key, SimpleUtility.EMPTY_PARAMS);
	}
    
    /**
     *	Construct a generic database exception
     *  @param  msg database error message
     */
    public DatabaseException(String msg)
    {
        // Raw database text, such as the joined SQLException chain built in
        // DatabaseConnectivity.store, is passed as the single parameter of the generic database
        // message.
        super("ErrorMessages",
              ErrorMessages.m_DATABASE_MSG,
              new Object [] {msg});
    }

	/**
	 *	Construct an empty database exception
	 */
	public DatabaseException()
	{
	}
	
	/**
	 *	Return the error type
	 */
	public int getType()
	{
	    return 35;
	}
}
