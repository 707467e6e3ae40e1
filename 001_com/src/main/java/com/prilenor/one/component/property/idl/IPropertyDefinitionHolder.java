package com.prilenor.one.component.property.idl;

/**
 * Streamable wrapper for out and inout parameters; _read replaces value, and value must be
 * non-null before _write.
 */
public final class IPropertyDefinitionHolder
    implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.property.idl.IPropertyDefinition value;

  public IPropertyDefinitionHolder ()
  {
  } // ctor

  public IPropertyDefinitionHolder (com.prilenor.one.component.property.idl.IPropertyDefinition initialValue)
  {
    value = initialValue;
  } // ctor

  /**
  ** read the value from the peer / stream.
    @param in The input stream used to read this value.
  **/
  public void _read (org.omg.CORBA.portable.InputStream in) {
    value = IPropertyDefinitionHelper.read(in);
  } // _read

  /**
  ** write the value to the peer / stream.
    @param out The output stream used to write this value.
  **/
  public void _write (org.omg.CORBA.portable.OutputStream out) {
    IPropertyDefinitionHelper.write(out,value);
  } // _write

  /**
  ** Return the type of the held value.
    @return The type of the value
  **/
  public org.omg.CORBA.TypeCode _type () {
    return IPropertyDefinitionHelper.type();
  } // _type

} // class IPropertyDefinitionHolder
