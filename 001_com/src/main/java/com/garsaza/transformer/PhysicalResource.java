package com.garsaza.transformer;

import com.prilenor.one.common.InstanceIdentifier;

import java.io.File;

/**
 * 
 * This is a superclass for physical resources such as printers and output directories.
 * 
 */

public abstract class PhysicalResource
	extends Persistent
	implements Deletable
{
	private String m_name;

	private String m_desc;

	private int m_type;

	private InstanceIdentifier m_instance_id;

	/**
	 * These values double as positions in the type menus, where "Printer" is listed first and
	 * "OutputDirectory" second.
	 */
	public static final int PRINTER = 0;
	public static final int OUTPUT_DIR = 1;

	public static final String PRINTER_NAME = "PrinterName";

	public static final String OUTPUT_DIR_SPEC = "OutputDirectory";
	public static final String OUTPUT_DIR_ON_FTP_SITE = "OutputDirOnFTPSite";
	public static final String FTP_DIR_TRUE = "true";
	public static final String FTP_DIR_FALSE = "false";
	public static final String FTP_HOST = "FTPHost";
	public static final String FTP_USERNAME = "FTPUsername";
	public static final String FTP_PASSWORD = "FTPPassword";
	public static final String FTP_PORTNUM = "FTPPortNumber";

	public PhysicalResource()
	{
	}

	public PhysicalResource(Identifier id, String name, String desc, int type)
		throws BadParameterException
	{
		super(id);
		if (name == null)
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}

		m_name = name;
		m_desc = desc;
		m_type = type;
	}

	/**
	 * A null user is granted access. Otherwise the check is delegated by identifier. The same
	 * applies to canWrite and canDelete.
	 */
	public boolean canRead(User reader)
	{
		if (reader == null) return true;

		return reader.canRead(this.getIdentifier());
	}

	public boolean canWrite(User writer)
	{
		if (writer == null) return true;

		return writer.canWrite(this.getIdentifier());
	}

	public boolean canDelete(User deleter)
	{
		if (deleter == null) return true;

		return deleter.canDelete(this.getIdentifier());
	}

	/**
	 * Built on first use and cached. A later change of identifier or container type does not
	 * refresh it.
	 */
	InstanceIdentifier getInstanceIdentifier()
	{
		if (m_instance_id == null)
		{
			m_instance_id = new InstanceIdentifier(this.getIdentifier(), this.getContainerType().getUUID(), this
				.getContainerType().getVersionUUID());
		}

		return m_instance_id;
	}

	/*
	 * Get the ContainerType of this resource
	 * 
	 * @return The ContainerType
	 */
	public ContainerType getContainerType()
	{
		return ContainerType.getPhysicalResourceType();
	}

	public String getDescription()
	{
		return m_desc;
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String name) throws BadParameterException
	{
		if (name == null)
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}

		m_name = name;
	}
	
	public int getType() {
		return m_type;
	}

	void setType(int type) 
	{
		m_type = type;
	}

	/*
	 * Marshal this instance into a TRCP
	 */
	public void marshal(TRCP sink) throws Exception
	{
		super.marshal(sink);
		sink.sendString(m_name);
		sink.sendString(m_desc);
		sink.sendinteger(m_type);
	}

	/**
	 * This method prints, in a user-defined tabbed format, the contents of this class.
	 * @param level Number of tabs preceding the printed output.
	 */
	public void print(int level)
	{
		super.print(level);
		printLine(level, "PhysicalResource name:", m_name);
		printLine(level, "PhysicalResource desc:", m_desc);
	}

	/*
	 * Set this instance's description
	 * 
	 * @param description The description
	 */
	public void setDescription(String description)
	{
		m_desc = description;
	}

	void setID(Identifier id)
	{
		super.setIdentifier(id);
	}

	/*
	 * Unmarshal the first part of this class from the specified TRCP source.
	 * 
	 * @param source The TRCP to unmarshal from
	 * @param map_folder The mapping folder as a java.io.File
	 */
	public void unmarshal(TRCP source, File map_folder)
		throws Exception
	{
		super.unmarshal(source, map_folder);
		m_name = source.receiveString();
		m_desc = source.receiveString();
		m_type = source.receiveinteger();
	}

	/**
	 * Copies the contents of this object into the given PhysicalResource object.
	 *
	 * @param copy A PhysicalResource object that this will be cloned into.
	 * @return The filled-in copy, or null if the name could not be set.
	 */
	public Object clone(PhysicalResource copy)
	{
		try
		{
			copy.setID(this.getIdentifier() == null ? null : new Identifier(new String(this.getIdentifier().toString())));
			copy.setName(this.getName() == null ? null : new String(this.getName()));
			copy.setDescription(this.getDescription() == null ? null : new String(this.getDescription()));
			copy.setType(this.getType());
			return copy;
		}
		catch (BadParameterException bada)
		{
		}
		return null;
	}

	// end PhysicalResource 
}
