/*
 * Contract for a named key-to-object store with init and term lifecycle calls, removal, key
 * enumeration and statistics written to a stream.
 */
package com.prilenor.one.services.publisher.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

public interface Cache {
	void init();
	void term();

	void setName( String name );
	String getName();

	Object get( String key );
	void put( String key, Object o );
	Object remove( String key );
	Enumeration keys();

	void stats( OutputStream os )
		throws IOException;
}
