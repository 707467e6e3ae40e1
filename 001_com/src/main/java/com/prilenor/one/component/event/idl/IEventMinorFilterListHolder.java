/*
 * Carries a short array for IEventMinorFilterList out and inout parameters. Reading replaces value
 * with a fresh array from IEventMinorFilterListHelper. Writing sends the current array, which
 * starts as null.
 */
package com.prilenor.one.component.event.idl;

public final class IEventMinorFilterListHolder implements org.omg.CORBA.portable.Streamable
{
  public short value[] = null;

  public IEventMinorFilterListHolder ()
  {
  }

  public IEventMinorFilterListHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventMinorFilterListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventMinorFilterListHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IEventMinorFilterListHelper.type ();
  }

}
