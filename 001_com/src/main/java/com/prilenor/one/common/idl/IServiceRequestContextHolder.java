/*
 * Wraps one IServiceRequestContext in a Streamable box for CORBA out and inout parameters. The ORB
 * fills or sends value through _read and _write, and both delegate to
 * IServiceRequestContextHelper.
 */
package com.prilenor.one.common.idl;

public final class IServiceRequestContextHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public com.prilenor.one.common.idl.IServiceRequestContext value = null;

  public IServiceRequestContextHolder ()
  {
  }

  public IServiceRequestContextHolder (com.prilenor.one.common.idl.IServiceRequestContext initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.common.idl.IServiceRequestContextHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.common.idl.IServiceRequestContextHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.common.idl.IServiceRequestContextHelper.type ();
  }

}
