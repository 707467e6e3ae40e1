/*
 * Converts ILicenseManager object references to and from streams and Any values. write sends the
 * reference with write_Object. read reads a generic reference and passes it through narrow. narrow
 * returns null for null and returns references that already have the type as they are. Other
 * references that answer _is_a for this repository ID are wrapped in a new _ILicenseManagerStub
 * sharing their delegate, and the rest are rejected with BAD_PARAM. type caches an interface
 * TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL interface <i>ILicenseManager</i>.
 */

public class ILicenseManagerHelper
{
	private static TypeCode _type;
	public static void insert ( Any a, ILicenseManager that )
	{
		a.type (type ());
		write (a.create_output_stream (),that);
	}

	public static ILicenseManager extract ( Any a )
	{
		// Unlike the sequence helpers, this uses equal, which does not look through aliases, so an
		// alias of the interface TypeCode is rejected.
		if	(!a.type ().equal (type ())) {
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		}
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{

		if	(_type==null) {
			_type = _orb().create_interface_tc (id (),"ILicenseManager");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static java.lang.String id () { return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILicenseManager:1.0"; }

	public static ILicenseManager read ( InputStream in )
	{
		ILicenseManager _result;

			_result = ILicenseManagerHelper.narrow (in.read_Object());

		return _result;
	}

	public static void write ( OutputStream out, ILicenseManager that )
	{

		out.write_Object(that);

	}

	public static ILicenseManager narrow ( org.omg.CORBA.Object that )
		throws org.omg.CORBA.BAD_PARAM
	{
		if (that==null) {
			return null;
		}
		else if	(that instanceof ILicenseManager) {
			return (ILicenseManager)that;
		}
		else 
		if	(that._is_a (id ())) {
			_ILicenseManagerStub stub = new _ILicenseManagerStub();
			// The stub takes over the reference's delegate, so its calls go to the same object.
			stub._set_delegate(((ObjectImpl)that)._get_delegate());
			return stub;
		}
		else {
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

}
