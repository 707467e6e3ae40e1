/*
 * Mutable box that lets an IAuthenticationManager reference be passed as an out or inout CORBA
 * argument; _read and _write defer to IAuthenticationManagerHelper, so a value that is read
 * arrives already narrowed.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationManagerHolder implements org.omg.CORBA.portable.Streamable {
  public com.prilenor.one.services.authentication.idl.IAuthenticationManager value;
  
  public IAuthenticationManagerHolder() {
  }
  
  public IAuthenticationManagerHolder(com.prilenor.one.services.authentication.idl.IAuthenticationManager initialValue) {
    value = initialValue;
  }
  
  /**
   * Replaces value with the narrowed reference, which may be null.
   */
  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = com.prilenor.one.services.authentication.idl.IAuthenticationManagerHelper.read(is);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream os) {
    com.prilenor.one.services.authentication.idl.IAuthenticationManagerHelper.write(os,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.services.authentication.idl.IAuthenticationManagerHelper.type();
  }
  
}
