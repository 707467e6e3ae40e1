/*
 * Streamable wrapper for one IEventExtraBody, used for CORBA out or inout arguments. _read swaps
 * in a freshly read struct, _write sends the current one, and _type reports
 * IEventExtraBodyHelper's TypeCode.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventExtraBodyHolder implements Streamable
{
  public IEventExtraBody value = null;

  public IEventExtraBodyHolder ()
  {
  }

  public IEventExtraBodyHolder (IEventExtraBody initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = IEventExtraBodyHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    IEventExtraBodyHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return IEventExtraBodyHelper.type ();
  }

}
