package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

public class SessionManagerInfo extends BusinessServiceInfo {

	/**
	 * Shared by all instances. It is loaded by the first constructor call and reused afterwards.
	 */
	static Class	sessionManagerProxyClass;

	/**
	 * Creates a <code>SessionManagerInfo</code> object.
	 */
	public SessionManagerInfo() {
		super();
		initialize();
	}

	/**
	 * Creates an <code>SessionManagerInfo</code> object matching the
	 * specified source-ID.
	 */
	public SessionManagerInfo(Uuid id) {
		super(id);
		initialize();
	}

	/**
	 * Creates an <code>SessionManagerInfo</code> object matching the
	 * specified fully-qualified name.
	 */
	public SessionManagerInfo(FederatedName name) {
		super(name);
		initialize();
	}

	/**
	 * Creates a <code>SessionManagerInfo</code> object for the specified
	 * fully-qualified name.
	 */
	public SessionManagerInfo(FederatedName name, String data) {
		super(name, data);
		initialize();
	}

	/**
	 * Creates a <code>SessionManagerInfo</code> object from the specified
	 * ServiceInfo object.
	 */
	public SessionManagerInfo(ServiceInfo serviceInfo) {
		super(serviceInfo);
		initialize();
	}

	/**
	 * Creates a <code>SessionManagerInfo</code> object from the specified
	 * <code>SessionManagerInfo</code> object.
	 */
	public SessionManagerInfo(SessionManagerInfo other) {
		super(other);
		initialize();
	}

	/**
	 * Registers SessionManagerProxy as the proxy class, loading it once.
	 */
	private void initialize() {
		if (sessionManagerProxyClass == null) {
			sessionManagerProxyClass =
				loadClass("com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy");
		}

		// Set on every instance, copies included, so all of them point at the same proxy class.
		setProxyClass(sessionManagerProxyClass);
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
	    } 
		catch (ClassNotFoundException exception) {
			// Rethrows the missing class as an Error, so the constructors need not declare a
			// checked exception. Construction fails when the proxy class is absent.
			throw new NoClassDefFoundError(exception.getMessage());
	    }
	}
}
