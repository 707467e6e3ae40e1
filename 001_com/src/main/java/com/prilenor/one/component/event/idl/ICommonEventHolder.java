/*
 * Wraps one ICommonEvent in a mutable Streamable so it can be passed as a CORBA out or inout
 * argument. _read replaces value and _write sends the current value, both through
 * ICommonEventHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICommonEventHolder implements Streamable
{
  public ICommonEvent value = null;

  public ICommonEventHolder ()
  {
  }

  public ICommonEventHolder (ICommonEvent initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ICommonEventHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ICommonEventHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ICommonEventHelper.type ();
  }

}
