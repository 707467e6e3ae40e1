/*
 * Carries one IAuthorizationServiceInfo value as a Streamable for out and inout parameters. It
 * starts null unless given a value, and its read, write and TypeCode all go through
 * IAuthorizationServiceInfoHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAuthorizationServiceInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IAuthorizationServiceInfo value = null;

  public IAuthorizationServiceInfoHolder ()
  {
  }

  public IAuthorizationServiceInfoHolder (IAuthorizationServiceInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IAuthorizationServiceInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IAuthorizationServiceInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IAuthorizationServiceInfoHelper.type ();
  }

}
