package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IPropertyValue here aliases the component.property.idl type of the same name. Reading and
 * writing are delegated, and only the TypeCode and repository ID are local.
 */
public class IPropertyValueHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.component.property.idl.IPropertyValue s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.component.property.idl.IPropertyValue extract(org.omg.CORBA.Any any)
  {
    // Extraction needs an equivalent TypeCode. A mismatch gives BAD_TYPECODE.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built once on first call and cached, wrapping the component type's TypeCode.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _aliasType = com.prilenor.one.component.property.idl.IPropertyValueHelper.type();
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValue:1.0","IPropertyValue",_aliasType);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The no-argument ORB.init() returns the singleton ORB, used here only to create TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValue:1.0";
  }

  public static com.prilenor.one.component.property.idl.IPropertyValue read(org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.component.property.idl.IPropertyValue s = com.prilenor.one.component.property.idl.IPropertyValueHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out,
                           com.prilenor.one.component.property.idl.IPropertyValue s)
  {
    com.prilenor.one.component.property.idl.IPropertyValueHelper.write(out, s);
  }
}
