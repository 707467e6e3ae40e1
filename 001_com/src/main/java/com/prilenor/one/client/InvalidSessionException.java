/*
 * Session exception of type INVALID_SESSION_EXCEPTION whose message reports the token it was built
 * with as expired.
 */
package com.prilenor.one.client;

public class InvalidSessionException extends SessionException
{

	private String mSessionToken;

	public InvalidSessionException(String token)
	{
		mSessionToken = token;
	}

	public String getMessage()
	{
		return ("Exception:::::::Session " + mSessionToken + " expired....");
	}

	public int getType()
	{
		return INVALID_SESSION_EXCEPTION;
	}

}
