/*
 * Holds the shared lifetimes and initial sizes for the authentication caches; each lifetime is 15
 * * (60 * 1000) = 900000 ms, which is fifteen minutes.
 */
package com.prilenor.one.services.authentication.impl;

public interface AuthenticationCacheConst
{
	public static final double CACHE_LOAD_FACTOR						= 0.03;
	public static final long   SUBJECT_CACHE_LIFE_TIME					= 15 * (60 * 1000);
	public static final long   GROUP_CACHE_LIFE_TIME					= 15 * (60 * 1000);
	public static final long   AUTHENTICATION_SYSTEM_CACHE_LIFE_TIME	= 15 * (60 * 1000);
	public static final int    SUBJECT_CACHE_INITIAL_SIZE				= 1000;
	public static final int    GROUP_CACHE_INITIAL_SIZE					= 1000;
}
