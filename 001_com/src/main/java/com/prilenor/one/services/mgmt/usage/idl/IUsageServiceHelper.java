/*
 * Converts IUsageService object references to and from CORBA streams and Any values, and turns a
 * generic CORBA object into a typed IUsageService through narrow. read takes an object reference
 * from the stream and narrows it, while write sends the reference as is. The interface TypeCode is
 * created once from id() and then cached.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public class IUsageServiceHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert(org.omg.CORBA.Any any, IUsageService s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.usage.idl.IUsageService extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "IUsageService");
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init( );

  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageService:1.0";
  }

  public static IUsageService read(org.omg.CORBA.portable.InputStream input)
  {
    return narrow( input.read_Object() );
  }

  public static void write(org.omg.CORBA.portable.OutputStream output, IUsageService s)
  {
    output.write_Object( s );
  }
  /**
   * Null yields null and a local IUsageService is cast. A reference whose _is_a accepts id() gets
   * a new _IUsageServiceStub that shares its delegate, and anything else raises BAD_PARAM.
   */
  public static IUsageService narrow( final org.omg.CORBA.Object obj )
    throws org.omg.CORBA.BAD_PARAM
  {
    if ( obj == null )
    {
      return null;
    }
    else if (obj instanceof com.prilenor.one.services.mgmt.usage.idl.IUsageService)
    {
      return (com.prilenor.one.services.mgmt.usage.idl.IUsageService) obj;
    }
   else if ( obj._is_a( id() ) )
    {
      _IUsageServiceStub stub = new _IUsageServiceStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }
}
