/*
 * Streamable box that carries a String array for IStringList out and inout parameters, with _read,
 * _write and _type all delegating to IStringListHelper.
 */
package com.prilenor.one.common.idl;

public final class IStringListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public String value[] = null;

  public IStringListHolder ()
  {
  }

  public IStringListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.common.idl.IStringListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IStringListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IStringListHelper.type ();
  }

}
