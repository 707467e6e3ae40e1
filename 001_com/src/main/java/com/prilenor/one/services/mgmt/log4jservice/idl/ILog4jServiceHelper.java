/*
 * Moves ILog4jService object references to and from streams and Anys. write() sends the reference
 * itself, while read() takes a generic CORBA object from the stream and narrows it. Callers
 * therefore get either the object as it stands or a new _ILog4jServiceStub that shares the
 * incoming object's delegate. type() caches an interface TypeCode keyed by id().
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public class ILog4jServiceHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
	_type = _orb().create_interface_tc(id(),"ILog4jService");
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id () { return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0";}

  public static com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService s)
  {
    ostream.write_Object(s);
  }

  public static com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService narrow (org.omg.CORBA.Object obj)
                      throws org.omg.CORBA.BAD_PARAM
  {
    // A nil reference narrows to null instead of throwing.
    if (obj == null) return null;

    // An object that already implements the interface is returned as it is, with no _is_a check.
    if (obj instanceof com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService) return (com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService) obj;

    // _is_a checks the object against this repository id; when it matches, a fresh stub takes over
    // the incoming object's delegate so its calls reach the same target.
    if (obj._is_a(id())) {
      _ILog4jServiceStub stub = new _ILog4jServiceStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
    // Reached only when the object does not report support for ILog4jService.
    throw new org.omg.CORBA.BAD_PARAM();
  }

}
