/*
 * Holds a reference to an IVersionedDocumentInfo array for out or inout parameters, handing
 * streaming and the alias TypeCode to IVersionedDocumentInfoArrayHelper; _read replaces the array
 * reference instead of filling the existing array.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedDocumentInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public IVersionedDocumentInfo[] value;

  public IVersionedDocumentInfoArrayHolder ()
  {
  }

  public IVersionedDocumentInfoArrayHolder (IVersionedDocumentInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream _istream)
  {
    value = IVersionedDocumentInfoArrayHelper.read(_istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _ostream)
  {
    IVersionedDocumentInfoArrayHelper.write(_ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IVersionedDocumentInfoArrayHelper.type();
  }

}
