/*
 * Converts widget-service references to and from CORBA streams and Anys, and narrows plain object
 * references to the typed interface, creating a stub when the object is not a local instance.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IWidgetServiceHelper
{
  // It is useful to cache the TypeCode once created.
  private static TypeCode _type = null;

  // Inserting into an Any
  public static void insert(Any any, IWidgetService that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  // Extracting from an Any
  public static IWidgetService extract(Any any)
  {
    // Extraction proceeds only when the Any carries exactly this interface TypeCode; anything else
    // gives BAD_TYPECODE.
    if (!any.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    // Built from id() on the first call and reused afterwards.
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "IWidgetService");
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // ORB.init() with no arguments returns the singleton ORB, which is enough for building
    // TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/widget/idl/IWidgetService:1.0";
  }

  public static IWidgetService read(InputStream in)
  {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, IWidgetService that)
  {
    out.write_Object(that);
  }

  /**
   * Null maps to null and a local instance is returned as is. Otherwise _is_a, which may query the
   * remote object, decides whether its delegate is wrapped in a new stub or BAD_PARAM is thrown.
   */
  public static IWidgetService narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM
  {
    if (that == null)
    {
      return null;
    }
    else if (that instanceof IWidgetService)
    {
      return (IWidgetService) that;
    }
    else if (that._is_a(id()))
    {
      _IWidgetServiceStub stub = new _IWidgetServiceStub();
      stub._set_delegate(((ObjectImpl) that)._get_delegate());
      return stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

} // class IWidgetServiceHelper
