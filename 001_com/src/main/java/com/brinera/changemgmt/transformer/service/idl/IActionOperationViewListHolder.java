/*
 * Streamable holder for an IActionOperationView array, so a whole list can be an out or inout
 * CORBA argument; all marshalling and the TypeCode come from IActionOperationViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionOperationViewListHolder implements org.omg.CORBA.portable.Streamable
{
  public IActionOperationView value[] = null;

  public IActionOperationViewListHolder()
  {
  }

  public IActionOperationViewListHolder(IActionOperationView[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IActionOperationViewListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IActionOperationViewListHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IActionOperationViewListHelper.type();
  }

}
