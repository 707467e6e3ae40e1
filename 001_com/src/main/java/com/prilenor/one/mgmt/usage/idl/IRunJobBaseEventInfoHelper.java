/*
 * Marshals IRunJobBaseEventInfo as a two-member struct: usageObject through
 * IUsageObjectInfoHelper, then scheduledId through IUuidHelper. The struct type code is built
 * lazily from those helpers' codes and then cached. insert tags an Any with it and writes into the
 * Any's stream; extract checks the tag and reads the value back. The generic and SQR event helpers
 * nest this one, so its byte layout is part of theirs.
 */
package com.prilenor.one.mgmt.usage.idl;

public class IRunJobBaseEventInfoHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
  }
  
  public static com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo extract(org.omg.CORBA.Any a) {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Member order here must match the order read and write use: usageObject, then scheduledId.
      // The stream carries no field names, so reordering in only one place makes every field
      // decode wrongly.
      org.omg.CORBA.StructMember[] m=new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.TypeCode m_type = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.type();
      m[0]=new org.omg.CORBA.StructMember("usageObject",m_type,null);
      m_type = com.prilenor.one.mgmt.usage.idl.IUuidHelper.type();
      m[1]=new org.omg.CORBA.StructMember("scheduledId",m_type,null);
      _type=_orb().create_struct_tc(id(),"IRunJobBaseEventInfo",m);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IRunJobBaseEventInfo:1.0";
  }

  public static com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo read(org.omg.CORBA.portable.InputStream in) {
    com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo result=new com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo();
    result.usageObject = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.read(in);
    result.scheduledId = com.prilenor.one.mgmt.usage.idl.IUuidHelper.read(in);
    return result;
  }

  /**
   * A null s throws NullPointerException on the first field access, before any bytes are written.
   */
  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo s) {
    com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.write(out,s.usageObject);
    com.prilenor.one.mgmt.usage.idl.IUuidHelper.write(out,s.scheduledId);
  }
}
