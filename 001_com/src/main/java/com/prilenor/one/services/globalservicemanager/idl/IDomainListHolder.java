/*
 * Streamable holder for an IDomain sequence (an IFederatedName array) used as an out or inout
 * argument; all of its work is done by IDomainListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.TypeCode;

final public class IDomainListHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Array replaced by _read and marshalled by _write.
	 */
	public IFederatedName[] value = null;

  public IDomainListHolder () {
  }

  public IDomainListHolder (final IFederatedName[] initial) {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in) {
    value = IDomainListHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out) {
    IDomainListHelper.write(out, value);
  }

  public TypeCode _type () {
    return IDomainListHelper.type();
  }
}
