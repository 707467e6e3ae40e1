package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.proxy.IdentityProxy;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.info.ResourceTypeInfo;

/**
 * Read-only proxy: setters, update and delete throw UnauthorizedException("ImmutableObject"), it
 * is never dirty and always valid.
 */
public class ResourceTypeProxy extends IdentityProxy implements ResourceType 
{
  protected Client mClient = null;
  
  
  /**
   * @param aClient Client to use in operation with this Resource
   * @param iRT(IResourceType) - The server side resource type this object proxies
   */
  
  protected ResourceTypeProxy (Client aClient, IResourceType iRT)
  {
    super (iRT);
    mClient = aClient;
  }

/**
* This constructor is used to construct a ResourceTypeProxy that contains ResourceTypeInfo
* and permission information
*/
	public ResourceTypeProxy(ResourceTypeInfo anInfo, ObjectPermission anPermission)
	{
		// Leaves mClient null; the permission is supplied up front so getPermission need not use a
		// client.
		super (anInfo);
		m_permission = anPermission;
	}

/**
* This method constructs a ResourceTypeProxy from ResourceTypeInfo
*/

  public ResourceTypeProxy (Client aClient, ResourceTypeInfo aInfo)
  {
	super (aInfo);
	mClient = aClient;
  }

  /**
	* This method initializes the attributes of a resource type.
	* @param anInfo ResourceTypeInfo info used to create a ResourceType
	*/
  
	protected void initialize (ResourceTypeInfo anInfo)
	{
		super.initialize (anInfo);
	}

  /**
  * Return the internal name of the resource type.  This is resourcetype specific
     * @return String indicating the internal name of this resource
  */
  
  public String getInternalName ()
  {
	// Every getter casts m_info to ResourceTypeInfo, so it must hold one or a ClassCastException
	// follows.
	return ((ResourceTypeInfo) m_info).getInternalName ();
  }
  

  public int getKind ()
  {
    return ((ResourceTypeInfo)m_info).getKind ();
  }
  

  /**
  * This method returns the permission type used by this resource
  */
	
   public PermissionType getPermissionType ()
   {
	 return ((ResourceTypeInfo)m_info).getPermissionType ();
   }

  
     public Method[] getMethods ()
     {
		return ((ResourceTypeInfo) m_info).getMethods ();
	 }

  
      public boolean isAccessControlled ()
      {
		return ((ResourceTypeInfo) m_info).getAccessControlled ();	
	 }

  
      /**
       * Returns the argument unchanged; no default permissions are added.
       */
      public ObjectPermission addDefaultPermissions (ObjectPermission aPermissions)
      {
		return aPermissions;
	 }
  
  public ObjectPermission getPermission() throws BaseException
	{
		// Loaded once through AuthorizationHelper from the client and federated name, then cached.
		if (m_permission == null)
		{
			m_permission = AuthorizationHelper.getPermission (getClient (),getFederatedName ());
		}
		
		return  m_permission;
	}
  
	/**
	* This method returns the Version string associated with the resource
	*/	
	public String getVersionString ()
	{
	  return ((ResourceTypeInfo) m_info).getVersionString ();
	}
	
	/**
	* This method returns version id associated with the resource
	*/
	
	public Uuid getVersionId ()
	{
	  return ((ResourceTypeInfo) m_info).getVersionId ();
	}
	
	/**
	* This method returns true if the resourceType is the default resource type
	*/
	public boolean isDefaultResourceType ()
	{
	  return  ((ResourceTypeInfo) m_info).isDefaultResourceType ();  
	}
	
  public final void setName (String aName) 
  throws BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  public final void setFederatedName (FederatedName aFedName)
  throws BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  public final void setDescription (String d)
  throws UnauthorizedException,
  BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  public final void setDomainId (Uuid aUid)
  throws BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  /**
   * Unlike the public setters this one silently ignores the value instead of throwing.
   */
  protected final void setVirtualFolderId (Uuid aUid)
  throws UnauthorizedException
  {
   // nothing
  }
  
  public final boolean getDirty()
  {
   // never dirty
   return false;
  }
  
  public final void setDirty (boolean aDirty)
		{
	  	 //Nothing
	  	}
  
  public final boolean isValid ()
	{
	  return true;
	}

  public final void update ()
                     throws BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  public final void delete ()
  throws BaseException
  {
   throw new UnauthorizedException("ImmutableObject");
  }
  
  /**
   * Null when built with the info-and-permission constructor.
   */
  protected Client getClient ()
  {
  	return  mClient;
  }
	
  /**
   * This method returns the resource types that are inherited
   * (superclasses) of this resourcetype
   * @return Uuid[]
   */
	 
	public Uuid[] getInheritedResources ()
	{
	    return ((ResourceTypeInfo) m_info).getInheritedResources ();
	}

}
