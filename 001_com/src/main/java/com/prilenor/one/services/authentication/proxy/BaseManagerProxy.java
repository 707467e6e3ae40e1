/*
 * Base for authentication manager proxies, holding an AuthenticationService. It forwards session,
 * request context, encryption key, logging, permission and exception conversion calls to that
 * service. Most forwarding methods cast the service to AuthenticationServiceProxy, so they require
 * that type; getAuthenticationService and checkPermissionEx work with any implementation.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.sessionmanager.RequestContext;

public class BaseManagerProxy
{
	private AuthenticationService service;

	public BaseManagerProxy(AuthenticationService service)
	{
		this.service = service;
	}

	public Client getClient()
	{
		return getAuthenticationServiceProxy().getClient();
	}

	public AuthenticationService getAuthenticationService()
	{
		return service;
	}

	public AuthenticationServiceProxy getAuthenticationServiceProxy()
	{
		return (AuthenticationServiceProxy)service;
	}


	public void checkPermissionEx(Uuid operation) throws BaseException
	{
		getAuthenticationService().checkPermissionEx(operation);
	}

    	/**
    	 * Only searches that ask for a non-zero active type need the permission for inactive
    	 * objects. A null criteria or active type 0 passes with no check, while active type 1, for
    	 * example, triggers checkPermissionEx.
    	 */
    	public void checkSearchCriteriaPermissionEx(SearchCriteria criteria)
        	throws BaseException
        {
        	if(criteria != null && criteria.getActiveType() != 0)
        	{
               		checkPermissionEx(
                   		BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
		}
    	}

	/**
	 * Reaches the session through the service proxy's client, which may throw
	 * InvalidStateException.
	 */
	public Session getSession() throws InvalidStateException
	{
		Client client = getClient();
		return client.getSession();
	}

	public RequestContext getRequestContext()
	{
		Client client = getClient();
		return client.getRequestContext();
	}

	public IRequestContext getIRequestContext()
	{
		return getAuthenticationServiceProxy().getIRequestContext();
	}

	public IRequestContext getFullIRequestContext()
	{
		return getAuthenticationServiceProxy().getFullIRequestContext();
	}

	public String getEncryptionKey()
		throws BaseException
	{
		return getAuthenticationServiceProxy().getEncryptionKey();
	}

	public void lockEncryptionKey()
		throws BaseException
	{
		getAuthenticationServiceProxy().lockEncryptionKey();
	}

	public void unlockEncryptionKey(boolean extendKey)
		throws BaseException
	{
		getAuthenticationServiceProxy().unlockEncryptionKey(extendKey);
	}

	/**
  	* Get the log writer object for the current service.
  	* @return LogWriter
  	*/
	public LogWriter getLogWriter()
	{
		return getAuthenticationServiceProxy().getLogWriter();
	}

	/**
	 * Hands the exception to the service proxy, which decides whether a BaseException is thrown.
	 */
	public void convertCorbaException(Exception e) throws BaseException
	{
		getAuthenticationServiceProxy().convertCorbaException(e);
    	}
}
