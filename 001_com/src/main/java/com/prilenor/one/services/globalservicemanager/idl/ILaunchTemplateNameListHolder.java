/*
 * Carries an array of template name strings as a Streamable for out and inout parameters. Reading,
 * writing and the TypeCode all come from ILaunchTemplateNameListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL sequence <i>ILaunchTemplateNameList</i>.
 */

public final class ILaunchTemplateNameListHolder
	implements Streamable
{
	/**
	 * _read replaces this with a newly read array. _write sends whatever array it holds, and a
	 * null value fails in the helper when it takes the length.
	 */
	public java.lang.String[] value;

	public ILaunchTemplateNameListHolder ()
	{
	}
	public ILaunchTemplateNameListHolder ( java.lang.String[] that )
	{
		value = that;
	}

	public void _read ( InputStream i )
	{
		value = ILaunchTemplateNameListHelper.read (i);
	}

	public TypeCode _type ()
	{
		return ILaunchTemplateNameListHelper.type ();
	}

	public void _write ( OutputStream o )
	{
		ILaunchTemplateNameListHelper.write (o,value);
	}

}
