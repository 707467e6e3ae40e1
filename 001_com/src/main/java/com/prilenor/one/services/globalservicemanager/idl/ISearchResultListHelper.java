/*
 * Marshals an array of ISearchResult as the alias ISearchResultList over an unbounded sequence of
 * that struct. On the wire it is a ulong element count, then each struct in index order, written
 * and read through ISearchResultHelper. The typecode is built once and cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class ISearchResultListHelper
{
	private static TypeCode _type;

	public static void insert (Any a, ISearchResult[] that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ISearchResult[] extract (Any a)
	{
		// equivalent also accepts an Any typed as the bare sequence without the alias.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			TypeCode _tcOf_elem = ISearchResultHelper.type();
			TypeCode _tcOf_seq = _orb().create_sequence_tc(0, _tcOf_elem);

			String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ISearchResultList:1.0";
			String _name = "ISearchResultList";

			_type =  _orb().create_alias_tc(_id, _name, _tcOf_seq);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/ISearchResultList:1.0";
	}

	public static ISearchResult[] read (org.omg.CORBA.portable.InputStream in)
	{
		int tmp;
		tmp = in.read_ulong();
		// The count comes from the stream. For example, a count of 2 produces a two-element array
		// filled by two struct reads.
		ISearchResult[] that = new ISearchResult[tmp];

		try {
			type().content_type();
			for (int _o1 = 0;_o1 < that.length; ++_o1)
				that[_o1] = ISearchResultHelper.read(in);
		} catch (BadKind ex) {
			// impossible
		}

		return that;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, ISearchResult[] that)
	{
		// Every element must be non-null, since ISearchResultHelper.write reads its fields
		// directly.
		out.write_ulong(that.length);
		for (int _i0=0;_i0<that.length;_i0++)
			ISearchResultHelper.write(out, that[_i0]);
	}
}
