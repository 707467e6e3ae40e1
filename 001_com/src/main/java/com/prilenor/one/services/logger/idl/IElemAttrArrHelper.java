/*
 * Marshals IElemAttr arrays as an unbounded sequence aliased as IElemAttrArr. The TypeCode is the
 * IElemAttr struct TypeCode, wrapped first in a sequence and then in an alias, and cached in
 * _type. On the wire an array is a ulong count followed by each element in IElemAttrHelper's
 * layout, so read and write must agree element by element.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of key-value paramaters, e.g. attributes of 
 * an element.
 *
 */
public class IElemAttrArrHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.logger.idl.IElemAttr[] that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static com.prilenor.one.services.logger.idl.IElemAttr[] extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // Create equivalent IDL type and alias for it.
        org.omg.CORBA.TypeCode anon = com.prilenor.one.services.logger.idl.IElemAttrHelper.type();
	    // Bound 0 means the sequence has no length limit.
	    anon = _orb().create_sequence_tc(0, anon);
	    _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IElemAttrArrHelper.id(), "IElemAttrArr", anon);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IElemAttrArr:1.0";
  }
  public static com.prilenor.one.services.logger.idl.IElemAttr[] read(org.omg.CORBA.portable.InputStream istream)
  {
	// Element count; values above Integer.MAX_VALUE come back negative and make the allocation
	// throw.
	int _len0 = istream.read_ulong();
	com.prilenor.one.services.logger.idl.IElemAttr _value[] = new com.prilenor.one.services.logger.idl.IElemAttr[_len0];
    try {
	// The result is discarded; the call matters only for BadKind, which an alias TypeCode does not
	// raise. If it did, the loop would be skipped and every slot would stay null.
	type().content_type();
	for (int i = 0; i < _len0; i++) {
	  _value[i] = com.prilenor.one.services.logger.idl.IElemAttrHelper.read(istream);
	}
	} catch (org.omg.CORBA.TypeCodePackage.BadKind e) {
	}
	return _value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.logger.idl.IElemAttr[] value)
  {
    ostream.write_ulong(value.length);
	for (int i = 0; i < value.length; i++) {
	  // Each element goes through IElemAttrHelper.write, which reads value.key, so a null element
	  // throws NullPointerException partway through the sequence.
	  com.prilenor.one.services.logger.idl.IElemAttrHelper.write(ostream, value[i]);
	}
  }
}
