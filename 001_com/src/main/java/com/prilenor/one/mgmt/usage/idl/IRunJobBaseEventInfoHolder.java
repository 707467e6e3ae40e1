/*
 * Holds one IRunJobBaseEventInfo for out and inout arguments. Every method calls
 * IRunJobBaseEventInfoHelper, so the stream layout is the helper's two fields in order.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunJobBaseEventInfoHolder implements org.omg.CORBA.portable.Streamable{
  public com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo value;
  
  public IRunJobBaseEventInfoHolder() {
  }
  
  public IRunJobBaseEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo initialValue) {
    value = initialValue;
  }
  
  /**
   * Builds a fresh object from the stream and discards any earlier value.
   */
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfoHelper.type(); 
  }
}
