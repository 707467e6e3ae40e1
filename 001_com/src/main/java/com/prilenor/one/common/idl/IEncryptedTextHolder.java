/*
 * Lets an IEncryptedText be passed as an out or inout argument. _read replaces value with a
 * freshly decoded struct, while _write and _type delegate to IEncryptedTextHelper.
 */
package com.prilenor.one.common.idl;

/**
 * A text value together with a flag telling whether it is encrypted.
 */
public final class IEncryptedTextHolder
  implements org.omg.CORBA.portable.Streamable{

  /**
   * Null until assigned or read.
   */
  public com.prilenor.one.common.idl.IEncryptedText value;

  public IEncryptedTextHolder() {}

  public IEncryptedTextHolder(com.prilenor.one.common.idl.IEncryptedText initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IEncryptedTextHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IEncryptedTextHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IEncryptedTextHelper.type();
  }
} // class IEncryptedTextHolder
