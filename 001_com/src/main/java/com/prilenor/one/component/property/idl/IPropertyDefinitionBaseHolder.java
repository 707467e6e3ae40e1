package com.prilenor.one.component.property.idl;

/**
 * Streamable wrapper for out and inout parameters; _read replaces value, and _write needs value
 * non-null because the helper reads its fields.
 */
public final class IPropertyDefinitionBaseHolder
    implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.property.idl.IPropertyDefinitionBase value;

  public IPropertyDefinitionBaseHolder ()
  {
  } // ctor

  public IPropertyDefinitionBaseHolder (com.prilenor.one.component.property.idl.IPropertyDefinitionBase initialValue)
  {
    value = initialValue;
  } // ctor

  /**
  ** read the value from the peer / stream.
    @param in The input stream used to read this value.
  **/
  public void _read (org.omg.CORBA.portable.InputStream in) {
    value = IPropertyDefinitionBaseHelper.read(in);
  } // _read

  /**
  ** write the value to the peer / stream.
    @param out The output stream used to write this value.
  **/
  public void _write (org.omg.CORBA.portable.OutputStream out) {
    IPropertyDefinitionBaseHelper.write(out,value);
  } // _write

  /**
  ** Return the type of the held value.
    @return The type of the value
  **/
  public org.omg.CORBA.TypeCode _type () {
    return IPropertyDefinitionBaseHelper.type();
  } // _type

} // class IPropertyDefinitionBaseHolder
