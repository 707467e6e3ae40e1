package com.prilenor.one.component.event.idl;

/**
 * Carries one IEventField in a public value field for out and inout parameters, with reading,
 * writing and the TypeCode all delegated to IEventFieldHelper.
 */
public final class IEventFieldHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventField value;
  /**
   * value stays null until it is assigned or read.
   */
  public IEventFieldHolder ()
  {
  }
  public IEventFieldHolder (com.prilenor.one.component.event.idl.IEventField initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventFieldHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventFieldHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventFieldHelper.type ();
  }

}
