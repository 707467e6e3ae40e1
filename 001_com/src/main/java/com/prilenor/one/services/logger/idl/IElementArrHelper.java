/*
 * Marshals arrays of IElement as an unbounded sequence aliased as IElementArr. The cached TypeCode
 * nests three levels: the IElement struct, a sequence of it, and then the alias. Example: two
 * elements are written as count 2, then each element's tagName, tagValue and attribute list in
 * turn, and read consumes them in that same order.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of data elements for XML, where each 
 * element corresponds to a node in an XML tree.
 *
 */
public class IElementArrHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.logger.idl.IElement[] that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static com.prilenor.one.services.logger.idl.IElement[] extract(org.omg.CORBA.Any any)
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
        org.omg.CORBA.TypeCode anon = com.prilenor.one.services.logger.idl.IElementHelper.type();
	    // Bound 0 means the sequence is unbounded.
	    anon = _orb().create_sequence_tc(0, anon);
	    _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IElementArrHelper.id(), "IElementArr", anon);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IElementArr:1.0";
  }
  public static com.prilenor.one.services.logger.idl.IElement[] read(org.omg.CORBA.portable.InputStream istream)
  {
	// An unsigned count above Integer.MAX_VALUE arrives negative and makes the allocation throw
	// NegativeArraySizeException.
	int _len0 = istream.read_ulong();
	com.prilenor.one.services.logger.idl.IElement _value[] = new com.prilenor.one.services.logger.idl.IElement[_len0];
    try {
	// The result is unused; only a BadKind would matter, and it would leave the whole array of
	// nulls.
	type().content_type();
	for (int i = 0; i < _len0; i++) {
	  _value[i] = com.prilenor.one.services.logger.idl.IElementHelper.read(istream);
	}
	} catch (org.omg.CORBA.TypeCodePackage.BadKind e) {
	}
	return _value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.logger.idl.IElement[] value)
  {
    // A null array fails here, and a null element fails inside IElementHelper.write when it reads
    // that element's tagName.
    ostream.write_ulong(value.length);
	for (int i = 0; i < value.length; i++) {
	  com.prilenor.one.services.logger.idl.IElementHelper.write(ostream, value[i]);
	}
  }
}
