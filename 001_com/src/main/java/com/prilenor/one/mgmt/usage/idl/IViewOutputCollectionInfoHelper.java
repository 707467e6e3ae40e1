/*
 * Converts an IViewOutputCollectionInfo struct to and from CORBA streams and Any values, and
 * builds its TypeCode. Its only member, usageObject, is encoded entirely by
 * IUsageObjectInfoHelper. The Generic and SQR event helpers call this helper for their own
 * outputCollection member, so a change here changes both of their encodings. The TypeCode is
 * cached statically after its first construction.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.ORB;

public class IViewOutputCollectionInfoHelper {
  /**
   * Built lazily by type(); the Generic and SQR helpers also take it as their member TypeCode.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo that) {
    any.type(type());
    write(any.create_output_stream(), that);
  } // insert

  public static com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo extract(org.omg.CORBA.Any any) {
    // Rejects any Any whose TypeCode differs from this struct's, raising BAD_TYPECODE instead of
    // decoding.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Create the structure.
      org.omg.CORBA.StructMember[] myMembers = new org.omg.CORBA.StructMember[1];

      // Add the members of this structure.
      org.omg.CORBA.TypeCode __typeCode = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.type();
      // Nests IUsageObjectInfo's TypeCode under the member name usageObject; the name is part of
      // what extract compares.
      myMembers[0] = new org.omg.CORBA.StructMember("usageObject", __typeCode, null);

      // Now create the type code
      _type = _orb().create_struct_tc(id(), "IViewOutputCollectionInfo", myMembers);
    }

    return _type;
  } // type

  public static org.omg.CORBA.ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IViewOutputCollectionInfo:1.0";
  } // id

  public static com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo read(
    org.omg.CORBA.portable.InputStream istream) {
    com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo value =
      new com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo();
    // A single nested read, matching the single write below; these two define the struct's whole
    // wire layout.
    value.usageObject = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.read(istream);
    return value;
  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo value) {
    com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.write(ostream, value.usageObject);
  } // write

}
