/*
 * Holds an ICommonEvent array as a Streamable for CORBA out or inout arguments. _read swaps in a
 * freshly read array and _write sends the current one, both using ICommonEventListHelper's counted
 * layout.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICommonEventListHolder implements Streamable
{
  public ICommonEvent value[] = null;

  public ICommonEventListHolder ()
  {
  }

  public ICommonEventListHolder (ICommonEvent[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ICommonEventListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ICommonEventListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ICommonEventListHelper.type ();
  }

}
