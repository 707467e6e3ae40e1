/*
 * Holds one limit value type in a public mutable field. Reading, writing and the TypeCode are
 * handed to ILimitValueTypeEnumHelper, so the value can travel as a Streamable or an out
 * parameter.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ILimitValueTypeEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ILimitValueTypeEnum value;

	public ILimitValueTypeEnumHolder() {
	}

	public ILimitValueTypeEnumHolder(final ILimitValueTypeEnum value) {
		this.value = value;
	}

	public void _read(final org.omg.CORBA.portable.InputStream is) {
		value = ILimitValueTypeEnumHelper.read(is);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream os) {
		ILimitValueTypeEnumHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ILimitValueTypeEnumHelper.type();
	}
}
