/*
 * Fetches every database server once at construction and lets the user pick one from a console
 * menu. The menu shows "None" first, then the server names in list order, so a menu choice maps to
 * list position choice minus one.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  Fetch a DatabaseServer
 */
class DatabaseServerFetch extends Fetch implements NoShip
{
    private ResultVector m_dbservers;

    private InputOutput m_io;

    private Vector m_menu;

    private String m_menu_heading;

    /**
     * Constructor for the DatabaseServerFetch object
     * @param  ns  NameServerConnection to be used in the fetch.
     * @param  io  InputOutput to be used in the fetch.
     * @throws com.garsaza.transformer.TransformerException -
     */
    DatabaseServerFetch(NameServerConnection ns, InputOutput io)
    throws TransformerException
    {
        ListDatabaseServersCommand aCommand = new ListDatabaseServersCommand();
        // The list request goes to the name server as soon as the object is built; getAll and
        // getObject both reuse this one result.
        m_dbservers = (ResultVector) ns.submit( aCommand );

        m_io = io;
    }


    /**
     * Build the menu.
     *
     */
    void buildMenu()
    {
        DatabaseServer dbserver;

        m_menu = new Vector();
        m_menu_heading = "Database Server Objects";
        m_menu.addElement("None");

        // A null list gives a menu that holds only "None".
        if (m_dbservers != null)
        {
            int size = m_dbservers.size();
            for (int i=0; i<size; i++)
            {
                dbserver = (DatabaseServer)m_dbservers.elementAt(i);
                m_menu.addElement(dbserver.getName());
            }
        }
    }

    /**
     * Get all existing database server objects.
     *
     * @return    The result vector containing all existing database server objects.
     */
    ResultVector getAll()
    {
        return m_dbservers;
    }


    /**
     * Get an object from the menu.
     * @return   The chosen object.
     */
    Object getObject()
    {
        DatabaseServer chosenObj = null;

        buildMenu();

        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        // Choice 0, "None", returns null; for example, choice 2 returns list element 1.
        if (choice > 0)
        {
            chosenObj = (DatabaseServer)m_dbservers.elementAt(choice - 1);
        }
        return chosenObj;
    }
}
