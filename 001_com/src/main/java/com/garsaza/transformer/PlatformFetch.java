/*
 * Fetches the platform list once, at construction, by submitting ListPlatformsCommand over a name
 * server connection. getObject lets the user pick one platform from a menu built from that list
 * and returns null when the user chooses None.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * PlatformFetch
 */


class PlatformFetch extends Fetch implements NoShip {

    private ResultVector    m_platforms;
    private InputOutput     m_io;
    private Vector          m_menu;
    private String          m_menu_heading;

	PlatformFetch(
					NameServerConnection c
				, InputOutput io)
		throws
			TransformerException {
				m_platforms	= (ResultVector)c.submit(new ListPlatformsCommand());
				m_io		= io;
			}

	void buildMenu() {
		Platform p	= null;
		m_menu		= new Vector();
		m_menu_heading = "Platform Objects";
		m_menu.addElement("None");
		// Slot 0 is "None", so platform i appears at slot i + 1. With two platforms, a choice of 2
		// maps back to element 1 in getObject.
		for (int i = 0, size = m_platforms.size(); i < size; ) {
			p = (Platform)m_platforms.elementAt(i++);
			m_menu.addElement((p.getArchitecture())
							+ " - "
							+ (p.getOperatingSystem()));
		}
	}
	
	ResultVector getAll() {
		return m_platforms;
	}
	
	Object getObject() {
		Platform p = null;
		// The menu is rebuilt from m_platforms on every call.
		buildMenu();
		int resp = m_io.getMenuChoice(
											m_menu_heading
										,	m_menu);
		if (resp > 0)
			p = (Platform)m_platforms.elementAt(resp - 1);
		// Note returns null if platform entry wasn't picked.
		return p;
	}
	
} /* class PlatformFetch */
