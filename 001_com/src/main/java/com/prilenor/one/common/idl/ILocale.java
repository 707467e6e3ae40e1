/*
 * Holds a locale as a language and country string pair, passed as a CORBA IDL struct.
 */
package com.prilenor.one.common.idl;

public final class ILocale implements org.omg.CORBA.portable.IDLEntity
{
	public String language;
	public String country;

	public ILocale()
	{
	}

	public ILocale(String __language, String __country)
	{
		language = __language;
		country = __country;
	}
} // class ILocale
