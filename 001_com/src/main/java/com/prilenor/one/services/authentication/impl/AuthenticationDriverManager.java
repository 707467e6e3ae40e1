/*
 * Loads a single external authentication driver from archive files in the product's lib directory,
 * then passes it its configuration and checks that configuration. loadDriver resolves each file
 * name to an existing file, turns the files into file URLs for an RMSAClassLoader, and
 * instantiates the driver class so that AuthDriverManager can return it by class name. configure
 * and validateProperties use the driver stored by loadDriver, so loadDriver must have returned a
 * driver first. Driver property names are the driver class name, a dot and the property name. The
 * lib directory is computed once per JVM and shared through a static field.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.logging.LogWriter;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;
import com.garsaza.transformer.security.RMSAClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class to handle the loading of External Authentication Drivers
 *
 */
public class AuthenticationDriverManager
{

	/**
	 * Shared by all instances; set on the first successful getLibDirectory call and never reset.
	 */
	private static String libDirectory = null;

	private static Log log 								= Log.getLog(AuthenticationDriverManager.class);
	private AuthDriver	authDriver;  // we only support one during each invocation of the Authentication Service
	private String driverClassName;
	private String[] externalDriverFileNames;

	/**
	 * Constructor for AuthenticationDriverManager.
	 */
	public AuthenticationDriverManager(String driverClassName, String [] externalDriverFileNames, LogWriter logWriter)
	{
		super();
		this.driverClassName = driverClassName;
		this.externalDriverFileNames = externalDriverFileNames;
	}

	/**
	 * Constructor for AuthenticationDriverManager.
	 */
	public AuthenticationDriverManager(String driverClassName, String [] externalDriverFileNames)
	{
		super();
		this.driverClassName = driverClassName;
		this.externalDriverFileNames = externalDriverFileNames;
	}
	
	/**
	 * A null file-name array returns null instead of a driver. Every failure, including the
	 * not-registered case, is logged and rethrown as a BaseException that carries only the
	 * message.
	 */
	public AuthDriver loadDriver() throws BaseException
	{
		if (externalDriverFileNames == null)
		{
			log.info("no external driver fileNames specified - assuming native driver");
			return null;
		}

		try
		{
			URL[]	urls= getDriverZipFilesURLs();
			ClassLoader loader = new RMSAClassLoader(urls);
			
			// force registration of driver
			loader.loadClass(driverClassName).newInstance();
			authDriver = AuthDriverManager.getDriver(driverClassName);

			if (authDriver == null)
			{
				throw new BaseException("authentication", "AUTHEN_AuthenticationDriverNotRegistered");
			}

			return authDriver;
		}
		catch (Exception e)
		{
			log.warn(e);
			throw new BaseException(e.getMessage());
		}
	}

	public void configure(PropertyManager propMgr)
	{
		// Each driver property is looked up under its full name; a missing property is still set
		// on the driver, with a null value.
		AuthDriverProperty[] props = authDriver.getProperties();
		if (props != null)
		{
			StringBuffer tmp = new StringBuffer();
			for (int i=0;i < props.length;i++)
			{
				AuthDriverProperty prop = props[i];
				String propName = prop.getName();
				String propFullName = getFullPropertyName(propName, driverClassName);
				ScalarProperty sprop = (ScalarProperty) propMgr.getProperty(propFullName);
				String tmpVal = null;
				if (sprop == null)
				{
					log.info("AuthenticationDriverManager.configure: WARNING - did not find property " + propName +
												 " either associated with the AuthenticationSystem or with the service");
				}
				else
				{
					tmpVal = sprop.getValue();
				}

				// The buffer is reset for each property so every log line describes only one
				// property.
				tmp.setLength(0);
				tmp.append("Setting value of external driver property ");
				tmp.append(propName);
				tmp.append(" to ");
				// Confidential values are logged as one asterisk per character, so "abc" shows as
				// "***"; a null value is logged as null.
				if (prop.isConfidential() && tmpVal != null)
				{
					for(int j =0;j < tmpVal.length(); j++)
						tmp.append("*");
				}
				else
					tmp.append(tmpVal);
				log.info(tmp.toString());
				prop.setValue(tmpVal);
			}
			authDriver.configure(props);
		}
		else
			log.info("The external driver has no properties");
	}

