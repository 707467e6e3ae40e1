package com.prilenor.one.common.idl;

/**
 * This structure identifies an object.  It represents the key of an
 * object instance.
 */
public final class IIdentifier
  implements org.omg.CORBA.portable.IDLEntity{
  /**
   * Three strings with no defaults, so the no-argument constructor leaves all of them null.
   */
  public String resourceInstance;
  public String resourceType;
  public String resourceVersion;

  public IIdentifier() {}

  public IIdentifier(String _resourceInstance, String _resourceType, String _resourceVersion) {
    resourceInstance = _resourceInstance;
    resourceType = _resourceType;
    resourceVersion = _resourceVersion;
  } // ctor

} // class IIdentifier
