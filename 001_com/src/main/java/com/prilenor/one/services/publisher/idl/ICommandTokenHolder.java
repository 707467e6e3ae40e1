/*
 * Mutable Streamable box for one ICommandToken, so the struct can be returned through CORBA out or
 * inout parameters. Encoding and the typecode come from ICommandTokenHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICommandTokenHolder implements org.omg.CORBA.portable.Streamable {
	public com.prilenor.one.services.publisher.idl.ICommandToken value;

	public ICommandTokenHolder() {
	}

	public ICommandTokenHolder(com.prilenor.one.services.publisher.idl.ICommandToken initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.ICommandTokenHelper.read(i);
	}

	/**
	 * A null value fails, because the helper reads value.tokenName.
	 */
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.ICommandTokenHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.prilenor.one.services.publisher.idl.ICommandTokenHelper.type();
	}
}
