/*
 * Wraps one IBQYSectionInfo in a Streamable so the ORB can fill or send it in place, as with an
 * out or inout argument. _read replaces value with a newly read object, and _write sends the
 * current one through IBQYSectionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYSectionInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IBQYSectionInfo value = null;

  public IBQYSectionInfoHolder ()
  {
  }

  public IBQYSectionInfoHolder (IBQYSectionInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.type ();
  }

}
