/*
 * Data-only CORBA struct of identity info, full name, active flag, creation and last-update dates,
 * and authentication-system, provider and NTLM-domain strings.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IPartialSubject implements IDLEntity
{
	public com.prilenor.one.common.idl.IIdentityInfo	identityInfo;
	public String									fullName;
	public boolean									isActive;
	public com.prilenor.one.common.idl.IDate			creationDate;
	public com.prilenor.one.common.idl.IDate			lastUpdateDate;
	public String									authenticationSystem;
	public String									providerName;
	public String									ntlmDomain;

	/**
	 * Leaves every reference field null and isActive false, for a stream reader to fill field by
	 * field.
	 */
	public IPartialSubject()
	{
	}

	/**
	 * Stores each argument by reference without checks; the parameter order matches the field
	 * declaration order.
	 */
	public IPartialSubject(com.prilenor.one.common.idl.IIdentityInfo identityInfo, String fullName, boolean isActive, com.prilenor.one.common.idl.IDate creationDate, com.prilenor.one.common.idl.IDate lastUpdateDate, String authenticationSystem, String providerName, String ntlmDomain)
	{
		this.identityInfo = identityInfo;
		this.fullName = fullName;
		this.isActive = isActive;
		this.creationDate = creationDate;
		this.lastUpdateDate = lastUpdateDate;
		this.authenticationSystem = authenticationSystem;
		this.providerName = providerName;
		this.ntlmDomain = ntlmDomain;
	}
}
