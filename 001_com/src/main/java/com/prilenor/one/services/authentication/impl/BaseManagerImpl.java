package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.impl.css.CSSExternalDriverManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSProviderManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSSubjectGroupManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSSubjectManagerImpl;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.AuthenticationSystemDBManager;
import com.prilenor.one.services.authentication.impl.database.ProviderDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectGroupDBManager;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfo;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.proxy.AuthorizationServiceProxy;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.IntegerHolder;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSSystem;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.drivers.authentication.AuthDriver;

import java.util.ArrayList;

/**
 * Shared base for the authentication managers. It holds the owning service and passes most lookups
 * to it, so each manager sees the same configuration, cache and database managers.
 */
public class BaseManagerImpl {
	private Log log = Log.getLog(getClass());

	private AuthenticationServiceImpl service;
	private AuthorizationService authorizationService;

	private AuthenticationSystem managedAuthenticationSystem = null;

	public BaseManagerImpl(AuthenticationServiceImpl service) {
		this.service = service;
	}

	public AuthenticationServiceImpl getService() {
		return service;
	}

	/**
	 * The authorization service is acquired on first use and cached, so later calls reuse the same
	 * instance.
	 */
	public AuthorizationService getAuthorizationService() throws BaseException {
		if (authorizationService == null)
			authorizationService = (AuthorizationService) getServerClient().acquireService(AuthorizationService.type);
		return authorizationService;
	}

	public void addResource(Request request, IdentityInfo info) throws BaseException {
		InstanceIdentifier instanceIdentifier = info.getFederatedName().getInstanceIdentifier();
		getAuthorizationService().getResourceCreator().addResource(request.getRequestContext(), instanceIdentifier);
	}

	public AuthenticationServiceConfigurationImpl getConfiguration() {
		return service.getConfiguration();
	}

	public GlobalConfigurationImpl getGlobalConfiguration() {
		return service.getGlobalConfiguration();
	}

	public Uuid getManagedAuthenticationSystemId() {
		return getConfiguration().getManagedAuthenticationSystemId();
	}

	/**
	 * The configured id is the receiver, so a null argument gives false rather than an exception,
	 * as long as the configured id is set.
	 */
	public boolean isManagedAuthenticationSystem(Uuid id) {
		Uuid managedAuthenticationSystemId = getManagedAuthenticationSystemId();
		return (managedAuthenticationSystemId.equals(id));
	}

	/**
	 * Cached on first call. A later change to the configured managed system id is not picked up by
	 * this instance.
	 */
	public AuthenticationSystem getManagedAuthenticationSystem() throws BaseException {
		if (managedAuthenticationSystem == null)
			managedAuthenticationSystem = getAuthenticationSystem(getManagedAuthenticationSystemId());
		return managedAuthenticationSystem;
	}

	/**
	 * Returns null when the managed system is not external, so callers must check
	 * isUsingExternalAuthentication first.
	 */
	public ExternalAuthenticationSystem getManagedAuthenticationSystemAsExternal() throws BaseException {
		ExternalAuthenticationSystem rtn = null;
		AuthenticationSystem mas = getManagedAuthenticationSystem();
		if (mas instanceof ExternalAuthenticationSystem)
			rtn = (ExternalAuthenticationSystem) mas;
		return rtn;
	}

	public AuthenticationSystem getAuthenticationSystem(Uuid id) throws BaseException {
		return getAuthenticationSystemManager().getAuthenticationSystem(id);
	}

	/**
	 * Gets whether this server is configured to use external authentication.
	 * 
	 * @return true if this server is configured for external authentication, false
	 * otherwise.
	 * 
	 * @throws BaseException when an error occurs.
	 */
	public boolean isUsingExternalAuthentication() throws BaseException {
		return getManagedAuthenticationSystem() instanceof ExternalAuthenticationSystem;
	}
	
	/**
	 * Gets whether this server is configured to use external users.
	 * 
	 * @return true if this server is configured for external users, false
	 * otherwise.
	 * 
	 * @throws BaseException when an error occurs.
	 */
	public boolean isUsingExternalUsers() throws BaseException {
		// External users currently mean exactly the same thing as external authentication.
		return isUsingExternalAuthentication();
	}

