/*
 * Holds one IElemAttr for out and inout parameters, delegating streaming and TypeCode lookup to
 * IElemAttrHelper.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Name-Value represent the attributes of an element.
 *
 */
public final class IElemAttrHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.logger.idl.IElemAttr value;

  public IElemAttrHolder()
  {
  }

  public IElemAttrHolder(com.prilenor.one.services.logger.idl.IElemAttr __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Stores a fresh instance from the stream, so earlier references to value keep their old
    // contents.
    value = com.prilenor.one.services.logger.idl.IElemAttrHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IElemAttrHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IElemAttrHelper.type();
  }

}
