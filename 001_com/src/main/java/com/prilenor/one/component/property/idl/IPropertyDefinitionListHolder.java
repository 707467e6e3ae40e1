package com.prilenor.one.component.property.idl;

/**
 * Streamable wrapper for out and inout sequence parameters; value must be non-null before _write,
 * and _read replaces the whole array.
 */
public final class IPropertyDefinitionListHolder
    implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.property.idl.IPropertyDefinition value[];

  public IPropertyDefinitionListHolder ()
  {
  } // ctor

  public IPropertyDefinitionListHolder (com.prilenor.one.component.property.idl.IPropertyDefinition[] initialValue)
  {
    value = initialValue;
  } // ctor

  /**
  ** read the value from the peer / stream.
    @param in The input stream used to read this value.
  **/
  public void _read (org.omg.CORBA.portable.InputStream in) {
    value = IPropertyDefinitionListHelper.read(in);
  } // _read

  /**
  ** write the value to the peer / stream.
    @param out The output stream used to write this value.
  **/
  public void _write (org.omg.CORBA.portable.OutputStream out) {
    IPropertyDefinitionListHelper.write(out,value);
  } // _write

  /**
  ** Return the type of the held value.
    @return The type of the value
  **/
  public org.omg.CORBA.TypeCode _type () {
    return IPropertyDefinitionListHelper.type();
  } // _type

} // class IPropertyDefinitionListHolder
