/*
 * Wraps an IActionItemResultPage in a mutable box so it can be passed as a CORBA out or inout
 * parameter. _read, _write and _type all delegate to IActionItemResultPageHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionItemResultPageHolder implements org.omg.CORBA.portable.Streamable
{
  public com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage value = null;

  public IActionItemResultPageHolder ()
  {
  }

  public IActionItemResultPageHolder (com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly read page, discarding the previous one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.brinera.changemgmt.transformer.service.idl.IActionItemResultPageHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here, since the helper reads its fields.
    com.brinera.changemgmt.transformer.service.idl.IActionItemResultPageHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.brinera.changemgmt.transformer.service.idl.IActionItemResultPageHelper.type ();
  }

}
