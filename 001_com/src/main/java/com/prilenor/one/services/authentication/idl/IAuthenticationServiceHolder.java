/*
 * Holds an authentication service reference for out and inout parameters, delegating marshaling
 * and the TypeCode to the helper.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationServiceHolder
		implements
			org.omg.CORBA.portable.Streamable {

	// instance variable
	public IAuthenticationService value;

	public IAuthenticationServiceHolder() {
	}

	public IAuthenticationServiceHolder(IAuthenticationService initialValue) {
		value = initialValue;
	}

	/**
	 * Overwrites value with the reference read and narrowed by the helper.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = IAuthenticationServiceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IAuthenticationServiceHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IAuthenticationServiceHelper.type();
	}

} // public final class IAuthenticationServiceHolder
