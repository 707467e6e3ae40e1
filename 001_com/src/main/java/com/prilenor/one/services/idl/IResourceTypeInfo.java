/*
 * Public-field struct describing a resource type: identity info, method list, federated name,
 * internal name, version string, an int kind, an access-control flag, inherited resource names and
 * a permission type. The full constructor assigns each argument as given, so the arrays are shared
 * with the caller. IResourceTypeHolder carries this struct as its info branch.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentityInfo;
import com.prilenor.one.services.authorization.idl.IMethod;

import org.omg.CORBA.portable.IDLEntity;

public final class IResourceTypeInfo implements IDLEntity
{
	public IIdentityInfo identityInfo;
	public IMethod[] methods;
	public IFederatedName federatedName;
	public String internalName;
	public String versionString;
	public int kind;
	public boolean isAccessControlled;
	public String[] inheritedResources;
	public String permissionType;

	public IResourceTypeInfo()
	{
	}

	public IResourceTypeInfo(
		IIdentityInfo identityInfo__,
		IMethod[] methods__,
		IFederatedName federatedName__,
		String internalName__,
		String versionString__,
		int kind__,
		boolean isAccessControlled__,
		String[] inheritedResources__,
		String permissionType__)
	{
		this.identityInfo = identityInfo__;
		this.methods = methods__;
		this.federatedName = federatedName__;
		this.internalName = internalName__;
		this.versionString = versionString__;
		this.kind = kind__;
		this.isAccessControlled = isAccessControlled__;
		this.inheritedResources = inheritedResources__;
		this.permissionType = permissionType__;
	}
}
