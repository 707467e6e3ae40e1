/*
 * Converts an IViewBQYOutputEventInfo struct to and from CORBA streams and Any values, and
 * supplies its TypeCode. The struct has one member, bqyviewerinfo, and read and write hand it
 * entirely to IBQYViewerTypeInfoHelper, so the struct adds no bytes of its own. insert sets the
 * Any's type from type() and then writes. extract checks that type before it reads. type() builds
 * the TypeCode on its first call and keeps it in a static field for later calls.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.ORB;

public class IViewBQYOutputEventInfoHelper {
  /**
   * Null until type() first runs; after that, every call returns this same TypeCode.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo that) {
    any.type(type());
    write(any.create_output_stream(), that);
  } // insert

  public static com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo extract(org.omg.CORBA.Any any) {
    // Only an Any whose TypeCode equals this struct's TypeCode is decoded; any other Any raises
    // BAD_TYPECODE before a byte is read.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Create the structure.
      org.omg.CORBA.StructMember[] myMembers = new org.omg.CORBA.StructMember[1];

      // Add the members of this structure.
      org.omg.CORBA.TypeCode __typeCode = com.prilenor.one.mgmt.usage.idl.IBQYViewerTypeInfoHelper.type();
      myMembers[0] = new org.omg.CORBA.StructMember("bqyviewerinfo", __typeCode, null);

      // Now create the type code
      _type = _orb().create_struct_tc(id(), "IViewBQYOutputEventInfo", myMembers);
    }

    return _type;
  } // type

  public static org.omg.CORBA.ORB _orb() {
    // The no-argument ORB.init() returns the singleton ORB, which is used here only to build
    // TypeCodes.
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IViewBQYOutputEventInfo:1.0";
  } // id

  public static com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo read(
    org.omg.CORBA.portable.InputStream istream) {
    com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo value =
      new com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo();
    // Reads exactly one nested struct, matching the single member that write emits, so the two
    // must keep the same members in the same order.
    value.bqyviewerinfo = com.prilenor.one.mgmt.usage.idl.IBQYViewerTypeInfoHelper.read(istream);
    return value;
  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo value) {
    com.prilenor.one.mgmt.usage.idl.IBQYViewerTypeInfoHelper.write(ostream, value.bqyviewerinfo);
  } // write

}
