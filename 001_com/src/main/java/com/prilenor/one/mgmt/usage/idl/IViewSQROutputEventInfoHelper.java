/*
 * Converts an IViewSQROutputEventInfo struct to and from CORBA streams and Any values, and builds
 * its TypeCode. Its single member, outputCollection, is encoded by
 * IViewOutputCollectionInfoHelper, so its stream form matches IViewGenericOutputEventInfo's. Only
 * id() and the struct name differ, and these keep the two apart inside an Any. insert stamps the
 * type before writing, and extract checks it before reading. The TypeCode is built on the first
 * type() call and cached.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.ORB;

public class IViewSQROutputEventInfoHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo that) {
    any.type(type());
    write(any.create_output_stream(), that);
  } // insert

  public static com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo extract(org.omg.CORBA.Any any) {
    // Equality with this struct's TypeCode is required, so an Any carrying an
    // IViewGenericOutputEventInfo raises BAD_TYPECODE here even though its bytes have the same
    // layout.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Create the structure.
      org.omg.CORBA.StructMember[] myMembers = new org.omg.CORBA.StructMember[1];

      // Add the members of this structure.
      org.omg.CORBA.TypeCode __typeCode = com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.type();
      // The nested TypeCode comes from IViewOutputCollectionInfoHelper, so building this TypeCode
      // also builds and caches that one.
      myMembers[0] = new org.omg.CORBA.StructMember("outputCollection", __typeCode, null);

      // Now create the type code
      _type = _orb().create_struct_tc(id(), "IViewSQROutputEventInfo", myMembers);
    }

    return _type;
  } // type

  public static org.omg.CORBA.ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IViewSQROutputEventInfo:1.0";
  } // id

  public static com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo read(
    org.omg.CORBA.portable.InputStream istream) {
    com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo value =
      new com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo();
    // Decodes the nested collection struct, which in turn decodes its IUsageObjectInfo; nothing
    // else is read for this struct.
    value.outputCollection =
      com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.read(istream);
    return value;
  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo value) {
    com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.write(ostream,
                                                                      value.outputCollection);
  } // write

}
