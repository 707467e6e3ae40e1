/*
 * Wraps one mutable IFileDescriptionView for in-place streaming, sending _read, _write and _type
 * to IFileDescriptionViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IFileDescriptionViewHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read replaces it with a newly read view, and _write sends it as it stands.
   */
  public IFileDescriptionView value = null;

  public IFileDescriptionViewHolder ()
  {
  }

  public IFileDescriptionViewHolder (IFileDescriptionView initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IFileDescriptionViewHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IFileDescriptionViewHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IFileDescriptionViewHelper.type ();
  }

}
