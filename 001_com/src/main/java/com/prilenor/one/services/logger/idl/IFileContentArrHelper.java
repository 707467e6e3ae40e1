/*
 * Marshals IFileContent arrays as an unbounded sequence aliased as IFileContentArr. The cached
 * TypeCode wraps IFileContentHelper's TypeCode in a sequence and then an alias. The wire form is a
 * ulong count followed by each element in IFileContentHelper's format, so read and write must step
 * through the elements in the same order.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of file content to be transferred
 *
 */
public class IFileContentArrHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.logger.idl.IFileContent[] that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static com.prilenor.one.services.logger.idl.IFileContent[] extract(org.omg.CORBA.Any any)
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
        org.omg.CORBA.TypeCode anon = com.prilenor.one.services.logger.idl.IFileContentHelper.type();
	    // Bound 0 gives the sequence no length limit.
	    anon = _orb().create_sequence_tc(0, anon);
	    _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IFileContentArrHelper.id(), "IFileContentArr", anon);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IFileContentArr:1.0";
  }
  public static com.prilenor.one.services.logger.idl.IFileContent[] read(org.omg.CORBA.portable.InputStream istream)
  {
	// read_ulong yields an int, so a count above Integer.MAX_VALUE is negative and the allocation
	// below throws.
	int _len0 = istream.read_ulong();
	com.prilenor.one.services.logger.idl.IFileContent _value[] = new com.prilenor.one.services.logger.idl.IFileContent[_len0];
    try {
	// Only a BadKind from this call would change the flow; its return value is ignored.
	type().content_type();
	for (int i = 0; i < _len0; i++) {
	  _value[i] = com.prilenor.one.services.logger.idl.IFileContentHelper.read(istream);
	}
	} catch (org.omg.CORBA.TypeCodePackage.BadKind e) {
	}
	return _value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.logger.idl.IFileContent[] value)
  {
    // A null array throws NullPointerException here, and an empty array writes a count of 0 and
    // nothing else.
    ostream.write_ulong(value.length);
	for (int i = 0; i < value.length; i++) {
	  com.prilenor.one.services.logger.idl.IFileContentHelper.write(ostream, value[i]);
	}
  }
}
