/*
 * Starts an application through a class loader built from a plain-text list file named by a system
 * property or a default. The first usable entry names the main class and the rest become class
 * path locations. Only locations that exist go into a URLClassLoader, which becomes the thread's
 * context loader. run then loads the main class through it and invokes its main with the original
 * arguments.
 */
package com.prilenor.one.common.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedList;

public class Loader {

	public static final String SYS_PROP_APP_FILE = "loader.application";
	public static final String DEF_APP_FILE = "loader.app";
	public static final String FILE_PROTOCOL = "file:";

	private static final int PRELOAD_BUFF_SIZE = 1024 * 1024;
	private static final String START_EL = "${";
	private static final char END_EL = '}';

	/**
	 * Its parent is the parent of Loader's own loader, so Loader's own loader is not consulted
	 * when classes are looked up.
	 */
	private URLClassLoader ucl;
	/**
	 * Stays null if the list file cannot be opened or has no usable line.
	 */
	private String mainClassName;

	//--------------------------------------------------------------------------

	private Loader() {
		// loadList must run first, since it sets mainClassName and returns the locations that
		// createLoader turns into URLs.
		String[] locations = loadList(System.getProperty(SYS_PROP_APP_FILE, DEF_APP_FILE));
		createLoader(locations);
		System.out.println("> Setting New Context ClassLoader...");
		Thread.currentThread().setContextClassLoader(ucl);
	}

	private String[] loadList(String appFile) {
		System.out.println("> Reading application file '" + appFile + "'...");
		LinkedList locList = new LinkedList();
		try {
			FileReader fr = new FileReader(appFile);
			BufferedReader br = new BufferedReader(fr);
			boolean firstLine = true;
			while (br.ready()) {
				String s = br.readLine().trim();
				// Blank and '#' lines are skipped before the first-line check, so the main class
				// is the first non-blank, non-comment line.
				if (s.length() == 0)
					continue; // Skip empty line
				if (s.charAt(0) == '#')
					continue; // Skip comment
				String loc = resolveLocation(s);
				if (firstLine) {
					mainClassName = loc;
					firstLine = false;
					continue;
				}
				locList.add(loc);
			}
			br.close();
			fr.close();
		}
		catch (IOException e) {
			// On a read error the entries gathered so far are still returned.
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		}
		return (String[]) locList.toArray(new String[locList.size()]);
	}

	private void createLoader(String[] locArray) {
		ClassLoader cl = getClass().getClassLoader();
		LinkedList urlList = new LinkedList();
		try {
			System.out.println("> Loading classes...");
			for(int j=0; j < locArray.length; j++) {
				String loc = locArray[j];
				File file = new File(loc);
				loc = file.getCanonicalPath();
				// URLClassLoader treats a URL ending in '/' as a directory and anything else as a
				// JAR, so directories get a trailing slash.
				if (file.isDirectory()) {
					char lastChar = loc.charAt(loc.length()-1);
					if (lastChar != '/' && lastChar != '\\') loc += '/';
				}
				URL url = new URL(FILE_PROTOCOL + loc);
				System.out.print("  " + url.toExternalForm());
				// Missing locations are skipped. An IOException ends the loop, but the loader is
				// still built from the URLs added so far.
				if (file.exists()) {
					if (file.isFile()) preloadFile(file);
					else prescanFolder(file);
					urlList.add(url);
				}
				else
					System.out.println(" -- doesn't exist");
			}
		}
		catch (IOException e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		}
		System.out.println("> Creating URLClassLoader...");
		URL[] ua = (URL[]) urlList.toArray(new URL[urlList.size()]);
		ucl = new URLClassLoader(ua, cl.getParent());
	}

	private void preloadFile(File srcFile) throws IOException{
		byte[] buff = new byte[PRELOAD_BUFF_SIZE];
		System.out.print(" ..");
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(srcFile);
			// Reads the file to its end in chunks of up to 1 MiB, printing a dot per read and
			// discarding the data.
			while (fis.read(buff) > 0) {	
				System.out.print('.');
			}
		}
		finally{
			if (fis != null) fis.close();
		}
		System.out.println("OK");
	}

	private void prescanFolder(File srcFile) {
		System.out.println();
	}

	/**
	 * Replaces each ${key} with the system property of that name, and writes unset keys back as
	 * ${key}. For example, with home set to /opt, '${home}/lib/a.jar' becomes '/opt/lib/a.jar'.
	 */
	private String resolveLocation(String raw) {
		StringBuffer sb = new StringBuffer(256);
		int prev = 0;
		int len = raw.length();
		while (prev < len) {
			int start = raw.indexOf(START_EL, prev);
			if (start < 0) {
				sb.append(raw.substring(prev));
				prev = len; break;
			}
			if (start < prev) break;		// no progress
			sb.append(raw.substring(prev, start));
			start += START_EL.length();
			int end = raw.indexOf(END_EL, start);
			if (end < 0) end = len;
			String key = raw.substring(start, end);
			String repl = System.getProperty(key);
			if (repl != null) sb.append(repl);
			else sb.append(START_EL).append(key).append(END_EL);
			prev = end + 1;
		}
		return sb.toString();
	}

	private void run(String[] args) {
		try {
			System.out.println("> Loading Main class '" + mainClassName + "'...");
			Class mainClass = ucl.loadClass(mainClassName);
			System.out.println("> Getting 'main' method...");
			Method method = mainClass.getMethod("main", new Class[]{String[].class});
			System.out.println("> Starting application...");
			System.out.println("--------------------------------");
			// Wrapping args in an Object[] passes it to main as its single String[] parameter; the
			// receiver argument is ignored when main is static.
			method.invoke(mainClass, new Object[]{args});
		}
		catch (Exception e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
			e.printStackTrace(System.err);
		}
	}

	//--------------------------------------------------------------------------

	public static void main(String[] args) {
		System.out.println("--------------------------------");
		System.out.println("Java App Loader V1.3 (C)2006 by Example Corp.");
		System.out.println("$> java -cp . -D" + SYS_PROP_APP_FILE + "=xxx.app"
		                    + " com.prilenor.one.common.utils.Loader [arguments]");
		System.out.println("--------------------------------");
		Loader loader = new Loader();
		loader.run(args);
	}

	
}
