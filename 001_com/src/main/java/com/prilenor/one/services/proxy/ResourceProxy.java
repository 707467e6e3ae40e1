package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.proxy.IdentityProxy;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.Resource;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionChecker;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.idl.IResource;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ReflectiveUuidCache;

/** This class is the Proxy for Resource.
*  It caches the resource type and the permission of the resource
*  and performs permission checks through the client it was created with.
 */

public class ResourceProxy extends IdentityProxy implements Resource
{
	

  /**
	* This caches the resource type for this resource
	*/
	ResourceType rtProxyCache;
	/**
	 * The current client
	 */
	Client client;
  
	/**
	 * @param anClient Client to use in operation with this Resource
	 * @param anReference(IResource) - The server side resource this object proxies
	 */
 
	public ResourceProxy (Client anClient, IResource anReference)
	{
	  super (anReference);
	  // The resource type stays unset until getResourceType first asks for it.
	  rtProxyCache = null;
	  client = null;
	  client = anClient;
	}

	/**
	 * @param anClient Client to use in operation with this resource
	 * @param anResourceInfo ResourceInfo info to use with this resource
	 */
	public ResourceProxy(Client anClient, ResourceInfo anResourceInfo) {
		super(anResourceInfo);
		client = null;
		rtProxyCache = null;
	    client = anClient;		
		
	}

    /**
     * This method initializes an object based on l_info contents.
     * @param l_info ResourceInfo struct that is used to initialize state
    */
   
    protected void initialize (ResourceInfo l_info)
    {   super.initialize (l_info);
    }
    
    /**
	* Get the current resource type for this object.  Caches results
	*/
	public ResourceType getResourceType ()
	                              throws BaseException
	{  
	   // Only a null cache triggers a lookup, so a lookup that returns null is repeated on every
	   // call.
	   if (rtProxyCache == null)
	   {
			// The type is found from the resource type id in this resource's federated name,
			// through this proxy's client.
			rtProxyCache = AuthorizationHelper.getResourceType (getClient (), getFederatedName().getResourceTypeId());
	   }
	   
	   return rtProxyCache;
	}

    /**
	* This method adds permission information for this object
	*/
   
	public void setPermission (ObjectPermission aPermission)
	                        throws UnauthorizedException,
							BaseException
	{
	  // Loads and caches the permission first if none is cached yet, so both branches below act on
	  // the same permission object.
	  ObjectPermission l_permission = getPermission ();
	  Client l_client = getClient ();
	  
	  // A null argument deletes the existing permission instead of clearing its accessor list.
	  if (aPermission != null)
	  {
		//Add the accessors in the accesor list
		l_permission.setAccessorList (l_client, aPermission.getAccessorList ());
		// The accessor list is only written back when update runs; without it the change stays
		// local to this proxy.
		l_permission.update (getClient ());
	  }
	  else
	  {
		 //No permission given, so remove the existing one
		l_permission.delete (getClient ());
	  }
	  
	  
	}

    /**
	*This method adds permission information for this object into
	* this objects permissions cache
	*/
	protected void setProtectedPermission(ObjectPermission aPermission)
	{
		// Replaces only the cached permission; no call reaches the server.
		m_permission = aPermission;
	}

	/*
	* If current m_permission == null, then load this objects permission
	* through the permission checker and cache it
	*/
	
	public ObjectPermission getPermission ()
							throws BaseException
	{
		// Loaded once per proxy; later server-side changes are not seen unless
		// setProtectedPermission replaces the cache.
		if (m_permission == null)
		{
			m_permission = PermissionFactory.getChecker().getPermission (client, getAccessID()); 
		}
		
		
		return m_permission;
	}
	
   
	/**
	* This method adds permission information for the specified identifiers list.
	* It fetches the permissions of all resources in one call instead of
	* calling getPermission () once for each resource.
	*/

	public static void setPermission (PermissionChecker  aPermissionChecker, Resource[] aResourceList) 
	                                   		throws BaseException, EntityNotFoundException
	{
		// A null or empty list does nothing.
		if (aResourceList != null && aResourceList.length > 0 )
		{	
		  ObjectPermission[] lObjectPermissionList;
		  Client             lClient;
		  // Every element must be a ResourceProxy, and the first element's client is used for the
		  // whole batch.
		  lClient =   ((ResourceProxy)aResourceList [0]).getClient ();
		  
		  lObjectPermissionList = aPermissionChecker.getPermissions (lClient, aResourceList);		
		  // Relies on the checker returning one permission per resource, in list order, since the
		  // i-th permission is cached on the i-th resource.
		  for (int i = 0; i < lObjectPermissionList.length; i++)
		  {
			((ResourceProxy)aResourceList[i]).setProtectedPermission (lObjectPermissionList[i]);	
		  }
		 }
	  
	 
	}

   

