/*
 * Holds an ILSM reference in its public value field for out and inout parameters. _read narrows
 * the incoming reference through ILSMHelper, so value ends up as null, an ILSM, or a new
 * _ILSMStub.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILSMHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.ILSM value = null;

  public ILSMHolder ()
  {
  }

  public ILSMHolder (com.prilenor.one.services.globalservicemanager.idl.ILSM initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.globalservicemanager.idl.ILSMHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILSMHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.globalservicemanager.idl.ILSMHelper.type ();
  }

}
