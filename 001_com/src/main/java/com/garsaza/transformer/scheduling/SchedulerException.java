/*
 * Checked exception for scheduler errors, with or without a message.
 */
package com.garsaza.transformer.scheduling;

public class SchedulerException extends Exception
{
	public SchedulerException(String message)
	{
		super(message);
	}

	public
	SchedulerException()
	{
		super();
	}

}
