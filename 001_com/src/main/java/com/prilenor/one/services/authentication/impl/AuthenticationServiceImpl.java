/*
 * Builds the authentication service and holds every collaborator it hands out to the rest of the
 * package. The constructor first creates configuration, cache, database manager, property locator
 * and system manager, then resolves which authentication system this service manages. That system
 * decides whether the CSS or the plain authentication, subject and group managers are created, and
 * whether a CSS provider manager exists. An external driver manager is created only when the
 * authentication manager reports external authentication. Domain lookups read the cache and fill
 * it from the server client on the first miss.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemCapabilities;
import com.prilenor.one.services.authentication.impl.css.CSSAuthenticationManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSExternalDriverManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSProviderManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSSubjectGroupManagerImpl;
import com.prilenor.one.services.authentication.impl.css.CSSSubjectManagerImpl;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.info.AuthenticationServiceInfo;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.util.Hashtable;

public class AuthenticationServiceImpl extends BusinessServiceExImpl {
	/**
	 * loadedClass has no initializer, so it is still null here; the class is loaded by name once,
	 * stored in loadedClass and reused afterwards.
	 */
	private static Log log =
		Log.getLog(AuthenticationServiceImpl.loadedClass == null ? AuthenticationServiceImpl.loadedClass = classForName("com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl") : AuthenticationServiceImpl.loadedClass);

	private AuthenticationServiceConfigurationImpl	serviceConfiguration;
	private GlobalConfigurationImpl					globalConfiguration;

	private AuthenticationDBManager					dbManager;

	private SubjectManagerImpl						subjectManager;
	private SubjectGroupManagerImpl					subjectGroupManager;
	private AuthenticationManagerImpl				authenticationManager;

	private AuthenticationSystemManagerImpl			authenticationSystemManager;
	private PropertyLocatorImpl						propertyLocator;
	private BaseExternalDriverManagerImpl			externalDriverManager;

	private AuthenticationCacheManagerImpl			cache;
	private AuthenticationEventManagerImpl			eventManager;
	private CSSProviderManagerImpl					cssProviderManager;

	private AuthenticationSystem					managedAuthenticationSystem;

	public AuthenticationServiceImpl(AuthenticationServiceInfo info) throws BaseException {
		super(info);

		// Starts at 0 so the finally block has a value to pass even if startServiceConstruction
		// itself throws.
		int token = 0;
		try {
			token = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.AUTHENTICATION_SERVICE);

			// Must be set before determineManagedAuthenticationSystem, which reads and may rewrite
			// this configuration.
			serviceConfiguration = new AuthenticationServiceConfigurationImpl(info);
			globalConfiguration = new GlobalConfigurationImpl();

			cache = new AuthenticationCacheManagerImpl(this);
			dbManager = new AuthenticationDBManager(this);
			propertyLocator = new PropertyLocatorImpl(this);

			// Created before the next line because determineManagedAuthenticationSystem calls into
			// this manager.
			authenticationSystemManager = new AuthenticationSystemManagerImpl(this);
			managedAuthenticationSystem = determineManagedAuthenticationSystem();

			// Only the CSS branch marks the cache as managing CSS and creates cssProviderManager;
			// otherwise that field stays null.
			if (managedAuthenticationSystem.isCSS()) {
				cache.setManagesCSS(true);
				log.debug("authenticationSystem is a CSS authenticationSystem");

				authenticationManager = new CSSAuthenticationManagerImpl(this);
				subjectManager = new CSSSubjectManagerImpl(this);
				subjectGroupManager = new CSSSubjectGroupManagerImpl(this);

				cssProviderManager = new CSSProviderManagerImpl(this);
			} else {
				authenticationManager = new AuthenticationManagerImpl(this);
				subjectManager = new SubjectManagerImpl(this);
				subjectGroupManager = new SubjectGroupManagerImpl(this);
			}

			// Depends on authenticationManager already being chosen above; when external
			// authentication is off, externalDriverManager stays null.
			if (authenticationManager.isUsingExternalAuthentication()) {
				if (managedAuthenticationSystem.isCSS()) {
					externalDriverManager = new CSSExternalDriverManagerImpl(this);
				} else {
					externalDriverManager = new ExternalDriverManagerImpl(this);
				}
			}

			eventManager = new AuthenticationEventManagerImpl(this);
		} finally {
			// Runs whether construction succeeds or a BaseException escapes, so the logging
			// context started above is always closed.
			ServiceLoggingContext.endServiceConstruction(token);
		}
	}

	/**
	 * Returns true when there is no external driver manager; otherwise returns whatever that
	 * manager's postinit reports.
	 */
	public boolean postinit() {
		boolean ok = true;

		if (externalDriverManager != null) {
			ok = externalDriverManager.postinit();
		}

		return ok;
	}

	/**
	 * Falls back to the system authentication system when the configured one cannot be retrieved,
	 * and throws if that also fails. On fallback it writes the fallback's identifier into the
	 * configuration, so later reads of the managed id match the system actually used. A
	 * non-default result is kept, with a warning naming the default system.
	 */
	private AuthenticationSystem determineManagedAuthenticationSystem() throws BaseException {
		AuthenticationSystem authenticationSystem = authenticationSystemManager.getManagedAuthenticationSystem();

		if (authenticationSystem == null) {
			log.warn("unable to retrieve AuthenticationSystem for Uuid " + getConfiguration().getManagedAuthenticationSystemId() + ". " + "Reverting to managing SystemAuthenticationSystem");
			authenticationSystem = authenticationSystemManager.getSystemAuthenticationSystem();

			if (authenticationSystem == null) {
				throw new BaseException("authentication", "AUTHEN_SystemAuthenticationSystemNotRetrieved");
			} else {
				getConfiguration().setManagedAuthenticationSystemId(authenticationSystem.getIdentifier());
			}
		}

		log.always("AuthenticationService started for AuthenticationSystem " + authenticationSystem.getName());
		log.info("is default AuthenticationSystem?: " + ((authenticationSystem.isDefault()) ? "true" : "false"));

		if (!authenticationSystem.isDefault()) {
			AuthenticationSystem defaultAuthenticationSystem = authenticationSystemManager.getDefaultAuthenticationSystem();
			log.warn("AuthenticationSystem " + defaultAuthenticationSystem.getName() + " is the default AuthenticationSystem." + " At least one AuthenticationService must manage " + "this AuthenticationSystem to ensure that users can login without having to specify an AuthenticationSystem.");
		}

		return authenticationSystem;
	}

	public AuthenticationServiceConfigurationImpl getConfiguration() {
		return serviceConfiguration;
	}

	public GlobalConfigurationImpl getGlobalConfiguration() {
		return globalConfiguration;
	}

	public void logMessage(String message) {
		getLogWriter().writeMessage(message);
	}

	public AuthenticationDBManager getDBManager() {
		return dbManager;
	}

	public AuthenticationSystemCapabilities getCapabilities() {
		return null;
	}

	/**
	 * Returns the same object as getSubjectManager, typed as a locator; for a CSS system that
	 * object is the CSS subclass.
	 */
	public SubjectLocatorImpl getSubjectLocator() {
		return subjectManager;
	}

	public SubjectManagerImpl getSubjectManager() {
		return subjectManager;
	}

	/**
	 * Returns the same object as getSubjectGroupManager, typed as a locator.
	 */
	public SubjectGroupLocatorImpl getSubjectGroupLocator() {
		return subjectGroupManager;
	}

	public SubjectGroupManagerImpl getSubjectGroupManager() {
		return subjectGroupManager;
	}

	public AuthenticationManagerImpl getAuthenticationManager() {
		return authenticationManager;
	}

	//AuthenticationServiceImpl methods
	public AuthenticationSystemManagerImpl getAuthenticationSystemManager() {
		return authenticationSystemManager;
	}

	public PropertyLocatorImpl getPropertyLocator() {
		return propertyLocator;
	}

	public BaseExternalDriverManagerImpl getExternalDriverManager() {
		return externalDriverManager;
	}

	public CSSProviderManagerImpl getCSSProviderManager() {
		return cssProviderManager;
	}

	public AuthenticationCacheManagerImpl getCache() {
		return cache;
	}

	public AuthenticationEventManagerImpl getEventManager() {
		return eventManager;
	}

	/**
	 * Casts the client held by the superclass, so callers get the server-specific domain API.
	 */
	public ServerClient getServerClient() {
		return (ServerClient) super.getClient();
	}

	//Domain-related methods
	public Domain getRootDomain() throws BaseException {
		// Lazy fill: on the first call the cache holds no root, so the whole tree is fetched from
		// the server and the cached root is returned; later calls read the cache without a server
		// call.
		Domain rootDomain = getCache().getRootDomain();
		if (rootDomain == null) {
			initializeDomainCache();
			return getCache().getRootDomain();
		}

		return rootDomain;
	}

	public Domain getDomain(Uuid domainUuid) throws BaseException {
		// When the mapping is absent the cache is filled from the server and the mapping read
		// again; a uuid missing from the mapping yields null.
		Hashtable domains = getCache().getDomainUuidToDomainMapping();
		if (domains == null) {
			initializeDomainCache();
			domains = getCache().getDomainUuidToDomainMapping();
		}

		return (Domain) domains.get(domainUuid);
	}

	/**
	 * Returns null with a warning when the uuid matches no domain; otherwise returns whatever that
	 * domain reports as its parent.
	 */
	public Domain getParentDomain(Uuid domainUuid) throws BaseException {
		Domain domain = getDomain(domainUuid);
		if (domain == null) {
			log.warn("No domain found for Uuid " + domainUuid.toString());
			return null;
		}

		return domain.getParentDomain();
	}

	/**
	 * A single server call returns the root domain; handing it to the cache is what later lookups
	 * by root or uuid read from.
	 */
	private void initializeDomainCache() throws BaseException {
		Domain rootDomain = getServerClient().getDomains();
		getCache().cacheRootDomain(rootDomain);
	}

	static Class loadedClass;

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the static initializer of log
	 * does not have to handle a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
