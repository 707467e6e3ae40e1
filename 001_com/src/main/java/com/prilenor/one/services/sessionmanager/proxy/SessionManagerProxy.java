package com.prilenor.one.services.sessionmanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.proxy.AuthenticationSystemManagerProxy;
import com.prilenor.one.services.authentication.proxy.SubjectProxy;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.prilenor.one.services.sessionmanager.idl.IClientSessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionManager;
import com.prilenor.one.services.sessionmanager.idl.ISessionManagerHelper;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerIdlUtility;
import com.prilenor.one.utils.TimedObject;

import java.util.HashMap;
import java.util.Hashtable;

import org.omg.CORBA.BAD_PARAM;

/**
 * Every remote call goes through getIBusinessService() cast to ISessionManager, and any exception
 * is handed to convertCorbaException(). If that conversion returns without throwing, the method
 * returns its initial null, 0 or false. A null identifier or info argument skips the remote call
 * and returns that same initial value.
 */
public class SessionManagerProxy extends BusinessServiceProxy implements SessionManager {

	/**
	 * This cache is created on the first getAuthenticationSystems() call.
	 */
	private TimedObject authSystemsCache = null;

	/**
	 * Creates a proxy for the given session manager on behalf of the client.
	 * 
	 * @param client -
	 *            the client of this proxy
	 * @param sessionManager -
	 *            the session manager of this proxy
	 */
	public SessionManagerProxy(Client client, ISessionManager sessionManager)
			throws BaseException {
		super(client, sessionManager);
	}

