/*
 * Adds nothing to RMClassLoader; the constructor passes the URLs on, so the file-only check still
 * applies.
 */
package com.garsaza.transformer.security;

import java.net.MalformedURLException;
import java.net.URL;

public class RMSAClassLoader extends RMClassLoader {

	public RMSAClassLoader(URL[] urls) throws MalformedURLException {
		super(urls);
	}

}
