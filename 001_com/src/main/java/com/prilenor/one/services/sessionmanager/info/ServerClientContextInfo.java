/*
 * Extends the client context with the request context of the server call in progress.
 * updateContext forwards to that request context's updateDirty and does nothing while none is set,
 * so setRequestContext must come first for it to have an effect.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.util.HashMap;

public class ServerClientContextInfo extends ClientContextInfo {
 	protected RequestContext mRequestContext;

	public ServerClientContextInfo(SessionContextInfo sessionInfo,
	                               HashMap propertyDefinitions) {
		super(sessionInfo, propertyDefinitions);
		mRequestContext = null;
	}

	/**
	 * Only this constructor attaches a request context up front; the other two leave it null until
	 * setRequestContext is called.
	 */
	public ServerClientContextInfo(Uuid sessionId, Uuid clientId, Property[] properties, RequestContext requestContext,
	                               long maxIdleTime, HashMap propertyDefinitions ) {
		super(sessionId, clientId, properties, maxIdleTime, propertyDefinitions);
		mRequestContext = requestContext;
	}

	public ServerClientContextInfo(HashMap propertyDefinitions) {
		super(propertyDefinitions);
		mRequestContext = null;
	}

	public RequestContext getRequestContext() {
		return mRequestContext;
	}

	public void setRequestContext(RequestContext context) {
		mRequestContext = context;
	}

	public void updateContext() {
		if (mRequestContext != null) {
			mRequestContext.updateDirty();
		}
	}
}
