/*
 * Holds an ISessionManager reference for out and inout parameters, and streams it through
 * ISessionManagerHelper; value starts null with the no-argument constructor.
 */
package com.prilenor.one.services.sessionmanager.idl;

public final class ISessionManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.sessionmanager.idl.ISessionManager value = null;
  public ISessionManagerHolder ()
  {
  }

  public ISessionManagerHolder (ISessionManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ISessionManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ISessionManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ISessionManagerHelper.type ();
  }

}
