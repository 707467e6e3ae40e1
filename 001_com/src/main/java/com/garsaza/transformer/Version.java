package com.garsaza.transformer;

import java.io.File;

/**
 * A version number plus a name of at most MAX_LENGTH characters.
 */
public class Version extends Transferable {

	/**
	 * Both constructors and setName cut longer names to their first 250 characters, so a
	 * 300-character name keeps 250.
	 */
	private static final int MAX_LENGTH = 250;

	public static String FIRST_VERSION = "1";
	// Every version has a name and a number
	private int m_version_number;
	private String m_name;

	// Public constructor -- a version with a number and a name
	public Version( final int version_number, final String name)
	{
		super();

		/* Normalize name to MAX_LENGTH chars */
		String nname = name;
		if ((nname != null) && (nname.length() > MAX_LENGTH))
			nname = nname.substring(0, MAX_LENGTH);

		m_name = nname;
		m_version_number = version_number;
	}

	/** Default constructor */
	public Version()
	{
		super();
	}

	/** Copies the number and the name. */
	protected Object clone()
	{
		// The version number is copied through getID.
		return new Version(getID(), (getName() == null) ? null : new String(getName()));
	}

	/** Locate the version with the highest ID */
	public static Version getLatestVersion(Versionable versionable)
	{
		Version r = null;
		Version[] versions = versionable.getVersions();

		// Starting at -1 lets a version numbered 0 be chosen. On ties the first version wins, and
		// an empty array returns null.
		int curmax = -1;
		for (int i = 0; i < versions.length; i++) {
			if (versions[i].m_version_number > curmax) {
				curmax = versions[i].m_version_number;
				r = versions[i];
			}
		}

		return r;
	}

	/** To Create a new Version: doesn't have an ID yet
	 */
	public Version(String name)
	{
		super();

		/* Normalize name to MAX_LENGTH chars */
		String nname = name;
		if ((nname != null) && (nname.length() > MAX_LENGTH))
			nname = nname.substring(0, MAX_LENGTH);

		// The number stays 0, which getID reports for a version without an ID.
		m_name = nname;
	}

	/**
	 * Return the id of the version
	 * Return 0, if it doesn't have an id, yet
	 */
	public int getID()
	{
		return m_version_number;
	}

	/**
	 * Return the name of the version 
	 */
	public String getName()
	{
		return m_name;
	}

	public void setName(final String name)
	{
		/* Normalize name to MAX_LENGTH chars */
		String nname = name;
		if ((nname != null) && (nname.length() > MAX_LENGTH))
			nname = nname.substring(0, MAX_LENGTH);
		m_name = nname;
	}

	public void setVersionNumber(final int number)
	{
		m_version_number = number;
	}

	// TRCP
	public void marshal( TRCP trcp )
			throws	Exception 
	{			

		super.marshal( trcp );
		// The name is sent before the number, and unmarshal reads them in that order.
		trcp.sendString( m_name );
		trcp.sendinteger( m_version_number );
	}
	
	public void unmarshal( TRCP trcp, File tmpdir)
			throws	Exception 
	{
		super.unmarshal( trcp, tmpdir );		
		m_name = trcp.receiveString();
		m_version_number = trcp.receiveinteger();		

	}// unmarshal

	public void print( int level )
	{
		super.print( level );
		printLine( level, "m_name ", m_name );
		printObject( level, "m_version_number ", new Integer( m_version_number ) );
	}

	public boolean equals(final Version v)
	{
		// Only version numbers are compared and names are ignored. A null argument throws
		// NullPointerException, and as an overload this does not replace Object.equals.
		return v.m_version_number == this.m_version_number;
	}
}
