package com.garsaza.transformer;

import java.io.File;

/**
 * A transferable object for returning a Container ID and Folder path
 */
public class ContainerPathName extends Transferable 
{
	/**
	 * Identifier of the container; written after the path name on the wire.
	 */
	private Identifier m_identifier;
	private String m_fullPathName;

	/**
	 * Empty form, to be filled later by unmarshal or the package setters.
	 */
	ContainerPathName() {;}
	
	ContainerPathName(Identifier identifier, String fullPathName)
	{
		refresh(identifier, fullPathName);
	}
	
	void refresh(Identifier identifier, String fullPathName)
	{
		m_identifier = identifier;
		m_fullPathName = fullPathName;
	}
	
	/**
	 * Returns objectID
	 * @return the objectID of the container
	 */
	public Identifier getIdentifier()
	{
		return m_identifier;
	}

	/**
	 * Returns the name and path of the container in the
	 * repository
	 * @return the name and path of the container
	 */
	public String getFullPathName()
	{
		return m_fullPathName;
	}

	void setContainerID(Identifier id)
	{
		m_identifier = id;
	}

	void setFullPathName(String name)
	{
		m_fullPathName = name;
	}
	
	/**
	 * The base fields go first, then the path string, then the identifier. unmarshal must read
	 * them back in exactly this order.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
			
		trcp.sendString(m_fullPathName);
		trcp.sendTransferable(m_identifier);
	}
	
	/**
	 * Reads in the same order that marshal writes: base fields, path string, identifier.
	 */
	public void unmarshal(TRCP trcp, File tempDir) throws Exception
	{
		super.unmarshal(trcp, tempDir);
			
		m_fullPathName = trcp.receiveString();
		m_identifier = (Identifier)trcp.receiveTransferable(tempDir);
	}

	public void print(int depth)
	{
		super.print(depth);
		Transferable.printLine(depth, "m_fullPathName:", m_fullPathName);
		Transferable.printTransferable(depth + 1,
			m_identifier, "m_identifier");
	}

}
