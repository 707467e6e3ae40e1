/*
 * Both constructors submit a ListMetaTypeCommand on the given connection right away and keep the
 * returned ResultVector. getObject later turns that result into a menu and returns the MetaType
 * the user picks. The first constructor always asks which command form to use; the second asks
 * only when flag is true and otherwise uses the no-argument form.
 */
package com.garsaza.transformer;

import java.util.Vector;

class MetaTypeFetch extends Fetch implements NoShip
// ---------------------------------------------------------------------------- 
{
	
	private ResultVector m_metatypes;
	private InputOutput  m_io;
	private Vector       m_menu;
	private String       m_menu_heading;

	private static Vector m_v1 = new Vector(2);
	
	static {
		m_v1.addElement("ListMetaTypeCommand()");
		m_v1.addElement("ListMetaTypeCommand(ContainerType type)");
	}
	

	MetaTypeFetch(RepositoryAgentConnection conx, InputOutput io) throws TransformerException
	// ---------------------------------------------------------------------------- 
	{
		m_io = io;
	
		ListMetaTypeCommand mtc = null;

		// Ask user to chose at option to construct the command
		int option = io.getMenuChoice("Choose constructor to use", m_v1);
		
		// Any nonzero option, here 1, selects the form that takes a ContainerType.
		if (option != 0) {
			ContainerTypeList ctl = ContainerType.listAll();
			Vector v = new Vector();
			for (int ii = 0; ii < ctl.size(); ii++) {
				ContainerType ct = ctl.elementAt(ii);
				v.addElement(ct.getName());
			}
			// This menu has no "None" entry, so the choice is used as a direct index into ctl:
			// choice 0 picks the first ContainerType.
			int contchoice = io.getMenuChoice("Choose ContainerType", v);
			ContainerType ct = ctl.elementAt(contchoice);
			mtc = new ListMetaTypeCommand(ct);

		} else {
			mtc = new ListMetaTypeCommand();
		}

		// The result is cast to ResultVector; if submit returns any other type, a
		// ClassCastException is thrown.
		m_metatypes = (ResultVector)conx.submit(mtc);
	}


	MetaTypeFetch(RepositoryAgentConnection conx, InputOutput io, boolean flag) throws TransformerException
	// ---------------------------------------------------------------------------- 
	{
		m_io = io;
	
		ListMetaTypeCommand mtc = null;

		if (flag) {
			// Ask user to chose at option to construct the command
			int option = io.getMenuChoice("Choose constructor to use", m_v1);
			
			if (option != 0) {
				ContainerTypeList ctl = ContainerType.listAll();
				Vector v = new Vector();
				for (int ii = 0; ii < ctl.size(); ii++) {
					ContainerType ct = ctl.elementAt(ii);
					v.addElement(ct.getName());
				}
				int contchoice = io.getMenuChoice("Choose ContainerType", v);
				ContainerType ct = ctl.elementAt(contchoice);
				mtc = new ListMetaTypeCommand(ct);
	
			} else {
				mtc = new ListMetaTypeCommand();
			}
		} else {
			mtc = new ListMetaTypeCommand();
		}

		m_metatypes = (ResultVector)conx.submit(mtc);
	}


	void buildMenu()
	// ---------------------------------------------------------------------------- 
	{
		MetaType mt = null;

		m_menu = new Vector();

		m_menu_heading = "MetaType Objects";
		
		// Adding "None" at position 0 shifts every MetaType by one: menu entry i shows result
		// element i-1.
		m_menu.addElement("None");

		int size = m_metatypes.size();
		
		for(int i=0;i<size;i++)
		{
			mt = (MetaType) m_metatypes.elementAt(i);
			
			m_menu.addElement(mt.getName());
		}
	}


	ResultVector getAll()
	// ---------------------------------------------------------------------------- 
	{
		return m_metatypes;
	}
	

	Object getObject()
	// --------------------------------------------------------------------------
	{
		// The menu is rebuilt on each call, so it always matches the current m_metatypes.
		buildMenu();
		
		int choice = m_io.getMenuChoice(m_menu_heading,m_menu);

		MetaType mt = null;
		
		if (choice > 0)
		{
			// For example, choice 3 returns element 2; choice 0 leaves mt null, so the caller gets
			// null.
			mt = (MetaType) m_metatypes.elementAt(choice-1);
		}

		return mt;
	}
}
