/*
 * Wraps one IPortalPropertiesInfo as a CORBA Streamable for out and inout arguments; _read
 * replaces value with a newly decoded struct, _write and _type use IPortalPropertiesInfoHelper,
 * and value is null until set.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPortalPropertiesInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IPortalPropertiesInfo value = null;

  public IPortalPropertiesInfoHolder ()
  {
  }

  public IPortalPropertiesInfoHolder (IPortalPropertiesInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IPortalPropertiesInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IPortalPropertiesInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IPortalPropertiesInfoHelper.type ();
  }

} // end IPortalPropertiesInfoHolder
