/*
 * Wraps one IKeyValue in a mutable cell so it can serve as an out or inout parameter; _read,
 * _write and _type all defer to IKeyValueHelper, and value stays null until set or read.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public final class IKeyValueHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue value = null;

  public IKeyValueHolder ()
  {
  }

  public IKeyValueHolder (com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IKeyValueHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IKeyValueHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IKeyValueHelper.type();
  }

}
