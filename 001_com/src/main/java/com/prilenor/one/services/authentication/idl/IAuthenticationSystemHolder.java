/*
 * Holder for passing an IAuthenticationSystem as an out or inout argument. _read replaces value
 * with a freshly decoded instance, and _write encodes the current value; both go through
 * IAuthenticationSystemHelper.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationSystemHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.authentication.idl.IAuthenticationSystem value;

  public IAuthenticationSystemHolder() {}

  public IAuthenticationSystemHolder(com.prilenor.one.services.authentication.idl.IAuthenticationSystem initial) { value = initial; }

  public void _read(org.omg.CORBA.portable.InputStream r) 
  {
    value = com.prilenor.one.services.authentication.idl.IAuthenticationSystemHelper.read(r);
  }

  public void _write(org.omg.CORBA.portable.OutputStream w) 
  {
    com.prilenor.one.services.authentication.idl.IAuthenticationSystemHelper.write(w,value);
  }

  /**
   * Reports the struct TypeCode built by the helper, so the holder describes the same type it
   * streams.
   */
  public org.omg.CORBA.TypeCode _type() 
  {
    return com.prilenor.one.services.authentication.idl.IAuthenticationSystemHelper.type();
  }
}
