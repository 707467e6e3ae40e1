/*
 * Carries an IEventQueue reference through out and inout parameters. It is read and narrowed via
 * IEventQueueHelper, and _type reports that helper's interface type code.
 */
package com.prilenor.one.component.event.idl;

public final class IEventQueueHolder implements org.omg.CORBA.portable.Streamable
{
  public IEventQueue value = null;

  public IEventQueueHolder ()
  {
  }

  public IEventQueueHolder (IEventQueue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventQueueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventQueueHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IEventQueueHelper.type ();
  }

}
