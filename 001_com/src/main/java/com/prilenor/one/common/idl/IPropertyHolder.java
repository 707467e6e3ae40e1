/*
 * Holds one IProperty for out and inout parameters, with reading, writing and the TypeCode all
 * delegated to IPropertyHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder for IDL struct "IProperty"
 */


public final class IPropertyHolder
	implements Streamable
{
  /**
   * Must be set before _write, because the helper reads its name and value fields.
   */
  public IProperty value;


  public IPropertyHolder ()
  {
  } // ctor


  public IPropertyHolder (IProperty initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = IPropertyHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    IPropertyHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return IPropertyHelper.type();
  } // _type


} // class IPropertyHolder
