/*
 * Marshals IPropertyList, an alias for an unbounded sequence of IProperty, as a length prefix
 * followed by each element in order. type() wraps the element TypeCode from IPropertyHelper in a
 * sequence and then an alias. extract compares with equivalent, so an Any typed with the bare
 * sequence is also accepted.
 */
package com.prilenor.one.common.idl;

import java.util.ArrayList;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 * Helper for IDL alias "IPropertyList"
 */


public class IPropertyListHelper
{
  private static TypeCode _type;

  public static void insert(Any any, IProperty[] that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IProperty[] extract(
                    Any any) {
    if (!any.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
   if (_type == null) {
  TypeCode tc = IPropertyHelper.type();
    // Bound 0 makes the sequence unbounded.
    tc = _orb().create_sequence_tc(0, tc);
  _type = _orb().create_alias_tc(
        IPropertyListHelper.id(),
        "IPropertyList",
        tc
        );
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IPropertyList:1.0";
  } // id


	public static IProperty[] read(InputStream stream) {
		// The length arrives as an unsigned 32-bit count, so any count of 2^31 or more reads back
		// as a negative int and is rejected with MARSHAL; for example, 0x80000000 reads as
		// -2147483648.
		int length = stream.read_ulong();
		if (length < 0)
			throw new MARSHAL("Sequence length out of range: " + length);
		ArrayList items = new ArrayList();
		try {
		type().content_type();
		for (int i = 0;
		i < length; ++i)
		items.add(IPropertyHelper.read(stream));
		}
		catch (BadKind ex) {
		}
		return (IProperty[]) items.toArray(new IProperty[items.size()]);
	}
	public static void write(OutputStream stream, IProperty[] value) {
		// The count is written first from value.length, so the array must be non-null; an empty
		// array writes only the count 0.
		stream.write_ulong(value.length);
		for (int i = 0;i < value.length; ++i) {

			IPropertyHelper.write(stream, value[i]);
		}

	}

} // class IPropertyListHelper
