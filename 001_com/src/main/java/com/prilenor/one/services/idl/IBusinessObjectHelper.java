/*
 * Converts IBusinessObject references to and from CORBA streams and Any values, and supplies the
 * interface's repository ID and TypeCode. insert and extract are built on write and read. read
 * passes each decoded reference to narrow to get a typed object. The TypeCode is created on first
 * use and kept in a static field.
 */
package com.prilenor.one.services.idl;

public class IBusinessObjectHelper
{
  /**
   * Cached interface TypeCode; null until type() first runs.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert( org.omg.CORBA.Any any, IBusinessObject value )
  {
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write( out, value );
    // After the type is set, the encoded reference is read back into the Any, which stores the
    // value there.
    any.read_value( out.create_input_stream(), type() );
  }

  public static IBusinessObject extract( org.omg.CORBA.Any any )
  {
    // A TypeCode mismatch raises BAD_TYPECODE rather than decoding some other type as this
    // reference.
    if ( !any.type().equal( type() ) )
      throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
    return read( any.create_input_stream() );
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if ( _type == null )
    {
      java.lang.String _typeId;
      org.omg.CORBA.TypeCode _typeCode;

      _typeId = id();
      _typeCode = _orb().create_interface_tc(_typeId, "IBusinessObject");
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
    return "IDL:com/prilenor/one/services/idl/IBusinessObject:1.0";
  }

  public static IBusinessObject read( org.omg.CORBA.portable.InputStream inputStream )
  {
    return narrow( inputStream.read_Object() );
  }

  public static void write( org.omg.CORBA.portable.OutputStream outputStream, IBusinessObject value )
  {
    outputStream.write_Object((org.omg.CORBA.Object)value);
  }

  /** @exception org.omg.CORBA.BAD_PARAM raised if passed in Object's _is_a fails */
  public static IBusinessObject narrow( org.omg.CORBA.Object obj ) throws org.omg.CORBA.BAD_PARAM
  {
    // Null stays null. A local object already of this type is cast. One whose _is_a accepts this
    // ID is wrapped in a new stub that shares its delegate. Anything else raises BAD_PARAM.
    if ( obj == null )
      return null;
    else if ( obj instanceof IBusinessObject )
      return (IBusinessObject)obj;
    else if ( obj._is_a( id() ) )
    {
      _IBusinessObjectStub stub = new _IBusinessObjectStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM();
  }

}
