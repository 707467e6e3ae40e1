/*
 * Lets the console user choose which of the connections already opened becomes the current one. It
 * reads the per-type agents and names held in static fields of NewConnectionMenu. It writes the
 * chosen agent and its name back into that class's current-connection fields, so it shares that
 * global state with whatever opened the connections.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ActivateConnectionMenu
		extends Menu
		implements NoShip {
	private InputOutput m_io;

	ActivateConnectionMenu(InputOutput aio) {
		m_io = aio;
	}

	public void control() {
		Vector menu = new Vector();
		int choice;
		String temp;
		// Exit is padded past ten characters so the substring(0, 10) below never throws; its
		// prefix matches no branch, so choosing it leaves the current connection unchanged.
		menu.addElement("Exit                            ");
		if (NewConnectionMenu.m_sa_name != null)
			menu.addElement("ServiceAgent:" +
			                NewConnectionMenu.m_sa_name);
		if (NewConnectionMenu.m_ra_name != null)
			menu.addElement("RepositoryAgent:" +
			                NewConnectionMenu.m_ra_name);
		if (NewConnectionMenu.m_sb_name != null)
			menu.addElement("ServiceBroker:" +
			                NewConnectionMenu.m_sb_name);
		if (NewConnectionMenu.m_jf_name != null)
			menu.addElement("SQRJobFactory:" +
			                NewConnectionMenu.m_jf_name);
		if (NewConnectionMenu.m_ns_name != null)
			menu.addElement("NameServer:" + NewConnectionMenu.m_ns_name);
		if (NewConnectionMenu.m_mt_name != null)
			menu.addElement("MultiTypeServer:" + NewConnectionMenu.m_mt_name);
		// In this case only Exit is listed, and the menu is still shown.
		if (menu.size() == 1)
			System.out.println("Error: No connections");
		choice = m_io.getMenuChoice("Activate Connection",
		                            menu);
		// The first ten characters identify the kind of connection; for example
		// "ServiceBroker:sb1" gives "ServiceBro".
		temp = ( (String) menu.elementAt(
		                 choice)).substring(0, 10);
		if (temp.equals("ServiceAge")) {
			NewConnectionMenu.m_current_sa = NewConnectionMenu.m_sa;
			NewConnectionMenu.m_current_name = NewConnectionMenu.m_sa_name;
		}
		else if (temp.equals("Repository")) {
			NewConnectionMenu.m_current_sa = NewConnectionMenu.m_ra;
			NewConnectionMenu.m_current_name = NewConnectionMenu.m_ra_name;
		}
		else if (temp.equals("ServiceBro")) {
			// A broker becomes current only when it is also a ServiceAgent; otherwise the choice
			// changes nothing.
			if (NewConnectionMenu.m_sb instanceof
			    ServiceAgent) {
				NewConnectionMenu.m_current_sa = (ServiceAgent)
				                                 NewConnectionMenu.m_sb;
				NewConnectionMenu.m_current_name = NewConnectionMenu.m_sb_name;
			}
		}
		else if (temp.equals("SQRJobFact")) {
			NewConnectionMenu.m_current_sa = NewConnectionMenu.m_jf;
			NewConnectionMenu.m_current_name = NewConnectionMenu.m_jf_name;
		}
		else if (temp.equals("NameServer")) {
			NewConnectionMenu.m_current_sa = NewConnectionMenu.m_ns;
			NewConnectionMenu.m_current_name = NewConnectionMenu.m_ns_name;
		}
		else if (temp.equals("MultiTypeS")) {
			NewConnectionMenu.m_current_sa = NewConnectionMenu.m_mt;
			NewConnectionMenu.m_current_name = NewConnectionMenu.m_mt_name;
		}

	}

}