	/**
	 * Create a session for a session-less client.
	 * 
	 * @param identifier
	 *            the instance identifier of the caller trying to create the
	 *            session
	 * @param sessionInfo
	 *            the login information associated with the session being
	 *            created
	 * @return the clientsessioninfo associated with the session being created
	 */
	public ClientSessionInfoHolder createSession(InstanceIdentifier identifier,
			SessionLoginInfo sessionInfo) throws BaseException,
			AuthenticationException, ConnectionException {
		// The encryption key is read once after locking and reused both to encode the login info
		// and to decode the reply, so both directions use one key.
		ClientSessionInfoHolder clientSessionInfoHolder = null;

		if (sessionInfo != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				HashMap propertyDefinitions = getPropertyDefinitions();

				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();

				IClientSessionContextInfo clientSessionContextInfo = sessionManagerInterface
						.createSubjectSession(
								getFullIRequestContext(),
								SessionManagerIdlUtility.convert(sessionInfo,
										encryptionKey, propertyDefinitions),
								SessionManagerIdlUtility.convert(identifier));
				clientSessionInfoHolder = SessionManagerIdlUtility.convert(
						getClient(), clientSessionContextInfo, encryptionKey,
						propertyDefinitions, getPropertyValidators());
				// This flag is set last, so it is true only when the remote call and the reply
				// conversion both completed. If any step throws, unlockEncryptionKey() receives
				// false.
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return clientSessionInfoHolder;
	}

	public ClientSessionInfoHolder createSession(SessionLoginInfo sessionInfo)
			throws BaseException, AuthenticationException, ConnectionException {
		// Unlike the overload above, this sends only this proxy's business service id, with no
		// request context and no instance identifier.
		ClientSessionInfoHolder clientSessionInfoHolder = null;

		if (sessionInfo != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				HashMap propertyDefinitions = getPropertyDefinitions();

				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();

				IClientSessionContextInfo clientSessionContextInfo = sessionManagerInterface
						.createSession(
								CommonIdlUtility
										.convert(getBusinessServiceProxyId()),
								SessionManagerIdlUtility.convert(sessionInfo,
										encryptionKey, propertyDefinitions));
				clientSessionInfoHolder = SessionManagerIdlUtility.convert(
						getClient(), clientSessionContextInfo, encryptionKey,
						propertyDefinitions, getPropertyValidators());
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return clientSessionInfoHolder;
	}

	/**
	 * Retrieve the session manager's single signon information for the
	 * session of the given client.
	 * 
	 * @param client
	 *            the client for which the single sign on info is for
	 * @return the single sign on information for the result
	 */
	public SSOInfo getSingleSignOnInformation(Client client)
			throws BaseException, ConnectionException {

		SSOInfo ssoInfo = null;
		if (client != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();

				// The identifier sent belongs to the given client's session, not to the client
				// itself.
				String clientId = CommonIdlUtility.convert(client.getSession()
						.getIdentifier());
				ssoInfo = SessionManagerIdlUtility.convert(
						sessionManagerInterface.getSingleSignOnInformation(
								getFullIRequestContext(), clientId), encryptionKey);
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return ssoInfo;
	}

	/**
	 * Retrieve the session manager's single signon information for the
	 * session of this proxy's client, on behalf of the given requester.
	 * 
	 * @param requester
	 *            The caller of this method.
	 * @return the single sign on information for the result
	 */
	public SSOInfo getSingleSignOnInformation(String requester)
			throws BaseException, ConnectionException {
		SSOInfo ssoInfo = null;
		// This overload uses this proxy's own client. Without a client, null is returned and no
		// remote call is made.
		Client client = getClient();
		if (client != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();

				String clientId = CommonIdlUtility.convert(client.getSession()
						.getIdentifier());
				// The key is used twice: once inside the service request context together with the
				// requester, and again to decode the reply.
				ssoInfo = SessionManagerIdlUtility.convert(
						sessionManagerInterface.secureGetSingleSignOnInformation(
								CommonIdlUtility.constructIServiceRequestContext(getFullIRequestContext(),requester, encryptionKey),
								clientId), encryptionKey);
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return ssoInfo;
	}

	/**
	 * Retrieve the session manager's single signon information for the
	 * session of the given client, using the given request context.
	 * 
	 * @param requestContext
	 *            the identity of the user acting on the behalf of the client
	 * @param client
	 *            the client for which the single sign on info is for
	 * @return the single sign on information for the result
	 */
	public SSOInfo getSingleSignOnInformation(RequestContext requestContext,
			Client client) throws BaseException, ConnectionException {
		SSOInfo ssoInfo = null;

		if (client != null) {
			boolean keyLocked = false;
			try {
				// The caller's context is converted before the lock is taken. Its
				// businessServiceProxyId is then overwritten with this proxy's id, so any id
				// carried in requestContext is not sent.
				IRequestContext iRequestContext = CommonIdlUtility
						.convert(requestContext);
				iRequestContext.businessServiceProxyId = CommonIdlUtility
						.convert(getBusinessServiceProxyId());
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();

				ssoInfo = SessionManagerIdlUtility.convert(
						sessionManagerInterface.getSingleSignOnInformation(
								iRequestContext, CommonIdlUtility.convert(client
										.getSession().getIdentifier())),
						encryptionKey);
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return ssoInfo;
	}

	/**
	 * Retrieve the request context for the client using the id and client
	 * 
	 * @param clientId
	 *            the id of the client for which you want to retrieving the
	 *            request context for
	 */
	public RequestContext getRequestContext(Uuid clientId)
			throws SessionException, BaseException {
		RequestContext requestContext = null;
		if (clientId != null) {
			try {
				// No encryption key is involved here, so this call runs without the lock.
				String clientIdString = CommonIdlUtility.convert(clientId);
				requestContext = CommonIdlUtility
						.convert(((ISessionManager) getIBusinessService())
								.getRequestContext(clientIdString));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return requestContext;
	}

	/**
	 * Join an existing session identified by a session token.
	 * 
	 * @param clientLoginInfo
	 *            the login information of the joining client
	 * @param sessionToken
	 *            the token for the session to join
	 */
	public ClientSessionInfoHolder joinSession(ClientLoginInfo clientLoginInfo,
			SessionToken sessionToken) throws BaseException {

		ClientSessionInfoHolder clientSessionInfoHolder = null;

		if (clientLoginInfo != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				HashMap propertyDefinitions = getPropertyDefinitions();
				// start critical section wrt the encryption key
				lockEncryptionKey();
				String encryptionKey = getEncryptionKey();
				// The session token is converted without the key; only the login info is encoded
				// with it.
				IClientSessionContextInfo clientSessionContextInfo = sessionManagerInterface
						.joinSession(
								CommonIdlUtility
										.convert(getBusinessServiceProxyId()),
								SessionManagerIdlUtility
										.convert(sessionToken),
								SessionManagerIdlUtility.convert(
										clientLoginInfo, encryptionKey,
										propertyDefinitions));
				clientSessionInfoHolder = SessionManagerIdlUtility.convert(
						getClient(), clientSessionContextInfo, encryptionKey,
						propertyDefinitions, getPropertyValidators());
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return clientSessionInfoHolder;
	}

	/**
	 * Retrieves the current client information associated with the session.
	 * 
	 * @param sessionId
	 *            The session identifier of the session containing the client
	 *            context for which information is required.
	 * @return The information about the user associated with the session.
	 */
	public ClientSessionInfoHolder getClientSessionContext(Uuid sessionId)
			throws BaseException {
		ClientSessionInfoHolder clientSessionInfoHolder = null;
		if (sessionId != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();

				// Here the key is fetched inside the reply conversion rather than into a local
				// variable, but the lock is still held at that point.
				IClientSessionContextInfo clientSessionContextInfo = sessionManagerInterface
						.getClientSessionContext(getSafeFullIRequestContext(),
								CommonIdlUtility.convert(sessionId));
				clientSessionInfoHolder = SessionManagerIdlUtility.convert(
						getClient(), clientSessionContextInfo,
						getEncryptionKey(), getPropertyDefinitions(),
						getPropertyValidators());
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return clientSessionInfoHolder;
	}

	/**
	 * Retrieves information about the specified client session including
	 * information about the client associated with the session.
	 * 
	 * @param sessionId
	 *            The session identifier for the session for which information
	 *            is required.
	 * @return The information associated with the session.
	 */
	public SessionContextInfo getSessionInfo(Uuid sessionId)
			throws BaseException, SessionException {
		SessionContextInfo sessionContextInfo = null;
		if (sessionId != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();

				// Same locking pattern as getClientSessionContext(); the key is read while
				// converting the reply.
				ISessionContextInfo sessionContextInfoReturn = sessionManagerInterface
						.getSessionInfo(getSafeFullIRequestContext(),
								CommonIdlUtility.convert(sessionId));
				sessionContextInfo = SessionManagerIdlUtility.convert(
						getClient(), sessionContextInfoReturn,
						getEncryptionKey(), getPropertyDefinitions(),
						getPropertyValidators());
				keyLocked = true;

			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
		return sessionContextInfo;
	}

	/**
	 * Fetch details about the client that is associated with a specified
	 * session.
	 * 
	 * @param sessionId
	 *            The session identifier for which the details about the
	 *            associated client are required.
	 * @return The information about the client associated with the specified
	 *         session.
	 */
	public ClientContextInfo getClientInfo(Uuid sessionId)
			throws BaseException, SessionException {
		ClientContextInfo clientContextInfo = null;
		if (sessionId != null) {
			// No success flag is tracked in this method: unlockEncryptionKey() always receives
			// false, whether or not the call and conversion succeeded.
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();

				clientContextInfo = SessionManagerIdlUtility.convert(
						sessionManagerInterface.getClientInfo(
								getSafeFullIRequestContext(),
								CommonIdlUtility.convert(sessionId)),
						getClient(), getEncryptionKey(),
						getPropertyDefinitions(), getPropertyValidators());
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(false);
			}
		}
		return clientContextInfo;
	}

	/**
	 * Release a client from all of its sessions. This causes all the sessions
	 * owned by the client to be closed and the objects associated with the
	 * client to be released.
	 * 
	 * @param clientId
	 *            The client identifier which uniquely identifies the client to
	 *            be closed.
	 */
	public void releaseClient(Uuid clientId) throws SessionException,
			BaseException {
		if (clientId != null) {
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				sessionManagerInterface.releaseClient(getIRequestContext(),
						CommonIdlUtility.convert(clientId));
			} catch (Exception ex) {
				// Only a SessionException thrown by the conversion is swallowed, so release never
				// fails on a session error. Any other exception thrown by the conversion still
				// propagates.
				try {
					convertCorbaException(ex);
				} catch (SessionException sessionEx) {
					// session errors while releasing are ignored
				}
			}
		}
	}

	/**
	 * Release a session and all of its objects.
	 * 
	 * @param sessionId
	 *            The session identifier which uniquely identifies the session
	 *            to be closed.
	 */
	public void releaseSession(Uuid sessionId) throws SessionException,
			BaseException {
		if (sessionId != null) {
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				sessionManagerInterface.releaseSession(getIRequestContext(),
						CommonIdlUtility.convert(sessionId));
			} catch (Exception ex) {
				// Same handling as releaseClient(): session errors are ignored and others
				// propagate.
				try {
					convertCorbaException(ex);
				} catch (SessionException sessionEx) {
					// session errors while releasing are ignored
				}
			}
		}
	}

	/**
	 * Find out if the specified client is still open and active.
	 * 
	 * @param clientId
	 *            the id that uniquely identifies the specified client.
	 * @return A boolean value indicating the validity of the client.
	 */
	public boolean isValidClient(Uuid clientId) throws SessionException,
			BaseException {
		boolean validClient = false;
		if (clientId != null) {
			try {
				IRequestContext iRequestContext = null;
				// A client checking itself sends getSafeIRequestContext(); checking any other
				// client sends getIRequestContext(). getClient() is dereferenced here, so this
				// proxy needs a client.
				if (getClient().getIdentifier().equals(clientId)) {
					iRequestContext = getSafeIRequestContext();
				} else {
					iRequestContext = getIRequestContext();
				}

				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				validClient = sessionManagerInterface.isValidClient(
						iRequestContext, CommonIdlUtility.convert(clientId));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return validClient;
	}

	/**
	 * Determine if a specified session is still open and active.
	 * 
	 * @param sessionId
	 *            The session identifier that uniquely identifies the specified
	 *            session.
	 * @return A boolean value indicating the validity of the session.
	 */
	public boolean isValidSession(Uuid sessionId) throws SessionException,
			BaseException {
		boolean validSession = false;
		if (sessionId != null) {
			try {
				IRequestContext iRequestContext = null;
				// Same split as isValidClient(), but the match is against the identifier of this
				// client's session.
				if (getClient().getSession().getIdentifier().equals(sessionId)) {
					iRequestContext = getSafeIRequestContext();
				} else {
					iRequestContext = getIRequestContext();
				}

				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				validSession = sessionManagerInterface.isValidSession(
						iRequestContext, CommonIdlUtility.convert(sessionId));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return validSession;
	}

	/**
	 * Retrieve the number of sessions currently associated with the receiving
	 * service or service manager.
	 * 
	 * @return The number of sessions currently open in this service.
	 */
	public long getNumberSessions() throws BaseException {
		long numberSessions = 0;

		try {
			numberSessions = ((ISessionManager) getIBusinessService())
					.getNumberSessions(getIRequestContext());

		} catch (Exception ex) {
			convertCorbaException(ex);
		}
		return numberSessions;
	}

	/**
	 * Retrieve a hashtable containing all of the currently open sessions in the
	 * server of the session's service manager.
	 * 
	 * @return the session information keyed by session identifier.
	 */
	public Hashtable getServerSessionsTable() throws SessionException,
			BaseException {
		// The table starts empty, so an empty server array yields an empty table rather than null.
		Hashtable serverSessionsHashTable = new Hashtable();

		boolean keyLocked = false;
		try {
			ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

			// start critical section wrt the encryption key
			lockEncryptionKey();
			String encryptionKey = getEncryptionKey();

			ISessionContextInfo[] sessionInfoArray = sessionManagerInterface
					.getServerSessionsTable(getFullIRequestContext());
			for (int i = 0, len = sessionInfoArray.length; i < len; ++i) {
				SessionContextInfo sessionInfo = SessionManagerIdlUtility
						.convert(getClient(), sessionInfoArray[i],
								encryptionKey, getPropertyDefinitions(),
								getPropertyValidators());
				// Hashtable rules apply: a repeated identifier keeps the later entry. A null
				// identifier or info throws NullPointerException, which the catch below passes to
				// convertCorbaException().
				serverSessionsHashTable.put(sessionInfo.getIdentifier(),
						sessionInfo);
			}
			keyLocked = true;

		} catch (Exception ex) {
			convertCorbaException(ex);
		} finally {
			// end of critical section wrt the encryption key
			unlockEncryptionKey(keyLocked);
		}
		return serverSessionsHashTable;
	}

	/**
	 * Retrieve the number of clients associated with the specified session.
	 * 
	 * @param sessionId
	 *            The session identifier that uniquely identifies the session
	 *            for which the information is needed.
	 * @return The number of clients associated with the session.
	 */
	public int getNumberClients(Uuid sessionId) throws SessionException,
			BaseException {
		int numberClients = 0;
		if (sessionId != null) {
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				numberClients = sessionManagerInterface.getNumberClients(
						getIRequestContext(), CommonIdlUtility
								.convert(sessionId));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return numberClients;
	}

	/**
	 * Specify the length of time that objects of the session will be allowed
	 * to stay idle.
	 * 
	 * @param sessionId
	 *            The session identifier for which the max idle time is
	 *            required.
	 * @param maxIdleTime
	 *            Specify the idle time in milliseconds.
	 */
	public void setMaxIdleTime(Uuid sessionId, long maxIdleTime)
			throws SessionException, BaseException {
		if (sessionId != null) {
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				// The limit travels as its decimal string, so 1800000 becomes "1800000" before
				// CommonIdlUtility.convert is applied.
				sessionManagerInterface.setMaxIdleTime(getIRequestContext(),
						CommonIdlUtility.convert(sessionId), CommonIdlUtility
								.convert(Long.toString(maxIdleTime)));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
	}

	/**
	 * Creates a proxy for the given business service, which must be a session
	 * manager.
	 */
	public static SessionManagerProxy getInstance(Client client,
			IBusinessService service) throws InternalException,
			BaseException {
		SessionManagerProxy sessionManagerProxy = null;
		try {
			// narrow() throws BAD_PARAM when the object is not an ISessionManager. That becomes an
			// InternalException whose message is "BAD_PARAM" followed directly by the CORBA
			// message, with no separator.
			ISessionManager sessionManagerInterface = ISessionManagerHelper
					.narrow(service);
			sessionManagerProxy = new SessionManagerProxy(client,
					sessionManagerInterface);
		} catch (BAD_PARAM ex) {
			throw new InternalException("BAD_PARAM" + ex.getMessage());
		}
		return sessionManagerProxy;
	}

	/**
	 * Retrieve information about the client subject.
	 * 
	 * @param requestContext
	 *            Request context.
	 * @param clientId -
	 *            The unique client Id.
	 * @return -
	 *         Information about the client subject.
	 */
	public Subject getClientSubject(RequestContext requestContext, Uuid clientId)
			throws SessionException, BaseException {
		SubjectProxy subject = null;
		if (clientId != null) {
			try {
				// Only clientId is checked; requestContext is converted as given.
				SubjectInfo subjectInfo = SessionManagerIdlUtility
						.convert(((ISessionManager) getIBusinessService())
								.getClientSubject(CommonIdlUtility
										.convert(requestContext),
										CommonIdlUtility.convert(clientId)));
				subject = new SubjectProxy(getClient(), subjectInfo);
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return subject;
	}

	/**
	 * Retrieve information about the specified subject.
	 * 
	 * @param requestContext
	 *            Request context.
	 * @param subjectId -
	 *            The unique subject Id.
	 * @return -
	 *         Information about the subject.
	 */
	public Subject getSubject(RequestContext requestContext, Uuid subjectId)
			throws SessionException, BaseException {
		SubjectProxy subject = null;
		if (subjectId != null) {
			try {
				// Same as getClientSubject(): only subjectId is checked.
				SubjectInfo subjectInfo = SessionManagerIdlUtility
						.convert(((ISessionManager) getIBusinessService())
								.getSubject(CommonIdlUtility
										.convert(requestContext),
										CommonIdlUtility.convert(subjectId)));
				subject = new SubjectProxy(getClient(), subjectInfo);
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return subject;
	}

	/**
	 * Update a client subject with the provided user's authorization
	 * information.
	 * 
	 * @param requestContext
	 *            Request context.
	 * @param clientSubject -
	 *            The client subject.
	 */
	public void updateClientSubject(RequestContext requestContext,
			Subject clientSubject) throws SessionException, BaseException {
		if (requestContext != null && clientSubject != null) {
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();
				// Two contexts are sent: this proxy's client's own request context first, then the
				// supplied one. clientSubject must be a SubjectProxy; any other Subject throws
				// ClassCastException, which reaches convertCorbaException().
				sessionManagerInterface.updateSubject(SessionManagerIdlUtility
						.convert(getClient().getRequestContext()),
						SessionManagerIdlUtility.convert(requestContext),
						SessionManagerIdlUtility
								.convert(((SubjectProxy) clientSubject)
										.getFull()));
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
	}

	/**
	 * Update the client information contained in the specified client identifier
	 * with information in the property set provided.
	 * 
	 * @param clientIdentifier
	 *            The identifier used to uniquely identify the client.
	 * @param propertySet
	 *            The property set containing the information to use in the
	 *            update.
	 */
	public void updateClientInfo(Uuid clientIdentifier,
			PropertyValue[] propertySet) throws SessionException, BaseException {
		if (clientIdentifier != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();

				// The property values are encoded with the key while the lock is held. keyLocked
				// is set only if the update call returns.
				sessionManagerInterface.updateClientInfo(
						getFullIRequestContext(),
						CommonIdlUtility.convert(clientIdentifier),
						PropertyIdlUtility.convertPropertyValues(propertySet,
								getEncryptionKey(), getPropertyDefinitions()));
				keyLocked = true;

			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
	}

	/**
	 * Update the client session information contained in the specified session
	 * identifier with information in the property set provided. This is used to
	 * update the session information for the specified session.
	 * 
	 * @param sessionIdentifier
	 *            The identifier used to uniquely identify the session.
	 * @param propertySet
	 *            The property set containing the information to use in the
	 *            update.
	 */
	public void updateSessionInfo(Uuid sessionIdentifier,
			PropertyValue[] propertySet) throws SessionException, BaseException {
		if (sessionIdentifier != null) {
			boolean keyLocked = false;
			try {
				ISessionManager sessionManagerInterface = (ISessionManager) getIBusinessService();

				// start critical section wrt the encryption key
				lockEncryptionKey();

				// Same pattern as updateClientInfo(), applied to a session identifier.
				sessionManagerInterface.updateSessionInfo(
						getFullIRequestContext(),
						CommonIdlUtility.convert(sessionIdentifier),
						PropertyIdlUtility.convertPropertyValues(propertySet,
								getEncryptionKey(), getPropertyDefinitions()));
				keyLocked = true;
			} catch (Exception ex) {
				convertCorbaException(ex);
			} finally {
				// end of critical section wrt the encryption key
				unlockEncryptionKey(keyLocked);
			}
		}
	}

	/**
	 * Returns an array of the current authentication systems configured for the
	 * session manager.
	 * 
	 * @return array of authentication systems.
	 */
	public AuthenticationSystem[] getAuthenticationSystems()
			throws BaseException {
		// if the timed object isn't initialized then do it
		if (authSystemsCache == null) {
			// 900000 ms is 15 minutes.
			authSystemsCache = new TimedObject(900000L); // 15 min timeout
		}

		AuthenticationSystem as[] = (AuthenticationSystem[]) authSystemsCache
				.getObject();

		// if the array is null try and update it
		if (as == null) {
			// A null from the cache triggers a fresh fetch, and its result is stored back. If the
			// fetch fails and convertCorbaException() returns, null is returned and nothing is
			// cached.
			try {
				IAuthenticationSystem[] ias = ((ISessionManager) getIBusinessService())
						.getAuthenticationSystems();
				as = AuthenticationSystemManagerProxy
						.convertAuthenticationSystems(getClient(), ias);
				authSystemsCache.setObject(as);
			} catch (Exception ex) {
				convertCorbaException(ex);
			}
		}
		return as;
	}

	/**
	 * Used to obtain a CSS token for the user that is currently logged in.
	 * 
	 * @return the CSS token.
	 */
	public String getCSSToken() throws BaseException, SessionException {
		// There is no argument to check, so the remote call always runs.
		String clientSideToken = null;
		boolean keyLocked = false;
		try {
			ISessionManager manager = (ISessionManager) getIBusinessService();

			// start critical section wrt the encryption key
			lockEncryptionKey();
			String secKey = getEncryptionKey();

			// The token arrives encrypted and is decrypted with the key read under the lock.
			clientSideToken = CommonIdlUtility.decrypt(
					manager.getCSSToken(getFullIRequestContext()), secKey);
			keyLocked = true;
		} catch (Exception ce) {
			convertCorbaException(ce);
		} finally {
			// end of critical section wrt the encryption key
			unlockEncryptionKey(keyLocked);
		}
		return clientSideToken;
	}

	/**
	 * Used to check a CSS token for a user.
	 * 
	 * @param cssToken
	 *            the CSS token.
	 * @return true if the user is the same.
	 */
	public boolean isSameSubject(String cssToken) throws BaseException,
			SessionException {
		boolean isSame = false;
		try {
			ISessionManager manager = (ISessionManager) getIBusinessService();
			// The request context is built before locking, because only the token's encryption
			// needs the key. As in getClientInfo(), unlockEncryptionKey() always receives false.
			IRequestContext context = getFullIRequestContext();

			// start critical section wrt the encryption key
			lockEncryptionKey();

			isSame = manager.isSameSubject(context,
					CommonIdlUtility.encrypt(cssToken, getEncryptionKey()));
		} catch (Exception ce) {
			convertCorbaException(ce);
		} finally {
			// end of critical section wrt the encryption key
			unlockEncryptionKey(false);
		}
		return isSame;
	}

	/**
	 * Both property lookups go through getClient() and its local service manager, so every
	 * conversion that uses them depends on this proxy having a client.
	 */
	private HashMap getPropertyDefinitions() throws BaseException {
		return getClient().getLocalServiceManager()
				.getPropertyLocatorInterface().getPropertyDefinitionHashMap();
	}

	private HashMap getPropertyValidators() throws BaseException {
		return getClient().getLocalServiceManager()
				.getPropertyLocatorInterface().getPropertyValidatorHashMap();
	}
}
