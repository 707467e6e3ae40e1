/*
 * Lets an IEventPlayer reference travel as an out or inout parameter. _read and _write pass value
 * through IEventPlayerHelper, and _type reports that helper's interface type code.
 */
package com.prilenor.one.component.event.idl;

public final class IEventPlayerHolder implements org.omg.CORBA.portable.Streamable
{
  public IEventPlayer value = null;

  public IEventPlayerHolder ()
  {
  }

  public IEventPlayerHolder (IEventPlayer initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventPlayerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventPlayerHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IEventPlayerHelper.type ();
  }

}
