/*
 * Carries one IRequestContext as an out or inout argument, passing stream reads, writes and the
 * TypeCode through to IRequestContextHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder for IDL struct "IRequestContext"
 */


public final class IRequestContextHolder
	implements Streamable
{
  /**
   * Must be non-null before _write, because the helper reads each of its six fields; each _read
   * installs a new instance.
   */
  public IRequestContext value;


  public IRequestContextHolder ()
  {
  } // ctor


  public IRequestContextHolder (IRequestContext initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = IRequestContextHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    IRequestContextHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return IRequestContextHelper.type();
  } // _type


} // class IRequestContextHolder
