package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of data elements for XML, where each 
 * element corresponds to a node in an XML tree.
 *
 */
public final class IElementArrHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Out/inout holder for an element array; value must be non-null when written, since the helper
   * writes its length first.
   */
  public com.prilenor.one.services.logger.idl.IElement[] value;

  public IElementArrHolder()
  {
  }

  public IElementArrHolder(com.prilenor.one.services.logger.idl.IElement[] __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = com.prilenor.one.services.logger.idl.IElementArrHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IElementArrHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IElementArrHelper.type();
  }

}
