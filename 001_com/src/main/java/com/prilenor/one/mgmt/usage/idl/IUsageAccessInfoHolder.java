/*
 * Holds one IUsageAccessInfo for out and inout arguments. Each method passes its work to
 * IUsageAccessInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IUsageAccessInfoHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null by default. _write needs a non-null value, because the helper reads its fields directly.
   */
  public com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo value;
  
  public IUsageAccessInfoHolder() {
  }
  
  public IUsageAccessInfoHolder(com.prilenor.one.mgmt.usage.idl.IUsageAccessInfo initialValue) {
    value = initialValue;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = com.prilenor.one.mgmt.usage.idl.IUsageAccessInfoHelper.read(i); 
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    com.prilenor.one.mgmt.usage.idl.IUsageAccessInfoHelper.write(o,value); 
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IUsageAccessInfoHelper.type(); 
  }
}
