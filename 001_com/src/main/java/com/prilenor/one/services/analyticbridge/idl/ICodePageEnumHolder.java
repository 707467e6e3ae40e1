/*
 * Carries an ICodePageEnum as an out or inout argument. _read and _write move the public value
 * field through ICodePageEnumHelper, and _type reports the helper's type code.
 */
package com.prilenor.one.services.analyticbridge.idl;

public final class ICodePageEnumHolder
        implements org.omg.CORBA.portable.Streamable
{
  /**
   * This stays null after the no-argument constructor, and it must be set before _write, because
   * the helper calls value() on it.
   */
  public com.prilenor.one.services.analyticbridge.idl.ICodePageEnum value = null;

  public ICodePageEnumHolder ()
  {
  }

  public ICodePageEnumHolder (com.prilenor.one.services.analyticbridge.idl.ICodePageEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // This replaces any earlier value with the shared instance for the ordinal read, or with
    // IT_ENUM_MAX.
    value = com.prilenor.one.services.analyticbridge.idl.ICodePageEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.analyticbridge.idl.ICodePageEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.analyticbridge.idl.ICodePageEnumHelper.type ();
  }

}
