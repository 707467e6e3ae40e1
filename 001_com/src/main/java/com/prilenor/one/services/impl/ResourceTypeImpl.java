package com.prilenor.one.services.impl;

import com.prilenor.one.common.impl.IdentityImpl;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.info.ResourceTypeInfo;

/**
 * An base impl class to represent all types of ResourceTypes in the Object
 * Server.
 */
public class ResourceTypeImpl extends IdentityImpl
{
  /**
   * Kept as the typed info so the getters below can delegate to it. The super constructor receives
   * the same object.
   */
  ResourceTypeInfo m_rtypeInfo;

  /**
   * Create a ResourceTypeImpl from the input ResourceTypeInfo object.
   */
  public ResourceTypeImpl( ResourceTypeInfo rtypeInfo )
  {
    super( rtypeInfo );

    m_rtypeInfo = rtypeInfo;
  }


  public String getInternalName()
  {
    return m_rtypeInfo.getInternalName();
  }


  public int getKind()
  {
    return m_rtypeInfo.getKind();
  }


  public Method[] getMethods()
  {
    return m_rtypeInfo.getMethods();
  }


  public boolean isAccessControlled()
  {
    return m_rtypeInfo.getAccessControlled();
  }


  /**
  * Add default permissions to the resource. Each ResourceType can override this in order
  * to add default permissions for each instance of that ResourceType.
  */
  public ObjectPermission addDefaultPermissions( ObjectPermission oPermission )
  {
    // The base type adds nothing and returns the argument unchanged. Subclasses override this to
    // add their own defaults.
    return oPermission;
  }

  /**
   * Return the permission object.
   *
   * @return ObjectPermission
   */
  public ObjectPermission getObjectPermission()
  {
    // Returns the inherited field as is. Unlike ResourceImpl.getPermission, nothing is loaded
    // here.
    return m_permission;
  }

}
