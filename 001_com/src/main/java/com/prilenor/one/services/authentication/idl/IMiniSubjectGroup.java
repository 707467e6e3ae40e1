/*
 * Public-field CORBA struct with a federated name and an active flag; the empty constructor leaves
 * them null and false for IMiniSubjectGroupHelper.read to fill.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IMiniSubjectGroup implements IDLEntity
{
	public com.prilenor.one.common.idl.IFederatedName	federatedName;
	public boolean									isActive;

	public IMiniSubjectGroup()
	{
	}

	public IMiniSubjectGroup(com.prilenor.one.common.idl.IFederatedName federatedName, boolean isActive)
	{
		this.federatedName = federatedName;
		this.isActive = isActive;
	}
}
