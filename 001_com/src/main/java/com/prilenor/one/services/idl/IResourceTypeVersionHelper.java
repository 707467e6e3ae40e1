/*
 * Marshals IResourceTypeVersion structs. write emits the name, the description and the methods in
 * that order, read rebuilds them in the same order, and type() builds and caches a three-member
 * struct TypeCode. insert encodes into a scratch stream and then loads those bytes into the Any
 * with read_value. extract checks the TypeCode with equal before reading from the Any's stream.
 */
package com.prilenor.one.services.idl;

public class IResourceTypeVersionHelper
{
  /**
   * Cached TypeCode, null until the first call to type().
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeVersion that)
  {
    // This stream is taken from the Any before its type is set, and serves only as a scratch
    // buffer for the encoding.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    // read_value loads the encoded bytes into the Any under this TypeCode, which makes the written
    // value the Any's content.
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion extract (org.omg.CORBA.Any any)
  {
    // Only an exact TypeCode match is read; anything else throws BAD_TYPECODE.
    if ( any.type().equal( type() ) )
          return read (any.create_input_stream ());
    else
          throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type != null)
      return _type;

    // Member order must agree with read and write: two strings, then the method list.
    _type = _orb().create_struct_tc( id(), "IResourceTypeVersion", new org.omg.CORBA.StructMember[]
      {
	new org.omg.CORBA.StructMember( "resourceTypeName", com.prilenor.one.services.idl.IStringHelper.type(), null ),
	new org.omg.CORBA.StructMember( "description", com.prilenor.one.services.idl.IStringHelper.type(), null ),
	new org.omg.CORBA.StructMember( "methods", com.prilenor.one.services.idl.IMethodListHelper.type(), null )
      } );

    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/idl/IResourceTypeVersion:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads in the same order that write emits.
    com.prilenor.one.services.idl.IResourceTypeVersion value = new com.prilenor.one.services.idl.IResourceTypeVersion ();
    value.resourceTypeName = com.prilenor.one.services.idl.IStringHelper.read (istream);
    value.description = com.prilenor.one.services.idl.IStringHelper.read (istream);
    value.methods = com.prilenor.one.services.idl.IMethodListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IResourceTypeVersion value)
  {
    // value must not be null, because each field is taken from it directly.
    com.prilenor.one.services.idl.IStringHelper.write (ostream, value.resourceTypeName);
    com.prilenor.one.services.idl.IStringHelper.write (ostream, value.description);
    com.prilenor.one.services.idl.IMethodListHelper.write (ostream, value.methods);
  }

}
