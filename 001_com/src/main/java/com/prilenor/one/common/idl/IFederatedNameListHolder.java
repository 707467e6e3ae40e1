/*
 * Carries an IFederatedName array for out and inout arguments. _read replaces value with a newly
 * sized array decoded by IFederatedNameListHelper, and _write sends the current array's length and
 * elements through the same helper.
 */
package com.prilenor.one.common.idl;

public final class IFederatedNameListHolder
  implements org.omg.CORBA.portable.Streamable{

  public com.prilenor.one.common.idl.IFederatedName[] value;

  public IFederatedNameListHolder() {}

  public IFederatedNameListHolder(com.prilenor.one.common.idl.IFederatedName[] initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IFederatedNameListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IFederatedNameListHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IFederatedNameListHelper.type();
  }
} // class IFederatedNameListHolder
