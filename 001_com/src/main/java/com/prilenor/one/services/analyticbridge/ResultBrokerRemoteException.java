/*
 * Remote-side result broker exception. Its messages resolve in the "abs" bundle rather than the
 * analyticbridge bundle used by the local exceptions, and getType reports 2004.
 */
package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.BaseException;

import org.apache.log4j.Level;

public class ResultBrokerRemoteException extends BaseException 
{
	public static final int RESULT_BROKER_REMOTE_EXCEPTION = 2004;
	private final static String BUNDLE = new String("abs");
	
	public ResultBrokerRemoteException (String message, Object params[], Level logLevel)
	{
		super(BUNDLE, message, params, logLevel);
	}
	
	public int getType()
	{
		return RESULT_BROKER_REMOTE_EXCEPTION;
	}
}
