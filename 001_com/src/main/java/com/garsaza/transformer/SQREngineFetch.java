package com.garsaza.transformer;

import java.util.Vector;

/**
 * The engine list is fetched once, in the constructor. Every menu built later shows that same
 * list.
 */
class SQREngineFetch extends Fetch implements NoShip
{
	/** List containing all SQR engine objects */
	private ResultVector m_sqr_engines;

	private InputOutput m_io;

	// Menu data members
	private Vector m_menu;
	private String  m_menu_heading;

	/** Constructor. Calls the NameServer directly. */
	SQREngineFetch(NameServerConnection conn, InputOutput io) throws
		TransformerException
	{
		m_sqr_engines = (ResultVector)conn.submit( new ListSQREnginesCommand());	
		m_io = io;
	}

	void buildMenu(){
		SQREngine se;
		// Menu entry i (1..cnt) corresponds to engine i-1, because entry 0 is None.
		int cnt = m_sqr_engines.size();

		// Clear the menu
		m_menu = new Vector();

		// SQREngine menu
		m_menu_heading = "SQREngine Objects";

		// Menu option 0 is None
		m_menu.addElement("None");

		// Fill the menu with engine descriptions
		for(int i=0; i<cnt; i++) {
			se = (SQREngine)m_sqr_engines.elementAt(i);
			m_menu.addElement(se.getDescription());
		}
	}

	ResultVector getAll(){ return m_sqr_engines;}

	/**
	* Get an SQREngine object chosen from the menu
	*/
	Object getObject() {
		SQREngine result = null;

		buildMenu();
		int user_obj = m_io.getMenuChoice(m_menu_heading, m_menu);

		// "0" menu value is for NONE, less than 0 for abort
		if (user_obj > 0) {
			// "n" maps to the nth SQREngine object at vector location n-1
			result = (SQREngine)m_sqr_engines.elementAt(user_obj - 1);
		}

		// Null for None or for an abort (a negative choice).
		return result;
	}

}
