/*
 * Ties a property manager to one client of a session manager: the constructor hands the session
 * manager's log writer to the base class and keeps the manager and client id, and update sends the
 * current property values back to that manager under the client id.
 */
package com.prilenor.one.client.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.sessionmanager.SessionManager;

import java.util.HashMap;

public class ClientPropertyManagerProxy extends PropertyManagerProxy {
   private SessionManager sessionManager = null;
   private Uuid clientId;

   public ClientPropertyManagerProxy(SessionManager sessionManager,
                                     Uuid clientId,
                                     Property[] propertyHolders,
                                     HashMap props) throws BaseException
	{
      // The session manager must be non-null, since its log writer is read here before any field
      // is assigned.
      super(sessionManager.getLogWriter(), propertyHolders, props);
      this.sessionManager = sessionManager;
      this.clientId = clientId;
   }

	/**
	 * update will notify the owner (session manager, client, etc) that
	 * this object has changed.
	 */
	public void update() throws BaseException
	{
		sessionManager.updateClientInfo(clientId, getPropertyValues());
	}

}
