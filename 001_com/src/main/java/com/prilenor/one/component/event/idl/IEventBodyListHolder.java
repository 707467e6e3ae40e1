/*
 * Holds an IEventBody array as a Streamable for CORBA out or inout arguments. _read replaces the
 * array with a newly read one, and _write sends the current array through IEventBodyListHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventBodyListHolder implements Streamable
{
  public IEventBody value[] = null;

  public IEventBodyListHolder ()
  {
  }

  public IEventBodyListHolder (IEventBody[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = IEventBodyListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    IEventBodyListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return IEventBodyListHelper.type ();
  }

}
