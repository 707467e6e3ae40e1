/*
 * Marshals the ILaunchTemplateName alias, a Java String, by handing reads and writes to
 * IStringHelper, so its wire form is the same as IStringHelper's. type builds and caches an alias
 * TypeCode named ILaunchTemplateName over IStringHelper's TypeCode. insert uses it to tag Any
 * values and extract uses it to check them.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL alias <i>ILaunchTemplateName</i>.
 */

public class ILaunchTemplateNameHelper
{
	/**
	 * Null until type() first builds it.
	 */
	private static TypeCode _type;
	public static void insert ( Any a, java.lang.String that )
	{
		a.type (type ());
		write (a.create_output_stream (),that);
	}

	public static java.lang.String extract ( Any a )
	{
		// equivalent ignores aliases, so an Any typed with IStringHelper's TypeCode also passes
		// this check.
		if	(!a.type ().equivalent (type ())) {
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		}
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{

		if	(_type==null) {
				// The member TypeCode comes from IStringHelper, so this alias describes the same
				// data under a new name and repository ID.
				org.omg.CORBA.TypeCode member = IStringHelper.type();
			_type = _orb().create_alias_tc (id (),"ILaunchTemplateName",member);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static java.lang.String id () { return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateName:1.0"; }

	public static java.lang.String read ( InputStream in )
	{
		java.lang.String _result;
			_result = IStringHelper.read(in);

		return _result;
	}

	public static void write ( OutputStream out, java.lang.String that )
	{
		IStringHelper.write(out, that);

	}

}
