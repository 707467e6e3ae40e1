/*
 * Marshals the IElemAttr struct as two strings, key and then value, each encoded through
 * IStringHelper. type() builds a struct TypeCode that names those two members and caches it. read
 * and write must follow the member order that TypeCode declares. Example: key "color" with value
 * "red" is written as "color" then "red", and read assigns them back in the same order.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Name-Value represent the attributes of an element.
 *
 */
public class IElemAttrHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.logger.idl.IElemAttr that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static com.prilenor.one.services.logger.idl.IElemAttr extract(org.omg.CORBA.Any any)
  {
    // equal() is stricter than the equivalent() used by the alias helpers: it also compares
    // repository ids and member names, so the Any must carry exactly this struct TypeCode.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // The null third argument of each StructMember is the optional IDL type definition, which
        // this TypeCode does not need.
        _type = _orb().create_struct_tc(com.prilenor.one.services.logger.idl.IElemAttrHelper.id(),"IElemAttr",
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "key",
            com.prilenor.one.services.logger.idl.IStringHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "value",
            com.prilenor.one.services.logger.idl.IStringHelper.type(),
            null)
        });
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IElemAttr:1.0";
  }
  public static com.prilenor.one.services.logger.idl.IElemAttr read(org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.logger.idl.IElemAttr value = new com.prilenor.one.services.logger.idl.IElemAttr();
    value.key = com.prilenor.one.services.logger.idl.IStringHelper.read(istream);
    value.value = com.prilenor.one.services.logger.idl.IStringHelper.read(istream);
    return value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.logger.idl.IElemAttr value)
  {
    // A null value throws NullPointerException here. Swapping these two writes without also
    // swapping the reads would exchange key and value.
    com.prilenor.one.services.logger.idl.IStringHelper.write(ostream, value.key);
    com.prilenor.one.services.logger.idl.IStringHelper.write(ostream, value.value);
  }
}
