/*
 * Streamable holder for an IProcessQueryEventInfo passed by reference; it forwards to
 * IProcessQueryEventInfoHelper for reading, writing and the type code.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IProcessQueryEventInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IProcessQueryEventInfo value = null;

  public IProcessQueryEventInfoHolder ()
  {
  }

  public IProcessQueryEventInfoHolder (IProcessQueryEventInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IProcessQueryEventInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value defaults to null, and writing it unset throws NullPointerException inside the helper.
    IProcessQueryEventInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IProcessQueryEventInfoHelper.type ();
  }

}
