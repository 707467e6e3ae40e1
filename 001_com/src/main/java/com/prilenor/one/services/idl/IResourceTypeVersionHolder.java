/*
 * Carries one IResourceTypeVersion as a mutable out or inout parameter, and delegates streaming
 * and its TypeCode to IResourceTypeVersionHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceTypeVersionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it with a newly decoded struct instead of filling in the existing
   * one.
   */
  public com.prilenor.one.services.idl.IResourceTypeVersion value = null;

  public IResourceTypeVersionHolder ()
  {
  }

  public IResourceTypeVersionHolder (com.prilenor.one.services.idl.IResourceTypeVersion initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.idl.IResourceTypeVersionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The value is passed to the helper as it is, so it must be set before _write runs.
    com.prilenor.one.services.idl.IResourceTypeVersionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.idl.IResourceTypeVersionHelper.type ();
  }

}
