/*
 * Loads classes by scanning jar or zip archives named by file URLs, but only after checking its
 * own cache, the classes this loader already loaded and the system class loader. loadClass walks
 * these sources in that order. It applies SecurityManager package checks around the system lookup
 * and stores each class it defines in the classes table, so repeated requests return the same
 * Class. fillBuffer reads entries whose size is known, and main uses the loader to start another
 * program's static main from the command line.
 */
package com.garsaza.transformer.security;

import com.prilenor.one.utils.SimpleUtility;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RMClassLoader extends ClassLoader {

	/**
	 * Search locations, tried in order; when null, only cached and system classes can be found.
	 */
	private URL[] m_urls;
	/**
	 * Classes this loader has defined, keyed by the requested binary name.
	 */
	private Hashtable classes = new Hashtable();

	/**
	 * Constructs a RMClassLoader with the given URLs as search locations.
	 * Only "file" type URLs may be used.
	 */
	public RMClassLoader(URL[] urls) throws MalformedURLException {
		// Every URL must use the file protocol because each one is later opened with
		// FileInputStream on its path; the first URL with another protocol aborts construction,
		// and its text becomes the exception message.
		if (urls != null)
			for (int i = 0; i < urls.length; i++)
				if (!urls[i].getProtocol().equals("file"))
					throw new MalformedURLException(urls[i].toString());

		m_urls = urls;
	}

	// Loads class <name>, reading from a jar file if necessary.  Throws
	// ClassNotFoundException if unable to load class.
	public Class loadClass(String name, boolean resolve) throws ClassNotFoundException {

		Class c;

		// Is the class cached?
		if ( (c = (Class)classes.get(name)) != null)
			return c;

		// Has the class already been loaded?
		if ( (c = findLoadedClass(name)) != null)
			return c;

		// Is the caller allowed to access the package the class is in?
		SecurityManager sman = System.getSecurityManager();
		if (sman != null) {
			// Classes in the default package have no dot and skip the check.
			int lastDot = name.lastIndexOf(".");
			if (lastDot >= 0)
				sman.checkPackageAccess(name.substring(0, lastDot));
		}

		// Is the class one of the built-in classes?
		try {
			// Both a missing class and a NoClassDefFoundError fall through to the archive search
			// below.
			if ( (c = findSystemClass(name)) != null)
				return c;
		} catch (ClassNotFoundException e) { // not found
		} catch (NoClassDefFoundError e) { }

		// Is the caller allowed to create a class in this package?
		if (sman != null) {
			int lastDot = name.lastIndexOf(".");
			if (lastDot >= 0)
				sman.checkPackageDefinition(name.substring(0, lastDot));
		}

		// Search all path elements for the class.
		if (m_urls != null)
			for (int i = 0; i < m_urls.length; i++) {
				FileInputStream fis;
				try {
					fis = new FileInputStream(m_urls[i].getFile());
				} catch (FileNotFoundException e) {
					// A missing archive file is skipped and the next URL is tried.
					continue;
				}
				ZipInputStream zis = new ZipInputStream(fis);
				// Any IOException while walking this archive ends the whole search with
				// ClassNotFoundException; later URLs are not tried.
				try {
					ZipEntry ze;
					while ( (ze = zis.getNextEntry()) != null) {
						String entryName = ze.getName();
						if (!entryName.endsWith(".class"))
							continue;
						// Strips the six-character .class suffix and turns path separators into
						// dots, so the entry a/b/C.class matches the name a.b.C.
						entryName = entryName.substring(0, entryName.length() - 6).replace('/', '.');
						if (!entryName.equals(name))
							continue;
						// If the zip entry size is not available read the entry to its end.
						long entrySize = ze.getSize();
						byte[] classCode;
						int classCodeSize;
						if (entrySize < 0) {
							// Closes zis: the class is defined from this entry and zis is not read again.
							classCode = SimpleUtility.streamToBytes(zis);
							classCodeSize = classCode.length;
						} else {
							classCode = new byte[(int)entrySize];
							// If the entry ends early, fillBuffer returns fewer bytes than the
							// declared size, and defineClass then uses only the bytes actually
							// read.
							classCodeSize = fillBuffer(zis, classCode);
						}
						c = defineClass(name, classCode, 0, classCodeSize);
						if (resolve)
						   resolveClass(c);
						// Cached so that the first lookup in this method answers later requests
						// without rescanning archives.
						classes.put(name, c);
						return c;
					}
				} catch (IOException ex) {
					// Damaged jar, not a jar...
					throw new ClassNotFoundException(name);
				}
			}
		// Reached when no URL yields a matching entry, including when m_urls is null.
		throw new ClassNotFoundException(name);
	}

	// Attempts to fill all of /buffer/ by reading from /in/.
	// Returns the number of bytes read.
	private int fillBuffer(InputStream in, byte[] buffer) throws IOException {
		int totalRead = 0;
		int lastRead = 0;
		// The count lags one pass behind the read: each pass first adds the previous result, then
		// reads into the rest of the buffer. For a 10-byte buffer and reads of 4 then -1,
		// totalRead becomes 4, and the -1 stops the loop without being added; a buffer that fills
		// up ends with one zero-length read.
		while (totalRead < buffer.length && lastRead != -1) {
			totalRead += lastRead;
			lastRead = in.read(buffer, totalRead, buffer.length - totalRead);
		}
		return totalRead;
	}

	/**
	 * <classname> <url1> <url2> ...
	 */
	public static void main(String[] args) {

		// The first argument names the class; the rest are file URLs.
		if (args.length == 0) {
			System.out.println("Usage: java RMClassLoader <classname> <url1> <url2> ...");
			return;
		}

		try {
			URL[] urls = null;
			if (args.length > 0)
				urls = new URL[args.length - 1];
			for (int i = 1; i < args.length; i++)
				urls[i-1] = new URL(args[i]);
			// The target's main receives the full argument array, class name included.
			Class c = new RMClassLoader(urls).loadClass(args[0], true);
			// stringArrayClass is filled on first use and reused afterwards.
			Method m = c.getMethod("main", new Class[] { ( stringArrayClass == null ?
				(stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass) } );
			m.invoke(null, new Object[] { args });
		} catch (Exception e) {
			// Any failure, including a missing main method or an exception thrown by it, is
			// printed rather than rethrown.
			e.printStackTrace();
		}
	}

	static Class stringArrayClass = null;

	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError, so this can be called inside
	 * an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
