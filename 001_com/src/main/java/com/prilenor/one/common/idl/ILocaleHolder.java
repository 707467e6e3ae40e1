/*
 * Wraps an ILocale in a mutable holder so it can be passed as a CORBA out or inout parameter, with
 * stream and type work handled by ILocaleHelper.
 */
package com.prilenor.one.common.idl;

public final class ILocaleHolder implements org.omg.CORBA.portable.Streamable
{
  public ILocale value = null;

  public ILocaleHolder()
  {
  }

  public ILocaleHolder(ILocale initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = ILocaleHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    ILocaleHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ILocaleHelper.type();
  }

}
