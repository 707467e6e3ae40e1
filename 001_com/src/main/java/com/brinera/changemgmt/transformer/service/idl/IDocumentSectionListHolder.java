/*
 * Holds a mutable IDocumentSection array for in-place streaming, forwarding reading, writing and
 * the type code to IDocumentSectionListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDocumentSectionListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be non-null before _write, since the helper reads its length first; _read swaps in a new
   * array.
   */
  public IDocumentSection value[] = null;

  public IDocumentSectionListHolder ()
  {
  }

  public IDocumentSectionListHolder (IDocumentSection[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IDocumentSectionListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IDocumentSectionListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IDocumentSectionListHelper.type ();
  }

}
