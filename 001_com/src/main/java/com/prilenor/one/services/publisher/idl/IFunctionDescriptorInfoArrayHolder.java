/*
 * Box for an IFunctionDescriptorInfo array, used where an operation passes the array through an
 * out or inout parameter. _read replaces the whole array, and _write and _type delegate to
 * IFunctionDescriptorInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IFunctionDescriptorInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _write needs a non-null array because the helper reads its length.
   */
  public com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] value = null;

  public IFunctionDescriptorInfoArrayHolder ()
  {
  }

  public IFunctionDescriptorInfoArrayHolder (com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoArrayHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoArrayHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoArrayHelper.type ();
  }
}
