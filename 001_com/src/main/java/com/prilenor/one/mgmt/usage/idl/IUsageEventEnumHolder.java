/*
 * Wraps one IUsageEventEnum in a public mutable field for CORBA out and inout parameters, and
 * hands reading, writing and the TypeCode to IUsageEventEnumHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IUsageEventEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or filled by _read.
   */
  public IUsageEventEnum value = null;

  public IUsageEventEnumHolder ()
  {
  }

  public IUsageEventEnumHolder (IUsageEventEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IUsageEventEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IUsageEventEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IUsageEventEnumHelper.type ();
  }

}
