/*
 * Holds an authentication scheme for out and inout parameters, reading and writing it through the
 * helper.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationSchemeHolder
		implements
			org.omg.CORBA.portable.Streamable {

	// instance variable
	public IAuthenticationScheme value;

	public IAuthenticationSchemeHolder() {
	}

	public IAuthenticationSchemeHolder(IAuthenticationScheme initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces value with the instance decoded from the stream.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = IAuthenticationSchemeHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IAuthenticationSchemeHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IAuthenticationSchemeHelper.type();
	}

} // public final class IAuthenticationSchemeHolder
