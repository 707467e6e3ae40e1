/*
 * Carries an IBusinessObject reference as an in/out parameter value, with reading, writing and
 * typing done through IBusinessObjectHelper.
 */
package com.prilenor.one.services.idl;

public final class IBusinessObjectHolder
      implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and mutable; null until set, and _read replaces it.
   */
  public IBusinessObject value;

  public IBusinessObjectHolder()
  {
  }

  public IBusinessObjectHolder (IBusinessObject initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = IBusinessObjectHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    IBusinessObjectHelper.write (out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IBusinessObjectHelper.type ();
  }

}
