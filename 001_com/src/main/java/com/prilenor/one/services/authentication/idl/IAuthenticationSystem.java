/*
 * Plain data structure for an authentication system: its identity information, its authentication
 * scheme and five boolean flags. IAuthenticationSystemHelper reads and writes the public fields in
 * declaration order.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationSystem implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.common.idl.IIdentityInfo identityInfo;
  public com.prilenor.one.services.authentication.idl.IAuthenticationScheme scheme;
  public boolean isSystem;
  public boolean isExternal;
  public boolean isDefault;
  public boolean areExternalUsersAutomaticallySubjects;
  public boolean isUsingExternalGroups;

  // Constructor
  public IAuthenticationSystem() {}
  
  /**
   * Sets all seven fields. The no-argument constructor leaves the references null and the flags
   * false until IAuthenticationSystemHelper.read fills them.
   */
  public IAuthenticationSystem(
    com.prilenor.one.common.idl.IIdentityInfo _identityInfo,
    com.prilenor.one.services.authentication.idl.IAuthenticationScheme _scheme,
    boolean _isSystem,
    boolean _isExternal,
    boolean _isDefault,
    boolean _areExternalUsersAutomaticallySubjects,
    boolean _isUsingExternalGroups) {
    identityInfo = _identityInfo;
    scheme = _scheme;
    isSystem = _isSystem;
    isExternal = _isExternal;
    isDefault = _isDefault;
    areExternalUsersAutomaticallySubjects = _areExternalUsersAutomaticallySubjects;
    isUsingExternalGroups = _isUsingExternalGroups;
  }
}
