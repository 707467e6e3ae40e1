/*
 * Carries the search criteria for out and inout parameters, delegating stream reads and writes and
 * the TypeCode to the helper.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationSearchCriteriaHolder
		implements
			org.omg.CORBA.portable.Streamable {

	// instance variable
	public IAuthenticationSearchCriteria value;

	public IAuthenticationSearchCriteriaHolder() {
	}

	public IAuthenticationSearchCriteriaHolder(IAuthenticationSearchCriteria initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces value with a newly read instance rather than filling the existing one.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = IAuthenticationSearchCriteriaHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IAuthenticationSearchCriteriaHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IAuthenticationSearchCriteriaHelper.type();
	}

} // public final class IAuthenticationSearchCriteriaHolder
