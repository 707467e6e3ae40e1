/*
 * Fetches all database types once at construction and lets the user pick one from a console menu
 * whose first entry is "None". A choice n above zero returns list element n minus one, and choice
 * 0 returns null.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  Fetch a DBtype
 */
  class DatabaseTypesFetch  extends Fetch implements NoShip
{
    private ResultVector m_db_types;

    private InputOutput m_io;

    private Vector m_menu;

    private String m_menu_heading;

    /**
     * Constructor for the DatabaseTypesFetch object
     *
     * @param  ns  NameServerConnection to be used in the fetch.
     * @param  io  InputOutput to be used in the fetch.
     */
    DatabaseTypesFetch(NameServerConnection ns, InputOutput io)
    throws TransformerException
    {
        ListDatabaseTypesCommand aCommand = new ListDatabaseTypesCommand();
        // Submitted at once; getAll and getObject both use this one list.
        m_db_types = (ResultVector) ns.submit( aCommand );

        m_io = io;
    }


    /**
     * Build the menu.
     *
     */
    void buildMenu()
    {
        Database db_types;

        m_menu = new Vector();
        m_menu_heading = "Database Objects";
        m_menu.addElement("None");

        // This needs the list command to have returned a non-null vector.
        int size = m_db_types.size();
        for (int i=0; i<size; i++)
        {
            db_types = (Database)m_db_types.elementAt(i);
            m_menu.addElement(db_types.getName());
        }
    }


    /**
     * Get all existing Database objects.
     *
     * @return    The result vector containing all existing Database objects.
     */
   ResultVector getAll()
    {
        return m_db_types;
    }


    /**
     * Get an object from the menu.
     *
     * @return   The chosen object.
     */
    Object getObject()
    {
        Database chosenObj = null;

        // The menu is rebuilt on every pick, always from the list fetched at construction.
        buildMenu();

        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        if (choice > 0)
        {
            chosenObj = (Database)m_db_types.elementAt(choice - 1);
        }
        return chosenObj;
    }
}
