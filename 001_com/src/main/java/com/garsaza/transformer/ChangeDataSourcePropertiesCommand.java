/*
 * Carries an edited DataSource to the name server and stores it there. On the server side,
 * execute(services) saves the data source and returns it. marshal and unmarshal move it as one
 * transferable after the base command fields, and getMethodID names the remote method. The
 * no-argument execute builds a fixed sample DataSource on its own, with no services.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * <p>Title: ChangeDataSourcePropertiesCommand</p>
 * <p>Description: Class for manipulating data source properties</p>
 */
public class ChangeDataSourcePropertiesCommand extends NameServerCommand
	implements PrivilegedCommand
{
	private DataSource m_data_source;

	ChangeDataSourcePropertiesCommand()
	{
	}

	public ChangeDataSourcePropertiesCommand(DataSource m_data_source)
	{
		refresh(m_data_source);
	}

	/**
	 * Replaces the carried data source, so one command object can be sent again with another one;
	 * the constructor uses it too.
	 */
	public void refresh(DataSource m_data_source)
	{
		this.m_data_source = m_data_source;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// Any exception from store propagates to the caller, and nothing is returned.
		m_data_source.store(services);
		return m_data_source;
	}

	//
	// transmission methods
	//	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_data_source);
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		m_data_source = (DataSource)trcp.receiveTransferable(cachedir);
	}

	//
	// diagnostic method
	//
	public void print(int indents)
	{
		super.print(indents);
		// print data source
		printTransferable(indents + 1, m_data_source, "m_data_source");
	}

	// abstract methods
	public Uuid getMethodID()
	{
		return NamingServiceConst.M_changeDataSourceProperties;
	}

	public Transferable execute() throws TransformerException
	{
		ResultVector db_servers = new ResultVector();
		InetAddress address = null;
		try
		{
			// A failed lookup only prints a message; address stays null and is passed to the Host
			// as is.
			address = InetAddress.getByName("testhost.example");
		}
		catch (UnknownHostException e)
		{
			System.out.println("InetAddress creation failed");
		}
		Platform pl = new Platform(new Identifier("pl1"), "SPARC", "Solaris 2.5",
			"Platform 1");
		Host host = new Host(new Identifier("h1"), "testhost.example", "sample.example",
			address, pl);
		Database db_Oracle = new Database(new Identifier("db1"), "ORACLE",
			"An Oracle database");
		DatabaseServer dbs_oracle1 = new DatabaseServer(new Identifier("ds1"),
			"Oracle", 1500, host, db_Oracle, "appuser", "apppass");
		DataSource dso = new DataSource(new Identifier("ds1"), "PAYROLL",
			dbs_oracle1, "The Payroll Database");
		return dso;
	}
}
