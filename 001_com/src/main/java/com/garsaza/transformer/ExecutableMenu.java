/*
 * Runs an interactive loop for executables: it shows a fixed numbered menu, reads a choice and
 * runs the matching action until the user picks Exit. Each action fetches data through
 * ExecutableFetch, ProductFetch or HostFetch, or submits a create or delete command to the name
 * server, then prints the results. Property changes go to a ChangeExecutableMenu for the chosen
 * executable.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * This class is a menu object for Executables.
 */
 
class ExecutableMenu extends Menu implements NoShip {
	private NameServerConnection  m_ns;
	private InputOutput           m_io;
	private Vector                m_menu;
	private String                m_menu_heading;

	/**
	 * Constructor for this class. Performs forced initial menu building.
	 *
	 * @param  ns  Reference to a name server for sending command objects.
	 * @param  io  Reference to an IO object for menu's and prompting.
	 */

	ExecutableMenu(NameServerConnection ns, InputOutput io) {
		m_ns = ns;
		m_io = io;
		buildMenu();
	}

	/**
	 * Build the menu entries.
	 */		

	void buildMenu() {
		// Entry positions are the numbers the switch in control dispatches on, so adding or
		// reordering entries here must be matched there.
		m_menu = new Vector();
		m_menu_heading = "Executable Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("ListExecutablesCommand (All)");
		m_menu.addElement("ListExecutablesCommand (By Product)");
		m_menu.addElement("ListExecutablesCommand (By Host)");
		m_menu.addElement("CreateExecutableCommand");
		m_menu.addElement("DeleteExecutableCommand");
		m_menu.addElement("ChangeExecutablePropertiesCommand");
	}

	/**
	 * Control this menu and its children.
	 */

	public void control() {
		// Starts at a value no entry uses, so the loop body runs at least once.
		int choice = -100;

		while (choice != 0) {
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);

				// A number with no case here does nothing, and the menu is shown again.
				switch (choice) {
					case 0:
						return;

					case 1:
					doListExecutables();
					break;

					case 2:
					doListExecutablesByProduct();
					break;

					case 3:
					doListExecutablesByHost();
					break;

					case 4:
					doCreateExecutable();
					break;

					case 5:
					doDeleteExecutable();
					break;

					case 6:
					doChangeExecutableProperties();
					break;
				}
			} catch (TransformerException exp) {
				// A TransformerException from any action is printed and the loop goes on, so one
				// failed command does not leave the menu.
				System.out.println(exp.getMessage());
			}
		}
	}
	
	/**
	 * List and print all executables.
	 */		

	void doListExecutables()
	throws TransformerException {
		// Each listing builds a new ExecutableFetch, which queries the server again.
		ResultVector executables = (new ExecutableFetch(m_ns, m_io)).getAll();
		Executable executable;
		int my_count = 0;
		// A null list is treated as empty, so only the heading is printed.
		if (executables == null) {
			my_count = 0;
		} else {
			my_count = executables.size();
		}
		System.out.println("ListExecutablesCommand");
		for (int i = 0; i < my_count; ++i) {
			executable = (Executable) executables.elementAt(i);
			executable.print();
		}
	}

	/**
	 * List and print the executables of a chosen product.
	 */		

	void doListExecutablesByProduct()
	throws TransformerException {
		Product product = null;
		ResultVector executables;

		// Choosing None in the product menu leaves product null, and it is passed to the listing
		// as is.
		product = (Product) (new ProductFetch(m_ns, m_io)).getObject();
		executables = (new ExecutableFetch(m_ns, m_io, product)).getAll();

		Executable executable;
		int my_count = 0;
		if (executables == null) {
			my_count = 0;
		} else {
			my_count = executables.size();
		}
		System.out.println("ListExecutablesCommand");
		for (int i = 0; i < my_count; ++i) {
			executable = (Executable) executables.elementAt(i);
			executable.print();
		}
	}

	/**
	 * List and print the executables of a chosen host.
	 */		

	void doListExecutablesByHost()
	throws TransformerException {
		Host host = null;
		ResultVector executables;

		// Choosing None in the host menu leaves host null, and it is passed to the listing as is.
		host = (Host) (new HostFetch(m_ns, m_io)).getObject();
		executables = (new ExecutableFetch(m_ns, m_io, host)).getAll();
		Executable executable;
		int my_count = 0;
		if (executables == null) {
			my_count = 0;
		} else {
			my_count = executables.size();
		}
		System.out.println("ListExecutablesCommand");
		for (int i = 0; i < my_count; ++i) {
			executable = (Executable) executables.elementAt(i);
			executable.print();
		}
	}

	/**
	 * Prompt for the values of a new executable and create it.
	 */		

	void doCreateExecutable()
	throws TransformerException {
		Executable executable = null;
		Product product = null;
		Host host = null;
		String executable_name = null;
		EnvironmentVariableList env_vars = null;
		String variable_name = null;
		String variable_value = null;
		String flags = null;
		
		product = (Product) (new ProductFetch(m_ns, m_io)).getObject();
		host = (Host) (new HostFetch(m_ns, m_io)).getObject();
		executable_name = m_io.getString("Enter fully qualified command:");
		flags = m_io.getString("Enter flags:");
		
		env_vars = new EnvironmentVariableList();
		variable_value = null;
		// Seeded with a non-null value only so the prompt loop runs at least once. The loop ends
		// when the name prompt returns null.
		variable_name = "1";

		while (variable_name != null) {
			variable_name = m_io.getString("Enter environment variable name:");

			if (variable_name != null) {
				variable_value = m_io.getString("Enter environment variable value:");
				EnvironmentVariable vars = new EnvironmentVariable(variable_name,
				                           variable_value);
				env_vars.addElement(vars);
			}
		}

		// Product or host may be null here if None was chosen; they are sent unchanged.
		CreateExecutableCommand create_cmd = new CreateExecutableCommand(product,
		                                                                 host,
		                                                                 executable_name,
		                                                                 env_vars,
		                                                                 flags);
		                                                                 
		executable = (Executable) m_ns.submit(create_cmd);
		System.out.println("CreateExecutableCommand");
		executable.print();
	}
	
	/**
	 * Delete a chosen executable.
	 */		

	void doDeleteExecutable()
	throws TransformerException {
		Executable executable = (Executable) (new ExecutableFetch(m_ns, m_io)).getObject();

		// Nothing is sent when None was chosen.
		if (executable != null) {
			DeleteExecutableCommand delete_cmd = new DeleteExecutableCommand(executable);
			m_ns.submit(delete_cmd);
		}
	}

	/**
	 * Open the property menu of a chosen executable.
	 */		

	void doChangeExecutableProperties()
	throws TransformerException {
		Executable executable = (Executable) (new ExecutableFetch(m_ns, m_io)).getObject();

		if (executable != null) {
			ChangeExecutableMenu change_menu = new ChangeExecutableMenu(m_ns, m_io, executable);
			// control returns when the user leaves the property menu, and this menu is then shown
			// again.
			change_menu.control();
		}
	}
}
