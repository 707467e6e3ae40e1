/*
 * Streamable wrapper for a single IEventBody, used for CORBA out or inout arguments. _read
 * replaces value with a new object, and _write sends value through IEventBodyHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventBodyHolder implements Streamable
{
  public IEventBody value = null;

  public IEventBodyHolder ()
  {
  }

  public IEventBodyHolder (IEventBody initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = IEventBodyHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    IEventBodyHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return IEventBodyHelper.type ();
  }

}
