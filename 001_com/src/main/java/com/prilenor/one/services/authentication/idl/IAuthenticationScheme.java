/*
 * Models an IDL enum as a class with one shared instance per value, 0 to 3. from_int turns wire
 * integers back into those instances, so identity comparison works.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationScheme implements org.omg.CORBA.portable.IDLEntity {
	public final static int _NAME_PASSWORD = 0;

	public final static IAuthenticationScheme NAME_PASSWORD = new IAuthenticationScheme(
			_NAME_PASSWORD);

	public final static int _TOKEN = 1;

	public final static IAuthenticationScheme TOKEN = new IAuthenticationScheme(_TOKEN);

	public final static int _NONE = 2;

	public final static IAuthenticationScheme NONE = new IAuthenticationScheme(_NONE);

	public final static int _OTHER = 3;

	public final static IAuthenticationScheme OTHER = new IAuthenticationScheme(_OTHER);

	/**
	 * Sentinel returned for any integer outside 0 to 3.
	 */
	public final static IAuthenticationScheme IT_ENUM_MAX = new IAuthenticationScheme(
			0x7fffffff);

	public int value() {
		return __value;
	}

	/**
	 * For example, from_int(7) reaches default and returns IT_ENUM_MAX, whose value is 0x7fffffff.
	 */
	public static IAuthenticationScheme from_int(int value) {
		switch (value) {
		case _NAME_PASSWORD:
			return NAME_PASSWORD;
		case _TOKEN:
			return TOKEN;
		case _NONE:
			return NONE;
		case _OTHER:
			return OTHER;
		default:
			return IT_ENUM_MAX;
		}
	}

	// Instance fields
	private int __value;

	// Private constructor
	private IAuthenticationScheme(int value) {
		__value = value;
	}

	/**
	 * Returns the shared instance for this value rather than a new object, so a clone is == to the
	 * original.
	 */
	public java.lang.Object clone() {
		return from_int(__value);
	}
}
