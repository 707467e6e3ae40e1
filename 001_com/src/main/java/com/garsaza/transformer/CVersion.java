/*
 * Pairs an Identifier with a Version so the pair can be compared, hashed, copied and shipped over
 * TRCP. Two instances are equal when their identifier strings match and their version IDs are
 * equal. hashCode adds the identifier string's hash to the version ID, so equal pairs hash alike.
 * The get factory refuses a null identifier or version, while the package constructors accept
 * either.
 */
package com.garsaza.transformer;

import java.io.File;

public class CVersion extends Transferable
{
	private Identifier m_id;
	private Version m_version;

	CVersion()
	{
	}

	CVersion(Identifier identity, Version version)
	{
		m_id = identity;
		m_version = version;
	}

	/**
	 * Copies deeply: each non-null part is cloned, so the copy shares neither object with the
	 * original.
	 */
	protected Object clone()
	{
		// Clone id and version if they exist

		return new CVersion((getIdentifier() == null) ? null :
			(Identifier)getIdentifier().clone(),
			(getVersion() == null) ? null :
			(Version)getVersion().clone());
	}

	public Identifier getIdentifier()
	{
		return m_id;
	}

	public Version getVersion()
	{
		return m_version;
	}

	public static CVersion get(Identifier identity, Version version)
		throws BadParameterException
	{
		if (identity == null)
		{
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_BAD_PARAMETER_VALUE,
				new Object[] { "Identifier", "CVersion" });
		}

		if (version == null)
		{
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_BAD_PARAMETER_VALUE,
				new Object[] { "Version", "CVersion" });
		}

		return new CVersion(identity, version);
	}

	public int hashCode()
	{
		return m_id.toString().hashCode() + m_version.getID();
	}

	public boolean equals(Object rhs)
	{
		if (rhs instanceof CVersion)
		{
			CVersion cv = (CVersion)rhs;
			if (m_id.toString().equals(cv.m_id.toString()) &&
				(m_version.getID() == cv.m_version.getID()))
			{
				return true;
			}
		}
		return false;
	}

	//
	// transmission methods
	//	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		// Wire layout: the identifier string or null, then a flag that is true when the version is
		// absent, then the version ID and name only when a version is present. unmarshal reads the
		// same fields in this order.
		if (m_id == null)
		{
			trcp.sendString(null);
		}
		else
		{
			trcp.sendString(m_id.toString());
		}
		trcp.sendboolean(m_version == null);
		if (m_version != null)
		{
			trcp.sendinteger(m_version.getID());
			trcp.sendString(m_version.getName());
		}
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		String identity = trcp.receiveString();
		if (identity == null)
			m_id = null;
		else
			m_id = new Identifier(identity);
		if (!(trcp.receiveboolean()))
		{
			m_version = new Version(trcp.receiveinteger(), trcp.receiveString());
		}
	}

	//
	// diagnostic method
	//
	public void print(int depth)
	{
		super.print(depth);
		// print IDs
		printTransferable(depth + 1, m_id, "m_id ");

		// print Version
		printTransferable(depth + 1, m_version, "m_version ");
	}
}
