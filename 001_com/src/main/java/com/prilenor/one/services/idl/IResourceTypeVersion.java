/*
 * Plain data struct holding a resource type's name, description and method array, marshaled by
 * IResourceTypeVersionHelper; with the no-argument constructor every field stays null.
 */
package com.prilenor.one.services.idl;

public final class IResourceTypeVersion implements org.omg.CORBA.portable.IDLEntity
{
  public String resourceTypeName = null;
  public String description = null;
  public com.prilenor.one.services.authorization.idl.IMethod[] methods = null;

  public IResourceTypeVersion ()
  {
  } // ctor

  public IResourceTypeVersion (String _resourceTypeName, String _description, com.prilenor.one.services.authorization.idl.IMethod[] _methods)
  {
    // Stores the arguments by reference, so the methods array is shared with the caller rather
    // than copied.
    resourceTypeName = _resourceTypeName;
    description = _description;
    methods = _methods;
  } // ctor

} // class IResourceTypeVersion
