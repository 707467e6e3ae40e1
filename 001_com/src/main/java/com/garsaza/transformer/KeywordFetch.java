/*
 * Console editor for a container's keywords. The constructor finds the keyword list by testing the
 * container against several concrete types, then loops over an add/delete/delete-all menu until
 * Exit, editing the list in place. buildMenu puts the keywords behind a leading "None" entry,
 * which both deletion and getObject rely on to map a choice back to an index.
 */
package com.garsaza.transformer;

import java.util.Vector;

class KeywordFetch extends Fetch implements NoShip
{
	private Keywords m_keywords;
	private InputOutput m_io;
	private Vector m_menu;
	private String m_menu_heading;
	private ControlledContainer m_container;

	private static String m_heading = new String( "Add/Delete Keywords" );
	private static Vector m_action_menu = new Vector();
	private static int m_add;
	private static int m_delete;
	private static int m_deleteAll;
	static {
		m_action_menu.addElement( "Add Keyword" );
		m_action_menu.addElement( "Delete Keyword" );
		m_action_menu.addElement( "Delete All Keywords" );
		m_action_menu.addElement( "Exit" );
		// These values match positions in m_action_menu; Exit at position 3 is handled in
		// buildActionMenu instead.
		m_add = 0;
		m_delete = 1;
		m_deleteAll = 2;
	}

    KeywordFetch( InputOutput m_io, Container container ) throws TransformerException
    {
    	int action = 0;
		if( container instanceof DataContainer )
			m_keywords = ((DataContainer)container).getKeywords();
		else if( container instanceof SQRProgram )
			m_keywords = ((SQRProgram)container).getKeywords();
		else if( container instanceof Program )
			m_keywords = ((Program)container).getKeywords();
		else if( container instanceof SQRProgramOutput )
			m_keywords = ((SQRProgramOutput)container).getKeywords();
		else if( container instanceof BaseCollection )
			m_keywords = ((BaseCollection)container).getKeywords();
		else if( container instanceof VersionedCollection )
			m_keywords = ((VersionedCollection)container).getKeywords();
		else if( container instanceof Link )
			m_keywords = ((Link)container).getKeywords();
		else if( container instanceof ExternalLink )
			m_keywords = ((ExternalLink)container).getKeywords();
		// The parameter shadows the field, so this assignment must come before the action loop,
		// which reads the field.
		this.m_io = m_io;
		for( action = buildActionMenu(); action != -1; action = buildActionMenu() ){
			modifyKeywords( action );
		}
    }

    void modifyKeywords( int action )
    {
    	int selection = 0;
		String keyword = null;
		if( action == m_delete ){
			buildMenu();
			selection = m_io.getMenuChoice( m_menu_heading, m_menu );
			// Choice 0 is "None"; choice 2 removes the keyword at index 1.
			if( selection > 0 )
				m_keywords.deleteKeyword( m_keywords.elementAt(selection-1) );
		}else if( action == m_add ){
			keyword = m_io.getString( "Enter keyword to add to the Container:" );
			m_keywords.addElement( keyword );
		}else if( action == m_deleteAll )
			m_keywords.removeAllElements();
	}

	void buildMenu()
	{
    	int i, size;
		String s = null;

		m_menu = new Vector();
		m_menu_heading = new String( "Keywords" );
		m_menu.addElement( "None" );

		size = m_keywords.size();
		for( i=0; i<size; i++ ){
			s = m_keywords.elementAt(i);
			m_menu.addElement( s );
		}
   	}

    int buildActionMenu()
    {
    	int choice = m_io.getMenuChoice( m_heading, m_action_menu );
    	// Exit becomes -1, the value that ends the constructor's loop.
    	if( choice == 3 )
    		return -1;
    	return (choice);
    }

    ResultVector getAll()
    {
    	// Returns a fresh empty result; keywords are chosen through getObject instead.
    	return new ResultVector();
    }

    Object getObject()
    {
    	int selection = 0;
    	String keyword = null;
    	
    	buildMenu();
    	selection = m_io.getMenuChoice( m_menu_heading, m_menu );
    	// Choosing "None" (0) leaves keyword null; choice 1 returns the first keyword.
    	if( selection > 0 )
    		keyword = m_keywords.elementAt(selection-1);
    	return (keyword);
    }

}
