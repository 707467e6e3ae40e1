/*
 * Streamable holder for an IGSM reference used as an out or inout argument; it delegates to
 * IGSMHelper, so a read reference is already narrowed.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

final public class IGSMHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Narrowed reference set by _read, or null for a nil reference.
	 */
	public IGSM value = null;

  public IGSMHolder () {
  }

  public IGSMHolder (final IGSM initial) {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in) {
    value = IGSMHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out) {
    IGSMHelper.write(out, value);
  }

  public TypeCode _type () {
    return IGSMHelper.type();
  }
}
