/*
 * Wraps one IBQYVersionInfo in a Streamable so the ORB can fill or send it in place, as with an
 * out or inout argument. _read replaces value with a newly read object, and _write sends the
 * current one through IBQYVersionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYVersionInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IBQYVersionInfo value = null;

  public IBQYVersionInfoHolder ()
  {
  }

  public IBQYVersionInfoHolder (IBQYVersionInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.type ();
  }

}