	/**
	 * Gets whether this server is configured to automatically treat external
	 * users as subjects.
	 * 
	 * @return true if the server is configured for external users and the
	 * external users are configured to be automatically treated as subjects.
	 * Otherwise, returns false.
	 * 
	 * @throws BaseException when an error occurs.
	 */
	public boolean areExternalUsersAutomaticallySubjects() throws BaseException {
		boolean rtn = false;
		// The guard ensures the external cast below is non-null before it is dereferenced.
		if (isUsingExternalAuthentication())
			rtn = getManagedAuthenticationSystemAsExternal().areExternalUsersAutomaticallySubjects();
		return rtn;
	}

	/**
	 * Gets whether this server is configured to use external groups.
	 * 
	 * @return true if this server is configured for external groups, false
	 * otherwise.
	 * 
	 * @throws BaseException when an error occurs.
	 */
	public boolean isUsingExternalGroups() throws BaseException {
		boolean rtn = false;
		if (isUsingExternalAuthentication())
			rtn = getManagedAuthenticationSystemAsExternal().isUsingExternalGroups();
		return rtn;
	}

	public SubjectLocatorImpl getSubjectLocator() {
		return service.getSubjectLocator();
	}

	public SubjectManagerImpl getSubjectManager() {
		return service.getSubjectManager();
	}

	public SubjectGroupLocatorImpl getSubjectGroupLocator() {
		return service.getSubjectGroupLocator();
	}

	public SubjectGroupManagerImpl getSubjectGroupManager() {
		return service.getSubjectGroupManager();
	}

	/**
	 * Returns the subject group manager cast to <code>CSSSubjectGroupManagerImpl</code>.
	 *
	 * @return the subject group manager as a <code>CSSSubjectGroupManagerImpl</code>.
	 */
	public CSSSubjectGroupManagerImpl getCSSSubjectGroupManager() {
		// Throws ClassCastException if the service's group manager is not the CSS variant.
		return (CSSSubjectGroupManagerImpl) getSubjectGroupManager();
	}

	/**
	 * Returns the subject manager cast to <code>CSSSubjectManagerImpl</code>.
	 *
	 * @return the subject manager as a <code>CSSSubjectManagerImpl</code>.
	 */
	public CSSSubjectManagerImpl getCSSSubjectManager() {
		// Throws ClassCastException if the service's subject manager is not the CSS variant.
		return (CSSSubjectManagerImpl) getSubjectManager();
	}

	public BaseExternalDriverManagerImpl getExternalDriverManager() {
		return service.getExternalDriverManager();
	}

	public CSSProviderManagerImpl getCSSProviderManager() {
		return service.getCSSProviderManager();
	}

	public AuthenticationSystemManagerImpl getAuthenticationSystemManager() {
		return service.getAuthenticationSystemManager();
	}

	public PropertyLocatorImpl getPropertyLocator() {
		return service.getPropertyLocator();
	}

	public AuthenticationDBManager getDBManager() {
		return service.getDBManager();
	}

	public SubjectGroupDBManager getSubjectGroupDBManager() {
		return getDBManager().getSubjectGroupDBManager();
	}

	public SubjectDBManager getSubjectDBManager() {
		return getDBManager().getSubjectDBManager();
	}

	public AuthenticationSystemDBManager getAuthenticationSystemDBManager() {
		return getDBManager().getAuthenticationSystemDBManager();
	}

	public PropertyDBManager getPropertyDBManager() {
		return getDBManager().getPropertyDBManager();
	}

	public ProviderDBManager getProviderDBManager() {
		return getDBManager().getProviderDBManager();
	}

	public AuthenticationCacheManagerImpl getCache() {
		return service.getCache();
	}

	public AuthenticationEventManagerImpl getEventManager() {
		return service.getEventManager();
	}

	/*
	 * DB Connection Helper Methods.
	 */

	public boolean setAutoCommit(DBConnection conn, boolean autocommit) throws DatabaseException {
		return getDBManager().setAutoCommit(conn, autocommit);
	}

	public boolean getAutoCommit(DBConnection conn) throws BaseException {
		return getDBManager().getAutoCommit(conn);
	}

	public void commitAndResetIfNecessary(DBConnection conn, boolean savedAutoCommit) throws DatabaseException {
		getDBManager().commitAndResetIfNecessary(conn, savedAutoCommit);
	}

