/*
 * Mutable box for an ISearchKeywordProviderService reference, used where CORBA passes a value out
 * or in-out. _read and _write marshal value through ISearchKeywordProviderServiceHelper, and _type
 * reports its interface TypeCode.
 */
package com.brinera.wsearch.keywords.service.idl;

public final class ISearchKeywordProviderServiceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; writing it then sends a nil object reference, and reading one back yields null
   * through narrow.
   */
  public com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService value = null;

  public ISearchKeywordProviderServiceHolder ()
  {
  }

  public ISearchKeywordProviderServiceHolder (com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper.type ();
  }

}
