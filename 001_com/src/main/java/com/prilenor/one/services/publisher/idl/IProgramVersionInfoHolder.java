/*
 * Streamable wrapper that carries an IProgramVersionInfo as an out or inout argument; reading,
 * writing and type reporting all forward to IProgramVersionInfoHelper, so nested base program data
 * is streamed in that helper's order.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update information, including
//          Basic Versioning Information and Base Program Information
//

public final class IProgramVersionInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default; _write with a null value fails with NullPointerException when the helper
   * dereferences its fields.
   */
  public com.prilenor.one.services.publisher.idl.IProgramVersionInfo value = null;

  public IProgramVersionInfoHolder ()
  {
  }

  public IProgramVersionInfoHolder (com.prilenor.one.services.publisher.idl.IProgramVersionInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.type ();
  }

}
