/*
 * Carries one IPrefetchAdvice as an out or inout argument, delegating marshalling and the TypeCode
 * to IPrefetchAdviceHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPrefetchAdviceHolder
	implements Streamable
{
  /**
   * Must be non-null before _write, which calls value() on it; _read replaces it with one of the
   * shared constants.
   */
  public IPrefetchAdvice value;


  public IPrefetchAdviceHolder ()
  {
  } // ctor


  public IPrefetchAdviceHolder (IPrefetchAdvice initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = IPrefetchAdviceHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    IPrefetchAdviceHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return IPrefetchAdviceHelper.type();
  } // _type


} // class IPrefetchAdviceHolder
