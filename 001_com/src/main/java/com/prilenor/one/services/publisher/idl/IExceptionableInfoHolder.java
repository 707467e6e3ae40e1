/*
 * Wraps one IExceptionableInfo in a mutable box so it can serve as an out or inout parameter.
 * _read, _write and _type all delegate to IExceptionableInfoHelper, so the holder has the same
 * wire format and TypeCode as the helper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IExceptionableInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until the constructor or _read sets it.
   */
  public com.prilenor.one.services.publisher.idl.IExceptionableInfo value = null;

  public IExceptionableInfoHolder ()
  {
  }

  public IExceptionableInfoHolder (com.prilenor.one.services.publisher.idl.IExceptionableInfo initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IExceptionableInfoHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IExceptionableInfoHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IExceptionableInfoHelper.type ();
  }
}
