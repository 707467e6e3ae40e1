/*
 * Marshals IKeyValue, a struct of two strings, as key then value, each through IStringHelper.
 * type() builds and caches a struct TypeCode whose member order matches that stream order. insert
 * and extract wrap the same read and write in an Any after setting or checking that TypeCode.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public class IKeyValueHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue extract (org.omg.CORBA.Any any)
  {
    // equal() is a strict match, unlike the equivalent() used by the alias helpers: the Any must
    // carry exactly this struct TypeCode.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
	// The members must stay in the order read() and write() use, key then value, or values held in
	// an Any would be decoded against the wrong layout.
	_type = _orb().create_struct_tc(id(),"IKeyValue",new org.omg.CORBA.StructMember[] {
		new org.omg.CORBA.StructMember("key",IStringHelper.type(),null),
		new org.omg.CORBA.StructMember("value",IStringHelper.type(),null)
	});
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id () { return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/IKeyValue:1.0";}

  public static com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue result = new com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue();
    // Fields are read in the order write() emits them, and each call returns a new IKeyValue.
    result.key = IStringHelper.read(istream);
    result.value = IStringHelper.read(istream);
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue s)
  {
    IStringHelper.write(ostream,s.key);
    IStringHelper.write(ostream,s.value);
  }

}
