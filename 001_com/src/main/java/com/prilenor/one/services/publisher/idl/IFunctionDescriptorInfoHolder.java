/*
 * Holds one IFunctionDescriptorInfo in a mutable field so it can serve as an out or inout
 * argument. The three Streamable methods forward to IFunctionDescriptorInfoHelper, giving the
 * holder the same wire layout and TypeCode as the helper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IFunctionDescriptorInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until the constructor or _read assigns it.
   */
  public com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo value = null;

  public IFunctionDescriptorInfoHolder ()
  {
  }

  public IFunctionDescriptorInfoHolder (com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.type ();
  }
}
