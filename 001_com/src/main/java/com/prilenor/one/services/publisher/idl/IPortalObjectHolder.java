/*
 * Wraps a single IPortalObject so it can be passed as a CORBA out or inout argument; _read, _write
 * and _type all hand off to IPortalObjectHelper, and value is null until it is set or read.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPortalObjectHolder implements org.omg.CORBA.portable.Streamable
{
  public IPortalObject value = null;

  public IPortalObjectHolder ()
  {
  }

  public IPortalObjectHolder (IPortalObject initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IPortalObjectHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IPortalObjectHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IPortalObjectHelper.type ();
  }

}
