/*
 * Lists physical resources of one type by submitting a typed ListPhysicalResourcesCommand when
 * constructed. getObject then shows their names as a menu and returns the resource the user picks.
 */
package com.garsaza.transformer;

import java.util.Vector;

class PhysicalResourceFetch
	extends Fetch
	implements NoShip
{
	private ResultVector m_resources;

	private InputOutput m_io;

	private RepositoryAgentConnection m_rs;

	private Vector m_menu;

	private String m_menu_heading;

	PhysicalResourceFetch(RepositoryAgentConnection rs, InputOutput io, int type)
		throws TransformerException
	{
		m_io = io;
		m_resources = (ResultVector) rs.submit(new ListPhysicalResourcesCommand(type));

	}

	void buildMenu()
	{
		Vector menu = null;

		menu = new Vector();
		// Build the menu
		m_menu = menu;
		m_menu_heading = "Physical Resources";
		int n = m_resources.size();

		for (int i = 0; i < n; i++)
		{
			PhysicalResource pr = (PhysicalResource) m_resources.elementAt(i);
			m_menu.addElement(pr.getName());
		}
	}

	ResultVector getAll()
	{
		return m_resources;
	}

	Object getObject()
	{
		Vector menu = null;
		PhysicalResource pr = null;

		// Show the menu
		this.buildMenu();
		int n = m_io.getMenuChoice(m_menu_heading, m_menu);
		// With no Exit entry, menu index n maps straight to element n; buildMenu rebuilds the menu
		// on every call.
		pr = (PhysicalResource) m_resources.elementAt(n);

		return pr;
	}

} /* end PhysicalResourceFetch */
