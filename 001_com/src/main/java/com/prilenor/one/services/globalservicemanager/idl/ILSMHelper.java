/*
 * Marshals ILSM object references and converts plain CORBA objects to the ILSM type. read pulls an
 * object reference from the stream and passes it through narrow, while write sends the reference
 * itself, so no object state is copied. The TypeCode is an interface TypeCode carrying only the
 * repository id and name.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILSMHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILSM that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILSM extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = _orb ().create_interface_tc (com.prilenor.one.services.globalservicemanager.idl.ILSMHelper.id (), "ILSM");
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private static String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILSM:1.0";

  public static com.prilenor.one.services.globalservicemanager.idl.ILSM read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILSM value)
  {
    // The cast requires value to be a CORBA Object, such as a stub or a servant reference.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILSM narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // null maps to null and an object that already implements ILSM is returned as is. Otherwise
    // the type is checked with _is_a, which may call the remote side, and a mismatch raises
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof com.prilenor.one.services.globalservicemanager.idl.ILSM)
      return (com.prilenor.one.services.globalservicemanager.idl.ILSM)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new _ILSMStub takes the original object's delegate, so calls on it reach the same
      // target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.prilenor.one.services.globalservicemanager.idl._ILSMStub stub = new com.prilenor.one.services.globalservicemanager.idl._ILSMStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
