/*
 * Holds an IVersionedCollectionInfo reference so it can be passed as an out or inout parameter;
 * _read overwrites value with a freshly read struct, while _write and _type defer to
 * IVersionedCollectionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedCollectionInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IVersionedCollectionInfo value;

  public IVersionedCollectionInfoHolder ()
  {
  }

  public IVersionedCollectionInfoHolder (IVersionedCollectionInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream _istream)
  {
    value = IVersionedCollectionInfoHelper.read(_istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _ostream)
  {
    IVersionedCollectionInfoHelper.write(_ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IVersionedCollectionInfoHelper.type();
  }

}
