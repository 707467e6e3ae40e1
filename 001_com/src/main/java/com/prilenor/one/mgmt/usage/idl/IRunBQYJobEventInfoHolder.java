/*
 * Holds one IRunBQYJobEventInfo so it can be passed as an out or inout argument. The ORB calls
 * _read, _write and _type, and each of them hands the work to IRunBQYJobEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunBQYJobEventInfoHolder implements org.omg.CORBA.portable.Streamable{
  public com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfo value;
  
  public IRunBQYJobEventInfoHolder() {
  }
  
  public IRunBQYJobEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfo initialValue) {
    value = initialValue;
  }
  
  /**
   * Replaces value with a new object decoded from the stream, rather than filling in the one
   * already held.
   */
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IRunBQYJobEventInfoHelper.type(); 
  }
}