	public void rollback(DBConnection conn) throws DatabaseException {
		getDBManager().rollback(conn);
	}

	public void throwDatabaseException(DBConnection conn, Exception e) throws DatabaseException {
		getDBManager().throwDatabaseException(conn, e);
	}

	protected void throwBaseException(DBConnection conn, Throwable e) throws BaseException {
		getDBManager().throwBaseException(conn, e);
	}

	/**
	 * Returns null when the service has no external driver manager.
	 */
	public AuthDriver getAuthDriver() {
		AuthDriver rtnval = null;
		BaseExternalDriverManagerImpl emgr = getExternalDriverManager();
		if (emgr != null)
			rtnval = emgr.getAuthDriver();
		return rtnval;
	}

	/**
	 * Gets the server client of the service.
	 *
	 * @return The server client.
	 */
	public ServerClient getServerClient() {
		return service.getServerClient();
	}

	/**
	 * Get the requestContext from the serverClient.
	 */
	public RequestContext getServerClientRequestContext() {
		return service.getServerClient().getRequestContext();
	}

	public void trace(String text) {
		log.debug(text);
	}

	public boolean isTracing() {
		return log.isDebugEnabled();
	}

	public void logMessage(String message) {
		log.info(message);
	}

	public void logWarningMessage(String message) {
		log.warn(message);
	}

	public void logAlways(String message) {
		log.always(message);
	}

	public void logMessage(Throwable t) {
		log.warn(t);
	}

	public LogWriter getLogWriter() {
		return service.getLogWriter();
	}

	/**
	 * Returns the authorized objects, trimmed to the search criteria. totalNumberHolder receives
	 * the number of authorized objects found among those checked. When chunking stops early, this
	 * can be fewer than all authorized objects in the list.
	 */
	public ArrayList trimListToSize(Request request,
			ArrayList uniqueObjectList,
			SearchCriteria searchCriteria,
			Uuid[] permissionList,
			IntegerHolder totalNumberHolder)
			throws BaseException {
		ArrayList rtnval1 = null;
		// Without criteria or a list, everything is checked in one call. The null list is passed
		// on as-is.
		if (searchCriteria == null || uniqueObjectList == null) {
			ArrayList rsp = request.getAuthorizedObjects(uniqueObjectList, permissionList);
			totalNumberHolder.value = (rsp == null) ? 0 : rsp.size();
			rtnval1 = SearchCriteria.trimListToSize(rsp, searchCriteria);
		} else {
			int authChunkSize = searchCriteria.getMaxNumberOfObjects();
			int numberAuthorizedObjectsNeeded = searchCriteria.getCountToCheck(uniqueObjectList.size());
			int listSize = uniqueObjectList.size();
			if (isTracing()) {
				trace("trimListToSize() - listSize is " + listSize
						+ ". numberAuthorizedObjectsNeeded - " + numberAuthorizedObjectsNeeded);
			}
			// A limit of -1 means no limit. Needing at least the whole list also means chunking
			// would check every item anyway.
			if (authChunkSize == -1 || numberAuthorizedObjectsNeeded >= listSize) {
				ArrayList rsp = request.getAuthorizedObjects(uniqueObjectList, permissionList);
				totalNumberHolder.value = (rsp == null) ? 0 : rsp.size();
				rtnval1 = SearchCriteria.trimListToSize(rsp, searchCriteria);
			} else {
				ArrayList rsp = null;
				// Iterate through the list only as much as is necessary,
				// checking permissions in chunks. When MaxNumberOfObjects
				// is -1 (meaning return everything) no batching is done,
				// since a single check is cheaper than the chunked loop.
				// Get the first n elements on this list to do an initial check
				// on the permissions.
				ArrayList rsp2 = new ArrayList(numberAuthorizedObjectsNeeded);
				for (int i = 0; i < numberAuthorizedObjectsNeeded; i++) {
					rsp2.add(uniqueObjectList.get(i));
				}
				rsp = request.getAuthorizedObjects(rsp2, permissionList);
				int nextIndex = numberAuthorizedObjectsNeeded;
				// Stops once enough authorized objects are found or the list is exhausted.
				// Example: with 100 items, 20 needed and a chunk size of 10, items 0-19 are
				// checked first. If only 15 pass, items 20-29 are checked next, and so on.
				while (rsp.size() < numberAuthorizedObjectsNeeded && nextIndex < listSize) {
					rsp2.clear();
					// endIndex is inclusive and clamped to the last item. For example, with
					// nextIndex 20 and a chunk size of 10, endIndex is min(29, 99) = 29.
					int endIndex = Math.min(nextIndex + authChunkSize - 1, listSize - 1);
					for (int i = nextIndex; i <= endIndex; i++) {
						rsp2.add(uniqueObjectList.get(i));
					}
					rsp2 = request.getAuthorizedObjects(rsp2, permissionList);
					for (int j = 0, size = rsp2.size(); j < size; j++) {
						rsp.add(rsp2.get(j));
					}
					nextIndex = endIndex + 1;
				}
				totalNumberHolder.value = (rsp == null) ? 0 : rsp.size();
				rtnval1 = SearchCriteria.trimListToSize(rsp, searchCriteria);
			}
		}
		return rtnval1;
	}

