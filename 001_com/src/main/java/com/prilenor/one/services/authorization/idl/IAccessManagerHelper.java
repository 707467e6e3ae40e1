/*
 * Marshals IAccessManager references for CORBA. type() builds the interface TypeCode once and
 * caches it. read and write move references through streams, and insert and extract wrap them in
 * an Any. narrow turns a generic object into a typed reference or stub.
 */
package com.prilenor.one.services.authorization.idl;

public class IAccessManagerHelper {
  /**
   * Set on the first type() call and reused after that.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IAccessManager value) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
    write(os, value);
    // Reading the stream back stores the marshalled reference in the Any under this interface's
    // TypeCode.
    any.read_value(os.create_input_stream(), type());
  }

  public static com.prilenor.one.services.authorization.idl.IAccessManager extract(final org.omg.CORBA.Any any) {
    // Compares TypeCodes first, so an Any holding another type fails before its stream is read.
    if (!any.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }


  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = _orb();
      // ORB.init() with no arguments gives the singleton ORB, which is enough to build a TypeCode.
      _type = orb.create_interface_tc(id(), "IAccessManager");
    }
    return _type;
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0";
  }


  public static com.prilenor.one.services.authorization.idl.IAccessManager read(final org.omg.CORBA.portable.InputStream is) {
    return narrow(is.read_Object());
  }

  public static void write(final org.omg.CORBA.portable.OutputStream os, final com.prilenor.one.services.authorization.idl.IAccessManager value) {
    os.write_Object(value);
  }

  public static IAccessManager narrow(final org.omg.CORBA.Object obj)
      throws org.omg.CORBA.BAD_PARAM {
    if (obj == null) {
      return null;
    } else if (obj instanceof IAccessManager) {
      return (IAccessManager)obj;
    } else if (obj._is_a("IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0")) {  //NOSONAR
      _IAccessManagerStub stub = new _IAccessManagerStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());    //NOSONAR
      return stub;
    } else {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }
}
