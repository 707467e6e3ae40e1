/*
 * Holds one ILicenseManager reference as a Streamable for out and inout parameters. Reading,
 * writing and the TypeCode are left to ILicenseManagerHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface <i>ILicenseManager</i>.
 */

public final class ILicenseManagerHolder
	implements Streamable
{
	/**
	 * _read sets this to the narrowed reference, which is null when a null reference was sent.
	 */
	public ILicenseManager value;

	public ILicenseManagerHolder ()
	{
	}
	public ILicenseManagerHolder ( ILicenseManager that )
	{
		value = that;
	}

	public void _read ( InputStream i )
	{
		value = ILicenseManagerHelper.read (i);
	}

	public TypeCode _type ()
	{
		return ILicenseManagerHelper.type ();
	}

	public void _write ( OutputStream o )
	{
		ILicenseManagerHelper.write (o,value);
	}

}
