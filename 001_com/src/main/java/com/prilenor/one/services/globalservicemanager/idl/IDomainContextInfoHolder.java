/*
 * Streamable holder that lets an IDomainContextInfo travel as an out or inout argument; reading,
 * writing and the TypeCode all come from IDomainContextInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

final public class IDomainContextInfoHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Replaced by _read and sent by _write.
	 */
	public IDomainContextInfo value = null;

  public IDomainContextInfoHolder () {
  }

  public IDomainContextInfoHolder (final IDomainContextInfo initial) {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in) {
    value = IDomainContextInfoHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out) {
    IDomainContextInfoHelper.write(out, value);
  }

  public TypeCode _type () {
    return IDomainContextInfoHelper.type();
  }
}
