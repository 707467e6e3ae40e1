/*
 * Holds a filter made of a type id string and a 32-bit version number.
 */
package com.prilenor.one.component.event.idl;

public final class IEventServiceFilter implements org.omg.CORBA.portable.IDLEntity
{
	public java.lang.String typeId;
	public int version;

	public IEventServiceFilter()
	{
	}

	public IEventServiceFilter (java.lang.String typeId, int version)
	{
		this.typeId = typeId;
		this.version = version;
	}
}
