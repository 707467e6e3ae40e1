/*
 * Describes the authentication business service on the client and ties it to a proxy class. Every
 * constructor runs its superclass setup first and then initialize. Initialize looks up the proxy
 * class once, keeps it in a static field shared by all instances, and hands it to setProxyClass.
 * The service's properties can also name a managed authentication system, which is read back as a
 * Uuid.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

/**
 * This class represents the authentication service on the client.
 * 
 */
public class AuthenticationServiceInfo extends BusinessServiceInfo
{
	static Class authenticationServiceProxyClass = null;

	public AuthenticationServiceInfo()
	{
		super();
		initialize();
	}

	public AuthenticationServiceInfo(Uuid id)
	{
		super(id);
		initialize();
	}

	public AuthenticationServiceInfo(FederatedName name)
	{
		super(name);
		initialize();
	}

	public AuthenticationServiceInfo(FederatedName name, String location)
	{
		super(name, location);
		initialize();
	}

	public AuthenticationServiceInfo(AuthenticationServiceInfo source)
	{
		super(source);
		initialize();
	}

	public AuthenticationServiceInfo(ServiceInfo source)
	{
		super(source);
		initialize();
	}

	private void initialize()
	{
		Class clazz = authenticationServiceProxyClass;

		// Only the first construction loads the class by name; later constructions reuse the
		// cached value.
		if (clazz == null) {
			authenticationServiceProxyClass = loadClass("com.prilenor.one.services.authentication.proxy.AuthenticationServiceProxy");
			clazz = authenticationServiceProxyClass;
		}

		setProxyClass(clazz);
	}

	/**
	 * Return the client side configuration property
	 * AuthenticationConst.AuthenticationSystem as a Uuid, if it exists.
	 * 
	 * @return The managed authentication system for this service.
	 */
	public Uuid getManagedAuthenticationSystem()
	{
		String value = null;
		ScalarPropertyValue property = null;

		property = (ScalarPropertyValue) PropertyUtility.findPropertyValue(getProperties(),
				"com.prilenor.one.services.authentication.AuthenticationConst.AuthenticationSystem");

		if (property != null) {
			value = property.getValue();
			if (value != null) {
				// Whitespace around the configured value is trimmed before parsing. A missing
				// property or a null value gives null instead.
				Uuid id = new Uuid(value.trim());
				return (id);
			}
		}
		return (null);
	}

	static Class loadClass(String className)
	{
		Class proxyClass = null;

		try {
			proxyClass = Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Rethrown as an unchecked Error, so constructors need not declare a checked
			// exception, while a missing class still stops construction.
			throw new NoClassDefFoundError(ex.getMessage());
		}

		return (proxyClass);
	}
}
