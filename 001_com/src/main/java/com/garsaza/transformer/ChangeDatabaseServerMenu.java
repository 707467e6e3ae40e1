/*
 * Runs a console menu that edits one DatabaseServer in place and then submits it to the name
 * server. buildMenu fixes the entry order, and control maps each number to a change method,
 * repeating until Exit. The edits reach the name server only when Execute Command runs.
 */
package com.garsaza.transformer;

import java.util.Vector;

//
// class ChangeDatabaseServerMenu
//
class ChangeDatabaseServerMenu extends Menu implements NoShip
{
	private NameServerConnection m_ns;
	private DatabaseServer m_dbs = null;
	private InputOutput m_io;
	private String m_menu_heading;
	private Vector m_menu;

	/**
	 *   constructor for ChangeDatabaseServerMenu
	 */
	ChangeDatabaseServerMenu(NameServerConnection ns_conn, InputOutput io,
		DatabaseServer dbs)
	{
		m_ns = ns_conn;
		m_io = io;
		m_dbs = dbs;
		buildMenu();
	}

	/**
	 *  build the menu item for database server
	 */
	void buildMenu()
	{
		// Entry positions are the numbers control switches on, from Exit at 0 to Execute Command
		// at 7; inserting an entry means renumbering the cases.
		m_menu = new Vector();
		m_menu_heading = "Change Database Server Properties Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("Name");
		m_menu.addElement("Host");
		m_menu.addElement("Database Type");
		m_menu.addElement("Port Number");
		m_menu.addElement("Default SQR Username");
		m_menu.addElement("Default SQR Password");
		m_menu.addElement("Execute Command");
	}

	/**
	 * control the action depending on the menu choice
	 */
	public void control()
	{
		boolean done = false;
		while (!done)
		{
			try
			{
				// A number with no case redisplays the menu. A TransformerException from an action
				// prints its stack trace, and the loop continues.
				int action = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (action)
				{
					case 0: // quit
						done = true;
						break;
					case 1: // name
						changeName();
						break;
					case 2: // host
						changeHost();
						break;
					case 3: // database type
						changeDatabaseType();
						break;
					case 4: // port number
						changePortNumber();
						break;
					case 5: // change username
						changeSQRUsername();
						break;
					case 6: // change password
						changeSQRPassword();
						break;
					case 7: // execute command
						executeCommand();
						break;
				}
			}
			catch (TransformerException e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 *  change to name the database server
	 */
	void changeName() throws TransformerException
	{
		System.out.println("Current name: " + m_dbs.getName());
		String dbs_name = m_io.getString("Enter name:");
		m_dbs.setName(dbs_name);
	}

	/**
	 * change to host of data base server
	 */
	void changeHost() throws TransformerException
	{
		// The current host may be unset, so it is checked before its name is read.
		if (m_dbs.getHost() == null)
		{
			System.out.println("Current host: null");
		}
		else
		{
			System.out.println("Current host: " + m_dbs.getHost().getHostname());
		}
		// HostFetch lets the user pick a host known to the name server; its result is set as
		// returned.
		HostFetch dbsf = new HostFetch(m_ns, m_io);
		Host host = (Host)dbsf.getObject();
		m_dbs.setHost(host);
	}

	/**
	 *  change database type, like an Oracle
	 */
	void changeDatabaseType() throws TransformerException
	{
		// A missing database type prints null. The replacement comes from a DatabaseTypesFetch
		// menu and is set as returned.
		if (m_dbs.getDBType() == null)
		{
			System.out.println("Current database type: null");
		}
		else
		{
			System.out.println("Current database type: " +
				m_dbs.getDBType().getName());
		}
		DatabaseTypesFetch dtf = new DatabaseTypesFetch(m_ns, m_io);
		Database dbs_db = (Database)dtf.getObject();
		m_dbs.setDBType(dbs_db);
	}

	/**
	 * change port number for the data base server
	 */
	void changePortNumber() throws TransformerException
	{
		System.out.println("Current port number: " + m_dbs.getPort());
		// The port is read as an integer through InputOutput and stored with no range check here.
		int port = m_io.getInt("Enter port number:");
		m_dbs.setPort(port);
	}

	/**
	 *  change the default SQR username for data base
	 */
	void changeSQRUsername() throws TransformerException
	{
		// Shows the current default username before reading the replacement; the password action
		// below follows the same pattern.
		System.out.println("Current SQR username: " +
			m_dbs.getAppUsername());
		String username = m_io.getString("Enter SQR default username:");
		m_dbs.setAppUsername(username);
	}

	/**
	 * change the default SQR password for the data base
	 */
	void changeSQRPassword() throws TransformerException
	{
		System.out.println("Current SQR password: " +
			m_dbs.getAppPassword());
		String password = m_io.getString("Enter SQR default password:");
		m_dbs.setAppPassword(password);
	}

	/**
	 *  execute a generic command
	 */
	void executeCommand() throws TransformerException
	{
		// execute a change database server properties command to perform the action by the name server.
		ChangeDatabaseServerPropertiesCommand cdspc;
		// Sends the whole edited server in one command, for the name server to store.
		cdspc = new ChangeDatabaseServerPropertiesCommand(m_dbs);
		m_ns.submit(cdspc);
	}
}
