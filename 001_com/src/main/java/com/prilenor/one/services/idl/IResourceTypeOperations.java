/*
 * Declares the resource-type calls a servant must implement on top of the inherited identity
 * operations; IResourceTypePOA dispatches incoming requests to it and IResourceTypePOATie forwards
 * them to a delegate.
 */
package com.prilenor.one.services.idl;

public interface IResourceTypeOperations  extends com.prilenor.one.common.idl.IIdentityOperations
{
  com.prilenor.one.services.idl.IResourceTypeInfo getInfo ();
  com.prilenor.one.services.authorization.idl.IMethod[] getMethods ();
  String getInternalName ();
  int getKind ();
  boolean isAccessControlled ();
  com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermission ();
} // interface IResourceTypeOperations
