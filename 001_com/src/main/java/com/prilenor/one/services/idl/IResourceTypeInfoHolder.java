/*
 * Carries one IResourceTypeInfo as a mutable out or inout parameter, and delegates streaming and
 * its TypeCode to IResourceTypeInfoHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceTypeInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it with a newly decoded struct rather than filling in the existing
   * one.
   */
  public com.prilenor.one.services.idl.IResourceTypeInfo value = null;

  public IResourceTypeInfoHolder ()
  {
  }

  public IResourceTypeInfoHolder (com.prilenor.one.services.idl.IResourceTypeInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.idl.IResourceTypeInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The value is passed to the helper as it is, so it must be set before _write runs.
    com.prilenor.one.services.idl.IResourceTypeInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.idl.IResourceTypeInfoHelper.type ();
  }

}
