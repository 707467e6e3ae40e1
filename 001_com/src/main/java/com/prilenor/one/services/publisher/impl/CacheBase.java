package com.prilenor.one.services.publisher.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * No-op base: get, remove and keys return null, and put stores nothing. Subclasses override what
 * they support.
 */
abstract public class CacheBase implements Cache {
	/** type of the cache */
	protected String m_type = "base";
	/** 
         * Can be used for maximum number of objects in the cache, or some other
         * type of cache specific identifier.
         */
	String m_name;

	/**
	 * Shared by every cache and fixed once the class is loaded.
	 */
	protected static final boolean s_cachingEnabled;

	/**
	 * Create a CacheBase.
	 *
	 * @param name Name of the cache, can be used for maximum number of objects
	 *             in the cache, or some other type of cache specific identifier.
	 */

	public CacheBase( String name ) {
	}

	/**
	 * Initializes the cache.
	 */

	public void init() {
	}

	/**
	 * Sets the name of the cache.
	 * @param name name of the cache
	 */

	public void setName( String name ) {
		m_name = name;
	}

	/**
	 * Returns the name of the cache.
	 * @return name of the cache
	 */

	public String getName() {
		return m_name;
	}

	/**
	 * Terminate the cache.
	 */

	public void term() {
	} 

	public Object get( String key ) {
		return null;
	}     

	public void put( String key, Object o ) {
	}     

	public Object remove( String key ) {
		return null;
	}

	public Enumeration keys() {
		return null;
	}

	public void stats( OutputStream os ) throws IOException {
	}


	public boolean isEnabled() {
		return s_cachingEnabled;
	}
	// STATIC

	static {
		// Read once at class load, defaulting to enabled. Any value other than "true", ignoring
		// case, disables caching. Changing the property later has no effect.
		String val = System.getProperty( "PUB_CACHE_ENABLE", "true" );

		Boolean bool = new Boolean( val );
		s_cachingEnabled = bool.booleanValue();
	}
}
