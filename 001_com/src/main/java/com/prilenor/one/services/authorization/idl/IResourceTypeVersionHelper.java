package com.prilenor.one.services.authorization.idl;

/**
 * Helper for the IResourceTypeVersion typedef in this package. Reads and writes go through the
 * struct helper in com.prilenor.one.services.idl, so the bytes on the wire are the same; only the type
 * code and repository id differ.
 */
public class IResourceTypeVersionHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeVersion that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion extract (org.omg.CORBA.Any any)
  {
    // equivalent() looks through aliases, so an Any typed with the bare struct type code is also
    // accepted.
    if ( any.type().equivalent( type() ) )
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once on first use, then cached. It wraps the struct's type code under this package's
    // repository id.
    if (_type == null)
       {
         // get the struct type for this typedef
         org.omg.CORBA.TypeCode _struct_type = com.prilenor.one.services.idl.IResourceTypeVersionHelper.type();
         // create a tc for this typedef
         _type = _orb().create_alias_tc (id (), "IResourceTypeVersion", _struct_type);
       }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IResourceTypeVersion:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion read (org.omg.CORBA.portable.InputStream _is)
  {
com.prilenor.one.services.idl.IResourceTypeVersion result = null;
    result = com.prilenor.one.services.idl.IResourceTypeVersionHelper.read (_is);
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream _os, com.prilenor.one.services.idl.IResourceTypeVersion _val)
  {
    com.prilenor.one.services.idl.IResourceTypeVersionHelper.write (_os, _val);
  }

}
