/*
 * Marshals IUsageAccessInfo as a struct of four members: a nested IUsageEventInfo, a subjectId
 * through IUuidHelper, a boolean, and errorInfo through this package's IStringHelper. type()
 * builds the code once from those helpers and a primitive boolean code. insert writes the value
 * and loads the bytes back into the Any. extract checks the exact code and then calls read.
 */
package com.prilenor.one.mgmt.usage.idl;

public class IUsageAccessInfoHelper {
  /**
   * Built on the first type() call and cached after that.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
    // Copies the freshly written bytes into the Any with read_value under the same type code, so
    // the Any holds the encoded value after insert returns.
    a.read_value(out.create_input_stream(), type());
  }
  
  public static com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo extract(org.omg.CORBA.Any a) {
    // equal means only this exact struct code is accepted; anything else, aliases included, raises
    // BAD_TYPECODE.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Member order usageEvent, subjectId, isSuccessful, errorInfo must stay the same as in read
      // and write. Moving the boolean in one place only would shift every later field.
      org.omg.CORBA.StructMember[] m=new org.omg.CORBA.StructMember[4];
      org.omg.CORBA.TypeCode m_type = com.prilenor.one.mgmt.usage.idl.IUsageEventInfoHelper.type();
      m[0]=new org.omg.CORBA.StructMember("usageEvent",m_type,null);
      m_type = com.prilenor.one.mgmt.usage.idl.IUuidHelper.type();
      m[1]=new org.omg.CORBA.StructMember("subjectId",m_type,null);
      // Booleans take one octet on the stream, which matches read_boolean and write_boolean below.
      m_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      m[2]=new org.omg.CORBA.StructMember("isSuccessful",m_type,null);
      m_type = com.prilenor.one.mgmt.usage.idl.IStringHelper.type();
      m[3]=new org.omg.CORBA.StructMember("errorInfo",m_type,null);
      _type=_orb().create_struct_tc(id(),"IUsageAccessInfo",m);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageAccessInfo:1.0";
  }

  public static com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo read(org.omg.CORBA.portable.InputStream in) {
    com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo result=new com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo();
    result.usageEvent = com.prilenor.one.mgmt.usage.idl.IUsageEventInfoHelper.read(in);
    result.subjectId = com.prilenor.one.mgmt.usage.idl.IUuidHelper.read(in);
    result.isSuccessful = in.read_boolean();
    result.errorInfo = com.prilenor.one.mgmt.usage.idl.IStringHelper.read(in);
    return result;
  }

  /**
   * A null s fails with NullPointerException before anything is written. isSuccessful is always
   * written as a primitive.
   */
  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo s) {
    com.prilenor.one.mgmt.usage.idl.IUsageEventInfoHelper.write(out,s.usageEvent);
    com.prilenor.one.mgmt.usage.idl.IUuidHelper.write(out,s.subjectId);
    out.write_boolean(s.isSuccessful);
    com.prilenor.one.mgmt.usage.idl.IStringHelper.write(out,s.errorInfo);
  }
}
