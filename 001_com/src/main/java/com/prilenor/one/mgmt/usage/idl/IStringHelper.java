/*
 * Aliases com.prilenor.one.common.idl.IStringHelper under the name IString with this package's
 * repository id. The two classes share a simple name, so the fully qualified reference is what
 * makes the calls reach the other package. All reads and writes go to that helper, and only the
 * type code differs.
 */
package com.prilenor.one.mgmt.usage.idl;

public class IStringHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, String that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out,that);
  }
  
  public static String extract(org.omg.CORBA.Any a) {
    // equivalent strips alias layers before comparing, so a plain string code or another string
    // alias also passes this check.
    if (!a.type().equivalent(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _aliasType;
      _aliasType = com.prilenor.one.common.idl.IStringHelper.type();
      _type = _orb().create_alias_tc(id(),"IString",_aliasType);
    }
    return _type;
  }
 
  public static org.omg.CORBA.ORB  _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IString:1.0";
  }

  public static String read(org.omg.CORBA.portable.InputStream in) {
    String result;
    result = com.prilenor.one.common.idl.IStringHelper.read(in);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, String s) {
    com.prilenor.one.common.idl.IStringHelper.write(out,s);
  }
}
