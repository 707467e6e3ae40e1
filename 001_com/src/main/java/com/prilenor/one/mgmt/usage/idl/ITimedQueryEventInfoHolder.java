/*
 * Holds one ITimedQueryEventInfo for out and inout arguments. _read, _write and _type call
 * ITimedQueryEventInfoHelper, so the layout is its four fields in order.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class ITimedQueryEventInfoHolder implements org.omg.CORBA.portable.Streamable{
  public com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo value;
  
  public ITimedQueryEventInfoHolder() {
  }
  
  public ITimedQueryEventInfoHolder(com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfo initialValue) {
    value = initialValue;
  }
  
  /**
   * Reads a fresh object and drops the previous value.
   */
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.ITimedQueryEventInfoHelper.type(); 
  }
}