	public boolean validateProperties() throws BaseException
	{
		try
		{
			// Maps the three driver exception types to the service's BaseException,
			// InternalException and UnsupportedException, keeping only the message.
			return authDriver.validateProperties();
		}
		catch (AuthException e)
		{
			log.warn(e);
			throw new BaseException(e.getMessage());
		}
		catch (AuthInternalException e)
		{
			log.warn(e);
			throw new InternalException(e.getMessage());
		}
		catch (AuthUnsupportedException e)
		{
			log.warn(e);
			throw new UnsupportedException(e.getMessage());
		}
	}

	/**
	 * For example, class "x.Driver" and property "host" give "x.Driver.host".
	 */
	public static String getFullPropertyName(String propName, String authDriverClassName)
	{
		StringBuffer tmp = new StringBuffer(authDriverClassName);
		tmp.append(".");
		tmp.append(propName);
		return tmp.toString();
	}

	public static String getAuthDriverPropertyName(String fullPropName, String authDriverClassName)
	{
		// Reverses getFullPropertyName: with "x.Driver" (8 characters), substring(9) of
		// "x.Driver.host" gives "host".
		return( fullPropName.substring(authDriverClassName.length() + 1));
	}

	public AuthDriver getDriver()
	{
		return authDriver;
	}

	private URL[] getDriverZipFilesURLs() throws BaseException
	{
		URL[]			urls;
		String[]			fullPathNames;

		fullPathNames = getFullPaths(externalDriverFileNames);
		urls = buildUrls(fullPathNames); // input full path names, return actual URLs

		return urls;
	}

	private URL[] buildUrls(String[] inFiles) throws BaseException
	{
		int size = inFiles.length;
		URL [] tmp = new URL[size];

		for (int i=0;i < size; i++)
		{
			String inFile = inFiles[i];
			inFile = inFile.replace('\\','/');
			try
			{
				String path = new StringBuffer("file:///").append(inFile).toString();
				tmp[i] = new URL(path);
			}
			catch (MalformedURLException mue)
			{
				throw new InternalException("authentication", "AUTHEN_InternalURLException", new String[] {inFile});
			}
		}
		return tmp;
	}

	/**
	 * Resolves each file name against the lib directory; fails if any of the files is not found.
	 *
	 * @returns A list of full path names, fully resolved for examination
	 */
	private String[] getFullPaths(String[] inFiles) throws BaseException
	{
		java.lang.String baseDir = getLibDirectory();
		String[] tmp = new String[inFiles.length];
		java.lang.String fileName = null;
		for (int i=0;i < inFiles.length; i++)
		{
			fileName = inFiles[i];
			fileName = getAbsoluteFileName(baseDir, fileName);
			tmp[i] = fileName;
		}
		return tmp;
	}

	private static String getAbsoluteFileName(String baseDir, String fileName) throws BaseException
	{
		// The name is joined to baseDir with the platform separator and must name an existing
		// file.
		String fullFileName = new StringBuffer(baseDir).append(File.separator).append(fileName).toString();
		File tmp = new File(fullFileName);
		if (tmp == null || !(tmp.exists()))
		{
			throw new BaseException("authentication", "AUTHEN_FileNotFound", new String[] {fullFileName});
		}
		return fullFileName;
	}

	/**
	passes if valid, throws an exception otherwise
	*/
	public static void validatePathName(String fileName) throws BaseException
	{
		// Resolves the name exactly as driver loading does, so a name that passes here is found by
		// loadDriver.
		String libDir = getLibDirectory();
		getAbsoluteFileName(libDir, fileName);
	}

	public static String getLibDirectory() throws BaseException
	{
		// The "directory" system property is read only on the first call; later changes to it are
		// ignored.
		if (libDirectory == null)
		{
			String tmp = System.getProperty("directory");
			if (tmp == null || tmp.length() == 0)
			{
				throw new BaseException("authentication", "AUTHEN_DirectoryPropertyUninitialized");
			}
		
			File file = new File(tmp);
			// The lib directory is a sibling of the configured path: a directory value of
			// "/srv/app/bin" gives "/srv/app/lib".
			tmp = file.getParent();
			libDirectory = new StringBuffer(tmp).append(File.separator).append("lib").toString();
		}
		return libDirectory;
	}


}
