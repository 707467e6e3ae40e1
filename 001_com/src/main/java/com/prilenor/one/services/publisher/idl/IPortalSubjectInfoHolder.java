/*
 * Wraps one IPortalSubjectInfo as a CORBA Streamable for out and inout arguments, handing _read,
 * _write and _type to IPortalSubjectInfoHelper; value is null until set or read.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPortalSubjectInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IPortalSubjectInfo value = null;

  public IPortalSubjectInfoHolder ()
  {
  }

  public IPortalSubjectInfoHolder (IPortalSubjectInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IPortalSubjectInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IPortalSubjectInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IPortalSubjectInfoHelper.type ();
  }

} // end IPortalSubjectInfoHolder
