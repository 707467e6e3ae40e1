package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

public class AuthorizationServiceInfo extends BusinessServiceInfo {
    
	/**
	 * The proxy class is loaded once and shared by all instances.
	 */
	static Class authorizationServiceProxyClass;
    
    /** No arguments constructor. */
    public AuthorizationServiceInfo() {
		initialize();
    }
    
	/**
	 * Construct service info with identifier.
	 */
	public AuthorizationServiceInfo(Uuid identifier) {
        super(identifier);
		initialize();
    }

	/**
	 * Construct service info with federated name.
	 */
	public AuthorizationServiceInfo(FederatedName name) {
        super(name);
		initialize();
    }
    
	/**
	 * Construct service info with proxy class and federated name.
	 */
	public AuthorizationServiceInfo(FederatedName name, String proxyClassName) {
        super(name, proxyClassName);
		initialize();
    }
    
    /**
     * Construct service info with the same field of the source.
     */
    public AuthorizationServiceInfo(AuthorizationServiceInfo source) {
        super(source);
		initialize();
    }
    
    /**
     * Construct authorization service info with a general service info.
     *
     * @param source A general service info has all fields for business service info.
     */
    public AuthorizationServiceInfo(ServiceInfo source) {
        super(source);
		initialize();
    }
    
    /**
     * Initialize variables.
     */
	private void initialize() {
		// This is loaded lazily on the first construction. It is not synchronized, so two threads
		// constructing at once may each call loadProxyClass.
		setProxyClass(
			(authorizationServiceProxyClass == null)
				? (authorizationServiceProxyClass = loadProxyClass("com.prilenor.one.services.authorization.proxy.AuthorizationServiceProxy"))
				: authorizationServiceProxyClass);
    }
    
    /**
     * Load proxy class by a given class name.
     *
     * @param proxyClassName The given class name of the proxy class to be loaded.
     */
	static Class loadProxyClass(String proxyClassName) {
        try {
            return Class.forName(proxyClassName);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
