/*
 * Wraps one IAccessorInfo in a public field so it can be passed as an out or inout argument; _read
 * replaces the held value with a newly decoded one, and _write and _type use IAccessorInfoHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAccessorInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.authorization.idl.IAccessorInfo value = null;

  public IAccessorInfoHolder ()
  {
  }

  public IAccessorInfoHolder (com.prilenor.one.services.authorization.idl.IAccessorInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.type ();
  }

}
