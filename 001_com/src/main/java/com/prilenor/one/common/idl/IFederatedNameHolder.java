/*
 * Holds a reference to an IFederatedName for out and inout parameters. _read swaps in a new struct
 * decoded by IFederatedNameHelper, while _write and _type pass the current value and TypeCode
 * through that helper.
 */
package com.prilenor.one.common.idl;

/**
 * A full federated name with its domain id and virtual folder id.
 */
public final class IFederatedNameHolder
  implements org.omg.CORBA.portable.Streamable{

  public com.prilenor.one.common.idl.IFederatedName value;

  public IFederatedNameHolder() {}

  public IFederatedNameHolder(com.prilenor.one.common.idl.IFederatedName initialValue) {value = initialValue;}

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.common.idl.IFederatedNameHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.common.idl.IFederatedNameHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.common.idl.IFederatedNameHelper.type();
  }
} // class IFederatedNameHolder
