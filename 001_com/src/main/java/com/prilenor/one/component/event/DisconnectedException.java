package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

public class DisconnectedException extends BaseException {
	static {
		s_type = 18;
	}
	static final String DEFAULT_MESSAGE = "Disconnected";

	/**
	 * Constructor for DisconnectedException.
	 * @param businessId
	 */
	public DisconnectedException(Uuid businessId) {
		this(businessId,DEFAULT_MESSAGE);
	}

	/**
	 * Constructor for DisconnectedException.
	 * @param pMessage
	 */
	public DisconnectedException(String pMessage) {
		super(pMessage);
	}

	/**
	 * Constructor for DisconnectedException.
	 * @param businessId
	 * @param pMessage
	 */
	public DisconnectedException(Uuid businessId, String pMessage) {
		super(pMessage);
		addBusinessId(businessId);
	}

	
	/**
	 * Constructor for DisconnectedException.
	 * @param pMessage
	 * @param pRootCause
	 */
	public DisconnectedException(String pMessage, Throwable pRootCause) {
		super(pMessage, pRootCause);
	}

	/**
	 * Constructor for DisconnectedException.
	 * @param businessId
	 * @param pRootCause
	 */
	public DisconnectedException(Uuid businessId, Throwable pRootCause) {
		super(DEFAULT_MESSAGE, pRootCause);
		addBusinessId(businessId);
	}

	/**
	 * Constructor for DisconnectedException.
	 * @param businessId
	 * @param pMessage
	 * @param pRootCause
	 */
	public DisconnectedException(Uuid businessId,String pMessage, Throwable pRootCause) {
		super(pMessage, pRootCause);
		addBusinessId(businessId);
	}

	/**
	 * Adds the business id, if any, as a message parameter.
	 * @param businessId
	 */
	private void addBusinessId(Uuid businessId) {
		if (businessId != null) {
			addParameter(businessId.toString());
		}
	}

}
