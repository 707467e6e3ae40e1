/*
 * Data-only CORBA struct with identity info, an active flag, a last-update date and
 * authentication-system, provider and NTLM-domain strings; unlike IPartialSubject it has no full
 * name or creation date.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IPartialSubjectGroup implements IDLEntity
{
	public com.prilenor.one.common.idl.IIdentityInfo	identityInfo;
	public boolean									isActive;
	public com.prilenor.one.common.idl.IDate			lastUpdateDate;
	public String									authenticationSystem;
	public String									providerName;
	public String									ntlmDomain;

	public IPartialSubjectGroup()
	{
	}

	/**
	 * Assigns each argument to its field as given; IPartialSubjectGroupHelper streams the fields
	 * in this same order.
	 */
	public IPartialSubjectGroup(com.prilenor.one.common.idl.IIdentityInfo identityInfo, boolean isActive, com.prilenor.one.common.idl.IDate lastUpdateDate, String authenticationSystem, String providerName, String ntlmDomain)
	{
		this.identityInfo = identityInfo;
		this.isActive = isActive;
		this.lastUpdateDate = lastUpdateDate;
		this.authenticationSystem = authenticationSystem;
		this.providerName = providerName;
		this.ntlmDomain = ntlmDomain;
	}
}
