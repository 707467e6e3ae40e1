/*
 * Checks each URL on a URLClassLoader's class path by opening a stream to it, and returns the URLs
 * that failed to open, reporting each on standard error. The default constructor checks the system
 * class loader, and main runs that check and discards the result.
 */
package com.prilenor.one.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

/**
 * A small utility class used to verify that the URLs which make up
 * the class path of a URLClassLoader can be opened.
 */
public class ClassPathInfo {

	private final ClassLoader classLoader;

	public ClassPathInfo(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public ClassPathInfo() {
		this(ClassLoader.getSystemClassLoader());
	}

	public ArrayList validateClassPath() {

		ArrayList invalidUrls = new ArrayList();
		try {
			// A loader that is not a URLClassLoader throws here, and the catch below prints a
			// message and returns an empty list.
			URLClassLoader ucl = (URLClassLoader) classLoader;
			URL[] urls = ucl.getURLs();
			if (urls == null)
				return invalidUrls;
			invalidUrls.ensureCapacity(urls.length);
			for (int i = 0; i < urls.length; i++) {
				InputStream is = null;
				try {
					is = urls[i].openStream();
				} catch (IllegalArgumentException iae) {
					invalidUrls.add(urls[i]);
					System.err.println("Malformed class path url: " + urls[i]);
				} catch (IOException ioe) {
					invalidUrls.add(urls[i]);
					System.err.println("Invalid class path url: " + urls[i]);
				}
				finally
				{
					// Only a stream that opened is closed, and a failed close is printed but not
					// added to the list.
					if ( is != null )
					{
						try
						{
							is.close();
						}
						catch (IOException ioe )
						{
							System.err.println( ioe.getMessage() );
						}
					}
				}
			}
		} catch (ClassCastException cce) {
			System.err.println("Unable to validate: The current VM's System classloader is not a subclass of java.net.URLClassLoader");
		}

		return invalidUrls;
	}
	
	public static void main(String[] args) {
		(new ClassPathInfo()).validateClassPath();
	}
	
}
