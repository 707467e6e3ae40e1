/*
 * Scans a folder, or a single file, for jars whose main manifest attributes have names that fully
 * match a regex, and collects those attribute values as class names. Each contributing jar's URL
 * is gathered, along with any existing files named by its Class-Path-N attributes. The constructor
 * does the whole scan once, then builds a URLClassLoader over the gathered URLs, with this class's
 * loader as parent. classForName loads through that loader.
 */
package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Configuration;
import com.brinera.wsearch.SearchConstants;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** This class is responsible to find classes (Search engines, parsers) named in the manifests of
 * user-provided jars, and to load them.
 */
public class ClassScanner
{
	private static final Log log = Log.getLog(ClassScanner.class);

	/**
	 * This must match the whole key, for example "Class-Path-1". The value is a path relative to
	 * the jar's own folder.
	 */
	private static Pattern classPathPattern = Pattern.compile("Class-Path-\\d+");

	private FileFilter fileFilter;
	private String manifestKeyRegEx;
	private Collection urlList;
	private Set<String> classNames;
	/**
	 * Stays null unless the scan found at least one URL and one class name. Callers should check
	 * that getClassNames is non-empty before calling classForName.
	 */
	ClassLoader cl;

	public static final FileFilter JAR_FILTER = new FileFilter()
	{
		public boolean accept (File pathName)
		{
			// Directories are accepted so that scanFolder recurses into them.
			// JAR_FILTER_SINGLE_LEVEL rejects directories, which limits a scan to the top-level
			// jars.
			return pathName.isDirectory()
				|| (pathName.isFile() && pathName.getName().toLowerCase(Locale.ENGLISH).endsWith(".jar"));
		}
	};

	public static final FileFilter JAR_FILTER_SINGLE_LEVEL = new FileFilter()
	{
		public boolean accept (File pathName)
		{
			return pathName.isFile() && pathName.getName().toLowerCase(Locale.ENGLISH).endsWith(".jar");
		}
	};



	/**
	 * Scans the document-parsers folder under the configured home for keys such as
	 * "Search-Parser-1". Fails fast if that folder is not a directory.
	 */
	public static final ClassScanner getSearchParsersScanner()
	{
		String hyperionHome = Configuration.getHyperionHome();
		File documentParsersFolder = new File(hyperionHome 
			+ File.separator	+ SearchConstants.DOCUMENT_PARSERS_PATH);

		if (documentParsersFolder.isDirectory()) {	
			return new ClassScanner(documentParsersFolder, "Search-Parser-\\d+");
		}

		throw new IllegalStateException(
			documentParsersFolder.getAbsolutePath() + " is not a valid directory.");
	}



	public ClassScanner (File folder, String manifestKeyRegEx, FileFilter fileFilter)
	{
		this.manifestKeyRegEx = manifestKeyRegEx;
		this.fileFilter = fileFilter;

		urlList = new ArrayList();
		classNames = new HashSet<String>();

		log.info("Scanning folder: " + folder);
		log.info("Using Manifest Key RegEx: " + manifestKeyRegEx);

		scanFolder(folder);

		if ((urlList.size() > 0) && (classNames.size() > 0)) {
			URL[] list = (URL[])urlList.toArray(new URL[urlList.size()]);
			// URLClassLoader asks its parent first, so any class the parent can already see is
			// loaded there; classForName warns about that case.
			cl = new URLClassLoader(list, getClass().getClassLoader());
		}
	}



	public ClassScanner (File folder, String manifestKeyRegEx)
	{
		this(folder, manifestKeyRegEx, JAR_FILTER);
	}



	public Class classForName (String className) throws ClassNotFoundException
	{
		Class c = cl.loadClass(className);

		if (c.getClassLoader().equals(cl)) {
			log.debug("OK, Class " + className + " loaded by ClassScanner's Class Loader.");
		}
		else {
			log.warn("WARNING: Class " + className + " loaded by parent Class Loader. "
				+ "This may indicate jars are referenced in the wrong place.");
		}

		return c;
	}



	private void scanFolder (File folder)
	{
		// A plain file passed as the folder is scanned directly as a jar.
		if (folder.isDirectory()) {
			File[] list = folder.listFiles(fileFilter);
			for (int i = 0; i < list.length; i++) {
				File file = list[i];

				if (file.isDirectory()) {
					scanFolder(file);
				}
				else {
					scanFile(file);
				}
			}
		}
		else {
			scanFile(folder);
		}
	}



	private void scanFile (File file)
	{
		try {
			// A non-jar file makes JarFile throw an IOException, which is caught below so the scan
			// moves on to the next file.
			JarFile jarFile = new JarFile(file);

			Manifest manifest = jarFile.getManifest();
			if (manifest != null) {
				Attributes mainAttributes = manifest.getMainAttributes();
				Pattern pattern = Pattern.compile(manifestKeyRegEx);

				boolean foundSomething = false;
				for (Iterator it = mainAttributes.entrySet().iterator(); it.hasNext(); ) {
					Map.Entry entry = (Map.Entry)it.next();
					Attributes.Name key = (Attributes.Name)entry.getKey();

					Matcher m = pattern.matcher(key.toString());
					if (m.matches()) {
						log.debug("Adding engine: " + entry.getKey() + ", " + entry.getValue());
						// The Set merges class names that several jars declare.
						classNames.add((String)entry.getValue());
						foundSomething = true;
					}
				}

				if (foundSomething) {
					// Making the path canonical resolves relative parts before it is turned into a
					// URL.
					file = file.getCanonicalFile();

					try {
						URL url = file.toURL();
						log.info("Adding jar URL: " + url);
						urlList.add(url);
					}
					catch (MalformedURLException e) {
						log.error("Could not add jar URL for file" + file, e);
					}

					// Add also Class-Path jars, if they exist
					String parentDir = file.getParent();
					// This second pass resolves Class-Path-N values against the jar's folder, so
					// /p/a.jar with the value lib/x.jar adds /p/lib/x.jar. Files that do not exist
					// are skipped without logging.
					for (Iterator it = mainAttributes.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry entry = (Map.Entry)it.next();
						Attributes.Name key = (Attributes.Name)entry.getKey();

						Matcher m = classPathPattern.matcher(key.toString());
						if (m.matches()) {
							String classPathJar = entry.getValue().toString();

							try {
								File cpFile = new File(parentDir + File.separator + classPathJar);
								if (cpFile.exists()) {
									URL url = cpFile.getCanonicalFile().toURL();
									log.info("Adding Class-Path URL: " + url);
									urlList.add(url);
								}
							}
							catch (MalformedURLException e) {
								log.error("Could not add Class-Path entry: " + classPathJar, e);
							}
						}
					}
				}
			}
		}
		catch (IOException e) {
			// The file is skipped and scanning continues. Only the file name is logged, not the
			// exception.
			log.error("Unable to process plugin file: " + file);
		}
	}



	/**
	 * Returns the scanner's own set rather than a copy, so changes made through it affect the
	 * scanner.
	 */
	public Collection<String> getClassNames ()
	{
		return classNames;
	}
}
