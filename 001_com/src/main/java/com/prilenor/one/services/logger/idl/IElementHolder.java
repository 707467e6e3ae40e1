/*
 * Holds one IElement for out and inout parameters, delegating streaming and TypeCode lookup to
 * IElementHelper.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Description of information structured according to 
 * an XML schema.
 *
 */
public final class IElementHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.logger.idl.IElement value;

  public IElementHolder()
  {
  }

  public IElementHolder(com.prilenor.one.services.logger.idl.IElement __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Replaces value with a new instance read from the stream, so earlier references are not
    // updated.
    value = com.prilenor.one.services.logger.idl.IElementHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IElementHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IElementHelper.type();
  }

}