    /**
	* This method returns true if system role check is true.
	*/
	
	public boolean checkSystemRole(Uuid aMethodId)
									throws UnauthorizedException,
											BaseException
	{
		
	Client lClient = getClient ();
	
	ObjectPermission l_permission = getPermission ();

	
	return l_permission.checkSystemRole (lClient, aMethodId);
	
	}

   

    /**
	* This method returns true if permission check is true.
	*/
	
	public boolean checkPermission(Uuid aMethodId)
									throws UnauthorizedException,
											BaseException
	{
		
	String lMethodName = null;   
	// Read once so the method name lookup and both messages happen only when access control
	// debugging is on.
	boolean lDebugFlag = DebugLog.ACCESS_CONTROL.isDebugEnabled ();
	
	Client lClient = getClient ();
	
	Log  lLogger = DebugLog.ACCESS_CONTROL;
	
	if (lDebugFlag)
	{
		lMethodName = ReflectiveUuidCache.getSafeVariableName (aMethodId);
		lLogger.debug ("Checking permissions: ResourceProxy.checkPermssion() for method " + lMethodName);	
	}

	
	
	// May load the permission through the checker on the first check for this proxy.
	boolean lReturn = getPermission ().checkPermission (lClient, aMethodId);
		
	if (lDebugFlag)
	{
		String lVerdict = null;
		
		if (lReturn)
		  lVerdict = "Succeeded";
		else
		  lVerdict = "Failed";
		
		lLogger.debug ("Permission Check " + lVerdict + ": ResourceProxy.checkPermission() for method " + lMethodName);	
	}

	
	return lReturn;
	}

	
	public void checkPermissionEx(Uuid aMethodId)
									throws UnauthorizedException,
											BaseException
	{
	   // A false check becomes an UnauthorizedException with the message "AccessDenied", so
	   // callers need not test a return value.
	   if (this.checkPermission (aMethodId) == false)
	   {
		 if (DebugLog.ACCESS_CONTROL.isDebugEnabled ())
		 {
		  String lMessage = ReflectiveUuidCache.getSafeVariableName (aMethodId);
		  DebugLog.ACCESS_CONTROL.debug ("Access Denied: Method Name = " +  lMessage);	
		 }
		 
		 throw new UnauthorizedException ("AccessDenied");
	   }
	}

	/*
	 * Return the client associated with this resource representation
	 */
	
	public Client getClient()
	{
		return client;
	}

	protected void setClient (Client aClient)
	{
		
		client = aClient;
	}

    /**
	* This method returns the session associated with the client
	* of this object
	*/
	
	public Session getSession()
					throws InvalidStateException
	{
	
      // Needs a non-null client; unlike getLogWriter there is no null guard here or in the request
      // context methods.
      return client.getSession();
	}

    /**
	* This method returns an IDL request context instance
	* based on the client safe request context
	*/
	public IRequestContext getSafeIRequestContext()
	{
		return CommonIdlUtility.convert (client.getSafeRequestContext());
	}

    /**
	 * This method returns an IDL request context instance
	 * based on the client request context
	 */
	public IRequestContext getIRequestContext()
	{
		return CommonIdlUtility.convert (client.getRequestContext());
	}

    /**
	* This method returns the logwriter for this object.
	* if client is null, then nulll is returned to prevent
	* NPE from happening.
	*/

	public LogWriter getLogWriter()
	{
		// A proxy without a client has no log writer, so null is returned rather than throwing.
		if (getClient () == null)
		  return null;
		else
		  return getClient ().getLogWriter();
	}
	
	public void addResourceBundle(String aBundleName)
	{
		LogWriter lWriter = getLogWriter();
		
		// The bundle name is dropped when there is no log writer.
		if (lWriter != null)
		  lWriter.getResourceManager().addBundleName(aBundleName);
	}


	/**
	 * Always throws; needs a client with a log writer, and the new BaseException keeps only the
	 * original message text.
	 */
	public void logAndThrow(Exception aException)
							  throws BaseException
	{
		getLogWriter().writeMessage(aException);
		throw new BaseException (aException.getMessage ());
	}

}
