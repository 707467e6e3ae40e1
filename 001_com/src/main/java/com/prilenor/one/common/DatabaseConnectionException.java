package com.prilenor.one.common;

/**
 * Exception signifies any problem connecting to database for a service or services.
 * 
 */

public class DatabaseConnectionException extends DatabaseException
{

public DatabaseConnectionException()
{
	super();
}

/**
 * Construct a exception to notify that a connection problem was encountered.
 *
 * @param sMessage A key for a message that explains the problem encountered.
 */
public DatabaseConnectionException
	(
		String sMessage
		)
{
	super(sMessage); // invoke the base class constructor
}


public DatabaseConnectionException
	(
		String sMessage,
		Throwable throwable
		)
{
	super(sMessage, throwable); 
}


/**
 * Returns 3, overriding the 4 of DatabaseException, so callers can tell connection failures from
 * other database errors.
 */
public int getType()
{
	return DATABASE_CONNECTION_EXCEPTION;
}

}
