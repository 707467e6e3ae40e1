/*
 * Holds one IRunSQRJobEventInfo for out and inout arguments. _read, _write and _type each call
 * IRunSQRJobEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunSQRJobEventInfoHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null by default. _write with a null value fails inside the helper when it reads s.runjobevent.
   */
  public com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo value;
  
  public IRunSQRJobEventInfoHolder() {
  }
  
  public IRunSQRJobEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfo initialValue) {
    value = initialValue;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IRunSQRJobEventInfoHelper.type(); 
  }
}
