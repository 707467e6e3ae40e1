/*
 * Converts IRunSQRJobEventInfo to and from CORBA streams and Any values. Its bytes are the same as
 * IRunGenericJobEventInfo's, because both hold only a base event written through
 * IRunJobBaseEventInfoHelper. The two types differ only in repository id and struct name within
 * the cached type code.
 */
package com.prilenor.one.mgmt.usage.idl;

public class IRunSQRJobEventInfoHelper {
  /**
   * Cached once type() first runs; null before that.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
  }
  
  public static com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo extract(org.omg.CORBA.Any a) {
    // Because equal compares repository ids, an Any holding an IRunGenericJobEventInfo is refused
    // here even though its bytes would parse as this type.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] m=new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode m_type = com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.type();
      m[0]=new org.omg.CORBA.StructMember("runjobevent",m_type,null);
      // The repository id from id() ties this code to the string that equal checks in extract.
      _type=_orb().create_struct_tc(id(),"IRunSQRJobEventInfo",m);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IRunSQRJobEventInfo:1.0";
  }

  public static com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo read(org.omg.CORBA.portable.InputStream in) {
    com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo result=new com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo();
    result.runjobevent = com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.read(in);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo s) {
    com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.write(out,s.runjobevent);
  }
}
