/*
 * Converts a list of UUID strings to and from CORBA streams and Any values, typed as an alias of
 * an unbounded sequence of IUuidHelper elements. insert and extract go through type() before write
 * or read, and IUuidListHolder reuses the same three methods.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUuidListHelper {

  private static TypeCode _type = null;

  public static void insert (Any a, String[] that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static String[] extract (Any a) {
    // equivalent() compares type codes with aliases stripped, so a type code that differs only by
    // alias still passes.
    if (!a.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    
    return read(a.create_input_stream());
  }

  /**
   * Built on the first call and cached in _type for later calls; a bound of 0 makes the sequence
   * unbounded.
   */
  public static TypeCode type () {
    if (_type == null) {
      TypeCode sequenceType = _orb().create_sequence_tc(0, IUuidHelper.type());
      _type = _orb().create_alias_tc(id(), "IUuidList", sequenceType);
    }

    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }
  
  public static String id () {
    return "IDL:com/prilenor/one/common/idl/IUuidList:1.0";
  }

  public static String[] read (InputStream istream) {
    String value[] = null;
    // The length prefix sets the array size, so a length of 0 gives an empty array rather than
    // null.
    int _len0 = istream.read_ulong();
    value = new String[_len0];

    try {
      // the element reads are skipped if the sequence type code has no content type
      type().content_type();

      for (int _o1 = 0; _o1 < value.length; ++_o1) {
        value[_o1] = IUuidHelper.read(istream);
      }
    } catch(BadKind bk) {
    }

    return value;
  }

  public static void write (OutputStream ostream, String[] value) {
    ostream.write_ulong(value.length);

    for (int _i0 = 0; _i0 < value.length; ++_i0) {
      IUuidHelper.write(ostream, value[_i0]);
    }
  }
}
