/*
 * Marshals IBusinessObjectInfo as a CORBA struct with a single member, resourceInfo, whose
 * encoding and TypeCode come from IResourceInfoHelper. read and write carry that one field through
 * the same helper. The struct TypeCode is built once and cached in a static field.
 */
package com.prilenor.one.services.idl;

public class IBusinessObjectInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert( org.omg.CORBA.Any any, IBusinessObjectInfo value )
  {
    any.type( type() );
    write( any.create_output_stream(), value );
  }

  public static IBusinessObjectInfo extract( org.omg.CORBA.Any any )
  {
    if ( !any.type().equal( type() ) )
      throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
    return read( any.create_input_stream() );
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if ( _type == null )
    {
      java.lang.String _typeId;
      org.omg.CORBA.StructMember[] _typeMembers = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode _typeCode;

      _typeMembers[0] = new org.omg.CORBA.StructMember( );

      _typeMembers[0].name = "resourceInfo";
      // The member TypeCode must match what IResourceInfoHelper reads and writes, so that the
      // struct TypeCode describes the actual encoding.
      _typeMembers[0].type = IResourceInfoHelper.type ();

      _typeId = id();
      _typeCode = _orb().create_struct_tc(_typeId, "IBusinessObjectInfo", _typeMembers);
      _type = _typeCode;
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/prilenor/one/services/idl/IBusinessObjectInfo:1.0";
  }

  public static IBusinessObjectInfo read( org.omg.CORBA.portable.InputStream inputStream )
  {
    IBusinessObjectInfo value = new IBusinessObjectInfo();
    value.resourceInfo = IResourceInfoHelper.read( inputStream );
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream outputStream, IBusinessObjectInfo value )
  {
    // Requires a non-null value, since its field is read directly.
    IResourceInfoHelper.write( outputStream, value.resourceInfo );
  }

}
