/*
 * Wraps an ISubjectGroupListHolder union as a Streamable so it can be passed as a CORBA out or
 * inout parameter; _read, _write and _type all delegate to ISubjectGroupListHolderHelper.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectGroupListHolderHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder value = null;

  public ISubjectGroupListHolderHolder ()
  {
  }

  public ISubjectGroupListHolderHolder (com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read union rather than filling the existing one.
    value = com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.type ();
  }

}
