/*
 * Database exception whose constructors forward bundle, message key, arguments or cause to
 * BaseException unchanged; getType reports DATABASE_EXCEPTION.
 */
package com.prilenor.one.common;

/**
 * Exception signifies any problem with a database.
 * 
 */

public class DatabaseException extends BaseException
{

public DatabaseException()
{
	super();
}


public DatabaseException
	(
		String mBundle,
		String message,
		Object args[]
		)
{
	super(mBundle, message, args);
}


public DatabaseException
	(
		String mBundle,
		String message
		)
{
	super(mBundle, message);
}


public DatabaseException
	(
		String msg
		)
{
	super(msg); 
}


public DatabaseException
	(
		String msg,
		Throwable t
		)
{
	super(msg, t); 
}


public int getType()
{
	return DATABASE_EXCEPTION;
}

}
