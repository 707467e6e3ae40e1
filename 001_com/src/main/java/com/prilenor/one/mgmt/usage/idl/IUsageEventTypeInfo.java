/*
 * Data carrier pairing an id with a name; IUsageEventTypeInfoHelper marshals id as an IUuid, then
 * name as an IString.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IUsageEventTypeInfo implements IDLEntity
{
	public String id = null;
	public String name = null;

	public IUsageEventTypeInfo()
	{
  } // ctor


	public IUsageEventTypeInfo (String _id, String _name)
	{
		id = _id;
		name = _name;
  } // ctor

} // class IUsageEventTypeInfo
