package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.ResourceBroker;

/**
 *  Exception thrown when a remote document cannot be found.
 */
public class RemoteDocNotFoundException extends ResultBrokerLocalException 
{
	public RemoteDocNotFoundException(String message, Throwable target)
	{
		// message is a bundle key, not display text, and is resolved at construction.
		super(ResourceBroker.getInstance(null).getText(AnalyticBridgeConst.BUNDLE, message), target);
	}
	
	public int getType()
	{
		return 5;
	}
}
