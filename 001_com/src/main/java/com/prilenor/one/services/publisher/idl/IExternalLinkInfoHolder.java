/*
 * Box holding a single IExternalLinkInfo for out and inout parameters. Reading, writing and the
 * TypeCode all go through IExternalLinkInfoHelper, so the holder shares that helper's field order.
 */
package com.prilenor.one.services.publisher.idl;

public final class IExternalLinkInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until the constructor or _read sets it.
   */
  public com.prilenor.one.services.publisher.idl.IExternalLinkInfo value = null;

  public IExternalLinkInfoHolder ()
  {
  }

  public IExternalLinkInfoHolder (com.prilenor.one.services.publisher.idl.IExternalLinkInfo initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.type ();
  }
}
