/*
 * Pairs a client context with its session context so both can be passed or returned as one value;
 * either field may be null.
 */
package com.prilenor.one.services.sessionmanager.info;

public class ClientSessionInfoHolder {
	public ClientContextInfo clientInfo;
	public SessionContextInfo sessionInfo;

	public ClientSessionInfoHolder() {
		clientInfo = null;
		sessionInfo = null;
	}

	public ClientSessionInfoHolder(ClientContextInfo clientInfo,
			SessionContextInfo sessionInfo) {
		this.clientInfo = clientInfo;
		this.sessionInfo = sessionInfo;
	}
}
