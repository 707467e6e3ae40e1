/*
 * Marshals IResourceTypeManager object references. write sends the reference as a plain CORBA
 * object, and read takes one back and turns it into the typed interface through narrow. insert and
 * extract do the same through an Any. The interface type code is built once, on the first call to
 * type, and is then reused.
 */
package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public class IResourceTypeManagerHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IResourceTypeManager that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
  }

  public static com.prilenor.one.services.authorization.idl.IResourceTypeManager extract (org.omg.CORBA.Any any)
  {
    // Only an Any whose type code is equal to this interface's type code is read; any other Any
    // gets BAD_TYPECODE.
    if ( any.type().equal( type() ) )
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
       {
         _type = _orb().create_interface_tc (id (), "IResourceTypeManager");
       }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IResourceTypeManager:1.0";
  }

  public static com.prilenor.one.services.authorization.idl.IResourceTypeManager read (org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.services.authorization.idl.IResourceTypeManager result = null;
    // A reference whose object does not report this repository id makes narrow throw BAD_PARAM.
    result = com.prilenor.one.services.authorization.idl.IResourceTypeManagerHelper.narrow (in.read_Object ());
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authorization.idl.IResourceTypeManager value)
  {
    out.write_Object (value);
  }

  public static IResourceTypeManager narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // The cases are checked in order: null stays null, and a local object that already implements
    // the interface is cast. An object that fails the remote _is_a check is rejected. Anything
    // else is wrapped in a new stub that shares its delegate.
    if (obj == null)
      return null;
    else if (obj instanceof IResourceTypeManager)
      return (IResourceTypeManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.prilenor.one.services.authorization.idl._IResourceTypeManagerStub stub = new com.prilenor.one.services.authorization.idl._IResourceTypeManagerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
