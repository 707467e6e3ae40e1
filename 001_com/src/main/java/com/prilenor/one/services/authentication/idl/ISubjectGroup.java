package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This structure represents the attributes of a single group.
 */
public final class ISubjectGroup
  implements IDLEntity
{
  /**
   * The unique identifier of this group.
   */
  public com.prilenor.one.common.idl.IIdentityInfo identityInfo;
  /**
   * Whether or not this group is active
   */
  public boolean isActive;
  /**
   * The date this group was last modified.
   */
  public com.prilenor.one.common.idl.IDate lastUpdateDate;
  /**
   * The identifier of the authentication system to which this group belongs.
   */
  public String authenticationSystem;
  /**
   * The name of the provider that supplied this object.
   */
  public String providerName;
  /**
   * The NT domain associated with this group.
   */
  public String ntlmDomain;

  /**
   * Leaves every reference field null and isActive false; ISubjectGroupHelper.read fills them in
   * one by one.
   */
  public ISubjectGroup()
  {
  }

  /**
   * The values are assigned as given, with no copying or checks.
   */
  public ISubjectGroup(IIdentityInfo identityInfo, boolean isActive, IDate lastUpdateDate, String authenticationSystem, String providerName, String ntlmDomain)
  {
    this.identityInfo = identityInfo;
    this.isActive = isActive;
    this.lastUpdateDate = lastUpdateDate;
    this.authenticationSystem = authenticationSystem;
    this.providerName = providerName;
    this.ntlmDomain = ntlmDomain;
  }
}
