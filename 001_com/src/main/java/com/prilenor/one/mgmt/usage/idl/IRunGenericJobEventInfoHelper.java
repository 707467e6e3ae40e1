/*
 * Converts IRunGenericJobEventInfo to and from CORBA streams and Any values. type() builds a
 * struct type code once, and its one member reuses IRunJobBaseEventInfoHelper's code. insert and
 * extract stamp or check that code before calling write and read. Those two pass the only member
 * to IRunJobBaseEventInfoHelper, so on the wire this struct is exactly the nested base event.
 */
package com.prilenor.one.mgmt.usage.idl;

public class IRunGenericJobEventInfoHelper {
  /**
   * Built on the first type() call and reused afterwards; null until then.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
  }
  
  public static com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo extract(org.omg.CORBA.Any a) {
    // Uses equal, not equivalent, so an Any tagged with an alias of this struct, or a struct with
    // another repository id, is rejected with BAD_TYPECODE.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] m=new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode m_type = com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.type();
      m[0]=new org.omg.CORBA.StructMember("runjobevent",m_type,null);
      _type=_orb().create_struct_tc(id(),"IRunGenericJobEventInfo",m);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IRunGenericJobEventInfo:1.0";
  }

  public static com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo read(org.omg.CORBA.portable.InputStream in) {
    com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo result=new com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo();
    result.runjobevent = com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.read(in);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo s) {
    // A null s throws NullPointerException here before anything is written.
    com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.write(out,s.runjobevent);
  }
}
