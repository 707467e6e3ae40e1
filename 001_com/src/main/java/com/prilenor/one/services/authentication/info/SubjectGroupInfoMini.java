/*
 * Smallest subject group record, holding only the shared authentication fields. Clone copies them
 * through the deep-copying base copy constructor.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;

public class SubjectGroupInfoMini extends BaseAuthenticationInfo
{
	public SubjectGroupInfoMini()
	{
		super();
	}

	public SubjectGroupInfoMini(SubjectGroupInfoMini source)
	{
		super(source);
	}

	public SubjectGroupInfoMini(FederatedName name)
	{
		super(name);
	}

	public Object clone()
	{
		return (new SubjectGroupInfoMini(this));
	}
}
