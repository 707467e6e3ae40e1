/*
 * Contract for a local authentication system manager. It supplies property managers, definitions
 * and types, and stores changes made through AuthenticationSystemProxy and
 * AuthenticationSystemPropertyManagerProxy.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.logging.LogWriter;

import java.util.HashMap;

public interface BaseAuthenticationSystemManager
{
	public PropertyManager getPropertyManager(Uuid identifier)
		throws BaseException;

	public Property[] getProperties(Uuid resourceId, Uuid systemId) throws
		BaseException;

	public HashMap getPropertyDefinitions() throws BaseException;
	public HashMap getPropertyTypes() throws BaseException;

	public void update(AuthenticationSystemProxy server)
		throws BaseException;

	public void delete(NativeAuthenticationSystemProxy system)
		throws BaseException;

	/**
	 * Receives the whole property manager proxy, whose resource and context Uuids identify where
	 * the values belong.
	 */
	public void updatePropertyValues(
		AuthenticationSystemPropertyManagerProxy propMgr)
		throws BaseException;

	public LogWriter getLogWriter();
}
