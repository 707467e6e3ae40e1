/*
 * Streamable box that carries an IUuidKeyValues array for out and inout parameters, delegating
 * _read, _write and _type to IUuidKeyValuesListHelper.
 */
package com.prilenor.one.common.idl;

public final class IUuidKeyValuesListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.common.idl.IUuidKeyValues value[] = null;

  public IUuidKeyValuesListHolder ()
  {
  }

  public IUuidKeyValuesListHolder (com.prilenor.one.common.idl.IUuidKeyValues[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array with a freshly read one whose length is the count found on the stream.
    value = com.prilenor.one.common.idl.IUuidKeyValuesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IUuidKeyValuesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IUuidKeyValuesListHelper.type ();
  }

}
