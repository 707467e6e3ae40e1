/*
 * Carries an edited DatabaseServer to the name server, where execute(services) stores it and
 * returns the same object. marshal and unmarshal send it as one transferable after the base
 * command fields, and getMethodID names the remote method. The no-argument execute returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * <p>Title: ChangeDatabaseServerPropertiesCommand</p>
 * <p>Description: Class for manipulating database server properties</p>
 */
public class ChangeDatabaseServerPropertiesCommand
	extends NameServerCommand implements PrivilegedCommand
{
	private DatabaseServer m_db_server;

	ChangeDatabaseServerPropertiesCommand()
	{
	}

	public ChangeDatabaseServerPropertiesCommand(DatabaseServer m_db_server)
	{
		refresh(m_db_server);
	}

	/**
	 * Replaces the carried server, so the same command can be sent again with another one; the
	 * constructor goes through it as well.
	 */
	public void refresh(DatabaseServer m_db_server)
	{
		this.m_db_server = m_db_server;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// Any exception from store reaches the caller before the server is returned.
		m_db_server.store(services);
		return m_db_server;
	}

	//
	// transmission methods
	//	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_db_server);
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		m_db_server = (DatabaseServer)trcp.receiveTransferable(cachedir);
	}

	//
	// diagnostic method
	//
	public void print(int indents)
	{
		super.print(indents);
		// print database server
		printTransferable(indents + 1, m_db_server, "m_db_server");
	}

	// abstract methods
	public Uuid getMethodID()
	{
		return NamingServiceConst.M_changeDatabaseServerProperties;
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}
}
