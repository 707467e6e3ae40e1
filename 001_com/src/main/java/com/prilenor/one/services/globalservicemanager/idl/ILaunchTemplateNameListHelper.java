/*
 * Marshals an unbounded sequence of template name strings. write sends the element count as an
 * unsigned long, then each string through ILaunchTemplateNameHelper. read takes the count,
 * allocates an array of that length and reads that many strings in order. For example, {"a","b"}
 * goes out as the count 2 followed by the two names. type caches an alias TypeCode over an
 * unbounded sequence of the name TypeCode, which insert and extract use on Any values.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL sequence <i>ILaunchTemplateNameList</i>.
 */

public class ILaunchTemplateNameListHelper
{
	/**
	 * Null until type() first builds it.
	 */
	private static TypeCode _type;
	public static void insert ( Any a, java.lang.String[] that )
	{
		a.type (type ());
		write (a.create_output_stream (),that);
	}

	public static java.lang.String[] extract ( Any a )
	{
		if	(!a.type ().equivalent (type ())) {
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		}
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{

		if	(_type==null) {
				// The element TypeCode comes from ILaunchTemplateNameHelper, which builds its own
				// from IStringHelper.
				org.omg.CORBA.TypeCode member = ILaunchTemplateNameHelper.type();
			org.omg.CORBA.TypeCode sequence = _orb().create_sequence_tc (0, member);
			_type = _orb().create_alias_tc (id (),"ILaunchTemplateNameList",sequence);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static java.lang.String id () { return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateNameList:1.0"; }

	public static java.lang.String[] read ( InputStream in )
	{
		// A count of 0 gives an empty array, not null.
		int _len1 = in.read_ulong();
			java.lang.String _result[] = new java.lang.String[_len1];
			try
			{
				TypeCode _seq_type = type();
                TypeCode contentType;
                contentType = _seq_type.content_type();
				for(int i = 0; i < _len1; i++)
				{
					_result[i] = ILaunchTemplateNameHelper.read(in);
				}
			} catch(BadKind _ex)
			{
			}
		return _result;
	}

	public static void write ( OutputStream out, java.lang.String[] that )
	{
		// A null array throws NullPointerException here, before any bytes are written.
		out.write_ulong (that.length);

		for(int i = 0; i < that.length; i++)
		{
			ILaunchTemplateNameHelper.write(out, that[i]);
		}

	}

}
