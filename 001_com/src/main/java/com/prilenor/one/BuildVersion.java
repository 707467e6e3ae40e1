/*
 * Reads build and version details from a named section of a jar manifest on the classpath, picking
 * the first manifest whose FILENAME attribute contains the requested jar name. The static
 * initializer does this once for foundation.jar and copies the values into string constants.
 * Successful lookups cache the whole Manifest per jar name in a shared table. Both lookup methods
 * are synchronized on the class.
 */
package com.prilenor.one;

import com.prilenor.one.common.Uuid;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public final class BuildVersion
{

	private static final String	MANIFEST			= "META-INF/MANIFEST.MF";
	public static Attributes	foundationManifest	= null;
	/**
	 * Section name that every lookup and cache hit reads attributes from.
	 */
	private static String		HYPERION_SECTION		= "hyperion_section";
	public static Attributes.Name	BUILD_NUM				= new Attributes.Name("FILEVERSION_BUILDNUM");
	public static Attributes.Name	MAJOR_VERSION			= new Attributes.Name("FILEVERSION_MAJOR");
	public static Attributes.Name	MINOR_VERSION			= new Attributes.Name("FILEVERSION_MINOR");
	public static Attributes.Name	MAINTENANCE_VERSION	= new Attributes.Name("FILEVERSION_MAINT");
	public static Attributes.Name	FILE_NAME				= new Attributes.Name("FILENAME");
	public static Attributes.Name	FILE_VERSION			= new Attributes.Name("FILEVERSION");
	public static Attributes.Name	FILE_DESCRIPTION		= new Attributes.Name("FILEDESCRIPTION");
	public static Attributes.Name	COMMENTS					= new Attributes.Name("COMMENTS");
	public static Attributes.Name	COMPANY_NAME			= new Attributes.Name("COMPANYNAME");
	public static Attributes.Name	PRODUCT_NAME			= new Attributes.Name("PRODUCTNAME");
	public static Attributes.Name	PRODUCT_VERSION		= new Attributes.Name("PRODUCTVERSION");
	public static Attributes.Name	INTERNAL_NAME			= new Attributes.Name("INTERNALNAME");
	public static Attributes.Name	COPY_RIGHT				= new Attributes.Name("LEGALCOPYRIGHT");

	public static final String	COPYRIGHT;
	public static final String BUILD_NUMBER;
	public static final String RELEASE_VERSION;
	public static final String PACKAGE_TYPE;
	public static final String SUITE_TYPE;
	public static final String MAJOR;
	public static final String MINOR;
	public static final String MAINTENANCE;
	/**
	 * Maps a jar name to its whole Manifest. An entry is added only on a match, so a failed lookup
	 * scans the class loaders again on the next call.
	 */
	public static Hashtable jarFiles = new Hashtable();

	/**
	 * Runs at class load. If no manifest matches, foundationAttr is null and every constant below
	 * becomes "" through getManifestValue rather than null.
	 */
	static
	{
		Attributes foundationAttr = getManifestAttributesForJar("foundation.jar");
		COPYRIGHT = getManifestValue(foundationAttr, COPY_RIGHT);
		BUILD_NUMBER = getManifestValue(foundationAttr, BUILD_NUM);
		RELEASE_VERSION = getManifestValue(foundationAttr, PRODUCT_VERSION);
		PACKAGE_TYPE = getManifestValue(foundationAttr, FILE_NAME);
		SUITE_TYPE = getManifestValue(foundationAttr, PRODUCT_NAME);
		MAJOR = getManifestValue(foundationAttr, MAJOR_VERSION);
		MINOR = getManifestValue(foundationAttr, MINOR_VERSION);
		MAINTENANCE = getManifestValue(foundationAttr, MAINTENANCE_VERSION);
	}

	public BuildVersion()
	{
	}

	/**
	 * A cache hit skips the class loaders. On a miss, this class's loader is tried first and the
	 * system loader only if that finds nothing.
	 */
	public synchronized static Attributes getManifestAttributesForJar(String jarname)
	{
		Manifest m = (Manifest)jarFiles.get(jarname);
		if (m != null)
		{
			return (m.getAttributes(HYPERION_SECTION));
		}

		Attributes attr = null;
		attr = getManifestAttributesForJar(BuildVersion.class.getClassLoader(), jarname);
		if (attr == null)
			attr = getManifestAttributesForJar(ClassLoader.getSystemClassLoader(), jarname);
		return attr;
	}

	protected synchronized static Attributes getManifestAttributesForJar(ClassLoader cloader, String jarname)
	{
		try
		{
			// Every manifest visible to the loader is scanned in the order the loader returns
			// them, and the first match wins.
			Enumeration urls = cloader.getResources(MANIFEST);

			while (urls.hasMoreElements())
			{
				URL url = (URL)urls.nextElement();
				Manifest manifest = new Manifest(url.openStream());
				Attributes attr = manifest.getAttributes(HYPERION_SECTION);

				if (attr == null)
					continue;

				String fname = getManifestValue(attr, FILE_NAME);
				// Substring test, so a FILENAME of "foundation.jar" or any longer value containing
				// it matches "foundation.jar".
				if (fname.indexOf(jarname) == -1)
				{
					continue;
				}

				jarFiles.put(jarname, manifest);
				return attr;
			}
		}
		catch (IOException iox)
		{
			// The catch is outside the loop, so an IOException on one manifest ends the whole scan
			// and the method returns null.
			iox.printStackTrace();
		}
		return null;
	}

	/**
	 * Never returns null: a null attr, a null name or an absent value all yield "".
	 */
	public static String getManifestValue(Attributes attr, Attributes.Name name)
	{
		String retValue = null;
		if ((attr != null) && (name != null))
		{
			retValue = attr.getValue(name);
		}
		if (retValue == null)
		{
			retValue = "";
		}
		return retValue;
	}

	/**
	 * Joins the parts with hyphens; for example MAJOR "9", MINOR "3", MAINTENANCE "1" and
	 * BUILD_NUMBER "250" give "9-3-1-250". If the manifest was not found, the string is "---".
	 */
	public static final Uuid getFoundationReleaseVersion()
	{
		StringBuffer versionBuf = new StringBuffer();
		versionBuf.append(MAJOR).append("-");
		versionBuf.append(MINOR).append("-");
		versionBuf.append(MAINTENANCE).append("-");
		versionBuf.append(BUILD_NUMBER);
		return (new Uuid(versionBuf.toString()));
	}

	public static final void printProductVersion()
	{
		System.out.println(BuildVersion.COPYRIGHT);
		System.out.println("Build Number : " + BuildVersion.BUILD_NUMBER);
		System.out.println("Release      : " + BuildVersion.RELEASE_VERSION);
		System.out.println("Package Type : " + BuildVersion.PACKAGE_TYPE);
		System.out.println("Suite Type   : " + BuildVersion.SUITE_TYPE);
	}

	/**
	 * Prints the same lines as printProductVersion.
	 */
	public static void main(String args[])
	{
		System.out.println(BuildVersion.COPYRIGHT);
		System.out.println("Build Number : " + BuildVersion.BUILD_NUMBER);
		System.out.println("Release      : " + BuildVersion.RELEASE_VERSION);
		System.out.println("Package Type : " + BuildVersion.PACKAGE_TYPE);
		System.out.println("Suite Type   : " + BuildVersion.SUITE_TYPE);
	}

}
