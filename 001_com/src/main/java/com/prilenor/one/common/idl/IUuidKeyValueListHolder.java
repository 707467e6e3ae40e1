/*
 * Streamable box that carries an IUuidKeyValue array for out and inout parameters, delegating
 * _read, _write and _type to IUuidKeyValueListHelper.
 */
package com.prilenor.one.common.idl;

public final class IUuidKeyValueListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.common.idl.IUuidKeyValue value[] = null;

  public IUuidKeyValueListHolder ()
  {
  }

  public IUuidKeyValueListHolder (com.prilenor.one.common.idl.IUuidKeyValue[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array with a freshly read one whose length is the count found on the stream.
    value = com.prilenor.one.common.idl.IUuidKeyValueListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IUuidKeyValueListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IUuidKeyValueListHelper.type ();
  }

}
