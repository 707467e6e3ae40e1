/*
 * Creates a physical resource, either a printer (type 0) or an output directory (type 1) that may
 * live on an FTP site, and stores it through PhysicalResourceStorage when executed with
 * CommonServices. The constructors delegate to the refresh overloads, which set the fields that
 * marshal sends and unmarshal reads back. Marshal and unmarshal must write and read the same
 * fields in the same order, and the FTP fields travel only when m_dirOnFTPSite is true.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.SQLException;

public class CreatePhysicalResourceCommand extends RepositoryCommand implements PrivilegedCommand
{
	/**
	 * 0 selects a printer and 1 an output directory; any other value makes execute(cs) return null
	 * without storing anything.
	 */
	private int m_type;
	private String m_desc;
	private String m_name;
	/**
	 * Holds the printer name for type 0 and the directory path for type 1.
	 */
	private String m_value;
	private String m_ftpHost;
	private String m_ftpUsername;
	private String m_ftpPassword;
	/**
	 * Set to -1 by the constructor that takes no port.
	 */
	private int m_portNumber;
	private boolean m_dirOnFTPSite;

	CreatePhysicalResourceCommand()
	{
	}

	public CreatePhysicalResourceCommand(String name, String desc,
		String value, int type) throws InvalidNameException, BadParameterException
	{
		refresh(name, desc, value, type);
	}

	public CreatePhysicalResourceCommand(String name, String desc,String host, String dir, int port,
		String username, String password) throws InvalidNameException, BadParameterException
	{
		refresh(name, desc, host, dir, port, username, password);
	}

	public CreatePhysicalResourceCommand(String name, String desc,String host, String dir,
		String username, String password) throws InvalidNameException, BadParameterException
	{
		refresh(name, desc, host, dir, -1, username, password);
	}

	public Transferable execute() throws com.garsaza.transformer.TransformerException
	{
		return null;
	}

	/**
	 * Builds the resource object for the current type, then persists it with a new
	 * PhysicalResourceStorage built from the DBConfig in cs.
	 */
	public Transferable execute(CommonServices cs) throws com.garsaza.transformer.TransformerException
	{
		// type 0: printer
		if (m_type == 0)
		{
			com.garsaza.transformer.PhysicalResource pr =
				new com.garsaza.transformer.PrinterPhysicalResource(null,
				m_name, m_desc);
			((com.garsaza.transformer.PrinterPhysicalResource) pr).setPrinterName(m_value);
			try
			{
				PhysicalResourceStorage prs =
					new PhysicalResourceStorage((DBConfig)(cs.getConfig()));
				prs.createPhysicalResource(pr,cs);

				return pr;
			}
			catch (SQLException e)
			{
				// A storage failure is logged and rethrown as a DatabaseException with the
				// physical-resource store message.
				e.printStackTrace();
				cs.log(e);
				throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_PHYSRES_STORE);
			}
		}
		// type 1: output directory
		else if (m_type == 1)
		{
			com.garsaza.transformer.PhysicalResource pr =
				new com.garsaza.transformer.OutputDirectoryPhysicalResource(null,
				m_name, m_desc);
			try
			{
				((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setOutputDir(m_value);
				((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setDirOnFTPSite(m_dirOnFTPSite);
				// Host, port and credentials are copied only for FTP directories, so a local
				// directory keeps them unset.
				if (m_dirOnFTPSite)
				{
					((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setHostName(m_ftpHost);
					((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setPortNumber(m_portNumber);
					((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setUsername(m_ftpUsername);
					((com.garsaza.transformer.OutputDirectoryPhysicalResource) pr).setPassword(m_ftpPassword);
				}
				PhysicalResourceStorage prs =
					new PhysicalResourceStorage((DBConfig)(cs.getConfig()));
				prs.createPhysicalResource(pr,cs);

				return pr;
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				cs.log(e);
				throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_PHYSRES_STORE);
			}
		}
		// Reached for any type other than 0 or 1.
		return null;
	}

	public Uuid getMethodID()
	{
		return RepositoryServiceConst.M_CREATE_PHYSICAL_RESOURCE;
	}

	public void marshal(TRCP cp) throws Exception
	{
		super.marshal(cp);

		cp.sendString(m_name);
		cp.sendString(m_desc);
		cp.sendinteger(m_type);
		cp.sendString(m_value);
		// The flag is written only for type 1, and unmarshal reads it under the same condition to
		// keep the stream aligned.
		if (m_type == 1)
			cp.sendboolean(m_dirOnFTPSite);
		if (m_dirOnFTPSite)
		{
			cp.sendString(m_ftpHost);
			cp.sendinteger(m_portNumber);
			cp.sendString(m_ftpUsername);
			// The password goes through the encrypted send, matched by receiveEncryptedString in
			// unmarshal.
			cp.sendEncryptedString(m_ftpPassword);
		}
	}

	public void print(int level)
	{
		super.print(level);

		Transferable.printLine(level,"m_name:",m_name);
		Transferable.printLine(level,"m_desc:",m_desc);
		// Only the name, description and type are printed; the value and FTP fields are not.
		Transferable.printLine(level,"m_type:",new Integer(m_type).toString());
	}

	public void refresh(String name, String desc, String value, int type)
		throws InvalidNameException, BadParameterException
	{
		m_name = name;
		m_desc = desc;
		m_type = type;
		m_value = value;
		// Clearing the flag stops a reused command from still sending FTP fields set by an earlier
		// seven-argument refresh.
		m_dirOnFTPSite = false;
	}

	public void refresh(String name, String desc,String host, String dir, int port,
		String username, String password) throws InvalidNameException, BadParameterException
	{
		m_name = name;
		m_desc = desc;
		// The FTP form always forces type 1, so the flag is marshalled as well.
		m_type = 1;
		m_dirOnFTPSite = true;
		m_ftpHost = host;
		m_value = dir;
		m_portNumber = port;
		m_ftpUsername = username;
		m_ftpPassword = password;
	}

	public void unmarshal(TRCP in, File tmpdir) throws Exception
	{
		super.unmarshal(in,tmpdir);

		m_name = in.receiveString();
		m_desc = in.receiveString();
		m_type = in.receiveinteger();
		m_value = in.receiveString();
		// For types other than 1, m_dirOnFTPSite keeps its earlier value, which is false on a
		// freshly built object.
		if (m_type == 1)
			m_dirOnFTPSite = in.receiveboolean();
		if (m_dirOnFTPSite)
		{
			m_ftpHost = in.receiveString();
			m_portNumber = in.receiveinteger();
			m_ftpUsername = in.receiveString();
			m_ftpPassword = in.receiveEncryptedString();
		}
	}
}
