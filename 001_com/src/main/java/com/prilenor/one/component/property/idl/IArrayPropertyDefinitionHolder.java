package com.prilenor.one.component.property.idl;

/**
 * Streamable wrapper for out and inout parameters; _read replaces value, and value must be
 * non-null before _write because the helper reads its fields.
 */
public final class IArrayPropertyDefinitionHolder
    implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.property.idl.IArrayPropertyDefinition value;

  public IArrayPropertyDefinitionHolder ()
  {
  } // ctor

  public IArrayPropertyDefinitionHolder (com.prilenor.one.component.property.idl.IArrayPropertyDefinition initialValue)
  {
    value = initialValue;
  } // ctor

  /**
  ** read the value from the peer / stream.
    @param in The input stream used to read this value.
  **/
  public void _read (org.omg.CORBA.portable.InputStream in) {
    value = IArrayPropertyDefinitionHelper.read(in);
  } // _read

  /**
  ** write the value to the peer / stream.
    @param out The output stream used to write this value.
  **/
  public void _write (org.omg.CORBA.portable.OutputStream out) {
    IArrayPropertyDefinitionHelper.write(out,value);
  } // _write

  /**
  ** Return the type of the held value.
    @return The type of the value
  **/
  public org.omg.CORBA.TypeCode _type () {
    return IArrayPropertyDefinitionHelper.type();
  } // _type

} // class IArrayPropertyDefinitionHolder
