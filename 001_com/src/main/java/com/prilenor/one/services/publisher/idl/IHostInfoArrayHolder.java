/*
 * Wrapper for an IHostInfo array that lets it pass as an out or inout parameter; reading, writing
 * and type lookup are handed to IHostInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IHostInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; _write needs it non-null because the helper reads its length.
   */
  public com.prilenor.one.services.publisher.idl.IHostInfo[] value = null;

  public IHostInfoArrayHolder ()
  {
  }

  public IHostInfoArrayHolder (com.prilenor.one.services.publisher.idl.IHostInfo[] initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IHostInfoArrayHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IHostInfoArrayHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IHostInfoArrayHelper.type ();
  }
}
