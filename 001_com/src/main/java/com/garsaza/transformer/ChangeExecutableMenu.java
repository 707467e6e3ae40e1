/*
 * Gives a text menu for editing an Executable's host, command, flags and environment variables.
 * The edits are made directly on m_exe, and option 5 submits them as a
 * ChangeExecutablePropertiesCommand through the name server connection. The environment-variable
 * submenu is a static Vector shared by all instances, and its positions line up with the static
 * add, delete and deleteAll codes.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeExecutableMenu extends Menu implements NoShip
{

	/**
	 * Built once by the static initializer and shared by every instance. Index 0 means no action,
	 * and indexes 1 to 3 must match add, delete and deleteAll below.
	 */
	static Vector m_action_menu = new Vector();
	static
	{
		m_action_menu.addElement("None");
		m_action_menu.addElement("Add to vector");
		m_action_menu.addElement("Delete from vector");
		m_action_menu.addElement("Delete all elements");
	}

	/**
	 * These values are compared with the getMenuChoice reply, so they must equal the positions of
	 * the matching entries in m_action_menu.
	 */
	static int add = 1;
	static int delete = 2;
	static int deleteAll = 3;

	private Executable m_exe = null;

	private NameServerConnection m_ns;
	private InputOutput m_io;
	
	private Vector m_menu;
	private String m_menu_heading;

	String m_action_heading;

	ChangeExecutableMenu(NameServerConnection nsc, InputOutput io, Executable exe)
	{
		m_ns = nsc;
		m_io = io;
		m_exe = exe;
		buildMenu();
	}

	//----------------------------------------------------------------------
	// Build Menus

	void buildMenu()
	{
		// Entry positions are the case numbers in control(); Execute Command is index 5.
		m_menu = new Vector();

		m_menu_heading = "Change Product Properties Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("Host");
		m_menu.addElement("Fully qualified command");
		m_menu.addElement("Flags");
		m_menu.addElement("Environment Variables");

		m_menu.addElement("Execute Command");
	}

	//----------------------------------------------------------------------
	// Display a menu to guide the user through updating an executable

	public void control()
	{
		// Starts at -100 so the menu shows at least once.
		int response = -100;
		while (response != 0) {
			try {
				response = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (response) {
					case 0:
						break;
					case 1:
						changeHost();
						break;
					case 2:
						changeCommandName();
						break;
					case 3:
						changeFlags();
						break;
					case 4:
						changeEnvironmentVariables();
						break;
					case 5:
						executeCommand();
						break;
					default:
						break;
				}
				// Leaves the loop as soon as Exit is chosen; the break in case 0 only leaves the
				// switch.
				if (response == 0) {
					break;
				}
			} catch (TransformerException te) {
				System.out.println(te.getMessage());
			}
		}
	}

	//----------------------------------------------------------------------
	// Change host

	void changeHost() throws TransformerException
	{
		Transferable t = null;

		// HostFetch prompts the user to choose a host through the name server. The cast expects a
		// Host.
		HostFetch hf = new HostFetch(m_ns, m_io);
		t = (Transferable) hf.getObject();

		Host host = (Host) t;
		m_exe.setHost(host);
	}

	//----------------------------------------------------------------------
	// Change command name

	void changeCommandName() throws TransformerException
	{
		if (m_exe.getExecutableCommand() == null) {
			System.out.println("Current command name: null");
		} else {
			System.out.println("Current command name: " +
								m_exe.getExecutableCommand());
		}

		String cmd = m_io.getString("Enter fully qualified command name:");
		m_exe.setExecutableCommand(cmd);
	}

	//----------------------------------------------------------------------
	// Change flags

	void changeFlags() throws TransformerException
	{
		if (m_exe.getFlags() == null) {
			System.out.println("Current flags: null");
		} else {
			System.out.println("Current flags: " + m_exe.getFlags());
		}

		String flags = m_io.getString("Enter flags:");
		m_exe.setFlags(flags);
	}

	//----------------------------------------------------------------------
	// Change environment variables

	void changeEnvironmentVariables() throws TransformerException
	{
		// The list is changed in place and then handed back through setEnvironmentVariables at the
		// end.
		EnvironmentVariableList ev_list = m_exe.getEnvironmentVariables();

		Transferable t = null;
		Integer integer = null;

		integer = new Integer(ev_list.size());
		String numvars = integer.toString();
		
		System.out.println(numvars + " Environment Variables specified");

		//print environment varible names and values
		for (int i = 0; i < integer.intValue(); i++) {
			EnvironmentVariable ev = ev_list.elementAt(i);
			System.out.println(ev.getName() + "----" + ev.getValue());
		}

		System.out.println();

		String name = null;
		String value = null;

		m_action_heading = "Change Environment Variable Menu";
		int response = m_io.getMenuChoice(m_action_heading, m_action_menu);
		// A reply of 0, or one matching none of the codes, leaves the list as it was, but the list
		// is still set back below.
		if (response == add)
		{
			name = m_io.getString("Enter name: ");
			value = m_io.getString("Enter value for " + name + ":");
			ev_list.addElement(new EnvironmentVariable(name,value));
		}
		else if (response == delete)
		{
			name = m_io.getString("Enter name to delete: ");
			// Removes every variable with the given name, not just the first. With [A, B, B] and
			// name B, index 1 is removed and i drops back to 1, so the second B, now at index 1,
			// is removed as well.
			for (int i = 0; i < ev_list.size(); i++) {
				EnvironmentVariable ev = ev_list.elementAt(i);
				if (ev.getName().equals(name)) {
					ev_list.removeElement(ev);
					// stay on this index, the following elements moved down
					i--;
				}
			}
		}
		else if (response == deleteAll)
		{
			ev_list.removeAllElements();
		}

		m_exe.setEnvironmentVariables(ev_list);
	}

	//----------------------------------------------------------------------
	// Execute command

	void executeCommand() throws TransformerException
	{
		// Sends the whole Executable with all edits made in this session.
		ChangeExecutablePropertiesCommand cepc =
			new ChangeExecutablePropertiesCommand(m_exe);

		m_ns.submit(cepc);
	}
}
