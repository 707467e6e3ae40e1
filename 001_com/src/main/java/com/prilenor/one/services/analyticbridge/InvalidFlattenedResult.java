package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.ResourceBroker;

/**
 * Exception thrown if the flattened result is not valid.
 */
public class InvalidFlattenedResult extends ResultBrokerLocalException
{
	public InvalidFlattenedResult()
	{
		// The message text is looked up in the analyticbridge bundle at construction.
		super(ResourceBroker.getInstance(null).getText(AnalyticBridgeConst.BUNDLE, "ABS_err_invalid_xml"), null);
	}
	
	/**
	 * Type code 12 identifies this case.
	 */
	public int getType()
	{
		return 12;
	}

}
