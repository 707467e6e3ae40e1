/*
 * Runs a text menu for database connectivity objects, where choices 1 to 4 list, create, delete
 * and change properties, and choice 0 leaves the loop. Each action builds a command and submits it
 * through the name server connection. Delete and change first pick an object through
 * DatabaseConnectivityFetch, which reloads the full list from the name server on every use.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *	DatabaseConnectivityMenu
 */
class DatabaseConnectivityMenu extends Menu implements NoShip
{
	private InputOutput				m_io;
	private Vector					m_menu;
	private String					m_menu_heading;
	private NameServerConnection	m_ns;
	
	DatabaseConnectivityMenu(NameServerConnection ns, InputOutput io)
	{
	    m_ns = ns;
	    m_io = io;
	    buildMenu();
	}

	/**
	 *	Build menu from list of databases
	 */
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Database Connectivity Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("ListDatabaseConnectivityCommand");
		m_menu.addElement("CreateDatabaseConnectivityCommand");
		m_menu.addElement("DeleteDatabaseConnectivityCommand");
		m_menu.addElement("ChangeDatabaseConnectivityPropertiesCommands");
	}

    /**
     *  Main control method for menu
     */
    public void control()
    {
    	
    	// Starting at -100 makes the loop body run at least once. Any value other than 0,
    	// including choices above 4 that match no case, simply shows the menu again.
    	int thisone = -100;
        
        while (thisone != 0) {
            try {
	            thisone = m_io.getMenuChoice(m_menu_heading, m_menu);
                
	            switch (thisone) {
	            	case 0:
	            		break;
	            		
	            	case 1:
	            		doListDatabaseConnectivity();
	            		break;
	            		
	            	case 2:
	            		doCreateDatabaseConnectivity();
	            		break;

	            	case 3:
	            		doDeleteDatabaseConnectivity();
	            		break;
	            		
            		case 4:
            			doChangeDatabaseConnectivityProperties();
            			break;
	            }
            } catch (TransformerException te) {
                // A failed action prints its stack trace, and the loop shows the menu again
                // instead of ending.
                te.printStackTrace();
            }
        }
    }
    
    //-----------------------------------------------------------------------
    void doListDatabaseConnectivity() 
    	throws TransformerException
    {
    	DatabaseConnectivityFetch dcf = null;
    	ResultVector					vec = null;
    	
    	dcf = new DatabaseConnectivityFetch(m_ns, m_io);
    	vec = dcf.getAll();
    	// Lists through a freshly built fetch, so the output reflects the name server's state at
    	// this moment.
    	System.out.println("ListDatabaseConnectivityCommand");
        for (int i = 0, n = vec.size(); i < n; i++) {
            ((DatabaseConnectivity)vec.elementAt(i)).print();
        }
    }
    
    void doCreateDatabaseConnectivity()
        throws TransformerException
    {
        HostFetch               hf = null;
        Host                    h = null;
        DatabaseServerFetch     dbsf = null;
        DatabaseServer          dbs = null;
        DatabaseConnectivity    dbc = null;
        String                  cs = "";
        
        // The host and server are chosen from their own fetch menus and the connect string is
        // typed in. All three go into one create command, and the object the name server returns
        // is printed.
        hf = new HostFetch(m_ns, m_io);
        h = (Host)hf.getObject();
        dbsf = new DatabaseServerFetch(m_ns, m_io);
        dbs = (DatabaseServer)dbsf.getObject();
        cs = m_io.getString("Enter connect string:");
        CreateDatabaseConnectivityCommand cmd =
            new CreateDatabaseConnectivityCommand(h, dbs, cs);
        
        dbc = (DatabaseConnectivity)m_ns.submit(cmd);
        System.out.println("CreateDatabaseConnectivityCommand");
        dbc.print();
    }
    
    void doDeleteDatabaseConnectivity()
        throws TransformerException
    {
        DatabaseConnectivityFetch dbcf = null;
        DatabaseConnectivity      dbc = null;
        
        dbcf = new DatabaseConnectivityFetch(m_ns, m_io);
        dbc = (DatabaseConnectivity)dbcf.getObject();
        // Choosing "None" makes getObject return null, and then no delete command is submitted.
        if (dbc != null) {
            DeleteDatabaseConnectivityCommand cmd = new DeleteDatabaseConnectivityCommand(dbc);
            m_ns.submit(cmd);
        }
    }
    
    void doChangeDatabaseConnectivityProperties() 
    	throws TransformerException
    {
        ChangeDatabaseConnectivityMenu dbcmenu = null;
        DatabaseConnectivityFetch dbcf = null;
        DatabaseConnectivity dbc = null;
        
        dbcf = new DatabaseConnectivityFetch(m_ns, m_io);
        dbc = (DatabaseConnectivity)dbcf.getObject();
        // Only a chosen object opens the nested change menu, whose own control loop runs until the
        // user exits it.
        if (dbc != null) {
        	dbcmenu = new ChangeDatabaseConnectivityMenu(m_ns, m_io, dbc);
	        dbcmenu.control();
	    }
    }
}
