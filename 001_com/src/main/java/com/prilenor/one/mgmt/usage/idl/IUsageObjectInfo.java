/*
 * Data carrier tying an IUsageAccessInfo to an object id and object type; IUsageObjectInfoHelper
 * writes usageAccess first, then both strings as IUuid values.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IUsageObjectInfo implements IDLEntity
{
	public IUsageAccessInfo usageAccess = null;
	public String objectId = null;
	public String objectType = null;

	public IUsageObjectInfo()
	{
  } // ctor


	public IUsageObjectInfo (IUsageAccessInfo _usageAccess, String _objectId, String _objectType)
	{
		usageAccess = _usageAccess;
		objectId = _objectId;
		objectType = _objectType;
  } // ctor

} // class IUsageObjectInfo
