/*
 * Boxes an IActionItemView so it can travel as a CORBA out or inout parameter. Stream reads,
 * writes and the TypeCode are all delegated to IActionItemViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionItemViewHolder implements org.omg.CORBA.portable.Streamable
{
  public com.brinera.changemgmt.transformer.service.idl.IActionItemView value = null;

  public IActionItemViewHolder ()
  {
  }

  /**
   * Stores the given view as is; a null here must be replaced before _write is called.
   */
  public IActionItemViewHolder (com.brinera.changemgmt.transformer.service.idl.IActionItemView initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The read result replaces whatever value was held before.
    value = com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.type ();
  }

}
