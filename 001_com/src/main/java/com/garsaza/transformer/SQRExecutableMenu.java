/*
 * Console menu for SQR executables. control shows the numbered command list repeatedly and runs
 * the chosen action until the user picks 0. Listing and picking go through the Fetch classes,
 * which query the name server. Create and delete submit commands directly, and a property change
 * opens a nested menu for the chosen executable.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRExecutableMenu extends Menu implements NoShip {
	private NameServerConnection m_ns;
	private InputOutput m_io;
	private Vector m_menu;
	private String m_menu_heading;

	SQRExecutableMenu (NameServerConnection ns, InputOutput io) {
		m_ns = ns;
		m_io = io;
		buildMenu();	
	}

	/**
	 * The order of the entries fixes the numbers that control switches on, so inserting an entry
	 * shifts every later case.
	 */
	void buildMenu() {
		m_menu = new Vector();
		m_menu_heading = "SQR Executable Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("ListSQRExecutableCommand");
		m_menu.addElement("CreateSQRExecutableCommand");
		m_menu.addElement("DeleteSQRExecutableCommand");
		m_menu.addElement("ChangeSQRExecutablePropertiesCommand");
		m_menu.addElement("ListSQRProductsCommand");
		m_menu.addElement("ListSQREnginesCommand");
	}

	public void control() {
		int choice = -100; // default so invalid
		// Any value other than 0 keeps the loop going. A choice with no case, such as 7, does
		// nothing and the menu is shown again.
		while(choice != 0) {
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch(choice) {
				case 0: // exit
					break;
				case 1: doListSQRExecutable();
					break;
				case 2: doCreateSQRExecutable();
					break;
				case 3: doDeleteSQRExecutable();
					break;
				case 4: doChangeSQRExecutableProperties();
					break;
				case 5: doListSQRProducts();
					break;
				case 6: doListSQREngines();
					break;
				}
			}
			catch (TransformerException e) {
				// A failed action is printed and the menu appears again instead of ending control.
				e.printStackTrace();
			}
		}
	}

	void doListSQRExecutable() throws TransformerException {
		ListSQRExecutableCommand cmd = null;
		ResultVector r = null;
		int size;

		// A null result from the fetch is treated as an empty list.
		r = new SQRExecutableFetch(m_ns, m_io).getAll();
		if (r == null) {
			size = 0;
		}
		else {
			size = r.size();
		}
		System.out.println("ListSQRExecutableCommand");
		for (int i=0; i<size; i++) {
			((SQRExecutable)r.elementAt(i)).print();
		}
		return;
	}

	void doCreateSQRExecutable() throws TransformerException {
		// Both fetches offer None, so host or sqrproduct can be null when the command is built.
		Host host = (Host)(new HostFetch(m_ns, m_io).getObject());
		SQRProduct sqrproduct = (SQRProduct)(new SQRProductFetch(m_ns, m_io).getObject());

		String strSQRDir = m_io.getString("Enter SQRDIR:");
		String strSQRPath = m_io.getString("Enter SQRPATH:");

		String strosUsername = m_io.getString("Enter username to run SQR program as:");
		String strosGroupname = m_io.getString("Enter group to run SQR program as:");

		CreateSQRExecutableCommand cmd =  new CreateSQRExecutableCommand(host, 
											sqrproduct, strSQRDir,
											strSQRPath, strosUsername, strosGroupname);

		SQRExecutable sqr_executable = (SQRExecutable)m_ns.submit(cmd);

		System.out.println("CreateSQRExecutableCommand");
		sqr_executable.print();
	}

	void doDeleteSQRExecutable() throws TransformerException {
		SQRExecutable sqr_executable = null;
		DeleteSQRExecutableCommand cmd = null;
		Object r = null;

		// Nothing is submitted when the user picks None.
		sqr_executable = (SQRExecutable)(new SQRExecutableFetch(m_ns, m_io)).getObject();

		if (sqr_executable != null) {
			cmd =  new DeleteSQRExecutableCommand(sqr_executable);
			r = m_ns.submit(cmd);
			// no response
		}
		return;
	}

	void doChangeSQRExecutableProperties() throws TransformerException {
		SQRExecutable sqr_executable = null;

		sqr_executable = (SQRExecutable)(new SQRExecutableFetch(m_ns, m_io)).getObject();

		if (sqr_executable != null) {
			// Runs the nested menu until it exits, then returns to this one.
			new ChangeSQRExecutableMenu(m_ns, m_io, sqr_executable).control();
		}
		return;
	}

	void doListSQRProducts() throws TransformerException {
		ResultVector r = null;
		int size;

		r = new SQRProductFetch(m_ns, m_io).getAll();
		System.out.println("ListSQRProductsCommand");
		if (r == null) {
			size = 0;
		}
		else {
			size = r.size();
		}
		for (int i=0; i<size; i++) {
			((SQRProduct)r.elementAt(i)).print();
		}
		return;
	}

	void doListSQREngines() throws TransformerException {
		ResultVector r = null;
		int size;

		r = new SQREngineFetch(m_ns, m_io).getAll();
		System.out.println("ListSQREnginesCommand");
		if (r == null) {
			size = 0;
		}
		else {
			size = r.size();
		}
		for (int i=0; i<size; i++) {
			((SQREngine)r.elementAt(i)).print();
		}
		return;
	}
}
