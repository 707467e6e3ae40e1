/*
 * Wraps an IAccessorInfo array in a public field for out and inout arguments; _read replaces the
 * whole array with a newly decoded one, and _write and _type use IAccessorInfoListHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAccessorInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.authorization.idl.IAccessorInfo value[] = null;

  public IAccessorInfoListHolder ()
  {
  }

  public IAccessorInfoListHolder (com.prilenor.one.services.authorization.idl.IAccessorInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.type ();
  }

}
