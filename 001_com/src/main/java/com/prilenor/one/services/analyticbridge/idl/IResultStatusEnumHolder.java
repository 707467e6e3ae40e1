/*
 * Carries an IResultStatusEnum as an out or inout argument. _read and _write move the public value
 * field through IResultStatusEnumHelper.
 */
package com.prilenor.one.services.analyticbridge.idl;

public final class IResultStatusEnumHolder
        implements org.omg.CORBA.portable.Streamable
{
  /**
   * This is null until it is assigned, and it must be set before _write, since the helper calls
   * value() on it.
   */
  public com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum value = null;

  public IResultStatusEnumHolder ()
  {
  }

  public IResultStatusEnumHolder (com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // This replaces any earlier value with the instance decoded from the stream.
    value = com.prilenor.one.services.analyticbridge.idl.IResultStatusEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.analyticbridge.idl.IResultStatusEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.analyticbridge.idl.IResultStatusEnumHelper.type ();
  }

}
