/*
 * Fetches all SQR executables once, at construction, by submitting a list command to the name
 * server, then lets the user pick one from a numbered menu built from that list.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRExecutableFetch extends Fetch implements NoShip {

	private ResultVector m_sqr_executable;
	private InputOutput m_io;
	private Vector m_menu;
	private String m_menu_heading;

	SQRExecutableFetch(NameServerConnection ns, InputOutput io) throws TransformerException {
		ListSQRExecutableCommand cmd;

		cmd =  new ListSQRExecutableCommand();
		m_sqr_executable = (ResultVector)ns.submit(cmd);

		m_io = io;
	}

	/**
	 * Entry 0 is "None", so menu index i+1 maps to list element i. Each label uses the host name
	 * and the product description, so each listed element needs both set.
	 */
	void buildMenu() {
		SQRExecutable sqr_executable = null;

		m_menu = new Vector();
		m_menu_heading = "SQR Executable Objects";
		m_menu.addElement("None");

		if (m_sqr_executable != null) {
			int size = m_sqr_executable.size();

			for (int i=0; i<size; i++) {
				sqr_executable = (SQRExecutable)m_sqr_executable.elementAt(i);

				m_menu.addElement(new StringBuffer().append(sqr_executable.getHost().getHostname()).append(" - ").append(sqr_executable.getSQRProduct().getDescription()).toString());

			}
		}

		return;
	}

	ResultVector getAll() {
		return m_sqr_executable;
	}

	Object getObject() {
		SQRExecutable sqr_executable = null;
		int choice;


		buildMenu();
		choice = m_io.getMenuChoice(m_menu_heading, m_menu);
		// A choice of 0 means None and returns null. Choice 3 returns element 2.
		if (choice > 0) {
			sqr_executable = (SQRExecutable)m_sqr_executable.elementAt(choice - 1);
		}

		return sqr_executable;
	}
}
