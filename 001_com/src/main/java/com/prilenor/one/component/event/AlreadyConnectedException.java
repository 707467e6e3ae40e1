package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Signals an existing connection; a business id, when given, becomes a message parameter.
 */
public class AlreadyConnectedException extends BaseException {
	static {
		// Runs once, when the class is first initialized.
		s_type = 19;
	}
	static final String DEFAULT_MESSAGE = "Already Connected";

	/**
	 * Constructor for AlreadyConnectedException.
	 * @param businessId
	 */
	public AlreadyConnectedException(Uuid businessId) {
		// Uses DEFAULT_MESSAGE; a null id adds no parameter.
		this(businessId, DEFAULT_MESSAGE);
	}

	/**
	 * Constructor for AlreadyConnectedException.
	 * @param pMessage
	 */
	public AlreadyConnectedException(String pMessage) {
		super(pMessage);
	}
	/**
	 * Constructor for AlreadyConnectedException.
	 * @param businessId
	 * @param pMessage
	 */
	public AlreadyConnectedException(Uuid businessId, String pMessage) {
		super(pMessage);
		addBusinessId(businessId);
	}
	/**
	 * Constructor for AlreadyConnectedException.
	 * @param pMessage
	 * @param pRootCause
	 */
	public AlreadyConnectedException(String pMessage, Throwable pRootCause) {
		super(pMessage, pRootCause);
	}
	/**
	 * Constructor for AlreadyConnectedException.
	 * @param businessId
	 * @param pRootCause
	 */
	public AlreadyConnectedException(Uuid businessId, Throwable pRootCause) {
		// No message given, so DEFAULT_MESSAGE goes with the root cause.
		super(DEFAULT_MESSAGE, pRootCause);
		addBusinessId(businessId);
	}
	/**
	 * Constructor for AlreadyConnectedException.
	 * @param businessId
	 * @param pMessage
	 * @param pRootCause
	 */
	public AlreadyConnectedException(Uuid businessId, String pMessage, Throwable pRootCause) {
		super(pMessage, pRootCause);
		addBusinessId(businessId);
	}

	/**
	* Adds the business id, if any, as a message parameter.
	* 
	* @param businessId
	*/
	private void addBusinessId(Uuid businessId) {
		// A null id is skipped, so the parameter list may stay empty.
		if (businessId != null) {
			addParameter(businessId.toString());
		}
	}

}
