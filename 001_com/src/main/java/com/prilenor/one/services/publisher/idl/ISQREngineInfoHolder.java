/*
 * Holds one ISQREngineInfo as a Streamable for out and inout arguments, with reading, writing and
 * the TypeCode all delegated to ISQREngineInfoHelper; a null value is handed to the helper as it
 * is.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ISQREngineInfoHolder implements Streamable
{
  public ISQREngineInfo value = null;

  public ISQREngineInfoHolder()
  {
  }

  public ISQREngineInfoHolder(ISQREngineInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.read (i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.type ();
  }

}
