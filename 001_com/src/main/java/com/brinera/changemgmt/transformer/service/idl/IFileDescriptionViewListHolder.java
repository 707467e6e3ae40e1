/*
 * Holds a mutable IFileDescriptionView array so it can be streamed in place, with all the work
 * forwarded to IFileDescriptionViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IFileDescriptionViewListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * _read replaces the whole array; a stream count of 0 gives an empty array, not null.
   */
  public IFileDescriptionView value[] = null;

  public IFileDescriptionViewListHolder ()
  {
  }

  public IFileDescriptionViewListHolder (IFileDescriptionView[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IFileDescriptionViewListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IFileDescriptionViewListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IFileDescriptionViewListHelper.type ();
  }

}
