/*
 * Carries a BQService error either as a message, format or root cause handed to BaseException, or
 * as a numeric code and text kept in its own fields. getType always reports BQSERVICE_EXCEPTION,
 * and printStackTrace adds the two fields after the base trace.
 */
package com.prilenor.one.services.bqservice.proxy;

import com.prilenor.one.common.BaseException;

import java.io.PrintWriter;

public class BQServiceException extends BaseException {
	public static final int BQSERVICE_EXCEPTION = 2001;

	private long	m_BQServiceErrorCode;
	private String	m_BQServiceErrorMsg;

	public BQServiceException() {
		super();
	}

	public BQServiceException(String message) {
		super(message);
	}

	public BQServiceException(String format, Object[] args) {
		super(format, args);
	}

	public BQServiceException(String resource, String format, Object[] args) {
		super(resource, format, args);
	}

	public BQServiceException(Throwable rootCause) {
		super(rootCause);
	}

	public BQServiceException(String message, String detail, Throwable rootCause) {
		super(message, detail, rootCause);
	}

	/**
	 * This constructor implicitly calls BaseException's no-argument constructor, so the service
	 * code and text live only in these two fields, not in the base message.
	 */
	public BQServiceException(long bqServiceErrorCode, String bqServiceErrorMsg) {
		m_BQServiceErrorCode = bqServiceErrorCode;
		m_BQServiceErrorMsg = bqServiceErrorMsg;
	}

	public int getType() {
		return BQSERVICE_EXCEPTION;
	}

	public long getBQServiceErrorCode() {
		return m_BQServiceErrorCode;
	}

	public String getBQServiceErrorMessage() {
		return m_BQServiceErrorMsg;
	}

	public void setBQServiceErrorCode(long code) {
		m_BQServiceErrorCode = code;
	}

	public void setBQServiceErrorMsg(String message) {
		m_BQServiceErrorMsg = message;
	}


	/**
	 * The fields are printed even when no constructor or setter filled them, showing as 0 and
	 * null.
	 */
	public void printStackTrace(PrintWriter s) {
		super.printStackTrace(s);

		s.println();
		s.println("[ BQService Error Code = " + m_BQServiceErrorCode + "]");
		s.println("[ BQService Error Msg  = " + m_BQServiceErrorMsg + "]");
		s.println();
	}
	
}
