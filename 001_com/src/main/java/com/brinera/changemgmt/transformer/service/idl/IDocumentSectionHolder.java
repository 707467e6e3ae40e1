/*
 * Wraps one mutable IDocumentSection so it can be streamed in place, forwarding _read, _write and
 * _type to IDocumentSectionHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDocumentSectionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * _read replaces this reference with a newly built struct rather than filling in the existing
   * one.
   */
  public IDocumentSection value = null;

  public IDocumentSectionHolder ()
  {
  }

  public IDocumentSectionHolder (IDocumentSection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IDocumentSectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IDocumentSectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IDocumentSectionHelper.type ();
  }

}
