package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IPropertyValueList here aliases the list type in component.property.idl. Marshalling is
 * delegated to that helper, and the skeleton uses this class for request and reply bodies.
 */
public class IPropertyValueListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.component.property.idl.IPropertyValue[] s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.component.property.idl.IPropertyValue[] extract(org.omg.CORBA.Any any)
  {
    // Only an Any with an equivalent TypeCode can be extracted. Otherwise BAD_TYPECODE is thrown.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Created on first use and cached: an alias around the component list's TypeCode.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _aliasType = com.prilenor.one.component.property.idl.IPropertyValueListHelper.type();
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValueList:1.0","IPropertyValueList",_aliasType);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The singleton ORB from the no-argument ORB.init() is used here only to create TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyValueList:1.0";
  }

  public static com.prilenor.one.component.property.idl.IPropertyValue[] read(org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.component.property.idl.IPropertyValue[] s = com.prilenor.one.component.property.idl.IPropertyValueListHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out,
                           com.prilenor.one.component.property.idl.IPropertyValue[] s)
  {
    com.prilenor.one.component.property.idl.IPropertyValueListHelper.write(out, s);
  }
}
