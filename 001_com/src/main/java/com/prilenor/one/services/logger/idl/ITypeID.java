/*
 * Struct holding a typeId and an appName string; ITypeIDHelper marshals them in that order.
 */
package com.prilenor.one.services.logger.idl;

public final class ITypeID implements org.omg.CORBA.portable.IDLEntity
{
	public String typeId;
	public String appName;

	public ITypeID()
	{}

	public ITypeID(String _typeId, String _appName)
	{
		typeId = _typeId;
		appName = _appName;
	}

}
