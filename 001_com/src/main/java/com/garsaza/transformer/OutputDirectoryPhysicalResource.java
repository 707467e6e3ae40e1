/*
 * Describes where output is written: a directory path, optionally on an FTP site reached through a
 * host, port, username and password. The FTP flag gates the rest: the host, port, username and
 * password setters do nothing while it is false, and marshal, unmarshal and print handle those
 * fields only when it is true. So setDirOnFTPSite(true) must come before the other setters, as
 * clone does.
 */
package com.garsaza.transformer;

import java.io.File;

public class OutputDirectoryPhysicalResource extends PhysicalResource
{
	/**
	 * Port value meaning no explicit port; isDefaultPort compares against it.
	 */
	public static final int DEFAULT_PORT = -1;
	
	private String m_outputDir;

	/**
	 * True if the output directory is on a ftp site, false otherwise.
	 */
	private boolean m_dirOnFTPSite;
	
	private String m_hostName;
	private String m_username;
	private String m_password;
	/**
	 * Starts at 0, not DEFAULT_PORT, and changes only through setPortNumber with the FTP flag on,
	 * or through unmarshal.
	 */
	private int m_portNumber;
	
	public OutputDirectoryPhysicalResource()
	{
		super();
	}
	
	public OutputDirectoryPhysicalResource(Identifier id,String name,String description)
															throws BadParameterException
	{
		super( id, name, description, 1);
	}
	public String getHostName()
	{
		return m_hostName;
	}

	public String getOutputDir()
	{
		return m_outputDir;
	}

	public String getPassword()
	{
		return m_password;
	}

	public int getPortNumber()
	{
		return m_portNumber;
	}

	public String getUsername()
	{
		return m_username;
	}

	private boolean isDefaultPort()
	{
		return m_portNumber == DEFAULT_PORT;
	}

	public boolean isDirOnFTPSite()
	{
		return m_dirOnFTPSite;
	}

	public void marshal(TRCP target) throws Exception
	{
		super.marshal(target);
		target.sendString( m_outputDir);
		target.sendboolean( m_dirOnFTPSite);
		// Connection details are written only for an FTP directory, with the password going
		// through sendEncryptedString; unmarshal reads them under the same condition, so the flag
		// must precede them in the stream.
		if (m_dirOnFTPSite)
		{
			target.sendString( m_hostName);
			target.sendinteger( m_portNumber);
			target.sendString( m_username);
			target.sendEncryptedString( m_password);
		}
	}

	public void print(int level)
	{
		super.print(level);
		Transferable.printLine( level,"OutputDirectoryPhysicalResource outputDir:", m_outputDir);
		Transferable.printLine( level, "OutputDirectoryPhysicalResource dirOnFTPSite:",
								(new Boolean( m_dirOnFTPSite)).toString());
		// The password is never printed.
		if (m_dirOnFTPSite)
		{
			Transferable.printLine( level, "OutputDirectoryPhysicalResource hostName:", m_hostName);
			Transferable.printLine( level, "OutputDirectoryPhysicalResource username:", m_username);
			Transferable.printLine( level, "OutputDirectoryPhysicalResource portNumber:",
									(new Integer(m_portNumber)).toString());
		}
	}

	/**
	 * Clearing the flag leaves any stored host, port, username and password in place; they are
	 * simply no longer sent or printed.
	 */
	public void setDirOnFTPSite(boolean dirOnFTPSite)
	{
		m_dirOnFTPSite = dirOnFTPSite;
	}

	public void setHostName(String hostName) throws BadParameterException
	{
		// When the directory is not on an FTP site the call is ignored and the null check never
		// runs; with the flag on, null throws BadParameterException.
		if (!m_dirOnFTPSite) return;
		if ( hostName == null)
		{
			throw new BadParameterException( "ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE,
				new String[] {"hostName"});
		}
		m_hostName = hostName;
	}

	public void setOutputDir(String dir)
	{
		m_outputDir = dir;
	}

	public void setPassword(String password) throws BadParameterException
	{
		if (!m_dirOnFTPSite) return;
		if ( password == null)
		{
			throw new BadParameterException( "ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE,
				new String[] {"password"});
		}
		m_password = password;
	}

	public void setPortNumber(int portNumber)
	{
		// Unlike the other FTP setters, this one rejects no value, negative ports included.
		if (!m_dirOnFTPSite) return;
		m_portNumber = portNumber;
	}

	public void setUsername(String username) throws BadParameterException
	{
		if (!m_dirOnFTPSite) return;
		if ( username == null)
		{
			throw new BadParameterException( "ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE,
				new String[] {"username"});
		}			
		m_username = username;
	}

	public void unmarshal(TRCP source, File dataDir) throws Exception
	{
		super.unmarshal(source, dataDir);
		m_outputDir = source.receiveString();
		m_dirOnFTPSite = source.receiveboolean();
		// When the flag is false the FTP fields keep whatever they held before this call.
		if (m_dirOnFTPSite)
		{
			m_hostName = source.receiveString();
			m_portNumber = source.receiveinteger();
			m_username = source.receiveString();
			m_password = source.receiveEncryptedString();
		}
	}
	
	public Object clone()
	{
		OutputDirectoryPhysicalResource res= null;
		try {
			res= new OutputDirectoryPhysicalResource();
			super.clone(res);
			// The flag is copied before the FTP fields because their setters ignore calls while it
			// is false, and null fields are skipped because those setters reject null.
			res.setOutputDir( (getOutputDir() == null)? null : new String(getOutputDir()));
			res.setDirOnFTPSite(m_dirOnFTPSite);
			if(m_dirOnFTPSite)
			{
			    if(getHostName() != null) res.setHostName(new String(getHostName()));
			    res.setPortNumber(getPortNumber());
			    if(getUsername() != null) res.setUsername(new String(getUsername()));
			    if(getPassword() != null) res.setPassword(new String(getPassword()));
			}
		}
		catch(BadParameterException e){}
		return res;
	}
}
