/*
 * Plain data struct for the IResourceInfo IDL type, holding only identity information;
 * IResourceInfoHelper does its marshalling.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Describes a Resource instance.
 */
public final class IResourceInfo implements IDLEntity
{
	public IIdentityInfo identityInfo;

	public IResourceInfo()
	{
	}

	public IResourceInfo(
		IIdentityInfo identityInfo__)
	{
		this.identityInfo = identityInfo__;
	}
}
