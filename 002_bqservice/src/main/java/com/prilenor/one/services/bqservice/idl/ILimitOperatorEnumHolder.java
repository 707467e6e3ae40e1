/*
 * Wraps one limit operator in a mutable box that streams itself through ILimitOperatorEnumHelper.
 * This lets the operator be passed where a Streamable or an out parameter is required.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ILimitOperatorEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ILimitOperatorEnum value;

	public ILimitOperatorEnumHolder() {
	}

	public ILimitOperatorEnumHolder(final ILimitOperatorEnum value) {
		this.value = value;
	}

	public void _read(final org.omg.CORBA.portable.InputStream is) {
		value = ILimitOperatorEnumHelper.read(is);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream os) {
		ILimitOperatorEnumHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ILimitOperatorEnumHelper.type();
	}
}
