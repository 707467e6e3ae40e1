/*
 * Asks the name server once, at construction, for every database connectivity and lets the user
 * pick one from a text menu. buildMenu puts "None" at index 0 and one "hostname - server name"
 * entry per object after it.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *	DatabaseConnectivityFetch
 */
class DatabaseConnectivityFetch extends Fetch implements NoShip
{
	private ResultVector			m_db_conn;
	private InputOutput				m_io;
	private Vector					m_menu;
	private String					m_menu_heading;
	
	DatabaseConnectivityFetch(NameServerConnection ns, InputOutput io) throws TransformerException
	{
		ListDatabaseConnectivityCommand cmd = new ListDatabaseConnectivityCommand();
		m_db_conn = (ResultVector)ns.submit(cmd);
		m_io = io;
	}

	/**
	 *	Build menu from list of databases
	 */
	void buildMenu()
	{
		DatabaseConnectivity db = null;
		m_menu = new Vector();
		m_menu_heading = "Database Connectivity Objects";
		m_menu.addElement("None");

		int size = m_db_conn.size();
		for (int i = 0; i < size; i++) {
			db = (DatabaseConnectivity)m_db_conn.elementAt(i);
			m_menu.addElement(db.getHost().getHostname() + " - " +
							  db.getDBServer().getName());
		}
	}
	
	/**
	 *	Get list of all databases
	 *	@return ResultVector
	 */
	ResultVector getAll()
	{
		return m_db_conn;
	}

	/**
	 *	Get a Menu of everything
	 */
	Object getObject()
	{
		DatabaseConnectivity db = null;

		/*
		 *	Build menu
		 */
		buildMenu();
		int thisone = m_io.getMenuChoice(m_menu_heading, m_menu);
		// Choice n maps to element n-1 because of the leading "None". For example, choice 3
		// returns element 2, and choice 0 returns null.
		if (thisone > 0) {
			db = (DatabaseConnectivity)m_db_conn.elementAt(thisone-1);
		}

		return db;
	}
}
