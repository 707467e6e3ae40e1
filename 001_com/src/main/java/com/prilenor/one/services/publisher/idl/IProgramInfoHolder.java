/*
 * Streamable wrapper for an IProgramInfo used as an out or inout parameter; every method forwards
 * to IProgramInfoHelper, so the encoding is exactly that helper's.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update Information
//

public final class IProgramInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it with a freshly built struct rather than filling in an existing
   * one.
   */
  public com.prilenor.one.services.publisher.idl.IProgramInfo value = null;

  public IProgramInfoHolder ()
  {
  }

  public IProgramInfoHolder (com.prilenor.one.services.publisher.idl.IProgramInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IProgramInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IProgramInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IProgramInfoHelper.type ();
  }

}
