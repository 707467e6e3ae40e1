/*
 * Holder for passing an `ILaunchTemplateConfig` array as an out or inout argument; `_read` and
 * `_write` delegate to `ILaunchTemplateConfigListHelper`, which handles the count-prefixed
 * sequence format.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

public final class ILaunchTemplateConfigListHolder implements org.omg.CORBA.portable.Streamable
{
	public ILaunchTemplateConfig[] value;

	public ILaunchTemplateConfigListHolder()
	{
	}

	public ILaunchTemplateConfigListHolder( ILaunchTemplateConfig[] initial )
	{
		value = initial;
	}

	public void _read( org.omg.CORBA.portable.InputStream call)
	{
		value = ILaunchTemplateConfigListHelper.read( call );
	}

	public void _write( org.omg.CORBA.portable.OutputStream call )
	{
		ILaunchTemplateConfigListHelper.write( call, value );
	}

	public TypeCode _type()
	{
		return ILaunchTemplateConfigListHelper.type();
	}
}
