/*
 * Lists what an IResource adds to the inherited identity operations: its object permissions, its
 * methods and its resource type.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IIdentityOperations;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

public interface IResourceOperations extends IIdentityOperations
{
  public IObjectPermission getObjectPermissions();
  public IMethod[] getMethods();
  public IResourceType getResourceType();
}
