/*
 * Holds a mutable IDmuSectionView array so it can be streamed in place, delegating read, write and
 * the type code to IDmuSectionViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDmuSectionViewListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * _read replaces this with a fresh array sized from the stream, and _write needs it non-null
   * because the helper reads its length first.
   */
  public IDmuSectionView value[] = null;

  public IDmuSectionViewListHolder ()
  {
  }

  public IDmuSectionViewListHolder (IDmuSectionView[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IDmuSectionViewListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IDmuSectionViewListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IDmuSectionViewListHelper.type ();
  }

}
