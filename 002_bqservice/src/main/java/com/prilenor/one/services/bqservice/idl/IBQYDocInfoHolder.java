/*
 * Carries one IBQYDocInfo for out and inout parameters, and hands stream reading, writing and the
 * TypeCode to IBQYDocInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * BQY info.
 */
public final class IBQYDocInfoHolder implements Streamable{
  
  public IBQYDocInfo value;

    public IBQYDocInfoHolder()
  {
  }

  public IBQYDocInfoHolder(IBQYDocInfo value)
  {
    this.value = value;
  }

  public void _read(InputStream s)
  {
    // Replaces value with a new instance decoded from the stream.
    value = IBQYDocInfoHelper.read(s);
  }

  public void _write(OutputStream s)
  {
    IBQYDocInfoHelper.write(s,value);
  }

  public TypeCode _type()
  {
    return IBQYDocInfoHelper.type();
  }
}
