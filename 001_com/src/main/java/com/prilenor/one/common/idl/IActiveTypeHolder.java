/*
 * Wraps a mutable IActiveType reference so it can be passed as an out or inout argument,
 * delegating stream reads, writes and the TypeCode to IActiveTypeHelper; value stays null until
 * set or read.
 */
package com.prilenor.one.common.idl;

public final class IActiveTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.common.idl.IActiveType value;

  public IActiveTypeHolder () {
  }

  public IActiveTypeHolder (com.prilenor.one.common.idl.IActiveType initialValue) {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IActiveTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IActiveTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return com.prilenor.one.common.idl.IActiveTypeHelper.type ();
  }

} // class IActiveTypeHolder
