/*
 * Holds an IVersionedDocumentInfo reference so callers can receive it as an out or inout
 * parameter; _read swaps in a newly read struct, and _write and _type defer to
 * IVersionedDocumentInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedDocumentInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IVersionedDocumentInfo value;

  public IVersionedDocumentInfoHolder ()
  {
  }

  public IVersionedDocumentInfoHolder (IVersionedDocumentInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream _istream)
  {
    value = IVersionedDocumentInfoHelper.read(_istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _ostream)
  {
    IVersionedDocumentInfoHelper.write(_ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IVersionedDocumentInfoHelper.type();
  }

}
