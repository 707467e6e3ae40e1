package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IPropertyTypeList here is an alias of the list type in component.property.idl. Values are read
 * and written by that helper, and only the TypeCode and repository ID differ.
 */
public class IPropertyTypeListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any,
                            com.prilenor.one.component.property.idl.IPropertyType[] s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.component.property.idl.IPropertyType[] extract(org.omg.CORBA.Any any)
  {
    // Extraction requires an equivalent TypeCode. Any other contents give BAD_TYPECODE.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built on first use and then cached. It wraps the aliased list's TypeCode under this
    // package's repository ID.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _aliasType = com.prilenor.one.component.property.idl.IPropertyTypeListHelper.type();
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyTypeList:1.0","IPropertyTypeList",_aliasType);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The no-argument ORB.init() returns the singleton ORB, which is used here only to create
    // TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyTypeList:1.0";
  }

  public static com.prilenor.one.component.property.idl.IPropertyType[] read(org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.component.property.idl.IPropertyType[] s = com.prilenor.one.component.property.idl.IPropertyTypeListHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out,
                           com.prilenor.one.component.property.idl.IPropertyType[] s)
  {
    com.prilenor.one.component.property.idl.IPropertyTypeListHelper.write(out, s);
  }
}
