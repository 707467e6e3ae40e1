package com.prilenor.one.common.idl;

/**
 * The IDate structure contains the date field of an object or over
 * the wire request.
 */
public final class IDateHolder
  implements org.omg.CORBA.portable.Streamable{

  /**
   * Holds an IDate for out and inout parameters. _read replaces value with a new IDate rather than
   * filling the existing one.
   */
  public com.prilenor.one.common.idl.IDate value;

  public IDateHolder() {}

  public IDateHolder(com.prilenor.one.common.idl.IDate initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IDateHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IDateHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IDateHelper.type();
  }
} // class IDateHolder
