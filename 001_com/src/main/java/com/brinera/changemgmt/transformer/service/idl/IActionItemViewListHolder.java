/*
 * Holds an IActionItemView array in the standard CORBA Streamable holder form used for out and
 * inout parameters; _read, _write and _type all delegate to IActionItemViewListHelper, and value
 * is null until assigned or read.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionItemViewListHolder implements org.omg.CORBA.portable.Streamable
{
  public IActionItemView value[] = null;

  public IActionItemViewListHolder()
  {
  }

  public IActionItemViewListHolder(IActionItemView[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IActionItemViewListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IActionItemViewListHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IActionItemViewListHelper.type();
  }

}
