package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IPropertyValidatorList here aliases the list type in component.property.idl. Marshalling is
 * delegated to that helper, and only the TypeCode and repository ID are local.
 */
public class IPropertyValidatorListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.component.property.idl.IPropertyValidator[] s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.component.property.idl.IPropertyValidator[] extract(org.omg.CORBA.Any any)
  {
    // Only an Any holding an equivalent TypeCode can be extracted. Anything else gives
    // BAD_TYPECODE.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Created on first use and cached: an alias TypeCode around the component list's TypeCode.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _aliasType = com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.type();
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValidatorList:1.0","IPropertyValidatorList",_aliasType);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The singleton ORB from the no-argument ORB.init() is used here only as a TypeCode factory.
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValidatorList:1.0";
  }

  public static com.prilenor.one.component.property.idl.IPropertyValidator[] read(org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.component.property.idl.IPropertyValidator[] s = com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out,
                           com.prilenor.one.component.property.idl.IPropertyValidator[] s)
  {
    com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.write(out, s);
  }
}
