/*
 * Implements the client side of the platform: a ClientProxy gets a local service manager through
 * the global service manager and uses its locator to find business services and domains. Found
 * services pass through a shared ServiceHandler before they are cached in a per-instance
 * ClientProxyCache. Session work goes through a lazily acquired SessionManager: createSession,
 * recreateSession or joinSession build a SessionProxy, and the context getters, role checks and
 * locale all read from it, so a session must exist before they are used. getRequestContext pings
 * the session manager at most once per interval unless a check count runs out, and reloads cached
 * client and session contexts when the returned context reports changes.
 */
package com.prilenor.one.client.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.GlobalProperties;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.ServiceNotFoundException;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.SessionCreationState;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.proxy.AuthenticationSystemManagerProxy;
import com.prilenor.one.services.authorization.info.UserOpInfo;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.DomainHandler;
import com.prilenor.one.utils.LocaleUtility;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;

import java.security.Principal;
import java.util.HashMap;
import java.util.Locale;

/**
 * This implements the client interface.  It provides all of the client functions that allow
 * someone using a proxy to acquire services and create/manage sessions.
 **/

public class ClientProxy
    implements Client
{
	/**
	 * Ping interval in milliseconds, read once at class load from the Client.PingTime system
	 * property with a default of 30000; getRequestContext skips the session manager round trip
	 * until this much time has passed.
	 */
	public static final long PING_INTERVAL = SimpleUtility.parseLong(
      System.getProperty("Client.PingTime", "30000"));
	/**
	 * Number of request-context refreshes allowed before the next getRequestContext call must
	 * contact the session manager regardless of elapsed time; read from Client.PingCount, default
	 * 30.
	 */
	public static final int MAX_NUM_CHECKS = SimpleUtility.parseInt(
      System.getProperty("Client.PingCount", "30"));
	/**
	 * Shared by every ClientProxy instance; it converts services found through the locator before
	 * they are cached or returned.
	 */
	private static ServiceHandler serviceHandler = new ServiceHandler();

   /**
    * Generated in init, replaced by the session's client id in the four-argument constructor and
    * set to null by release; it is the key sent to the session manager for client and session
    * calls.
    */
   protected Uuid clientId;
   protected GlobalServiceManager gsm;
   protected LocalServiceManager lsm;
   /**
    * Cached session manager; getSessionManager fills it lazily, recreateSession clears it first,
    * and joinSession may replace it with the manager named in a token.
    */
   protected SessionManager manager;
   protected Locator locator;
   protected LogWriter logWriter;

   /**
    * Null until a session is created or joined and again after releaseSession; the create methods
    * refuse to run while it is set, and getSession throws while it is null.
    */
   protected SessionProxy session;
   protected Domain currentDomain;
   protected long maximumIdleTime = 0;
   protected boolean validateService = true;

	protected ClientFactory clientFactory = null;
   /**
    * Last request context from the session manager; while it is null, the next getRequestContext
    * call fetches one regardless of the ping interval.
    */
   protected RequestContext rqContext = null;

	protected ClientProxyCache mCache = null;
	private long mPingInterval;
	/**
	 * Time of the last successful session manager ping; set in init and advanced only when a
	 * request context fetch succeeds.
	 */
	private long mLastPingTime;
	private int mMaxNumChecks;
	/**
	 * Counts refreshes since the last reset; refreshRequestContext wraps it back to zero once it
	 * reaches mMaxNumChecks.
	 */
	private int mCheckCount = 0;

   private static Log log = Log.getLog(ClientProxy.class);

	/**
	 * Cached role information, rebuilt by getUserOpInfo when absent or when the request context
	 * shows it is out of date.
	 */
	private UserOpInfo userAccessInfo = null;

   public ClientProxy(GlobalServiceManager gsm, LogWriter logWriter)
	{
      init(gsm, logWriter);
   }

	public ClientProxy(GlobalServiceManager gsm, LocalServiceManager lsm,
                      LogWriter logWriter, SessionProxy session)
      throws BaseException
	{
      // init runs first and generates a fresh client id, which is then overwritten with the id
      // from the supplied session's client context.
      this(gsm, logWriter);
      this.lsm = lsm;
      this.session = session;
      clientId = session.getClientContext().getClientId();
   }

   public void init(GlobalServiceManager gsm, LogWriter writer)
	{
      // Clearing these makes getLSM, getLocator and getSessionManager look them up again through
      // the given global service manager.
      this.lsm = null;
      this.locator = null;
      this.session = null;
      this.manager = null;
      clientId = new Uuid(true);

      // setLogWriter throws on null, so a proxy cannot be built without a writer.
      setLogWriter(writer);
      setGSM(gsm);

		mCache = new ClientProxyCache();
		mMaxNumChecks = MAX_NUM_CHECKS;
		mPingInterval = PING_INTERVAL;
		// Starts the ping clock now; the first getRequestContext still contacts the session
		// manager while rqContext is null.
		mLastPingTime = System.currentTimeMillis();
   }

   public void setFactory(ClientFactory clientFactory)
	{
      this.clientFactory = clientFactory;
   }

   public String getGSMKey()
	{
		// Empty string when no client factory is set.
		String gsmKey = "";
      if(this.clientFactory != null) {
         gsmKey = this.clientFactory.getGSMKey();
      }
      return gsmKey;
   }

   public NetAddress getGSMLocation()
	{
      NetAddress netAddress = null;

      if(this.clientFactory != null) {
         netAddress = clientFactory.getGSMLocation();
      }
		else {
         // Without a factory, falls back to ClientFactory's default GSM address.
         netAddress = ClientFactory.getDefaultGSM();
      }
      return netAddress;
   }

   public Uuid getIdentifier()
	{
      return clientId;
   }

   public void setGSM(GlobalServiceManager gsm)
	{
      this.gsm = gsm;
   }

   /**
    * Synchronized so concurrent callers on one instance acquire at most one LSM; a null result
    * from acquireLSM is not stored, so the next call asks the GSM again.
    */
   private synchronized LocalServiceManager getLSM()
      throws BaseException
	{
      if(lsm == null)
         lsm = gsm.acquireLSM(this);

      return lsm;
   }

	/**
	 * Return a Locator interface, retrying up to ten times to acquire a local service manager.
	 * @return The locator interface of a local service manager
	 */
   private Locator getLocator() throws BaseException
	{
      // Once a locator is held it is reused for every later lookup, so only the first call pays
      // for acquiring an LSM.
      if(locator == null) {
         int count = 0;
			// This local shadows the field; getLSM is what stores the acquired manager on the
			// instance.
			LocalServiceManager lsm = null;

         // Up to ten getLSM calls, and every call after the first is followed by a one-second
         // pause, so a GSM that never returns an LSM costs about nine seconds before
         // ServiceNotFoundException is thrown.
         do {
            lsm = getLSM();
					if(count != 0) {
   	         SimpleUtility.safeSleep(1000L);
            }
            count++;
         } while((lsm == null) && (count < 10));

         if(lsm == null) {
   			throw new ServiceNotFoundException("GSM_UnableToAcquireLSM");
         }
         locator = lsm.getLocatorInterface();
      }

      return locator;
   }

   public ClientContext getClientContext()
      throws BaseException,
             SessionException
	{
      // Refreshes the session's client context from the session manager before returning it; a
      // session must already exist, because session is dereferenced on both paths.
      SessionManager sm = getSessionManager();

      if(sm != null) {
         ClientContextInfo info = sm.getClientInfo(clientId);
         session.setClientContext(info);
      }

      return session.getClientContext();
   }

   public SessionContext getSessionContext()
      throws BaseException,
             SessionException
	{
      // Same refresh pattern as getClientContext, keyed by the session's own identifier.
      SessionManager sm = getSessionManager();
      if(sm != null) {
         SessionContextInfo info = sm.getSessionInfo(session.getIdentifier());
         session.setSessionContext(info);
      }
      return session.getSessionContext();
   }

   public ClientContext getClientContext(boolean isFromSession)
      throws BaseException,
             SessionException
	{
      // True returns the context already held by the session without contacting the session
      // manager.
      if(isFromSession) {
         return session.getClientContext();
      }
      else {
         return getClientContext();
      }
   }

   public SessionContext getSessionContext(boolean isFromSession)
      throws BaseException,
             SessionException
	{
      if(isFromSession) {
         return session.getSessionContext();
      }
      else {
         return getSessionContext();
      }
   }

   /**
    * Called from getRequestContext in this class.  If the given request context
    * shows a change in the session manager, this method will refresh the client
    * and session context from the session manager.
    **/
   public void refreshRequestContext(RequestContext rc)
	{
      // The incoming dirty count tells whether the session manager's view changed since rqContext
      // was taken; only then are both contexts reloaded in one getClientSessionContext call and
      // the new context adopted, otherwise the older rqContext is kept. rqContext must already be
      // set.
      if(rqContext.isDirty(rc.getDirtyCount())) {
         try {
            manager = getSessionManager();
            ClientSessionInfoHolder info = ((SessionManagerProxy)manager).getClientSessionContext(getIdentifier());
            session = (SessionProxy)getSession();
            session.setClientContext(info.clientInfo);
            session.setSessionContext(info.sessionInfo);
				rqContext = rc;
         }
         catch (Exception e) {
            // A failed reload is only logged, leaving rqContext unchanged so the next ping
            // compares against the same older context.
            writeMessage(e);
         }
      }
		// With the default limit of 30, thirty refreshes take the count from 0 to 30; the next
		// getRequestContext then pings regardless of elapsed time, and that refresh resets the
		// count to 0.
		if(mCheckCount >= mMaxNumChecks) {
			mCheckCount = 0;
		}
		else {
			mCheckCount++;
		}
   }

   public Session getSession()
      throws InvalidStateException
	{
      // Guards every caller that needs a session, such as getSubject and updateTokenAddress.
      if(session == null) {
         throw new InvalidStateException(InvalidStateException.SESSION_NOT_EXISTS);
      }
      return session;
   }

   public Subject getSubject()
      throws  InvalidStateException
	{
      return (getSession().getSubject());
   }

   public AuthenticationSystem getAuthenticationSystem(SessionContextInfo sessionContextInfo)
      throws BaseException,
             SessionException
	{
      // The session context must name an authentication system; it is looked up by id through the
      // authentication service's manager, cast to its proxy type.
      Uuid authenticationSystemId = sessionContextInfo.getAuthenticationSystemId();

      if(authenticationSystemId == null)
         throw new NullPointerException("AuthenticationSystemId should not be null");

      AuthenticationSystem retval = null;

      BusinessService bs = acquireService(AuthenticationService.type);
      if(bs != null) {
         retval = ((AuthenticationSystemManagerProxy)((AuthenticationService)bs).getAuthenticationSystemManager())
               .getAuthenticationSystem(authenticationSystemId);
      }
      return retval;
   }

   public Domain getDomainById(Uuid domainId)
      throws BaseException,
             GSMException
	{
      // Each call fetches the domains again through the locator and searches them with
      // DomainHandler; nothing is cached here.
      return new DomainHandler(getDomains()).getDomainById(domainId);
   }

   public Domain getDomainByName(String name)
      throws BaseException,
             GSMException
	{
      return new DomainHandler(getDomains()).getDomainByName(name);
   }

   public Domain getDomains()
      throws BaseException,
             GSMException
	{
      // Goes through getLocator, so the first call may block while an LSM is acquired.
      return getLocator().getDomains();
   }

   public LogWriter getLogWriter() { return logWriter; }

   public void setLogWriter(LogWriter writer)
	{
      if(writer == null) {
         throw new NullPointerException("writer cannot be null");
      }
      else {
         logWriter = writer;
      }
   }

   private void writeMessage(Exception e)
	{
      // Exceptions are printed to standard error and also passed to the log writer; messages in
      // the next method likewise go to standard output and the writer.
      if(logWriter != null) {
         e.printStackTrace();
         logWriter.writeMessage(e);
      }
      else {
         e.printStackTrace();
      }
   }

   public void writeMessage(int level, String message)
	{
      if(logWriter != null) {
         System.out.println(message);
         logWriter.writeMessage(level, message);
      }
      else {
         System.out.println(message);
      }
   }

   /**
	 * This method will return the businessService with the given service id.
    */
   public BusinessService acquireServiceById(Uuid serviceId)
      throws BaseException
	{
      BusinessService service = null;

      // A null id is rejected before the cache is touched.
      if(serviceId == null)
         throw new ServiceNotFoundException("serviceId Parameter cannot be null");

      // A cached proxy is returned only if it is still valid and unlocked; an invalid one is
      // evicted, while a locked one stays cached but is bypassed, so the fresh lookup below
      // replaces its entry.
      service = mCache.findIDHash(serviceId);
      if(service != null) {
         if(validateService(service) == false) {
            mCache.deleteIDHash(serviceId);
         }
         else {
            if(validateUnlocked(service))
               return service;
         }
      }

      // getServiceById already passes the found service through serviceHandler; the result then
      // goes through convert once more, is cached under the id, and is registered with the factory
      // at the current time so validateService can trust it for the confidence interval.
      BusinessService tmp_service = getServiceById(serviceId);
      if(tmp_service != null) {
         service = serviceHandler.convert(this, tmp_service);
         mCache.addIDHash(serviceId, service);
         if(clientFactory != null) {
            clientFactory.addServiceEntry((BusinessServiceProxy)service,
                                          System.currentTimeMillis());
         }
         return service;
      }

      StringBuffer loc = new StringBuffer();
      loc.append("Service Not Found, ID -->");
      // The message names the id through ReflectiveUuidCache rather than its raw string.
      loc.append(ReflectiveUuidCache.getSafeVariableName(serviceId));
      throw new ServiceNotFoundException(loc.toString());
   }

   /**
	 * <p>Check to ensure that the proxy is not locked.  If it is locked,
    * do not return it.</p> @param service BusinessService to be checked
    *
    * @return boolean true if not lock, false if locked.
    */
   private boolean validateUnlocked(BusinessService service)
	{
      // Locked proxies are not usable as cache hits; the debug message is built only when
      // encryption debugging is enabled.
      if(((BusinessServiceProxy)service).isLocked() == false) {
         return true;
      }
      else {
         if (DebugLog.ENCRYPTION.isDebugEnabled()) {
            DebugLog.ENCRYPTION.debug("ClientProxy.validateUnlocked - proxy " +
                                      ((BusinessServiceProxy)service).getBusinessServiceProxyId() +
                                      " is found, but is locked.");
         }
         return false;
      }
   }

   /**
	 * This method will return the businessService that best meets the given set of parameters.
	 * @param criteria
	 * @return BusinessService
	 * @throws BaseException
	 */
   public BusinessService acquireService( ServiceCriteria criteria )
      throws BaseException
	{
		return acquireService(criteria, true);
	}

	/**
	 * This method will return the businessService that best meets the given set
    * of parameters.
    */
   public BusinessService acquireService( ServiceCriteria criteria, boolean cacheServer)
      throws BaseException
	{
      Uuid typeId = criteria.getTypeId();
      BusinessService service = null;

      if(typeId == null) {
         throw new ServiceNotFoundException("The typeID in ServiceCriteria must have a valid Uuid");
      }
      // The cache key is the type id text with the version and domain id texts appended when
      // present, so type T with version V and no domain gives T's text followed by V's text.
      // Criteria with property conditions never build or store this key, so they always go to the
      // locator.
      String key = typeId.toString();
      BusinessService tmp_service = null;

      if (criteria.getPropertyCriteria() == null) {
         if(criteria.getVersionId() != null) {
            key += criteria.getVersionId().toString();
         }
         if(criteria.getDomainId() != null) {
            key += criteria.getDomainId().toString();
         }
			// cacheServer false skips only the lookup; a result found below is still stored under
			// the key.
			if(cacheServer){
            service = mCache.findTypeVersionDomainHash(key);
            if(service != null) {
               if(validateService(service) == false) {
                  mCache.deleteTypeVersionDomainHash(key);
               }
               else {
                  if(validateUnlocked(service))
                     return service;
               }
            }
			}
      }

      // Reached on a cache miss, an invalid or locked cached entry, property criteria, or
      // cacheServer false.
      tmp_service = getLocator().findService( criteria );
      if(tmp_service != null) {
         service = serviceHandler.convert(this, tmp_service);
         if (criteria.getPropertyCriteria() == null) {
            mCache.addTypeVersionDomainHash(key, service);
         }
         // Recording the fetch time lets validateService skip the remote isValid check for a
         // while.
         if(clientFactory != null) {
            clientFactory.addServiceEntry((BusinessServiceProxy)service,
                                          System.currentTimeMillis());
         }
         return service;
      }

      StringBuffer loc = new StringBuffer();
		loc.append("BusinessService Not Found!\n").append(criteria.toString());
		throw new ServiceNotFoundException(loc.toString());
	}

   /**
	 * This clears the acquireService cache of this instance.
    */

   public void resetAcquireServiceCache()
      throws BaseException
	{
      mCache.resetCache();
   }

   /**
	 * This acquires the service with the given type Id, using the cache.
    * Refer to the other acquireService with the cache flag boolean.
    */
   public BusinessService acquireService(Uuid typeId)
      throws BaseException
	{
      return acquireService(typeId, true);
   }

   /**
	 * This method will return the businessService with the given type Id.
    */
   public BusinessService acquireService(Uuid typeId, boolean cacheServer)
      throws BaseException
	{
      // Criteria carry only the type id, so the cache key is the type id text alone.
      ServiceCriteria criteria = new ServiceCriteria();
      criteria.setTypeId(typeId);
      return acquireService(criteria, cacheServer);
   }

   /**
	 * This method will return the businessService with the given type Id and version Id.
    */
   public BusinessService acquireService(Uuid typeId, Uuid versionId)
      throws BaseException
	{
      ServiceCriteria criteria = new ServiceCriteria();
      criteria.setTypeId(typeId);
      criteria.setVersionId(versionId);
      // Uses the caching overload, so the key is the type text followed by the version text.
      return acquireService(criteria);
   }

   protected BusinessService getService(Uuid typeId, Uuid versionId)
      throws BaseException
	{
      return acquireService(typeId, versionId);
   }

   protected BusinessService getService(Uuid typeId)
      throws BaseException
	{
      return acquireService(typeId);
   }

   /*
	 * This method will return the businessService with the given Type Id, Version
    * Id, Domain.  Which is the same as calling with the version and type only.
    */
   public BusinessService acquireService(Uuid typeId, Uuid versionId,
                                         Domain domain, HashMap properties)
      throws BaseException
	{
      return acquireService(typeId, versionId);
   }

   /**
    * Unlike getBaseServiceById, the located service is passed through serviceHandler before it is
    * returned.
    */
   public BusinessService getServiceById( Uuid id )
      throws BaseException
	{
      BusinessService service = null;

      service = getLocator().findServiceById( id );
      service = serviceHandler.convert(this, service);

      return service;
   }

   public BusinessService getBaseServiceById(Uuid id)
      throws BaseException
	{
      BusinessService service = null;

      // Returns the locator's result without conversion.
      service = getLocator().findServiceById(id);

      return service;
   }

   public boolean validateService(BusinessService service)
      throws BaseException
	{
      // Null is never valid, and without a factory the proxy itself is asked.
      if(service == null) {
         return false;
      }

      BusinessServiceProxy proxy = (BusinessServiceProxy)service;
      long currTime = System.currentTimeMillis();

      if(clientFactory == null) {
         return proxy.isValid();
      }

      // The factory records when each proxy was last confirmed; a value of -1 or below means no
      // record, and the service is reported invalid without asking it.
      long checked = this.clientFactory.getServiceState(proxy);

      if(checked > -1) {
         // Within the confidence interval the recorded check is trusted, so a proxy confirmed
         // moments ago returns true with no remote call; an older one is asked through isValid,
         // and the answer either refreshes or removes its record.
         if((currTime - checked) <= Performance.SERVICE_VALIDATION_CONFIDENCE_INTERVAL) {
            return true;
         }
			else {
				boolean isValid = proxy.isValid();
				if(isValid){
				   clientFactory.updateServiceEntry(proxy, currTime);
					return true;
				}
				else{
					clientFactory.deleteServiceEntry(proxy);
					return false;
				}
            }
      }
      return false;
   }

   public SessionManager getSessionManager()
      throws BaseException
	{
      if(manager == null) {
         // The null version id selects the (Uuid, Uuid) overload, so the criteria carry only the
         // session manager type and the cache key is that type id alone.
         manager = (SessionManager)acquireService(SessionManager.type, null);
      }
      return manager;
   }

   private SessionManager getSessionManager(Uuid id)
      throws BaseException
	{
      // Reuses the cached manager when it already has the requested identifier; otherwise the one
      // found by id replaces it, so later calls use that manager. id must not be null.
      if(manager != null && id.equals(manager.getIdentifier())) {
         return manager;
      }
      else {
         manager = (SessionManager)acquireServiceById(id);
         return manager;
      }
   }

   public Domain getCurrentDomain()
      throws BaseException,
             GSMException
	{
      // Lazily defaults to the result of getDomains.
      if(currentDomain == null) {
         currentDomain = getDomains();
      }
		return currentDomain;
	}

   public void setCurrentDomain(Domain currentDomain)
      throws BaseException,
             SessionException,
             UnauthorizedException
	{
      // A null domain is ignored and the current one kept.
      if(currentDomain != null) {
         this.currentDomain = currentDomain;
		}
	}

   public void release()
      throws BaseException,
             SessionException
	{
      SessionManager sessionManager = getSessionManager();
      // After release the client id is null, so later calls that pass clientId to the session
      // manager send null.
      sessionManager.releaseClient(clientId);
		clientId = null;
   }

   public void releaseSession()
      throws BaseException,
             SessionException
	{
      SessionManager sessionManager = getSessionManager();
      // Clearing session lets createSession or joinSession run again; until then getSession
      // throws.
      sessionManager.releaseSession(session.getIdentifier());
      session = null;
   }

   /**
	 * @see com.prilenor.one.client.Client#createSession
	 */
   public void createSession(LoginInfo loginInfo)
      throws BaseException
	{
      // A client holds one session at a time; it must be released before another is created.
      if(session != null) {
         throw new SessionException("sessionmanager", "ClientSessionExists");
      }
		else {
         recreateSession(loginInfo);
         return;
		}
	}

   public void recreateSession(LoginInfo loginInfo)
      throws BaseException
	{
      // Unlike createSession, this does not refuse an existing session. Clearing manager forces a
      // new lookup, though the service cache may return the same proxy after validating it.
      manager = null;
      getSessionManager();
      if(manager != null) {
         Object credential = loginInfo.getCredential();

         // Only StringCredential or null credentials are accepted; anything else fails before the
         // session manager is called.
         if(credential != null && !(credential instanceof StringCredential)) {
            throw new BaseException("ONLY_STRING_CREDENTIALS_CURRENTLY_SUPPORTED");
         }

         // Copies the login settings, including idle time, authentication system id, CSS token and
         // login flags, into the request for the session manager.
         SessionLoginInfo sli = new SessionLoginInfo();
         sli.clientInfo = new ClientLoginInfo(clientId, null);
         sli.principal = loginInfo.getPrincipal();
         sli.credential = credential;
         sli.maxIdleTime = loginInfo.getIdleTime();
         sli.authenticationSystem = loginInfo.getAuthenticationSystemId();
         sli.authenticateDirectly = loginInfo.getAuthenticateDirectly();
         sli.cssToken = loginInfo.getCSSToken();
         sli.isLoginFromSecurityAgent = loginInfo.isLoginFromSecurityAgent();
         sli.isLoginToCSS = loginInfo.isLoginToCSS();

         // The returned holder carries both the session and client contexts, which seed the new
         // SessionProxy.
         ClientSessionInfoHolder sessionInfo = manager.createSession(sli);

         session = new SessionProxy(this, sessionInfo.sessionInfo,
												sessionInfo.clientInfo);
			// Must follow the session assignment, because updateTokenAddress reads the token
			// through getSession.
			updateTokenAddress();
      }

      // Still null here only when no manager was found and no earlier session existed.
      if(session == null) {
         throw new SessionException("sessionmanager", "CreateSessionFailed");
      }
      else {
         return;
      }
	}

   public void createSession(Principal principal,
                             Object credential,
                             Domain domain,
                             AuthenticationSystem system)
      throws BaseException
	{
      if(session != null) {
         throw new SessionException("sessionmanager", "ClientSessionExists");
      }
      else {
         getSessionManager();

         if(manager!=null) {
            if(credential != null && !(credential instanceof StringCredential)) {
               throw new BaseException("ONLY_STRING_CREDENTIALS_CURRENTLY_SUPPORTED");
            }

            SessionLoginInfo sli = new SessionLoginInfo();

            sli.clientInfo = new ClientLoginInfo(clientId, null);
            sli.principal = principal;
            sli.credential = credential;
            // Idle time comes from setMaxIdleTime; the domain argument is not sent to the session
            // manager.
            sli.maxIdleTime = maximumIdleTime;
            sli.authenticationSystem = system == null ? null : system.getIdentifier();

            ClientSessionInfoHolder sessionInfo = manager.createSession(sli);
				session = new SessionProxy(this, sessionInfo.sessionInfo,
												sessionInfo.clientInfo);
 				updateTokenAddress();
         }

         if(session == null) {
            throw new SessionException("sessionmanager", "CreateSessionFailed");
         }

         return;
      }
   }

   public void createSession(Principal principal,
                             Object credential,
                             Domain domain)
      throws BaseException
	{
		createSession(principal, credential, domain, null);
	}

   public void joinSession(SessionToken sessionToken)
      throws BaseException
   {
      if(session != null) {
         throw new SessionException("sessionmanager", "ClientSessionExists");
      }

      if(log.isDebugEnabled()) {
  			log.debug("joinSession", "sessionToken: "+sessionToken);
      }

   	// The token names the session manager that owns the session; if it differs from the cached
   	// one, it replaces it.
   	SessionManager sessionManager = getSessionManager(sessionToken.getSessionManagerId());
   	if(sessionManager != null) {
				 ClientSessionInfoHolder sessionInfo =
						sessionManager.joinSession(new ClientLoginInfo(clientId, null),
															sessionToken);
				 session = new SessionProxy(this, sessionInfo.sessionInfo,
												sessionInfo.clientInfo);
				 // As in the create paths, the token gets this client's GSM address.
				 updateTokenAddress();
		 }
   }

	/**
	 * <p>This method is used to make certain that the address of the GSM that is
	 * used by the client factory is set correctly in the session token.</p>
	 *
	 * @throws InvalidStateException if the Session is not valid.
	 */
	private void updateTokenAddress()
		throws InvalidStateException
	{
		// Uses the factory's GSM address, or the default one when there is no factory.
		NetAddress addr = getGSMLocation();

		if(addr!=null) {
			getSession().getToken().setGSM(addr);
		}
	}

   public void setMaxIdleTime(long idleTime)
	{
      maximumIdleTime = idleTime;
   }

   public GlobalServiceManager getGlobalServiceManager()
	{
      // Connects lazily through the GSM address; a failure is only logged at debug level, and null
      // is returned.
      if(gsm == null) {
         try {
            NetAddress loc = getGSMLocation();
            gsm = ClientFactory.connect(loc).getGSM();
         }
         catch(Exception e) {
            log.debug(e);
         }
      }
      return gsm;
   }

   public LocalServiceManager getLocalServiceManager()
	{
      LocalServiceManager retval = null;

      try {
         // Errors are logged and turned into a null result.
         retval = getLSM();
      }
      catch(Exception e) {
         writeMessage(e);
      }
      return retval;
   }

   /*
	 * This method will only create RequestContext if there is no existing request context and
	 * will not on any other condition or state create or validate the existing request context.
	 * This method will not check to see if the RequestContext is valid.
    */
   public com.prilenor.one.services.sessionmanager.RequestContext getSafeRequestContext()
	{
      // Built once, with the session manager id defaulting to NULL_UUID and the principal to an
      // empty string if those lookups throw BaseException; the dirty count starts at 0. manager
      // and session must both be set, since they are dereferenced.
      if(rqContext == null) {
         Uuid sessionManagerId = Uuid.NULL_UUID;
         String principal = "";
         try {
            sessionManagerId = manager.getIdentifier();
            principal = session.getAccessInfo().getSubjectName();
         } 
			catch(com.prilenor.one.common.BaseException be) {
         }
         rqContext =  new RequestContext(sessionManagerId,
                                         session.getIdentifier(), clientId, (short)0, principal);
      }
      return rqContext;
   }

   /**
	 * This method will acquire the RequestContext after the refresh within the SessionManager.
    * It will return the identifier for the SM, and the metadata required for the client to
    * check for consistency.  
	 */
   public com.prilenor.one.services.sessionmanager.RequestContext getRequestContext()
	{
      RequestContext rqc = null;
      try {
         // Uses the non-throwing mode; a BaseException that still reaches here gives null.
         rqc = getRequestContext(false);
      } 
		catch(com.prilenor.one.common.BaseException be) {
      }
      return rqc;
   }

    /**
     * @see com.prilenor.one.client.Client#getRequestContext
     */
   public com.prilenor.one.services.sessionmanager.RequestContext getRequestContext(boolean raiseexceptions)
      throws com.prilenor.one.common.BaseException
	{
      SessionManager sm = null;
      long currTime = System.currentTimeMillis();
      // Contacts the session manager only when the ping interval has elapsed, the check count has
      // hit its limit, or there is no context yet; otherwise the cached rqContext is returned.
      // With the 30000 ms default, calls 10 s apart ping only on every third call unless the count
      // forces one sooner.
      if(((currTime - mLastPingTime) >= mPingInterval) || (mCheckCount >= mMaxNumChecks) || (rqContext == null)) {
         try {
            sm = getSessionManager();
         }
         catch(com.prilenor.one.common.BaseException e) {
            // With raiseexceptions false a failure is logged, and the older rqContext, possibly
            // null, is returned.
            if(raiseexceptions) {
               throw e;
            }
            else {
               writeMessage(LogWriter.WARN, "Exception in getRequestContext: " + e.getMessage());
               writeMessage(e);
            }
         }

         if((session != null) && (sm != null)) {
            try {
               ((SessionManagerProxy)sm).restoreServiceLink();
               // The first context is stored as it is; later ones go through
               // refreshRequestContext, which decides whether the cached contexts need reloading.
               if(rqContext==null) {
                  rqContext = sm.getRequestContext(clientId);
               }
               else {
                  refreshRequestContext(sm.getRequestContext(clientId));
               }
               // Only a successful fetch advances the ping time, so after a failure the next call
               // tries again at once.
               mLastPingTime = currTime;
            }
            catch(com.prilenor.one.common.BaseException e) {
               if(raiseexceptions) {
                  throw e;
               }
               else {
                  writeMessage(LogWriter.WARN, "Exception in getRequestContext: " + e.getMessage());
                  writeMessage(e);
               }
            }
         }
      }
      return rqContext;
   }

    protected long getLastPingTime()
    {
        return mLastPingTime;
    }

   public SessionCreationState createSession(Domain domain, AuthenticationSystem authSystem)
   {
      return null;
   }

   public SessionCreationState createSession(Domain domain)
   {
      return (createSession(domain, null));
   }

   public SessionCreationState createSession(SessionCreationState state) 
   throws NotImplementedException
   {
      throw new NotImplementedException();
   }

   public UserOpInfo getUserOpInfo()
      throws BaseException,
             SessionException
   {
      // Rebuilt when absent or when the current request context marks it stale; each
      // getRequestContext call here may ping the session manager.
      if(userAccessInfo == null) {
         userAccessInfo = new UserOpInfo(getRequestContext(), session.getAccessInfo());
      }
      else if(userAccessInfo.isContextDirty(getRequestContext())) {
         userAccessInfo = new UserOpInfo(getRequestContext(), session.getAccessInfo());
      }
      return userAccessInfo;
   }

   public final boolean checkRole(Uuid uuid)
      throws BaseException,
             SessionException
   {
      return getUserOpInfo().checkRole(uuid);
   }

   public GlobalProperties getGlobalProperties()
		throws BaseException
	{
		// Requires a client factory; there is no fallback when none was set.
		return clientFactory.getGlobalProperties();
	}

   public Locale getLocale()
		throws BaseException
	{
		GlobalProperties globalProperties = getGlobalProperties();
		// The user's locale is read from the session subject's properties, then passed with the
		// globally listed locales and the global default to LocaleUtility.getProvenLocale to pick
		// the result.
		Locale userLocale = LocaleUtility.getLocaleFromProperty(getSubject().getPropertyManager());
		return LocaleUtility.getProvenLocale(userLocale, globalProperties.getLocales(),
				globalProperties.getDefaultLocale());
	}
}
