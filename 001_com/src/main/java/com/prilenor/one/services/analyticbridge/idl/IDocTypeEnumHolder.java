/*
 * Carries an IDocTypeEnum as an out or inout argument, with _read and _write moving the public
 * value field through IDocTypeEnumHelper.
 */
package com.prilenor.one.services.analyticbridge.idl;

public final class IDocTypeEnumHolder
        implements org.omg.CORBA.portable.Streamable
{
  /**
   * This is null until it is set, so it must be assigned before _write calls value() on it.
   */
  public com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum value = null;

  public IDocTypeEnumHolder ()
  {
  }

  public IDocTypeEnumHolder (com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.analyticbridge.idl.IDocTypeEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.analyticbridge.idl.IDocTypeEnumHelper.write (o, value);
  }

  /**
   * Reports the helper's cached enum type code.
   */
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.analyticbridge.idl.IDocTypeEnumHelper.type ();
  }

}
