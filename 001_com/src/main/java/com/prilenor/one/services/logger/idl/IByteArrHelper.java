/*
 * Encodes byte arrays as an unbounded CORBA octet sequence aliased as IByteArr. type() builds and
 * caches that TypeCode, which insert and extract use to tag and check an Any. read and write fix
 * the wire layout as a ulong count followed by that many raw octets.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * The array of bytes
 *
 */
public class IByteArrHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, byte[] that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static byte[] extract(org.omg.CORBA.Any any)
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
        org.omg.CORBA.TypeCode anon = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
	    // A bound of 0 makes the sequence unbounded.
	    anon = _orb().create_sequence_tc(0, anon);
	    _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IByteArrHelper.id(), "IByteArr", anon);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IByteArr:1.0";
  }
  public static byte[] read(org.omg.CORBA.portable.InputStream istream)
  {
	// read_ulong returns an int, so a count above Integer.MAX_VALUE arrives negative and the
	// allocation below throws NegativeArraySizeException.
	int _len0 = istream.read_ulong();
	byte _value[] = new byte[_len0];
    istream.read_octet_array(_value, 0, _len0);
	return _value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    // A null array throws NullPointerException here before anything is written, and an empty array
    // writes only a count of 0.
    ostream.write_ulong(value.length);
	ostream.write_octet_array(value,0,value.length);
  }
}
