package com.prilenor.one.utils;

/**
 * Compatibility flags.
 */
public class Compatibility 
{
	/**
	 * Compatibility flag for business service instance permission
	 */
	public static boolean BUSINESS_SERVICE_INSTANCE_PERMISSION = false;
}
