package com.prilenor.one.services.authorization.idl;

/**
 * Helper for the IResourceTypeInfoList typedef. Array reads and writes go to the list helper in
 * com.prilenor.one.services.idl, so the encoding is the same as that helper's.
 */
public class IResourceTypeInfoListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeInfo[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo[] extract (org.omg.CORBA.Any any)
  {
    // equivalent() looks through aliases, so an Any carrying the unaliased list type code is also
    // extracted.
    if ( any.type().equivalent( type() ) )
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once on first use, then cached. The alias puts this package's repository id around the
    // type code from the other list helper.
    if (_type == null)
       {
         // get the array type for this typedef
         org.omg.CORBA.TypeCode _array_type = com.prilenor.one.services.idl.IResourceTypeInfoListHelper.type();
         // create a tc for this typedef
         _type = _orb().create_alias_tc (id (), "IResourceTypeInfoList", _array_type);
       }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IResourceTypeInfoList:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo[] read (org.omg.CORBA.portable.InputStream _is)
  {
com.prilenor.one.services.idl.IResourceTypeInfo[] result = null;
    result = com.prilenor.one.services.idl.IResourceTypeInfoListHelper.read (_is);
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream _os, com.prilenor.one.services.idl.IResourceTypeInfo[] _val)
  {
    com.prilenor.one.services.idl.IResourceTypeInfoListHelper.write (_os, _val);
  }

}
