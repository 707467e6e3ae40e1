/*
 * Runs a console menu that edits one DatabaseConnectivity, covering its connect string and its
 * environment variables, and then submits it to the name server. control maps the menu number to
 * an action, and the change methods modify the object in place. Only Execute Command sends the
 * result. A TransformerException from any action prints its message, and the menu is shown again.
 */
package com.garsaza.transformer;

import java.util.Vector;

//
// class ChangeDatabaseConnectivityMenu
//
class ChangeDatabaseConnectivityMenu extends Menu implements NoShip
{
	private NameServerConnection m_ns;
	private DatabaseConnectivity m_dbcon = null;
	private InputOutput m_io;
	private String m_menu_heading;
	private Vector m_menu;

	String m_action_heading;
	/**
	 * Shared by every instance and filled once in the static block. Entry 0 is "None", so a choice
	 * of 0 leaves the variable list as it was.
	 */
	static Vector m_action_menu = new Vector();

	/**
	 * Indices into m_action_menu that changeEnvironmentVariables compares the menu choice against;
	 * they must match the order of the addElement calls below.
	 */
	static int add;
	static int delete;
	static int deleteAll;
	static
	{
		m_action_menu.addElement("None");
		m_action_menu.addElement("Add to vector");
		m_action_menu.addElement("Delete from vector");
		m_action_menu.addElement("Delete all elements");

		add = 1;
		delete = 2;
		deleteAll = 3;
	}

	/**
	 *	constructor for ChangeDatabaseConnectivityMenu
	 */
	ChangeDatabaseConnectivityMenu(NameServerConnection ns_conn, InputOutput io,
		DatabaseConnectivity dbcon)
	{
		m_ns = ns_conn;
		m_io = io;
		m_dbcon = dbcon;
		buildMenu();
	}

	/**
	 *  build the menu item for database connectivity
	 */
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Change Database Connectivity Properties Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("Connect String");
		m_menu.addElement("Environment Variables");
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
				int action = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (action)
				{
					case 0: // quit
						done = true;
						break;
					case 1: // connect string
						changeConnectString();
						break;
					case 2: // change system db env variables
						changeEnvironmentVariables();
						break;
					case 3: // execute command
						executeCommand();
						break;
				}
			}
			catch (TransformerException e)
			{
				System.out.println(e.getMessage());
			}
		}
	}


	/**
	 * change connection string for the data base server
	 */
	void changeConnectString() throws TransformerException
	{
		System.out.println("Current connect string: " + m_dbcon.getConnectString());
		String conn_str = m_io.getString("Enter connect string:");
		m_dbcon.setConnectString(conn_str);
	}

	/**
	 *  set system database variables
	 */
	void changeEnvironmentVariables() throws TransformerException
	{
		EnvironmentVariableList envv_list = m_dbcon.getEnvironmentVariables();
		EnvironmentVariable envv;
		String name;
		String value;
		int choice;

		// The count is taken before any change, and it also bounds the delete loop below.
		int size = envv_list.size();
		System.out.println(size + " Environment Variables specified");
		for (int i = 0; i < size; i++)
		{
			envv = envv_list.elementAt(i);
			System.out.println(envv.getName() + "----" + envv.getValue());
		}
		System.out.println();
		name = null;
		value = null;
		choice = -1;
		m_action_heading = "Change Environment Variable Menu";
		choice = m_io.getMenuChoice(m_action_heading, m_action_menu);
		// A new entry is appended even when that name is already present.
		if (choice == add)
		{
			name = m_io.getString("Enter name: ");
			value = m_io.getString("Enter value for " + name + ":");
			envv_list.addElement(new EnvironmentVariable(name, value));
		}
		else if (choice == delete)
		{
			name = m_io.getString("Enter name to delete: ");
			// walk backwards so removals do not shift unvisited elements
			for (int i = size - 1; i >= 0; i--)
			{
				EnvironmentVariable envv_to_delete;
				envv_to_delete = envv_list.elementAt(i);
				// Every entry with exactly the entered name is removed, so duplicates all go; a
				// name with no match leaves the list unchanged.
				if (envv_to_delete.getName().equals(name))
				{
					envv_list.removeElement(envv_to_delete);
				}
			}
		}
		else if (choice == deleteAll)
		{
			envv_list.removeAllElements();
		}
		// The list, changed in place, is written back to the connectivity object whichever branch
		// ran.
		m_dbcon.setEnvironmentVariables(envv_list);
	}

	/**
	 *  execute a generic command 
	 */
	void executeCommand() throws TransformerException
	{
		// create Change Database Connectivity Properties Command
		ChangeDatabaseConnectivityPropertiesCommand cdbcpc;
		cdbcpc = new ChangeDatabaseConnectivityPropertiesCommand(m_dbcon);
		m_ns.submit(cdbcpc);
	}
}
