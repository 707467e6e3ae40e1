package com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.security.Permissions;

/**
 * This class is used to parse the scripting policy file and turn it into a
 * Permissions object.
 *
 */
public class ScriptPolicyParser
{
	/**
	 * Every entry has to open with this keyword; any other first token aborts the parse.
	 */
	private static final String PERM = "permission";
	/**
	 * The tokenizer returns ';' as a one-character token, and that token closes an entry.
	 */
	private static final String EOL = ";";


	/**
	 * This method synchronously reads in the policy file and
	 * parses its contents into permission objects.
	 *
	 * @param fileName Absolute path and name of the policy file.
	 * @return Returns a Permissions object containing all permissions
	 *         from the file, or an empty one if the file does not exist.
	 * @exception InvalidFormatException This exception is thrown if the policy format doesn't read
	 *                                   properly.
	 * @exception FileNotFoundException This exception is thrown if the file name provided is not findable.
	 * @exception IOException This exception is thrown if an I/O error occurs.
	 * @exception ClassNotFoundException This exception is thrown if the permission names given don't
	 *                                   relate to classes found in the runtime classpath.
	 */

	public static synchronized Permissions parse(String fileName)
		throws InvalidFormatException, FileNotFoundException,
			   IOException, ClassNotFoundException
	{
		// Both overloads are static synchronized, so they share the class lock and calls never
		// interleave.
		return parse(new File(fileName));
	}


	/**
	 * This method synchronously reads in the policy file and
	 * parses its contents into permission objects.
	 *
	 * @param file A File representing the policy file to read from.
	 * @return Returns a Permissions object containing all permissions
	 *         from the file, or an empty one if the file does not exist.
	 * @exception InvalidFormatException This exception is thrown if the policy format doesn't read
	 *                                   properly.
	 * @exception FileNotFoundException This exception is thrown if the file name provided is not findable.
	 * @exception IOException This exception is thrown if an I/O error occurs.
	 * @exception ClassNotFoundException This exception is thrown if the permission names given don't
	 *                                   relate to classes found in the runtime classpath.
	 */

	public static synchronized Permissions parse(File file)
		throws InvalidFormatException, FileNotFoundException,
			   IOException, ClassNotFoundException
	{
		Permissions permissions = new Permissions();

		// A missing file gives an empty set, not FileNotFoundException.
		if (!file.exists())
			return permissions;

		BufferedReader br = new BufferedReader(new FileReader(file));
		ScriptPolicyTokenizer tokenizer = new ScriptPolicyTokenizer(br);
		String current;
		// True while the next token must open a new entry.
		boolean readPerm = true;
		Class permClass = null;
		String name = null;
		String actions = null;

		while (tokenizer.hasNext())
		{
			current = tokenizer.next();

			if (readPerm)
			{
				readPerm = false;

				if (!current.equals(PERM))
					throw new InvalidFormatException("Lines must begin with: " + PERM);

				// The token after the keyword names the permission class; an unknown name throws
				// ClassNotFoundException.
				if (tokenizer.hasNext())
					permClass = Class.forName(tokenizer.next());
			}
			else if (current.equals(EOL))
			{
				Class[] constTypes;
				String[] constValues;

				// The number of tokens seen picks the constructor: none, (String) or (String,
				// String). For permission java.util.PropertyPermission "user.home", "read"; the
				// name is user.home. Actions is first "," and then "read", because each token
				// after the name replaces actions.
				if (name == null)
				{
					constTypes = new Class[0];
					constValues = new String[0];
				}
				else if (actions == null)
				{
					constTypes = new Class[] {String.class};
					constValues = new String[] {name};
				}
				else
				{
					constTypes = new Class[] {String.class, String.class};
					constValues = new String[] {name, actions};
				}

				Constructor constructor;

				try
				{
					constructor = permClass.getConstructor(constTypes);
				}
				catch (NoSuchMethodException e)
				{
					// Reflection failures become InvalidFormatException, so only an unknown class
					// keeps its own exception type.
					throw new InvalidFormatException(e.toString());
				}

				Permission permission;

				try
				{
					permission = (Permission)constructor.newInstance(constValues);
				}
				catch (InstantiationException e)
				{
					throw new InvalidFormatException(e.toString());
				}
				catch (IllegalAccessException e)
				{
					throw new InvalidFormatException(e.toString());
				}
				catch (InvocationTargetException e)
				{
					throw new InvalidFormatException(e.toString());
				}

				permissions.add(permission);
				// Clear the entry so the next token must again be the keyword.
				readPerm = true;
				permClass = null;
				name = null;
				actions = null;
			}
			else
			{
				if (name != null)
					actions = current;
				else
					name = current;
			}
		}

		// Only entries closed by ';' are added.
		return permissions;
	}

} // class
