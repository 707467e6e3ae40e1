/*
 * Keeps one data operator in a public field and forwards reading, writing and TypeCode lookup to
 * IOLAPDataOperatorEnumHelper. This lets the operator be used as a Streamable or an out parameter.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPDataOperatorEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IOLAPDataOperatorEnum value;

	public IOLAPDataOperatorEnumHolder() {
	}

	public IOLAPDataOperatorEnumHolder(final IOLAPDataOperatorEnum value) {
		this.value = value;
	}

	public void _read(final org.omg.CORBA.portable.InputStream is) {
		value = IOLAPDataOperatorEnumHelper.read(is);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream os) {
		IOLAPDataOperatorEnumHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IOLAPDataOperatorEnumHelper.type();
	}
}
