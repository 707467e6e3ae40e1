/*
 * Marshals an unbounded sequence of ILaunchTemplateLocator references to and from CORBA streams
 * and Any values. write sends the element count as an unsigned long, then each element through
 * ILaunchTemplateLocatorHelper. read takes the count back and fills an array of that size in the
 * same order. type builds an alias TypeCode over a sequence of the element TypeCode once and
 * caches it in _type. insert stamps that TypeCode on an Any, and extract checks it before reading.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL sequence <i>ILaunchTemplateLocatorList</i>.
 */

public class ILaunchTemplateLocatorListHelper
{
	/**
	 * Cached alias TypeCode, null until the first call to type().
	 */
	private static TypeCode _type;
	public static void insert ( Any a, ILaunchTemplateLocator[] that )
	{
		a.type (type ());
		write (a.create_output_stream (),that);
	}

	public static ILaunchTemplateLocator[] extract ( Any a )
	{
		// equivalent compares TypeCodes with aliases ignored, so an Any typed with the bare
		// sequence TypeCode also passes this check.
		if	(!a.type ().equivalent (type ())) {
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		}
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{

		if	(_type==null) {
				org.omg.CORBA.TypeCode member = ILaunchTemplateLocatorHelper.type();
			// A bound of 0 makes the sequence unbounded.
			org.omg.CORBA.TypeCode sequence = _orb().create_sequence_tc (0, member);
			_type = _orb().create_alias_tc (id (),"ILaunchTemplateLocatorList",sequence);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static java.lang.String id () { return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocatorList:1.0"; }

	public static ILaunchTemplateLocator[] read ( InputStream in )
	{
		// The array length comes straight from the count on the stream, so a count of 0 gives an
		// empty array rather than null.
		int _len2 = in.read_ulong();
			ILaunchTemplateLocator _result[] = new ILaunchTemplateLocator[_len2];
			try
			{
				TypeCode _seq_type = type();
                TypeCode contentType;
                contentType = _seq_type.content_type();
				for(int i = 0; i < _len2; i++)
				{
					_result[i] = ILaunchTemplateLocatorHelper.read(in);
				}
			} catch(BadKind _ex)
			{
			}
		return _result;
	}

	public static void write ( OutputStream out, ILaunchTemplateLocator[] that )
	{
		// A null array throws NullPointerException here, before anything is written.
		out.write_ulong (that.length);

		for(int i = 0; i < that.length; i++)
		{
			ILaunchTemplateLocatorHelper.write(out, that[i]);
		}

	}

}
