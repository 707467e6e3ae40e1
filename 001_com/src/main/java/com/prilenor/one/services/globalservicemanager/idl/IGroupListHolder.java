/*
 * Holds an IGroupList array in its public value field for out and inout parameters, reading and
 * writing it through IGroupListHelper; _read replaces the whole array rather than filling the
 * existing one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IGroupListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.common.idl.IFederatedName value[] = null;

  public IGroupListHolder ()
  {
  }

  public IGroupListHolder (com.prilenor.one.common.idl.IFederatedName[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.globalservicemanager.idl.IGroupListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.globalservicemanager.idl.IGroupListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.globalservicemanager.idl.IGroupListHelper.type ();
  }

}