	public static void validateDescription(String description) throws BaseException {
		// A null description is accepted. Only lengths over 250 characters are rejected.
		if (description != null && description.length() > 250) {
			String maxLength = Integer.toString(250);
			throw new BaseException("authentication", "AUTHEN_DescriptionTooLong", new Object[]{maxLength});
		}
	}

	/**
	 * The name is trimmed before checking. A null or all-blank name is reported as a null name,
	 * and the maximum length applies to the trimmed text.
	 */
	public static void validateName(IdentityInfo info, int maxLength) throws BaseException {
		final String name = info.getName();

		if (name == null)
			throw new InvalidNameException("authentication","AUTHEN_NameNull",name,InvalidNameException.NULL_NAME);

		final String trimmedName = name.trim();
		int length = trimmedName.length();
		if (length == 0)
			throw new InvalidNameException("authentication","AUTHEN_NameNull",trimmedName,InvalidNameException.NULL_NAME);

		if (length > maxLength)
			throw new InvalidNameException("authentication","AUTHEN_NameTooLong",trimmedName,InvalidNameException.MAXIMUM_LENGTH_VIOLATION);

		// The trimmed name is written back only after every check has passed.
		info.setName(trimmedName);
	}

	public static void validateNonNullDomain(Uuid domainId) throws BaseException {
		final boolean isDomainNull = Uuid.isNullUuid(domainId);
		if (isDomainNull)
			throw new BaseException("authentication", "AUTHEN_DomainNull");
	}

	/**
	 * This method ensures that we do not accept a null domain.
	 * If the domain comes in as the null uuid, we replace it
	 * with the root domain.
	 *
	 * @param info the identity info to check and possibly update.
	 * @throws BaseException in an error occurs.
	 */
	public void ensureNonNullDomain(IdentityInfo info) throws BaseException {
		Uuid domainUuid = info.getDomainId();

		final boolean isDomainNull = Uuid.isNullUuid(domainUuid);
		if (isDomainNull) {
			// The null domain is replaced with the root domain taken from the cache, which mutates
			// the caller's info.
			domainUuid = getCache().getRootDomain().getIdentifier();
			info.setDomainId(domainUuid);
		}
	}

	/**
	 * This method is used to check the domain of both subject info and
	 * subject group info since SubjectIdenityInfo and SubjectGroupIdentityInfo
	 * have no common interface for getting domain to validate against.
	 * 
	 * @param info The new subject info
	 * @param oldInfo The existing subject info
	 * 
	 * @throws BaseException if an error occurs
	 */
	public void checkDomainChanges(Request request, IdentityInfo info,
			IdentityInfo oldInfo) throws BaseException {
		// check to see if the domain is in the null domain, replace it with
		// the root domain if it is.
		ensureNonNullDomain(info);

		// This comparison runs after the null domain has been replaced, so a null domain in a
		// patch matches a stored root domain. oldInfo must carry a domain id.
		final Uuid srcDomainId = info.getDomainId();
		final Uuid tgtDomainId = oldInfo.getDomainId();

		// domain changes are not supported
		if (!tgtDomainId.equals(srcDomainId)) {
			throw new UnsupportedException("authentication", "AUTHEN_DomainChangeNotSupported");
		}
	}

