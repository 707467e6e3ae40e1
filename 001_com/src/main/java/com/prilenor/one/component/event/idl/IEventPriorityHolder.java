/*
 * Carries an IEventPriority through out and inout parameters, marshalled as an unsigned long via
 * IEventPriorityHelper. value starts null and must be set before _write.
 */
package com.prilenor.one.component.event.idl;

public final class IEventPriorityHolder implements org.omg.CORBA.portable.Streamable
{
  public IEventPriority value = null;

  public IEventPriorityHolder ()
  {
  }

  public IEventPriorityHolder (IEventPriority initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventPriorityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventPriorityHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IEventPriorityHelper.type ();
  }

}
