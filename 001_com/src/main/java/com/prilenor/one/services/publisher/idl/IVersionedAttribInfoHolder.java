/*
 * Holds an IVersionedAttribInfo reference for use as an out or inout parameter; _read replaces
 * value with a newly built struct, and _write and _type hand off to IVersionedAttribInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedAttribInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IVersionedAttribInfo value;

  public IVersionedAttribInfoHolder ()
  {
  }

  public IVersionedAttribInfoHolder (IVersionedAttribInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream _istream)
  {
    value = IVersionedAttribInfoHelper.read(_istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _ostream)
  {
    IVersionedAttribInfoHelper.write(_ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IVersionedAttribInfoHelper.type();
  }

}
