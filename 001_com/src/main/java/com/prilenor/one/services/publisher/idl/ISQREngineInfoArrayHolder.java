/*
 * Wraps an ISQREngineInfo array in a Streamable so it can travel as an out or inout argument;
 * _read, _write and _type all delegate to ISQREngineInfoArrayHelper, and _read replaces value with
 * a newly read array.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ISQREngineInfoArrayHolder implements Streamable
{
  public ISQREngineInfo value[] = null;

  public ISQREngineInfoArrayHolder()
  {
  }

  public ISQREngineInfoArrayHolder(ISQREngineInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.ISQREngineInfoArrayHelper.read (i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.ISQREngineInfoArrayHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return com.prilenor.one.services.publisher.idl.ISQREngineInfoArrayHelper.type ();
  }

}
