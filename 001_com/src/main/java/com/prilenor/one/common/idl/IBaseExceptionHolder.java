/*
 * Holds an IBaseException reference for out or inout passing. Reading, writing and the TypeCode
 * all go through IBaseExceptionHelper, and _read replaces value with a new instance.
 */
package com.prilenor.one.common.idl;

public final class IBaseExceptionHolder implements org.omg.CORBA.portable.Streamable{

  public com.prilenor.one.common.idl.IBaseException value;

  public IBaseExceptionHolder() {}

  public IBaseExceptionHolder(com.prilenor.one.common.idl.IBaseException initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IBaseExceptionHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IBaseExceptionHelper.type();
  }
} // class IBaseExceptionHolder
