/*
 * Streamable box that carries one IStringSearchType for out and inout parameters. The ORB reads
 * and writes it as an enum code through IStringSearchTypeHelper.
 */
package com.prilenor.one.common.idl;

public final class IStringSearchTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read never leaves it null, because from_int always returns an instance.
   */
  public com.prilenor.one.common.idl.IStringSearchType value = null;

  public IStringSearchTypeHolder ()
  {
  }

  public IStringSearchTypeHolder (com.prilenor.one.common.idl.IStringSearchType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.common.idl.IStringSearchTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IStringSearchTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IStringSearchTypeHelper.type ();
  }

}
