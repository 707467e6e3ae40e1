/*
 * Mutable box that lets an IAuthenticatedSubject be passed as an out or inout CORBA argument; the
 * ORB calls _read and _write, which defer to IAuthenticatedSubjectHelper so the stream layout is
 * defined in one place.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticatedSubjectHolder implements org.omg.CORBA.portable.Streamable {
  public com.prilenor.one.services.authentication.idl.IAuthenticatedSubject value;
  
  public IAuthenticatedSubjectHolder() {
  }
  
  public IAuthenticatedSubjectHolder(com.prilenor.one.services.authentication.idl.IAuthenticatedSubject initialValue) {
    value = initialValue;
  }
  
  /**
   * Replaces value with a newly built struct.
   */
  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = com.prilenor.one.services.authentication.idl.IAuthenticatedSubjectHelper.read(is);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream os) {
    com.prilenor.one.services.authentication.idl.IAuthenticatedSubjectHelper.write(os,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.services.authentication.idl.IAuthenticatedSubjectHelper.type();
  }
  
}
