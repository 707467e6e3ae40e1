/*
 * Streamable holder for a single IActionOperationResultPage, so it can be passed as a CORBA out or
 * inout argument; _read replaces value, _write sends it, and both rely on
 * IActionOperationResultPageHelper for the wire format and the TypeCode.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionOperationResultPageHolder implements org.omg.CORBA.portable.Streamable
{
  public IActionOperationResultPage value = null;

  public IActionOperationResultPageHolder()
  {
  }

  public IActionOperationResultPageHolder(IActionOperationResultPage initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IActionOperationResultPageHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IActionOperationResultPageHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IActionOperationResultPageHelper.type();
  }

}
