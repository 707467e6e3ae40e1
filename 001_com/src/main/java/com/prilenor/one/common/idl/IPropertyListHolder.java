/*
 * Holds an IProperty array for out and inout parameters, while IPropertyListHelper does the
 * marshalling and supplies the alias TypeCode.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder for IDL alias "IPropertyList"
 */


public final class IPropertyListHolder
	implements Streamable
{
  /**
   * _read replaces this with a newly built array, and it must be non-null before _write, which
   * reads its length first.
   */
  public IProperty[] value;


  public IPropertyListHolder ()
  {
  } // ctor


  public IPropertyListHolder (IProperty[] initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = IPropertyListHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    IPropertyListHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return IPropertyListHelper.type();
  } // _type


} // class IPropertyListHolder
