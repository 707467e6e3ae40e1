package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * A helper class that provides some convenient methods when dealing with a Corba
 * reference to IHarvesterService. The methods for generating a reference to a remote
 * callable IHarvesterService object and for generating a dummy reference using a
 * narrow operation from an object of type org.omg.CORBA.Object are provided. Methods
 * also exist for inserting or extracting instances of IHarvesterService
 * from <code>org.omg.CORBA.Any</code> objects, for getting the associated TypeCode for
 * IHarvesterService or the ORB, for getting the repository or type id for IHarvesterService,
 * for reading and writing IHarvesterService to <code>org.omg.CORBA.portable</code> streams.
 * 
 * 
 */
public class IHarvesterServiceHelper
{
  /**
   * Cached interface TypeCode, built lazily without synchronization.
   */
  private static TypeCode _type;
    
  public static void insert(final Any a, final IHarvesterService that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  
  public static IHarvesterService extract(final Any a)
  {
    // equal() is strict, unlike equivalent(), so an alias typecode is rejected here.
    if (!a.type().equal(type()))
    {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }
  
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(),"IHarvesterService");
    }
    return _type;
  }
  
  public static ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  
  public static String id()
  {
    return "IDL:com/brinera/changemgmt/harvester/service/idl/IHarvesterService:1.0";
  }
  
  public static IHarvesterService read(final InputStream in)
  {
    // A nil object reference narrows to null.
    return narrow(in.read_Object());
  }
  
  public static void write(final OutputStream out, final IHarvesterService that)
  {
    out.write_Object(that);
  }
  
  public static IHarvesterService narrow(final org.omg.CORBA.Object that)
  throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference passes through as null. A local IHarvesterService is returned unchanged.
    if (that == null) return null;
    if (that instanceof IHarvesterService) return (IHarvesterService)that;
    // _is_a may need a remote call. A matching reference gets a stub that shares its delegate, and
    // anything else fails with BAD_PARAM.
    if (that._is_a(id()))
    {
      final _IHarvesterServiceStub stub = new _IHarvesterServiceStub();
      stub._set_delegate(((ObjectImpl)that)._get_delegate());
      return stub;
    }
    throw new BAD_PARAM();
  }
  
}
