/*
 * Holds an IKeyValue array as a mutable cell for out and inout parameters, passing stream reads,
 * writes and the TypeCode to IKeyValueListHelper; value stays null until assigned or read.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public final class IKeyValueListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] value = null;

  public IKeyValueListHolder ()
  {
  }

  public IKeyValueListHolder (com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IKeyValueListHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IKeyValueListHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IKeyValueListHelper.type();
  }

}
