/*
 * Wraps one INetAddress so it can be passed as an out or inout argument, with _read, _write and
 * _type all delegating to INetAddressHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder for IDL struct "INetAddress"
 */


public final class INetAddressHolder
	implements Streamable
{
  /**
   * Null after the no-argument constructor and must be set before _write, because the helper reads
   * its fields; each _read replaces it with a new instance.
   */
  public INetAddress value;


  public INetAddressHolder ()
  {
  } // ctor


  public INetAddressHolder (INetAddress initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = INetAddressHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    INetAddressHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return INetAddressHelper.type();
  } // _type


} // class INetAddressHolder
