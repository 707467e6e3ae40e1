/*
 * Holder for passing an `ILaunchTemplateConfig` reference as an out or inout argument; reading and
 * writing go through `ILaunchTemplateConfigHelper`, and `value` holds the reference.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

public final class ILaunchTemplateConfigHolder implements org.omg.CORBA.portable.Streamable
{
	public ILaunchTemplateConfig value;

	public ILaunchTemplateConfigHolder()
	{
	}

	public ILaunchTemplateConfigHolder( ILaunchTemplateConfig initial )
	{
		value = initial;
	}

	public void _read( org.omg.CORBA.portable.InputStream call)
	{
		value = ILaunchTemplateConfigHelper.read( call );
	}

	public void _write( org.omg.CORBA.portable.OutputStream call )
	{
		ILaunchTemplateConfigHelper.write( call, value );
	}

	public TypeCode _type()
	{
		return ILaunchTemplateConfigHelper.type();
	}
}
