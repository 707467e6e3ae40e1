/*
 * A TransformerException subtype whose constructors pass straight to the parent and whose getType
 * reports the fixed code 54.
 */
package com.garsaza.transformer;

public class TransDebugException extends TransformerException
{
	public TransDebugException(String msg_id, String default_msg, Object[] msg_args)
	{
		super(msg_id, default_msg, msg_args);
	}

	public TransDebugException()
	{
		super();
	}

	public TransDebugException(String default_msg)
	{
		super(default_msg);
	}
	
	public int getType()
	{
		return 54;
	}
}
