/*
 * Stores an edited DatabaseConnectivity through the name server, then tells the affected service
 * agents to reload their configuration. execute(services) saves the object first, then lists all
 * service agent instances and sends each relevant one an UpdateAgentConfigurationCommand. Problems
 * while notifying agents never fail the call once the store is done. marshal and unmarshal move
 * the connectivity as one transferable, and the no-argument execute builds a fixed sample
 * connectivity without services.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * <p>Title: ChangeDatabaseConnectivityPropertiesCommand</p>
 * <p>Description: Class for manipulating database connectivity properties</p>
 */
public class ChangeDatabaseConnectivityPropertiesCommand
	extends NameServerCommand implements PrivilegedCommand
{
	private DatabaseConnectivity m_db_conn;

	ChangeDatabaseConnectivityPropertiesCommand()
	{
	}

	public ChangeDatabaseConnectivityPropertiesCommand(DatabaseConnectivity
		m_db_conn)
	{
		refresh(m_db_conn);
	}

	public void refresh(DatabaseConnectivity m_db_conn)
	{
		this.m_db_conn = m_db_conn;
	}

	public Uuid getMethodID()
	{
		return NamingServiceConst.M_changeDatabaseConnectivityProperties;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// Storing sits outside the try, so a failure here propagates to the caller and no agent is
		// notified.
		m_db_conn.store(services, null);
		try
		{
			ResultVector serviceAgentInstanceList = (ResultVector)
				(new ListServiceAgentInstancesCommand().execute(services));
			for (int i = 0; i < serviceAgentInstanceList.size(); i++)
			{
				ServiceAgentInstance sa = (ServiceAgentInstance)
					serviceAgentInstanceList.elementAt(i);
				// A job factory is updated only when it runs at the connectivity's host address,
				// while every service broker is updated whatever its host; other agent types are
				// skipped.
				if (sa instanceof JobFactoryInstance &&
					sa.getInetAddress().equals(m_db_conn.getHost().getHostAddress()))
				{
					services.submit(new UpdateAgentConfigurationCommand(), sa);
				}
				else if (sa instanceof ServiceBrokerInstance)
				{
					services.submit(new UpdateAgentConfigurationCommand(), sa);
				}
			}
		}

		// do not propagate connection exception to caller
		catch (ConnectionException e)
		{
		}

		// log exception
		catch (TransformerException e)
		{
			// Any other TransformerException, from the listing or from a submit, is logged. As
			// with a ConnectionException, the agents not yet reached are then skipped, and the
			// stored connectivity is still returned.
			services.log(e);
		}
		return m_db_conn;
	}

	// transmission methods
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_db_conn);
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		m_db_conn = (DatabaseConnectivity)trcp.receiveTransferable(cachedir);
	}

	//
	// diagnostic method
	//
	public void print(int indents)
	{
		super.print(indents);
		// print database connectivity
		printTransferable(indents + 1, m_db_conn, "m_db_conn");
	}

	public Transferable execute() throws TransformerException
	{
		DatabaseConnectivity dbc;
		InetAddress address = null;
		try
		{
			address = InetAddress.getByName("testhost.example");
		}
		catch (UnknownHostException e)
		{
			System.out.println("InetAddress creation failed");
		}
		Identifier sai = new Identifier("dc1");
		Identifier pid = new Identifier("pl1");
		Identifier hid = new Identifier("h1");
		Identifier dbid = new Identifier("db1");
		Identifier dbsid = new Identifier("ds1");
		Platform pl1 = new Platform(pid, "SPARC", "Solaris 2.5", "Platform 1");
		Host host1 = new Host(hid, "testhost.example", "sample.example", address, pl1);
		Database db_Oracle = new Database(dbid, "ORACLE", "An Oracle database");
		DatabaseServer dbs_oracle1 = new DatabaseServer(dbsid, "Oracle", 1500,
			host1, db_Oracle, "appuser", "apppass");
		String conn = "@TESTHOST7";
		dbc = new DatabaseConnectivity(sai, host1, dbs_oracle1, conn, null);
		return dbc;
	}
}
