/*
 * Wraps one IGlobalServiceManagerInfo in a mutable value field so it can be passed as an out or
 * inout argument. _read replaces value with a newly read struct, while _write and _type pass
 * through to IGlobalServiceManagerInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IGlobalServiceManagerInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo value = null;

  public IGlobalServiceManagerInfoHolder ()
  {
  }

  public IGlobalServiceManagerInfoHolder (com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here, since the helper reads its serviceInfo field.
    com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfoHelper.type ();
  }

}
