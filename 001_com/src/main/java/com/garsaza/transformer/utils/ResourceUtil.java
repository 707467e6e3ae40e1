package com.garsaza.transformer.utils;

import java.util.Locale;

/**
*
* ResourceUtil
*
* Domain omnibus class for locale assignments and resource
* factory methods.
*
*/

public
class ResourceUtil
{

	/**
	* Return the default Locale for the JVM.
	*/
	
	public static Locale getDefaultLocale()
	{
		return Locale.getDefault();
	}
	
	
	/**
	* Set the default Locale at the JVM level.
	* @param locale Locale
	*/
	
	public static void setDefaultLocale(Locale locale)
	{
		// Changes the default for the whole JVM, so every later getDefaultLocale() caller sees it.
		// A null locale throws NullPointerException.
		Locale.setDefault(locale);
	}

}
