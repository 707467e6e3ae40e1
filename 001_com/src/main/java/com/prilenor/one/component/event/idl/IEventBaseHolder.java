/*
 * Streamable wrapper for one IEventBase reference, used for CORBA out or inout arguments. _read,
 * _write and _type all go through IEventBaseHelper, so references that are read arrive already
 * narrowed.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventBaseHolder implements Streamable
{
  public IEventBase value = null;

  public IEventBaseHolder ()
  {
  }

  public IEventBaseHolder (IEventBase initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = IEventBaseHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    IEventBaseHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return IEventBaseHelper.type ();
  }

}
