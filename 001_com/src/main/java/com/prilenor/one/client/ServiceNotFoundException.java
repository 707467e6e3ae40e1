package com.prilenor.one.client;

import com.prilenor.one.common.BaseException;

/**
 * Exception thrown when service with given criteria is not found.
 *
 */
public class ServiceNotFoundException extends BaseException
{
	private String mMessage;

	/**
	 * Leaves mMessage null and passes nothing to BaseException.
	 */
	public ServiceNotFoundException() {}

	public ServiceNotFoundException(String msg)
	{
		super("globalservicemanager", msg);
		mMessage = msg;
	}

	public int getType()
	{
		// Fixed type code 22 identifies a missing service.
		return SERVICE_NOT_FOUND_EXCEPTION;
	}
}
