/*
 * A server-side client whose constructor chooses the managers it works through: the LSM from
 * LSMFinder, a given LSM plus a session manager id, or a global service manager. Every constructor
 * turns service validation off. Its factory methods get session data from a session manager and
 * wrap it in a SessionProxy and a new ClientProxy that shares this client's managers and log
 * writer. getRequestContext builds a fallback context when the inherited one is absent.
 */
package com.prilenor.one.client.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.client.proxy.SessionProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy;

/**
 * Client methods which are safe on server-side.
 * 
 */
public class ServerClient extends ClientProxy {
	private static NamePrincipal EMPTY_PRINCIPAL = new NamePrincipal("");

	private static StringCredential EMPTY_CREDENTIAL = new StringCredential("",
			StringCredential.PASSWORD);

	private Uuid managerId = null;

	public ServerClient(LogWriter logWriter) {
		super((GlobalServiceManager) null, logWriter);
		this.lsm = LSMFinder.getLSM();
		validateService = false;
	}

	public ServerClient(LocalServiceManager lsm, LogWriter logWriter,
			Uuid managerId) {
		super((GlobalServiceManager) null, logWriter);
		this.lsm = lsm;
		this.managerId = managerId;
		validateService = false;
	}

	public ServerClient(GlobalServiceManager gsm, LogWriter logWriter) {
		super(gsm, logWriter);
		validateService = false;
	}

	/**
	 * Attaches existing session data without contacting any manager; the id stored here is the one
	 * getRequestContext later uses to acquire the session manager.
	 */
	public void createSession(SessionContextInfo aSession,
			ClientContextInfo aClientData, Uuid theManagerId) {
		session = new SessionProxy(this, aSession, aClientData);
		managerId = theManagerId;
	}

	public Subject getSubject(RequestContext aContext) throws BaseException {
		SessionManagerProxy manager = null;
		Subject subject = null;
		// When no service matches the context's manager id, the method returns null instead of a
		// subject.
		manager = (SessionManagerProxy) getServiceById(aContext
				.getSessionManagerId());
		if (manager != null) {
			subject = manager.getClientSubject(getRequestContext(), aContext
					.getClientId());
		}
		return subject;
	}

	public Client createSubjectClient(Uuid subjectId)  throws BaseException{
		return createClient(new InstanceIdentifier(subjectId, Subject.type,
				Subject.version));
	}

	protected Client createClient(InstanceIdentifier object) throws BaseException {

		ClientProxy client = null;

		if (object != null) {
			SessionManagerProxy manager = (SessionManagerProxy)getService(SessionManager.type);

			if (manager != null) {
				// Each call registers a new session under a fresh client key, with an empty
				// principal and password credential, bound to the given object rather than to a
				// login.
				Uuid key = new Uuid(true);
				SessionLoginInfo info = new SessionLoginInfo();
				info.clientInfo = new ClientLoginInfo(key, null);
				info.principal = EMPTY_PRINCIPAL;
				info.credential = EMPTY_CREDENTIAL;
				// 10 h × 60 min × 60 s × 1000 ms = 36,000,000 ms, a ten-hour idle limit.
				info.maxIdleTime = 10 * 60 * 60 * 1000;

				ClientSessionInfoHolder clientData = manager.createSession(object,
						info);

				SessionProxy session = new SessionProxy(this,
						clientData.sessionInfo, clientData.clientInfo);
				client = new ClientProxy(gsm, lsm, logWriter, session);
				session.setClient(client);
			}
		}

		return client;
	}

	/**
	 * Rebuilds a client for a request in flight from the session data the context's manager holds
	 * for its client id; returns null for a null context or an unknown manager.
	 */
	public Client createClient(RequestContext aContext) throws BaseException {

		ClientProxy client = null;

		if (aContext != null) {
			SessionManagerProxy manager = (SessionManagerProxy) getServiceById(aContext
					.getSessionManagerId());

			if (manager != null) {
				ClientSessionInfoHolder clientData = manager
						.getClientSessionContext(aContext.getClientId());
				SessionProxy session = new SessionProxy(this,
						clientData.sessionInfo, clientData.clientInfo);
				client = new ClientProxy(gsm, lsm, logWriter, session);
				session.setClient(client);
			}
		}

		return client;
	}

	public RequestContext getRequestContext() {
		// The manager is acquired lazily from managerId; a failure is only printed, and the method
		// carries on with the inherited context.
		if (manager == null) {
			try {
				manager = (SessionManager) acquireServiceById(managerId);
			} catch (BaseException e) {
				e.printStackTrace();
			}
		}
		RequestContext rqContext = super.getRequestContext();
		if (rqContext == null) {
			Uuid sessionid = null;
			String subjectLogin = "";
			if (session != null) {
				sessionid = session.getIdentifier();
			}
			try {
				subjectLogin = getSubject().getName();
			} catch (Exception e) {
				System.err.println("ServerClient:getRequestContext: "
						+ e.getMessage());
			}

			// Fallback when the inherited context is null: the session id is null when there is no
			// session, and the login name stays empty if the subject lookup throws. Each such call
			// builds a new object.
			rqContext = new RequestContext(new Uuid("A"), sessionid, clientId,
					((short) 0), subjectLogin);
		}
		return rqContext;
	}

	public RequestContext getSafeRequestContext() {
		// Caches the first context in the inherited field, so later calls return that same object.
		if (rqContext == null)
			rqContext = getRequestContext();
		return rqContext;
	}

	public NetAddress getGSMLocation() {
		return ClientFactory.getDefaultGSM();
	}

	public void setLSM(LocalServiceManager theManager) {
		this.lsm = theManager;
		// Cleared together with the LSM swap so that no locator obtained through the previous LSM
		// is kept.
		this.locator = null;
	}

}
