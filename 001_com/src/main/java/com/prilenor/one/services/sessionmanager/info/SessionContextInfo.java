/*
 * Holds the server-side state of one login session: its token, subject, access information, SSO
 * settings, properties and the table of clients joined to it, with idle-time tracking from
 * TimedInfo. The session's identifier is the token's identifier, and the property manager proxy is
 * built from it on first use. Clients are added with join and removed with removeClient or
 * release, and the count removeClient returns tells the caller whether any client still uses the
 * session.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.client.proxy.SessionPropertyManagerProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.sessionmanager.SessionManager;

import java.util.HashMap;
import java.util.Hashtable;

public class SessionContextInfo extends TimedInfo implements SessionContext {

	private SessionToken mSessionToken;
	private Subject mUser;
	/**
	 * Maps client ID to ClientContextInfo; Hashtable accepts no null keys, so a joined client must
	 * already have its client ID set.
	 */
	private Hashtable mClientTable;
	private Property[] mProperties;
	private SSOInfo ssoInfo;
	private AccessInfo mAccessInfo;
	private Uuid mAuthenticationSystemId = null;  
	private HashMap mPropertyDefinitions;
	private PropertyManager propertyManager = null;
	private SessionManager sessionManager = null;
	private String cssToken;
	
	private SessionContextInfo() {
		super(0L);
	}

	public SessionContextInfo(AccessInfo accessInfo, long maxIdleTime, HashMap propertyDefinitions) {
		this(accessInfo, null, maxIdleTime, propertyDefinitions);
	}

    public SessionContextInfo(AccessInfo accessInfo, Subject subject, long maxIdleTime, HashMap propertyDefinitions) { 
		super(maxIdleTime);
		mUser = subject;
		// A fresh token gives the session a new identifier, whereas the six- and seven-argument
		// constructors take the token from the caller.
		mSessionToken = new SessionToken();
		mClientTable = new Hashtable();
		mPropertyDefinitions = propertyDefinitions;
		mAccessInfo = accessInfo;
	}
 
	public SessionContextInfo(AccessInfo accessInfo, Subject subject, SessionToken token, Property[] properties, long maxIdleTime, HashMap propertyDefinitions) { 
		super(maxIdleTime);
		mUser = subject;
		mSessionToken = token;
		mProperties = properties;
		mClientTable = new Hashtable();
		mPropertyDefinitions = propertyDefinitions;
		mAccessInfo = accessInfo;
	}
    
	public SessionContextInfo(AccessInfo accessInfo, Subject subject, SessionToken token, Property[] properties, long maxIdleTime, HashMap propertyDefinitions, SSOInfo ssoInfo) 
	{
		this(accessInfo, subject, token, properties, maxIdleTime, propertyDefinitions);
		this.ssoInfo = ssoInfo;		 
	}
	
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	public void setSubject(Subject user) {
		mUser = user;
	}

	public SessionToken getSessionToken() {
		return mSessionToken;
	}

	public Subject getSubject() {
		return mUser;
	}

	public PropertyManager getPropertyManager() throws BaseException {
		if (propertyManager == null) {
			// Built once with the session identifier, properties and definitions current at that
			// moment, so setSessionManager and setProperties must come first.
			propertyManager = new SessionPropertyManagerProxy(sessionManager, getIdentifier(),
					mProperties, mPropertyDefinitions);
		}
		return propertyManager;
	}

	public Uuid getAuthenticationSystemId() {
		return mAuthenticationSystemId;
	}

	public void setAuthenticationSystemId(Uuid authSystemId) {
		mAuthenticationSystemId = authSystemId;
	}

	public Property[] getProperties() {
		return mProperties;
	}

	public void setProperties(Property[] mProperties) {
		this.mProperties = mProperties;
	}

	public synchronized void join(ClientContextInfo clientContext) {
		if (clientContext != null) {
			// A client that joins again with the same ID replaces its earlier entry, so the count
			// does not grow.
			mClientTable.put(clientContext.getClientId(), clientContext);
		}
	}

	public synchronized int removeClient(Uuid clientID) {
		if (clientID != null) {
			mClientTable.remove(clientID);
		}
		// Returns how many clients remain, so zero means the last client has left; a null ID
		// removes nothing and only reports the count.
		return mClientTable.size();
	}

	public void release(Uuid clientID) {
		// Same removal as removeClient but without the null check, the count or a lock on this
		// object; a null ID makes Hashtable throw NullPointerException.
		mClientTable.remove(clientID);
	}


	public synchronized int getReferenceCount() {
		return mClientTable.size();
	}
	
	public Uuid getSubjectId() throws UnauthorizedException {
		// Needs a subject; a session built with the three-argument constructor has none until
		// setSubject is called.
		return mUser.getIdentifier();
	}

	public synchronized Uuid[] getClients() {
		return CommonHelper.getUuidList(mClientTable.keySet());
	}

	public Uuid getIdentifier() {
		return mSessionToken.getIdentifier();
	}

	public SSOInfo getSSOInfo() {
		return ssoInfo;
	}

	public void setSSOInfo(SSOInfo ssoInfo) {
		this.ssoInfo = ssoInfo;
	}

	public AccessInfo getAccessInfo() {
		return mAccessInfo;
	}

	public void setAccessInfo(AccessInfo info) {
		mAccessInfo = info;
	}
	
	public String getCSSToken() throws BaseException {
		return cssToken;
	}
	
	public void setCSSToken(String cssToken) throws BaseException {
		this.cssToken = cssToken;
	}
}
