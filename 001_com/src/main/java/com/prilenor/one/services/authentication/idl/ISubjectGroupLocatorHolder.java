/*
 * Streamable holder that lets an ISubjectGroupLocator reference travel as a CORBA out or inout
 * parameter; _read, _write and _type delegate to ISubjectGroupLocatorHelper, so reads go through
 * its narrow.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectGroupLocatorHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the one-argument constructor or by _read.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectGroupLocator value = null;

  public ISubjectGroupLocatorHolder ()
  {
  }

  public ISubjectGroupLocatorHolder (com.prilenor.one.services.authentication.idl.ISubjectGroupLocator initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorHelper.type ();
  }

}
