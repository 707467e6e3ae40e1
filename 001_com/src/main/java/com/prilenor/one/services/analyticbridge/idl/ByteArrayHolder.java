/*
 * Carries a byte array as a CORBA out parameter: the operation fills value, and _read and _write
 * move it through ByteArrayHelper's length-prefixed octet format.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.TypeCode;

public final class ByteArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;
  public ByteArrayHolder ()
  {
  }
  public ByteArrayHolder (byte[] initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ByteArrayHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ByteArrayHelper.write (o,value);
  }
  public TypeCode _type ()
  {
    return ByteArrayHelper.type ();
  }
}
