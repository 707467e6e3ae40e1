/*
 * Plain data carrier pairing a federated name with a free-text description; both fields are public
 * and mutable, and both stay null after the no-argument constructor.
 */
package com.prilenor.one.common.idl;

public final class IIdentityInfo implements org.omg.CORBA.portable.IDLEntity
{
	public com.prilenor.one.common.idl.IFederatedName name;
	public String description;

	public IIdentityInfo()
	{
	}

	public IIdentityInfo(
		com.prilenor.one.common.idl.IFederatedName _name,
		String _description)
	{
		name = _name;
		description = _description;
	}
}
