package com.prilenor.one.common;

/**
 * Exception signifies any problem connecting to external system for a service or services.
 */
public class ConnectionException extends BaseException
{

public ConnectionException()
{
	super();
}

/**
 * Construct a exception to notify that a connection problem was encountered.
 *
 * @param sMessage A key for a message that explains the problem encountered.
 */


public ConnectionException
	(
		String sMessage
		)
{
	super(sMessage); // invoke the base class constructor
}

/**
 * Type code 2, distinct from the codes of the other exception classes here.
 */
public int getType()
{
	return CONNECTION_EXCEPTION;
}

}
