package com.prilenor.one.client;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyOwner;

/**
 * This interface gives the user access to client specific information and methods.
 */

public interface ClientContext extends PropertyOwner
{

	/**
	 * Returns the identifier of the client
	 */
	public Uuid getClientId();

	/**
	 * Returns the identifier of the session
	 */
	public Uuid getSessionId();

}
