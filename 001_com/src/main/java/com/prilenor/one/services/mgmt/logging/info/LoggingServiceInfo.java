package com.prilenor.one.services.mgmt.logging.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

/**
 * <code>LoggingServiceInfo</code> contains information about the LOGGING
 * service.
 *
 */

public class LoggingServiceInfo extends BusinessServiceInfo {
	/**
	 * Shared by every instance. The proxy class is looked up on the first construction only and
	 * reused after that.
	 */
	private static Class proxyClass;

	/**
	 * Creates a LoggingServiceInfo object with default settings.
	 *
	 */
	public LoggingServiceInfo() {
		super();
		initialize();
	}

	/**
	 * Creates a LoggingServiceInfo object from the given identifier.
	 *
	 * @param identifier - LOGGING service identifier
	 */
	public LoggingServiceInfo( Uuid identifier ) {
		super(identifier);
		initialize();
	}

	/**
	 * Constructs a LoggingServiceInfo object with the specified name.
	 *
	 * @param serviceName service name
	 */
	public LoggingServiceInfo( FederatedName serviceName ) {
		super( serviceName);
		initialize();
	}

	/**
	 * Constructs a LoggingServiceInfo object with the specified name and description.
	 *
	 * @param serviceName service name
	 * @param description service description
	 */
	public LoggingServiceInfo( FederatedName serviceName, String description ) {
		super(serviceName, description);
		initialize();
	}

	/**
	 * Constructs a LoggingServiceInfo object with configuration information from
	 * the given <code>ServiceInfo</code> object.
	 *
	 * @param serviceInfo Configuration service object.
	 */
	public LoggingServiceInfo(ServiceInfo serviceInfo) {
		super(serviceInfo);
		initialize();
	}

	/**
	 * Each constructor calls this after super, so every info object carries the
	 * LoggingServiceProxy class whichever constructor was used.
	 */
	private void initialize() {

		//This technique is used to avoid searching and loading proxy class
		proxyClass = (proxyClass == null) ?
				loadClass("com.prilenor.one.services.mgmt.logging.proxy.LoggingServiceProxy"):
				proxyClass;
		setProxyClass(proxyClass);

	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the constructors
	 * need no throws clause.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
