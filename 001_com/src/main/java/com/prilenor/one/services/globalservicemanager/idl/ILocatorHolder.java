/*
 * Streamable holder for an ILocator reference in out and inout parameters. Reading, writing and
 * typing all go through ILocatorHelper, so a value that has been read is already narrowed.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILocatorHolder implements org.omg.CORBA.portable.Streamable
{
  public ILocator value = null;

  public ILocatorHolder ()
  {
  }

  public ILocatorHolder (ILocator initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ILocatorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ILocatorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ILocatorHelper.type ();
  }

}
