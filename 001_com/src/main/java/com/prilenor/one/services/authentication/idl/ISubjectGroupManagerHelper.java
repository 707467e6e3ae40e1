/*
 * Converts ISubjectGroupManager object references to and from CORBA Any values and marshalling
 * streams, and narrows generic CORBA objects to the interface. Everything keys on the repository
 * id returned by id(). type() builds the interface TypeCode from that id once and caches it,
 * extract compares against that TypeCode, and narrow asks the object whether it supports the id
 * before wrapping it in a stub.
 */
package com.prilenor.one.services.authentication.idl;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public class ISubjectGroupManagerHelper
{
  /**
   * Built lazily on the first type() call from the singleton ORB, then reused by every later call.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectGroupManager that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }
  public static com.prilenor.one.services.authentication.idl.ISubjectGroupManager extract(org.omg.CORBA.Any a)
  {
    // Rejects an Any holding any other type before its stream is read, so a mismatch surfaces as
    // BAD_TYPECODE rather than as a misread reference.
    if (!a.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc (id(), "ISubjectGroupManager");
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb() {
    // The no-argument init returns the process-wide singleton ORB, which is enough for building
    // TypeCodes.
    return org.omg.CORBA.ORB.init();
 }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupManager:1.0";
  }
  public static com.prilenor.one.services.authentication.idl.ISubjectGroupManager read(org.omg.CORBA.portable.InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object ();
    return narrow(obj);
  }
  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authentication.idl.ISubjectGroupManager that)
  {
    out.write_Object (that);
  }
  public static com.prilenor.one.services.authentication.idl.ISubjectGroupManager narrow(org.omg.CORBA.Object that)
       throws org.omg.CORBA.BAD_PARAM {
    // A null reference stays null, and a local object already of this type is returned as is.
    // Otherwise _is_a may ask the remote object, and a match gets a fresh stub that shares the
    // given object's delegate, so both reach the same target.
    if (that == null)
      return null;
    if (that instanceof com.prilenor.one.services.authentication.idl.ISubjectGroupManager)
      return (com.prilenor.one.services.authentication.idl.ISubjectGroupManager)that;
    if (!that._is_a(id())) { 
      throw new org.omg.CORBA.BAD_PARAM();
    }
    com.prilenor.one.services.authentication.idl._ISubjectGroupManagerStub stub = new com.prilenor.one.services.authentication.idl._ISubjectGroupManagerStub ();
    ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
    return stub;
  }
} // class ISubjectGroupManagerHelper
