/*
 * Streamable holder letting an IProcessBQYEventInfo travel as an out or inout argument, with all
 * work delegated to IProcessBQYEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IProcessBQYEventInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IProcessBQYEventInfo value = null;

  public IProcessBQYEventInfoHolder ()
  {
  }

  public IProcessBQYEventInfoHolder (IProcessBQYEventInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IProcessBQYEventInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writing while value is still its initial null makes the helper throw NullPointerException.
    IProcessBQYEventInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IProcessBQYEventInfoHelper.type ();
  }

}
