package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.ResourceBroker;

/**
 *  Exception thrown when the remote document server may not be running.
 */
public class RemoteDocServerNotAvailableException extends ResultBrokerLocalException
{
	public RemoteDocServerNotAvailableException(Throwable target)
	{
		// Fixed bundle key; only the cause varies between instances.
		super(ResourceBroker.getInstance(null).getText(AnalyticBridgeConst.BUNDLE, "ABS_err_server_not_running"), target);
	}
	
	/**
	 * Type code 22 identifies this case.
	 */
	public int getType()
	{
		return 22;
	}
}
