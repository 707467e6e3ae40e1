/*
 * Streamable wrapper around one ISQRJobInfo for out and inout parameters; _read overwrites value
 * with a struct decoded by ISQRJobInfoHelper, _write encodes the current value, and _type returns
 * the helper's cached TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ISQRJobInfoHolder implements Streamable
{
  public ISQRJobInfo value = null;

  public ISQRJobInfoHolder()
  {
  }

  public ISQRJobInfoHolder(ISQRJobInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.read (i);
    
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.type ();
  }

}
