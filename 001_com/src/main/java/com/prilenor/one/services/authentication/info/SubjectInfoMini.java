/*
 * Smallest subject record, holding only the shared authentication fields.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;

/**
 * Holds the most basic information about a WebOne System Subject.
 * <p>
 */

public class SubjectInfoMini extends BaseAuthenticationInfo
{
	public SubjectInfoMini()
	{
		super();
	}

	public SubjectInfoMini(FederatedName name)
	{
		super(name);
	}

	public SubjectInfoMini(SubjectInfoMini source)
	{
		// Defaults to a deep copy. The flag is passed up through BaseAuthenticationInfo to
		// BusinessObjectInfo.
		this(source, true);
	}

	public SubjectInfoMini(SubjectInfoMini source, boolean deepInformationCopy)
	{
		super(source, deepInformationCopy);
	}

	public Object clone()
	{
		return (new SubjectInfoMini(this));
	}
}
