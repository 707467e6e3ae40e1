/*
 * Base class for the local result broker exceptions. Messages are resolved against the
 * analyticbridge bundle. When an exception has no message of its own, the text comes from the
 * wrapped target exception.
 */
package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.BaseException;

import java.util.Locale;
import org.apache.log4j.Level;

/**
 * Base Exception class for all result broker local exceptions.
 */
public class ResultBrokerLocalException extends BaseException 
{
	public static final int RESULT_BROKER_LOCAL_EXCEPTION = 2003;
	
	public ResultBrokerLocalException(Throwable e)
	{
		super(e);
		// The bundle is set after the super call. The three-argument constructor below passes the
		// same bundle to super instead.
		setBundle(AnalyticBridgeConst.BUNDLE);
	}

	public ResultBrokerLocalException(String message, Throwable target)
	{
		super(message, target);
		setBundle(AnalyticBridgeConst.BUNDLE);
	}

	public ResultBrokerLocalException (String message, Object params[], Level logLevel)
	{
		super(AnalyticBridgeConst.BUNDLE, message, params, logLevel);
	}
	
	public int getType()
	{
		return RESULT_BROKER_LOCAL_EXCEPTION;
	}

	/**
	 * If no message is available for this exception,
	 * return the message of the target exception.
	 */
	public String getMessage()
	{	
		// If this exception was built with a null message around a cause whose message is
		// "timeout", getMessage returns "timeout".
		if ( super.getMessage() == null &&
			 getTargetException() != null )
		{
			return getTargetException().getMessage();
		} else
			return super.getMessage();
	}
	
	public String getLocalizedMessage()
	{		
		Throwable targetException = getTargetException();
		// The instanceof test also rules out null. The wrapped BaseException has its bundle
		// replaced by this one before its localized message is read, so it resolves against the
		// same bundle.
		if (targetException != null && targetException instanceof BaseException) {
			BaseException baseExc = (BaseException) targetException;
			baseExc.setBundle(getBundle());
			return baseExc.getLocalizedMessage(Locale.getDefault());
		}
		return super.getLocalizedMessage(Locale.getDefault());
	}
}
