/*
 * Wraps one IProgramBaseInfo in a Streamable so it can be passed as an out or inout argument;
 * _read, _write and _type all delegate to IProgramBaseInfoHelper, so the wire format is exactly
 * that helper's.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Base Program Creation/Update Information
//

public final class IProgramBaseInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; calling _write while it is still null hands null to the helper, which throws
   * NullPointerException on the first field.
   */
  public com.prilenor.one.services.publisher.idl.IProgramBaseInfo value = null;

  public IProgramBaseInfoHolder ()
  {
  }

  public IProgramBaseInfoHolder (com.prilenor.one.services.publisher.idl.IProgramBaseInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.type ();
  }

}
