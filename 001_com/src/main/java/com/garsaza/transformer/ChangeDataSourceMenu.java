/*
 * Runs a console menu that edits one DataSource in memory and then sends it to the name server.
 * The constructor builds the menu text, and control loops reading choices and calls one change
 * method per choice. The changes stay local to the object until Execute Command submits it.
 */
package com.garsaza.transformer;

import java.util.Vector;

//
// class ChangeDataSourceMenu
//
class ChangeDataSourceMenu extends Menu implements NoShip
{
	private NameServerConnection m_ns;
	private DataSource m_data_source = null;
	private InputOutput m_io;
	private String m_menu_heading;
	private Vector m_menu;

	/**
	 *   constructor for ChangeDataSourceMenu
	 */
	ChangeDataSourceMenu(NameServerConnection ns_conn, InputOutput io, DataSource dsrc)
	{
		m_ns = ns_conn;
		m_io = io;
		m_data_source = dsrc;
		buildMenu();
	}

	/**
	 *  build the menu item for data source
	 */
	void buildMenu()
	{
		// Entry order sets the numbers that control switches on: Exit is 0, Name 1, Database
		// Server 2, Descriptions 3 and Execute Command 4.
		m_menu = new Vector();
		m_menu_heading = "Change Database Server Properties Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("Name");
		m_menu.addElement("Database Server");
		m_menu.addElement("Descriptions");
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
				// A number with no case falls through the switch and the menu is shown again. A
				// TransformerException from one action is printed and the loop keeps running.
				int action = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (action)
				{
					case 0: // quit
						done = true;
						break;
					case 1: // name
						changeName();
						break;
					case 2: // database server
						changeDatabaseServer();
						break;
					case 3: // description
						changeDescription();
						break;
					case 4: // execute command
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
	 *  change to name the data source
	 */
	void changeName() throws TransformerException
	{
		System.out.println("Current name: " + m_data_source.getName());
		String data_source_name = m_io.getString("Enter name:");
		m_data_source.setName(data_source_name);
	}

	/**
	 * change to db server of data source
	 */
	void changeDatabaseServer() throws TransformerException
	{
		if (m_data_source.getDBServer() == null)
		{
			System.out.println("Current database server: null");
		}
		else
		{
			System.out.println("Current database server: " +
				m_data_source.getDBServer().getName());
		}
		// The fetch asks the name server for the servers and lets the user choose one; whatever it
		// returns replaces the current server as is.
		DatabaseServerFetch dsf = new DatabaseServerFetch(m_ns, m_io);
		DatabaseServer ds = (DatabaseServer)dsf.getObject();
		m_data_source.setDBServer(ds);
	}

	/**
	 * change description of data source
	 */
	void changeDescription() throws TransformerException
	{
		System.out.println("Current description: " + m_data_source.getDescription());
		String ds_desc = m_io.getString("Enter description:");
		m_data_source.setDescription(ds_desc);
	}

	/**
	 *  execute a generic command
	 */
	void executeCommand() throws TransformerException
	{
		// Create a change data source properites command
		ChangeDataSourcePropertiesCommand cdspc = new ChangeDataSourcePropertiesCommand(m_data_source);
		// Submits the whole edited data source; until this runs, no edit reaches the name server.
		m_ns.submit(cdspc);
	}
}
