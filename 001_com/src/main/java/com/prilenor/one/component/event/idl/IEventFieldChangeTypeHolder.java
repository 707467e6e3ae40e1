package com.prilenor.one.component.event.idl;

/**
 * Wraps one IEventFieldChangeType in a mutable public value field so it can be passed as an out or
 * inout argument, delegating streaming and its TypeCode to IEventFieldChangeTypeHelper.
 */
public final class IEventFieldChangeTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventFieldChangeType value;
  /**
   * Leaves value null until it is assigned or read.
   */
  public IEventFieldChangeTypeHolder ()
  {
  }
  public IEventFieldChangeTypeHolder (com.prilenor.one.component.event.idl.IEventFieldChangeType initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventFieldChangeTypeHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventFieldChangeTypeHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventFieldChangeTypeHelper.type ();
  }

}
