/*
 * Holds the settings a service instance starts from: the managed authentication system's UUID and
 * its property values, both taken from an AuthenticationServiceInfo at construction. The UUID
 * setter refuses a null UUID, so a constructed instance always has a managed system id; the
 * properties array is stored and returned as given, with no copy and no checks.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.info.AuthenticationServiceInfo;


/**
  * Configuration of the authentication service.
  */
public class AuthenticationServiceConfigurationImpl
{
	private Uuid managedAuthenticationSystemUuid = null;

	/**
	 * Property value objects for this service.
	 */
	private com.prilenor.one.component.property.PropertyValue[] properties;
	
	/**
	 * @param info
	 * @throws BaseException
	 */
	public AuthenticationServiceConfigurationImpl(AuthenticationServiceInfo info) throws BaseException
	{
		// Throws BaseException when the info carries a null UUID, before the properties are set.
		setManagedAuthenticationSystemId(info.getManagedAuthenticationSystem());
		setProperties(info.getProperties());
	}
	/**
	 * Returns the properties.
	 * @return PropertyValue[]
	 */
	public com.prilenor.one.component.property.PropertyValue[] getProperties()
	{
		// Returns the stored array itself, so changes by the caller are seen by every other
		// holder.
		return properties;
	}

	/**
	 * Sets the properties.
	 * @param properties The properties to set
	 */
	public void setProperties(com.prilenor.one.component.property.PropertyValue[] properties)
	{
		this.properties = properties;
	}

	/**
	 * Set the UUID of the authentication system managed by this service.
	 *
	 * @param authenticationSystemId UUID of authentication system
	 * @throws BaseException
	 */
	public void setManagedAuthenticationSystemId(Uuid authenticationSystemId)
		throws BaseException
	{
		// Uuid.isNullUuid decides the rejection; when it throws, the previously stored UUID is
		// left in place.
		if (Uuid.isNullUuid(authenticationSystemId))
		{
			throw new BaseException(
					"authentication",
					"AUTHEN_ManagedAuthenticationSystemNull");
		}
		
		this.managedAuthenticationSystemUuid = authenticationSystemId;
	}

	/**
	 * Get the UUID of the authentication system managed by this service.
	 *
	 * @return UUID of managed authentication system
	 */
	public Uuid getManagedAuthenticationSystemId()
	{
		return managedAuthenticationSystemUuid;
	}

}
