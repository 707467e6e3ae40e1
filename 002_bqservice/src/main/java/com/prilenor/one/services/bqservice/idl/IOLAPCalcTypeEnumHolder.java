/*
 * Boxes one calculation type in a public field and streams it through IOLAPCalcTypeEnumHelper.
 * This lets it be used as a Streamable or an out parameter.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPCalcTypeEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IOLAPCalcTypeEnum value;

	public IOLAPCalcTypeEnumHolder() {
	}

	public IOLAPCalcTypeEnumHolder(final IOLAPCalcTypeEnum value) {
		this.value = value;
	}

	public void _read(final org.omg.CORBA.portable.InputStream is) {
		value = IOLAPCalcTypeEnumHelper.read(is);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream os) {
		IOLAPCalcTypeEnumHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IOLAPCalcTypeEnumHelper.type();
	}
}
