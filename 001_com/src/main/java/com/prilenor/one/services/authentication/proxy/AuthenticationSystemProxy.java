/*
 * Client-side view of one authentication system, backed by an AuthenticationSystemInfo. It works
 * in one of two modes: with a client, or with a local BaseAuthenticationSystemManager and no
 * client. Capabilities, the property manager, property definitions and the properties delegate are
 * each built on first use and then cached. Credential and security-agent settings are forwarded to
 * the delegate, with the security-agent checks gated in a chain: external, then CSS, then
 * protected. update needs the local manager, and delete is never supported.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemCapabilities;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.utils.PrintUtility;

import java.util.HashMap;

public class AuthenticationSystemProxy extends BusinessObjectProxy
	implements AuthenticationSystem {

	private PropertyManager propertyManager = null;
	private HashMap propertyDefs = null;
    	private AuthenticationSystemCapabilitiesProxy capabilities = null;
    	/**
    	 * Null when built with a client; decides which path update, getGenericProperties and
    	 * getPropertyDefinitions take.
    	 */
    	private BaseAuthenticationSystemManager manager;
	private AuthenticationSystemPropertiesDelegate delegate = null;

	/**
	* AuthenticationSystemProxy
	*
	* @param client	Client
	* @param info	AuthenticationSystemInfo
	*/
	public AuthenticationSystemProxy(Client client,
		AuthenticationSystemInfo info) {
		super(client, info);
	}

       public AuthenticationSystemProxy(BaseAuthenticationSystemManager manager,
		AuthenticationSystemInfo info) {
          	// Passes a null client, so this proxy must only use paths that go through manager
          	// rather than getClient.
          	this((Client)null, info);  /* No client necessary for local mgr */
          	this.manager = manager;
        }

	/**
	* isSystem
	*/
	public boolean isSystem() {
		return getAuthenticationSystem().isSystem();
	}

	/**
	* isDefault
	*/
	public boolean isDefault() {
		return getAuthenticationSystem().isDefault();
	}

	/**
	* setDefault
	*/
	public void setDefault(boolean isDefault) {
		getAuthenticationSystem().setDefault(isDefault);
		// Changes the info object and flags this proxy dirty; property changes are tracked
		// separately through isPropertiesDirty.
		setDirty(true);
	}


	/**
	* getAuthenticationScheme
	*/
	public int getAuthenticationScheme() {
		return getAuthenticationSystem().getAuthenticationScheme();
	}

	/**
	* getCapabilities
	*/
	public AuthenticationSystemCapabilities getCapabilities() throws
		BaseException {
		// Built from the info on the first call and reused afterwards.
		if (capabilities == null) {
			capabilities = new AuthenticationSystemCapabilitiesProxy(
				getAuthenticationSystem());
		}
		return capabilities;

	}

	/**
	* getAuthenticationSystem
	*/
	public AuthenticationSystemInfo getAuthenticationSystem() {
		return (AuthenticationSystemInfo)getInfo();
	}


	/**
	* update
	*/
	public void update() throws BaseException {
    		// Without a local manager there is no update path, so UnsupportedException is thrown.
    		if (manager != null) {
                  	manager.update(this);
            		return;
            	}
		throw new UnsupportedException();
    	}

        public boolean useUserLoginCredential() throws BaseException {
          return getDelegate().useUserLoginCredential();
        }

        public void setUserLoginCredential(boolean b) throws BaseException {
          getDelegate().setUserLoginCredential(b);
        }

        public boolean useUserSpecCredential() throws BaseException {
          return getDelegate().useUserSpecCredential();
        }

        public void setUserSpecCredential(boolean b) throws BaseException {
          getDelegate().setUserSpecCredential(b);
        }

        private boolean isExternal(){
          return getAuthenticationSystem().isExternal();
        }

        /**
         * Non-external systems report false without reading properties, so the delegate is not
         * created on this path.
         */
        public boolean isCSS() throws BaseException {
          return (isExternal() ? getDelegate().isCSS() : false);
        }

        public boolean supportsSecurityAgent() throws BaseException {
          return isCSS();
        }

        public boolean isSecurityAgentProtected() throws BaseException {
          // False unless isCSS is true; for example, an external non-CSS system returns false even
          // if the protected flag is stored as true.
          return (isCSS() ? getDelegate().isSecurityAgentProtected() : false);
        }

        /**
         * Null unless isSecurityAgentProtected holds.
         */
        public String[] getHeaderNamesFromSecurityAgent() throws BaseException {
          return (isSecurityAgentProtected() ?
            getDelegate().getHeaderNamesFromSecurityAgent() : null);
        }

	/**
	* getGenericProperties
	*/
	public PropertyManager getGenericProperties() throws BaseException {
		// Cached after the first call. Without a manager, the authentication service is acquired
		// from the client. Its locator, which must be a PropertyLocatorProxy, supplies the manager
		// for this system's identifier.
		if (propertyManager == null) {
            		if (manager == null) {
            			propertyManager =
				((PropertyLocatorProxy)((AuthenticationService)
					getClient().acquireService(
					AuthenticationService.type)).getPropertyLocator()).
					getAuthenticationSystemPropertyManager(
					getAuthenticationSystem().getIdentifier());
            		} else {
				propertyManager = manager.getPropertyManager(
					getAuthenticationSystem().getIdentifier());
			}
		}
		return propertyManager;
	}

	/**
	 * Indicates if the local caches of properties are dirty.
	 *
	 * @return true if the property cache for this auth system is dirty.
	 */
	public boolean isPropertiesDirty() {
		// False if properties were never loaded; otherwise the cached manager must be a
		// PropertyManagerProxy.
		return ((propertyManager != null) &&
			((PropertyManagerProxy)propertyManager).isDirty());
	}


	/**
	* getPropertyDefinitions
	*/
	protected HashMap getPropertyDefinitions() throws BaseException {
		// With a manager, the manager's map is cached and returned directly. Otherwise the
		// definitions come from the property manager, loading it if needed.
		if (propertyDefs == null) {
			if (manager != null) {
				return (propertyDefs =
					manager.getPropertyDefinitions());
			}
			propertyDefs =
				getGenericProperties().getPropertyDefinitions();
		}
		return propertyDefs;
	}


        /**
         * Created once with the property manager and definitions as they are at that moment; later
         * calls reuse it.
         */
        private AuthenticationSystemPropertiesDelegate getDelegate()
          throws BaseException {
          if(delegate == null) {
            delegate = new AuthenticationSystemPropertiesDelegate(
              getGenericProperties(),
              getPropertyDefinitions());
          }
          return delegate;
        }
	/**
	* delete
	*/
	public void delete() throws BaseException {
		throw new UnsupportedException();
	}

	protected BaseAuthenticationSystemManager getManager() {
		return manager;
	}

	public String toString() {
		StringBuffer b = new StringBuffer(super.toString());
		print(b,1);
		return b.toString();
	}

	/**
	 * A BaseException from building the delegate is printed with its stack trace and swallowed,
	 * leaving only the header label.
	 */
	public void print(StringBuffer b, int indent)
	{
		PrintUtility.addLabel(b, indent, "-----" + " " +
			getClass().getName() + " " + "-----");
                try {
			getDelegate().print(b, indent);
		} catch (BaseException e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

}
