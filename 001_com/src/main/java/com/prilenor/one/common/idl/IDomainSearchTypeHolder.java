/*
 * Carries an IDomainSearchType reference for out and inout parameters, reading, writing and
 * describing it only through IDomainSearchTypeHelper. value must be set before _write, since the
 * helper calls value() on it.
 */
package com.prilenor.one.common.idl;

public final class IDomainSearchTypeHolder
  implements org.omg.CORBA.portable.Streamable{

  public com.prilenor.one.common.idl.IDomainSearchType value;

  public IDomainSearchTypeHolder() {}

  public IDomainSearchTypeHolder(com.prilenor.one.common.idl.IDomainSearchType initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IDomainSearchTypeHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IDomainSearchTypeHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IDomainSearchTypeHelper.type();
  }
} // class IDomainSearchTypeHolder
