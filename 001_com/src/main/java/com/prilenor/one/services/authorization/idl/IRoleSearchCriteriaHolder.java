/*
 * Wraps an IRoleSearchCriteria for CORBA out or inout parameters. Its stream reads, stream writes
 * and type code are delegated to IRoleSearchCriteriaHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleSearchCriteriaHolder implements org.omg.CORBA.portable.Streamable {

  public IRoleSearchCriteria value;

  public IRoleSearchCriteriaHolder() {
  }

  public IRoleSearchCriteriaHolder(IRoleSearchCriteria initialValue) {
    this.value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    this.value = IRoleSearchCriteriaHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    IRoleSearchCriteriaHelper.write(o,this.value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IRoleSearchCriteriaHelper.type();
  }

}
