/*
 * Wraps one mutable IDmuSectionView so the ORB can stream it in place, with reading, writing and
 * the type code all delegated to IDmuSectionViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDmuSectionViewHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by a constructor, by _read or by the caller directly.
   */
  public IDmuSectionView value = null;

  public IDmuSectionViewHolder ()
  {
  }

  public IDmuSectionViewHolder (IDmuSectionView initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IDmuSectionViewHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IDmuSectionViewHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IDmuSectionViewHelper.type ();
  }

}
