/*
 * Carries one IAuthorizationService reference as a Streamable for out and inout parameters, with
 * reading, writing and the TypeCode all delegated to IAuthorizationServiceHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAuthorizationServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public IAuthorizationService value = null;

  public IAuthorizationServiceHolder ()
  {
  }

  public IAuthorizationServiceHolder (IAuthorizationService initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IAuthorizationServiceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IAuthorizationServiceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IAuthorizationServiceHelper.type ();
  }

}
