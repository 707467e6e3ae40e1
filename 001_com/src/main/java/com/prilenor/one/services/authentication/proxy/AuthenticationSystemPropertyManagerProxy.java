/*
 * Property manager proxy for one authentication system, carrying the resource and context Uuids
 * the properties belong to. The superclass loads values either from a list with a type map or from
 * an array. update hands the whole proxy back to the owning manager to store them.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthenticationSystemPropertyManagerProxy
	extends PropertyManagerProxy {

	private BaseAuthenticationSystemManager manager = null;
	private Uuid resourceId;
	private Uuid contextId;

	public AuthenticationSystemPropertyManagerProxy(
		BaseAuthenticationSystemManager manager, Uuid resourceId,
		Uuid contextId, ArrayList properties,
		HashMap propertyDefinitions, HashMap propertyTypes)
		throws BaseException {
		super(manager.getLogWriter(), properties, propertyDefinitions,
			propertyTypes);
		this.manager = manager;
		this.resourceId = resourceId;
		this.contextId = contextId;
	}

	public AuthenticationSystemPropertyManagerProxy(
		BaseAuthenticationSystemManager manager, Uuid resourceId,
		Uuid contextId, Property[] properties,
		HashMap propertyDefinitions)
		throws BaseException {
		super(manager.getLogWriter(), properties, propertyDefinitions);
		this.manager = manager;
		this.resourceId = resourceId;
		this.contextId = contextId;
	}

	public Uuid getResourceId() {
		return resourceId;
	}

	public Uuid getContextId() {
		return contextId;
	}

	/**
	 * A null resourceId means the system was never created. In that case an UnsupportedException
	 * is thrown before the manager is called.
	 */
	public void update() throws BaseException {
		if (Uuid.isNullUuid(resourceId)) {
			throw new UnsupportedException("authentication",
				"AUTHEN_AuthenticationSystemNotCreated");
		}

 		manager.updatePropertyValues(this);
	}
}
