/*
 * Holds one IRunGenericJobEventInfo for out and inout arguments. _read, _write and _type all call
 * IRunGenericJobEventInfoHelper, so the holder and a direct helper call produce the same bytes.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunGenericJobEventInfoHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until set by a constructor or by _read. Calling _write while it is null fails when the
   * helper reads s.runjobevent.
   */
  public com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo value;
  
  public IRunGenericJobEventInfoHolder() {
  }
  
  public IRunGenericJobEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfo initialValue) {
    value = initialValue;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IRunGenericJobEventInfoHelper.type(); 
  }
}
