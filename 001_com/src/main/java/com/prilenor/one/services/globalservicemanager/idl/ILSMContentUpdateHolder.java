/*
 * Wraps an ILSMContentUpdate in a mutable value field for out and inout parameters. _read stores a
 * struct newly built by ILSMContentUpdateHelper, and _write and _type forward to that helper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILSMContentUpdateHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate value = null;

  public ILSMContentUpdateHolder ()
  {
  }

  public ILSMContentUpdateHolder (com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first, because the helper reads each of its fields.
    com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdateHelper.type ();
  }

}