	/**
	 * Compares the virtual folder id the user patched in which the virtual folder ID
	 * stored in the DB to ensure that the patched virtual folder info hasn't been changed.
	 * 
	 * @param info the patched IdentityInfo.
	 * @param oldInfo the IdentityInfo in the DB.
	 * @throws BaseException if an error occurs.
	 */
	protected void checkVirtualFolderChanges(IdentityInfo info,
		IdentityInfo oldInfo) throws BaseException {
		boolean difference = !SimpleUtility.equals(info.getVirtualFolderId(),
			oldInfo.getVirtualFolderId());
		if (difference) {
			throw new UnsupportedException("authentication", "AUTHEN_VirtualFolderChangeUnsupported");
		}
	}

	/**
	 * Compares the domain name and provider name the user patched in with the
	 * domain name and provider name stored in the DB to ensure they haven't
	 * been changed, then copies the old provider id back to the user info.
	 *
	 * @param info the patched auth info.
	 * @param oldInfo the auth info in the DB.
	 * @throws BaseException if an error occurs.
	 */
	protected void checkCSSChanges(BaseAuthenticationInfo info, BaseAuthenticationInfo oldInfo) throws BaseException {
		final boolean providerNameChanged = !SimpleUtility.equals(info.getProviderName(), oldInfo.getProviderName());
		final boolean domainNameChanged = !SimpleUtility.equals(info.getNTLMDomain(), oldInfo.getNTLMDomain());

		if (providerNameChanged || domainNameChanged)
			throw new UnsupportedException("authentication", "AUTHEN_CSSProviderDomainChangeUnsupported");
		else {
			// The stored provider id is copied back so a patch cannot change it.
			info.setProviderId(oldInfo.getProviderId());
		}
	}

	
	public Client getClient(RequestContext requestContext)
			throws UnauthorizedException,
			BaseException {
		return ServiceCacheFinder.getServiceCacheManager().getClient(requestContext);
	}

	/**
	 * If the SearchCriteria is null, or if it only asks for active objects, then we do
	 * not need to check the inactive objects permission.
	 * @throws BaseException if something goes wrong.
	 */
	public void checkSearchCriteriaPermissionEx(Request request, SearchCriteria searchCriteria)
			throws BaseException {
		// Any active type other than 0 requires the inactive objects permission. checkPermissionEx
		// is expected to throw when that permission is missing.
		boolean needToCheckInactiveObjectPermissions = true;
		if (searchCriteria == null) {
			needToCheckInactiveObjectPermissions = false;
		} else if (0 == searchCriteria.getActiveType()) {
			needToCheckInactiveObjectPermissions = false;
		}
		if (needToCheckInactiveObjectPermissions)
			request.checkPermissionEx(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
	}

	/**
	 * Get the list of user roles.
	 * This is just a convenience functions for a commonly used operation.
	 *
	 * @param currentUserId the user id to get the role list for.
	 * @throws BaseException when something goes wrong.
	 */
	public Uuid[] getUserRoles( Uuid currentUserId ) throws BaseException, UnauthorizedException {
		// This acquires the service again instead of using the cached one, because the proxy type
		// is needed for getUserRoleIdList.
		AuthorizationServiceProxy authorizationProxy = (AuthorizationServiceProxy) getServerClient().acquireService(AuthorizationService.type);
		Uuid[] roles = authorizationProxy.getUserRoleIdList( currentUserId );
		return roles;
	}

	public CSSExternalDriverManagerImpl getCSSExternalDriverManager() {
		// Throws ClassCastException if the external driver manager is not the CSS variant. getCSS
		// and getCSSSystem depend on this cast.
		return (CSSExternalDriverManagerImpl) getExternalDriverManager();
	}

	public CSSAPIIF getCSS() {
		return getCSSExternalDriverManager().getCSS();
	}

	public CSSSystem getCSSSystem() {
		return getCSSExternalDriverManager().getCSSSystem();
	}

    /**
     * Safe to call with a null request. A DatabaseException is logged and swallowed so that
     * cleanup never replaces an exception already in flight.
     */
    protected void finish(Request request) {
        try {
            if (request != null)
                request.finish();
        } catch (DatabaseException e) {
            log.warn("Ignoring following exception " + e.getMessage() + " since occuring in cleanup code");
            log.debug(e);
        }
    }
}
