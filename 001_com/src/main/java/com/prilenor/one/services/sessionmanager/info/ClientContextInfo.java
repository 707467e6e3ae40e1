/*
 * Represents one client attached to a session, carrying its client ID, owning session ID and
 * property values, with idle-time tracking inherited from TimedInfo. A property manager proxy is
 * created lazily from the session manager, client ID and properties held at that moment, so those
 * must be set before getPropertyManager is first called.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.proxy.ClientPropertyManagerProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.sessionmanager.SessionManager;

import java.util.HashMap;

public class ClientContextInfo extends TimedInfo implements ClientContext {

	private Uuid              sessionId;
	private Uuid              clientId;
	private Property[]        properties;
	private PropertyManager   propertyManager       = null;
	private SessionManager    sessionManager        = null;
	private HashMap           propertyDefinitions;


	public ClientContextInfo(SessionContextInfo sessionInfo,
	                         HashMap propertyDefinitions) {
		// The client inherits the session's idle limit and session ID; the client ID stays null
		// until setClientId is called.
		super(sessionInfo.getMaxIdleTime());
		sessionId = sessionInfo.getIdentifier();
		this.propertyDefinitions = propertyDefinitions;
	}

	public ClientContextInfo(Uuid sessionId,
	                         Uuid clientId,
	                         Property[] properties,
	                         long maxIdleTime,
	                         HashMap propertyDefinitions) {
		super(maxIdleTime);
		this.sessionId = sessionId;
		this.clientId = clientId;
		this.properties = properties;
		this.propertyDefinitions = propertyDefinitions;
	}

	public ClientContextInfo(HashMap propertyDefinitions) {
		super(-2L);
		this.propertyDefinitions = propertyDefinitions;
		clientId = null;
		properties = null;
		sessionId = null;
	}

	public ClientContextInfo(ClientContextInfo other) {
		// Copies references only, so the copy shares the property array, the definitions map and
		// any already built property manager with the original.
		super(other);
		this.sessionId = other.sessionId;
		this.clientId = other.clientId;
		this.properties = other.properties;
		this.propertyManager = other.propertyManager;
		this.sessionManager = other.sessionManager;
		this.propertyDefinitions = other.propertyDefinitions;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}


	public PropertyManager getPropertyManager() throws BaseException {
		if (propertyManager == null) {
			// Built once; later calls to setSessionManager, setClientId or setProperties do not
			// reach an existing proxy.
			propertyManager = new ClientPropertyManagerProxy(sessionManager, clientId, properties, propertyDefinitions);
		}
		return propertyManager;
	}

	public Property[] getProperties() {
		return properties;
	}

	public void setProperties(Property[] properties) {
		this.properties = properties;
	}

	public Uuid getClientId() {
		return clientId;
	}
	
	public Uuid getIdentifier(){
		// Same value as getClientId: a client is identified by its client ID, not by its session
		// ID.
		return this.clientId;
	}

	public void setClientId(Uuid clientId) {
		this.clientId = clientId;
	}

	public Uuid getSessionId() {
		return sessionId;
	}

	public void setSessionId(Uuid sessionId) {
		this.sessionId = sessionId;
	}
}
