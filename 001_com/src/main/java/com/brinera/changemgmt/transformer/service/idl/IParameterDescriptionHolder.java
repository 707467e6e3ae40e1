/*
 * Wraps one mutable IParameterDescription so it can be streamed in place, handing _read, _write
 * and _type to IParameterDescriptionHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IParameterDescriptionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _write passes it unchanged to the helper, which reads its fields directly.
   */
  public IParameterDescription value = null;

  public IParameterDescriptionHolder ()
  {
  }

  public IParameterDescriptionHolder (IParameterDescription initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IParameterDescriptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IParameterDescriptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IParameterDescriptionHelper.type ();
  }

}
