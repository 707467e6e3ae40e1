package com.prilenor.one.component.event.idl;

/**
 * Holds an IEventField array in a public value field so a list of field changes can be passed as
 * an out or inout argument; reading, writing and the TypeCode go through IEventFieldListHelper.
 */
public final class IEventFieldListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventField[] value;
  public IEventFieldListHolder ()
  {
  }
  public IEventFieldListHolder (com.prilenor.one.component.event.idl.IEventField[] initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventFieldListHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventFieldListHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventFieldListHelper.type ();
  }

}
