/*
 * Marshals an IPropertyValue array under this package's IPropertyValueList alias. type() wraps the
 * component-property helper's TypeCode in an alias carrying this package's repository id. read and
 * write hand the stream straight to that helper, so the bytes on the wire are the same and only
 * the TypeCode stored in an Any differs.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

public class IPropertyValueListHelper
{
  /**
   * The argument-less init() returns the process-wide singleton ORB, which is enough for building
   * TypeCodes and Anys.
   */
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,  IPropertyValue[]  s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static IPropertyValue[] extract(org.omg.CORBA.Any that)
  {
    // equivalent() resolves aliases, so an Any tagged with the unaliased property-list TypeCode is
    // accepted here as well.
    if (that.type().equivalent(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode before_alias = com.prilenor.one.component.property.idl.IPropertyValueListHelper.type();
      _type = _orb().create_alias_tc(id(),"IPropertyValueList",before_alias);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IPropertyValueList:1.0";
  }

  public static IPropertyValue[] read(org.omg.CORBA.portable.InputStream in)
  {
    IPropertyValue[] s;
    s = com.prilenor.one.component.property.idl.IPropertyValueListHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, IPropertyValue[] s)
  {
    com.prilenor.one.component.property.idl.IPropertyValueListHelper.write(out, s);
  }
}
