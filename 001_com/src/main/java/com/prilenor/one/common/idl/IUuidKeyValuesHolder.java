/*
 * Streamable box that carries one IUuidKeyValues for out and inout parameters, delegating _read,
 * _write and _type to IUuidKeyValuesHelper.
 */
package com.prilenor.one.common.idl;

public final class IUuidKeyValuesHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.common.idl.IUuidKeyValues value = null;

  public IUuidKeyValuesHolder ()
  {
  }

  public IUuidKeyValuesHolder (com.prilenor.one.common.idl.IUuidKeyValues initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly created instance whose key and valueList come from the stream.
    value = com.prilenor.one.common.idl.IUuidKeyValuesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IUuidKeyValuesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IUuidKeyValuesHelper.type ();
  }

}
