/*
 * Exception raised by the Analytic Bridge Service. It can carry either the message and cause forms
 * handled by BaseException, or its own numeric error code and message, which are kept in separate
 * fields with public getters and setters.
 */
package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.BaseException;

/**
 * Exception thrown by the Analytic Bridge Service.
 */
public class AnalyticBridgeServiceException extends BaseException
{
	public static final int ANALYTIC_BRIDGE_SERVICE_EXCEPTION = 2003;
	
	/**
	 * These stay 0 and null unless the (int, String) constructor or the setters are used. The
	 * other constructors pass everything to BaseException instead.
	 */
	int m_analyticBridgeErrCode = 0;
	String m_analyticBridgeErrMsg = null;

	public AnalyticBridgeServiceException(Throwable e)
	{
		super(e);
	}

	public AnalyticBridgeServiceException(String applicationKey, Object[] arguments)
    {
        super(applicationKey, arguments);
    }

    public AnalyticBridgeServiceException(String applicationKey, String message, Object[] params)
	{
		super(applicationKey, message, params);
	}

    public AnalyticBridgeServiceException(String applicationKey, String log, Throwable cause)
	{
		super(applicationKey, log, cause);
	}

    public AnalyticBridgeServiceException(String log)
	{
		super(log);
	}

	/**
	 * Stores the code and message only in this class's fields. The implicit no-argument super()
	 * call receives neither of them.
	 */
	public AnalyticBridgeServiceException(int errorCode, String errorMsg)
	{
		m_analyticBridgeErrCode = errorCode;
		m_analyticBridgeErrMsg = errorMsg;
	}

	/**
	 * Reports 2003 whatever the stored error code is.
	 */
	public int getType()
	{
		return ANALYTIC_BRIDGE_SERVICE_EXCEPTION;
	}

	public int getErrorCode()
	{
		return m_analyticBridgeErrCode;
	}

	public void setErrorCode(int errorCode)
	{
		m_analyticBridgeErrCode = errorCode;
	}

	public String getErrorMessage()
	{
		return m_analyticBridgeErrMsg;
	}

	public void setErrorMessage(String errorMsg)
	{
		m_analyticBridgeErrMsg = errorMsg;
	}

}
