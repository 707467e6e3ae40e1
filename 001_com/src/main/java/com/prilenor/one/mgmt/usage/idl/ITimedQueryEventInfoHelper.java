/*
 * Marshals ITimedQueryEventInfo as a four-member struct. usageObject goes through
 * IUsageObjectInfoHelper, the two strings through this package's IStringHelper, and rowCount as a
 * raw long. type() builds and caches the struct code from the member helpers' codes. insert writes
 * the value and then loads the encoded bytes back into the Any. extract checks the exact type code
 * and decodes a new object from the Any's stream.
 */
package com.prilenor.one.mgmt.usage.idl;

public class ITimedQueryEventInfoHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    // read_value loads the bytes just written into the Any under the same type code, so the Any
    // ends up holding the encoded struct.
    a.read_value(out.create_input_stream(), type());
  }
  
  public static com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo extract(org.omg.CORBA.Any a) {
    // equal requires this exact struct code, so aliases of it or structs with another id raise
    // BAD_TYPECODE.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Four members in the order usageObject, queryString, queryname, rowCount. read and write
      // follow the same order, because the stream has no field markers.
      org.omg.CORBA.StructMember[] m=new org.omg.CORBA.StructMember[4];
      org.omg.CORBA.TypeCode m_type = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.type();
      m[0]=new org.omg.CORBA.StructMember("usageObject",m_type,null);
      // Both string members take the IString alias code, not a plain string code, so the struct
      // code records that alias.
      m_type = com.prilenor.one.mgmt.usage.idl.IStringHelper.type();
      m[1]=new org.omg.CORBA.StructMember("queryString",m_type,null);
      m_type = com.prilenor.one.mgmt.usage.idl.IStringHelper.type();
      m[2]=new org.omg.CORBA.StructMember("queryname",m_type,null);
      // tk_long is the 32-bit IDL integer, which matches Java int and the read_long and write_long
      // calls below.
      m_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
      m[3]=new org.omg.CORBA.StructMember("rowCount",m_type,null);
      _type=_orb().create_struct_tc(id(),"ITimedQueryEventInfo",m);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/ITimedQueryEventInfo:1.0";
  }

  public static com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo read(org.omg.CORBA.portable.InputStream in) {
    com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo result=new com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo();
    result.usageObject = com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.read(in);
    result.queryString = com.prilenor.one.mgmt.usage.idl.IStringHelper.read(in);
    result.queryname = com.prilenor.one.mgmt.usage.idl.IStringHelper.read(in);
    result.rowCount = in.read_long();
    return result;
  }

  /**
   * A null s throws NullPointerException on the first field access. rowCount, as a primitive, is
   * always written.
   */
  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo s) {
    com.prilenor.one.mgmt.usage.idl.IUsageObjectInfoHelper.write(out,s.usageObject);
    com.prilenor.one.mgmt.usage.idl.IStringHelper.write(out,s.queryString);
    com.prilenor.one.mgmt.usage.idl.IStringHelper.write(out,s.queryname);
    out.write_long(s.rowCount);
  }
}
