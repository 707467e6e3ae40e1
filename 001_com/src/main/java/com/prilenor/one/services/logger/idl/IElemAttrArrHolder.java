/*
 * Holds an IElemAttr array for out and inout parameters. _read, _write and _type all defer to
 * IElemAttrArrHelper, so the sequence layout lives there.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of key-value paramaters, e.g. attributes of 
 * an element.
 *
 */
public final class IElemAttrArrHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.logger.idl.IElemAttr[] value;

  public IElemAttrArrHolder()
  {
  }

  public IElemAttrArrHolder(com.prilenor.one.services.logger.idl.IElemAttr[] __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Assigns a new array instead of filling the old one, so other references keep the previous
    // contents.
    value = com.prilenor.one.services.logger.idl.IElemAttrArrHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IElemAttrArrHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IElemAttrArrHelper.type();
  }
}
