/*
 * Fetches the executable list from the name server once, when the object is constructed, and lets
 * the user pick one from a numbered menu. The constructors differ only in the list command they
 * submit: all executables, those of a product, or those of a host. getObject rebuilds the menu
 * from the stored list and maps the choice back to an element. getAll returns the list unchanged.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * This class fetches an Executable object using the Fetch Strategy.
 * Note that this class does not contain a complete Message Strategy
 * Pattern implementation.
 */

class ExecutableFetch extends Fetch implements NoShip {
	/**
	 * Filled once by the constructor's submit call; it may be null, which buildMenu treats as an
	 * empty list.
	 */
	private ResultVector  m_executables;
	private InputOutput   m_io;
	private Vector        m_menu;
	private String        m_menu_heading;

	/**
	 * Constructor listing all executables.
	 *
	 * @param  ns  A NameServerConnection. Used for I/O.
	 * @param  io  An InputOutput object. Used for I/O.
	 */

	ExecutableFetch(NameServerConnection ns, InputOutput io) 
	throws TransformerException {
		m_executables = (ResultVector) ns.submit(new ListExecutablesCommand());
		m_io = io;
	}

	/**
	 * Constructor listing the executables of a product.
	 *
	 * @param  ns  A NameServerConnection. Used for I/O.
	 * @param  io  An InputOutput object. Used for I/O.
	 * @param  product  A product.
	 */

	ExecutableFetch(NameServerConnection ns, InputOutput io, Product product) 
	throws TransformerException {
		m_executables = (ResultVector) ns.submit(new ListExecutablesCommand(product));
		m_io = io;
	}
	
	/**
	 * Constructor listing the executables of a host.
	 *
	 * @param  ns  A NameServerConnection. Used for I/O.
	 * @param  io  An InputOutput object. Used for I/O.
	 * @param  host  A host.
	 */

	ExecutableFetch(NameServerConnection ns, InputOutput io, Host host) 
	throws TransformerException {
		m_executables = (ResultVector) ns.submit(new ListExecutablesCommand(host));
		m_io = io;
	}
	
	/**
	 * Build a menu.
	 */ 

	void buildMenu() {
		Executable executable = null;
		m_menu = new Vector();
		int executable_count = 0;
		m_menu_heading = "Executable Objects";
		// Entry 0 is always None, so executable i sits at menu position i + 1.
		m_menu.addElement("None");
	
		if (m_executables != null) {
			executable_count = m_executables.size();

			for (int i = 0; i < executable_count; ++i) {
				executable = (Executable) m_executables.elementAt(i);
				m_menu.addElement(executable.getProduct().getName() + " - " +
				                  executable.getHost().getHostname());
			}
		}
	}

	/**
	 * Fetch all objects.
	 *
	 * @return  All objects knows about by this class.
	 */

	ResultVector getAll() {
		return m_executables;
	}
	
	/**
	 * Return an executable object from a menu choice..
	 *
	 * @return  An object based on a menu selection choice. Null if none
	 */
	 
	Object getObject() {
		Executable executable = null;

		// The menu is rebuilt on every call from the list fetched at construction, not from a new
		// server query.
		buildMenu();

		int choice = m_io.getMenuChoice(m_menu_heading, m_menu);

		// A choice of 0 (None) gives null. A choice of 3, for example, maps to element 2 of the
		// list.
		if (choice > 0) {
			executable = (Executable) m_executables.elementAt(choice - 1);
		}

		return executable;
	}
}
