/*
 * Lets an ISQRJobModelInfo travel as an out or inout argument: _read replaces value with a struct
 * decoded by ISQRJobModelInfoHelper, _write streams the current value through the same helper, and
 * _type reports its cached TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ISQRJobModelInfoHolder implements Streamable
{
  public ISQRJobModelInfo value = null;

  public ISQRJobModelInfoHolder()
  {
  }

  public ISQRJobModelInfoHolder(ISQRJobModelInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.read (i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.type ();
  }

}
