package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This structure represents the attributes of a single user.
 */
public final class ISubject
  implements IDLEntity
{
  /**
   * The unique identifier of this user.
   */
  public com.prilenor.one.common.idl.IIdentityInfo identityInfo;
  /**
   * The user's full name.
   */
  public String fullName;
  /**
   * Whether or not this subject is active
   */
  public boolean isActive;
  /**
   * The date this subject was created.
   */
  public com.prilenor.one.common.idl.IDate creationDate;
  /**
   * The date this subject was last modified.
   */
  public com.prilenor.one.common.idl.IDate lastUpdateDate;
  /**
   * The authentication system to which this subject belongs.
   */
  public String authenticationSystem;
  /**
   * The name of the provider that supplied this object.
   */
  public String providerName;
  /**
   * The NT domain associated with this subject.
   */
  public String ntlmDomain;
  /**
   * A list of groups to which this subject belongs.
   */
  public IPartialSubjectGroup[] groups;
  /**
   * A list of mini-representations of all groups to which this user belongs.
   */
  public IMiniSubjectGroup[] allGroups;

  /**
   * Leaves every reference field null and isActive false; callers or a reader fill them in
   * afterwards.
   */
  public ISubject()
  {
  }

  /**
   * Arrays and dates are stored by reference, not copied, so later changes made by the caller show
   * through. groups takes partial group records, while allGroups takes the smaller mini records.
   */
  public ISubject(IIdentityInfo identityInfo, String fullName, boolean isActive, IDate creationDate, IDate lastUpdateDate, String authenticationSystem, String providerName, String ntlmDomain, IPartialSubjectGroup[] groups, IMiniSubjectGroup[] allGroups)
  {
    this.identityInfo = identityInfo;
    this.fullName = fullName;
    this.isActive = isActive;
    this.creationDate = creationDate;
    this.lastUpdateDate = lastUpdateDate;
    this.authenticationSystem = authenticationSystem;
    this.providerName = providerName;
    this.ntlmDomain = ntlmDomain;
    this.groups = groups;
    this.allGroups = allGroups;
  }
}
