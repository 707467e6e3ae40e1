/*
 * Full subject group record. Clone goes through the copy constructor, so the copy keeps this
 * runtime type.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;

public class SubjectGroupInfo extends SubjectGroupInfoPartial
{
	public SubjectGroupInfo()
	{
		super();
	}

	public SubjectGroupInfo(FederatedName name)
	{
		super(name);
	}

	public SubjectGroupInfo(SubjectGroupInfo source)
	{
		super(source);
	}

	public Object clone()
	{
		return (new SubjectGroupInfo(this));
	}
}
