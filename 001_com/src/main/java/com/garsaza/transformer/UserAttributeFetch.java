/*
 * Runs a console dialog over one container's user attribute list, and the constructor drives the
 * whole dialog. The constructor keeps asking for an action and applies each one through
 * modifyAttributes. The loop ends only when Exit is picked. Adding and deleting change the
 * UserAttribute object taken from the container, not a copy. buildMenu builds a name list with
 * "None" first, so menu index q stands for attribute q-1; both the delete action and getObject use
 * it. getAll returns an empty ResultVector.
 */
package com.garsaza.transformer;

import java.util.Vector;

class UserAttributeFetch extends Fetch implements NoShip
{
	private UserAttribute		m_user_attribute;
	private InputOutput			m_io;
	private Vector				m_menu;
	private String				m_menu_heading;
	private ControlledContainer 	m_container;
	private static String		m_heading = new String( "Add/Delete Attributes" );
	private static Vector		m_action_menu = new Vector();
	private static int			m_add;
	private static int			m_delete;
	private static int			m_deleteAll;
	
	static {
		m_action_menu.addElement("Add Attribute");
		m_action_menu.addElement("Delete Attribute");
		m_action_menu.addElement("Delete All Attributes");
		m_action_menu.addElement("Exit");
		
		m_add		= 0;
		m_delete	= 1;
		m_deleteAll	= 2;	
	};
	
	UserAttributeFetch(InputOutput	io, Container container) throws TransformerException
	{
		m_io			      = io;
		// The container must be a ControlledContainer, or the cast throws ClassCastException
		// before any menu is shown.
		m_container 	= (ControlledContainer) container;
		m_user_attribute   = m_container.getUserAttribute();
		int choice			  = 0;
		
		choice	= buildActionMenu();
		while (choice != -1)
		{
			modifyAttributes( choice );
			choice = buildActionMenu();			
		}
	}
	
	void modifyAttributes( int choice )
	{
		if ( choice == m_delete ) {
			buildMenu();
			int q  = m_io.getMenuChoice(m_menu_heading, m_menu );
			// Index 0 is the "None" entry, so nothing is removed; index 2 removes the attribute at
			// position 1.
			if ( q > 0 )
			{		
				Attribute attr = m_user_attribute.elementAt( q-1);
				m_user_attribute.removeAttribute( attr );
			}
		}
		else if ( choice == m_add ) {
			String name   = m_io.getString("Enter attribute name:");
			String value  = m_io.getString("Enter attribute value:");
			m_user_attribute.addElement( new Attribute( name, value ));
		}
		else if ( choice == m_deleteAll ) {
			m_user_attribute.removeAllElements();
		}
	}
	
	void buildMenu()
	{
		// A new list is built on each call, so the menu shows the attributes as they are after
		// earlier adds and deletes.
		m_menu			= new Vector();
		m_menu_heading	= "User Attributes";
		m_menu.addElement("None");
		
		int size = m_user_attribute.size();
		for (int x = 0; x < size; x++)
		{
			Attribute a = m_user_attribute.elementAt( x );
			m_menu.addElement( a.getName() );
		}
	}
	
  int buildActionMenu( )
	{
		int ret = m_io.getMenuChoice(m_heading, m_action_menu );
		// Index 3 is "Exit" in m_action_menu, and it maps to -1 to stop the constructor's loop;
		// indexes 0 to 2 pass through unchanged.
		if ( ret == 3 ) {
			return -1;							// Exit
		}
		else {
			return ret;
		}
	}	
	ResultVector getAll()
	{
		return new ResultVector();
	}
	
	Object getObject()
	{
		Attribute user_attribute = null;
		
		buildMenu();
		int q  = m_io.getMenuChoice(m_menu_heading, m_menu );
		if ( q > 0 )
		{
			user_attribute = m_user_attribute.elementAt( q-1);
		}
		
		return user_attribute;
	}
}
