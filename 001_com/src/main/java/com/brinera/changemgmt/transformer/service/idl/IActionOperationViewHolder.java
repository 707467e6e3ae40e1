/*
 * Streamable holder wrapping one IActionOperationView for CORBA out or inout use; reading, writing
 * and TypeCode lookup all go through IActionOperationViewHelper, and value starts null.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionOperationViewHolder implements org.omg.CORBA.portable.Streamable
{
  public IActionOperationView value = null;

  public IActionOperationViewHolder()
  {
  }

  public IActionOperationViewHolder(IActionOperationView initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IActionOperationViewHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IActionOperationViewHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IActionOperationViewHelper.type();
  }

}
