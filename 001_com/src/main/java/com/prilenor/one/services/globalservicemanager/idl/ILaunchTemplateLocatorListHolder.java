/*
 * Wraps an ILaunchTemplateLocator array in a Streamable so it can travel as an out or inout
 * argument. _read, _write and _type all defer to ILaunchTemplateLocatorListHelper, so the wire
 * form is that helper's count-prefixed sequence.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL sequence <i>ILaunchTemplateLocatorList</i>.
 */

public final class ILaunchTemplateLocatorListHolder
	implements Streamable
{
	/**
	 * _read replaces this reference with a newly read array instead of filling the old one.
	 */
	public ILaunchTemplateLocator[] value;

	public ILaunchTemplateLocatorListHolder ()
	{
	}
	public ILaunchTemplateLocatorListHolder ( ILaunchTemplateLocator[] that )
	{
		value = that;
	}

	public void _read ( InputStream i )
	{
		value = ILaunchTemplateLocatorListHelper.read (i);
	}

	public TypeCode _type ()
	{
		return ILaunchTemplateLocatorListHelper.type ();
	}

	public void _write ( OutputStream o )
	{
		ILaunchTemplateLocatorListHelper.write (o,value);
	}

}
