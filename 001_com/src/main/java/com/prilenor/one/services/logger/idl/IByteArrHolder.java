/*
 * Wraps a byte array in a mutable Streamable so it can travel as an out or inout argument.
 * Reading, writing and TypeCode lookup all go through IByteArrHelper.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * The array of bytes
 *
 */
public final class IByteArrHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;

  public IByteArrHolder()
  {
  }

  public IByteArrHolder(byte[] __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Replaces the reference with a newly read array rather than filling the old one.
    value = com.prilenor.one.services.logger.idl.IByteArrHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IByteArrHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IByteArrHelper.type();
  }

}
