/*
 * Streamable holder for an IDomainContextInfo array used as an out or inout argument; every
 * operation is forwarded to IDomainContextInfoListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

final public class IDomainContextInfoListHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * The array that _read replaces with a freshly read one and that _write sends.
	 */
	public IDomainContextInfo[] value = null;

  public IDomainContextInfoListHolder () {
  }

  public IDomainContextInfoListHolder (final IDomainContextInfo[] initial) {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in) {
    value = IDomainContextInfoListHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out) {
    IDomainContextInfoListHelper.write(out, value);
  }

  public TypeCode _type () {
    return IDomainContextInfoListHelper.type();
  }
}
