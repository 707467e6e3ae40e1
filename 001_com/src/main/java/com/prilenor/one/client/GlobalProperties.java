package com.prilenor.one.client;

import com.prilenor.one.common.BaseException;

import java.util.Locale;

/**
 * The interface to retrive any Global properties associated with the client
 */
public interface GlobalProperties
{

	/**
	 * Gets the default locale for the application
	 */
	public Locale getDefaultLocale()
		throws BaseException;

	/**
	 * Gets all the locales for the application
	 */
	public Locale[] getLocales()
		throws BaseException;

	/**
	 * Gets the default BQ country code
	 */
	public String getDefaultBQCountryCode()
		throws BaseException;
}
