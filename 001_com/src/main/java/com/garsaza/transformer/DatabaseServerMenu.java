/*
 * Runs the console menu for database servers: it shows a fixed list of command names, reads the
 * user's choice and dispatches to a handler. Each handler builds a command and submits it through
 * the name server connection. Listing, deleting and changing first fetch the current server list
 * through DatabaseServerFetch. Creating asks for each field in turn and takes the host and type
 * from HostFetch and DatabaseTypesFetch menus. The loop ends only when the user picks entry 0.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  Database server menu control.
 */
class DatabaseServerMenu extends Menu implements NoShip
{
    private NameServerConnection  m_ns;
    private InputOutput m_io;
    private Vector      m_menu;
    private String      m_menu_heading;


    /**
     *  Setup the constructor.
     *  @param  ns  The NameServerConnection to be used by the control functions.
     *  @param  io  The InputOutput to be used by the control functions.
     */
    DatabaseServerMenu( NameServerConnection ns, InputOutput io )
    {
        m_ns          = ns;
        m_io          = io;
        // The menu is built once here and reused on every pass of control.
        buildMenu();
    }

    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading    = "Database Server Menu";
        // Each entry's position is the number control switches on: 0 exit, 1 list servers, 2
        // create, 3 delete, 4 change properties, 5 list types; adding or reordering entries needs
        // a matching case.
        m_menu.addElement("Exit");
        m_menu.addElement("ListDatabaseServersCommand");
        m_menu.addElement("CreateDatabaseServerCommand");
        m_menu.addElement("DeleteDatabaseServerCommand");
        m_menu.addElement("ChangeDatabaseServerPropertiesCommands");
        m_menu.addElement("ListDatabaseTypesCommand");
    }

    /**
     * Process commands. This method loops until the user exits.
     *
     */
    public void control()
    {
        // Starts at a value other than 0 so the loop body runs at least once.
        int choice = -100;      // none of the valid choices

        while(choice != 0)
        {
            try
            {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // A choice outside 0 to 5 matches no case, and the menu is simply shown again.
                switch(choice)
                {
                    case 0: // done
                        break;

                    case 1: // list DBServers
                        doListDatabaseServers();
                        break;

                    case 2: // create DBServer
                        doCreateDatabaseServer();
                        break;

                    case 3: // delete DBServer
                        doDeleteDatabaseServer();
                        break;

                    case 4: // change DBServerProperties
                        doChangeDatabaseServerProperties();
                        break;

                    case 5:  // list DBTypes
                        doListDatabaseTypes();
                        break;
                }  // switch
            }
            catch (TransformerException e)
            {
                // A failed command prints its stack trace and the loop goes on, so one error does
                // not leave the menu.
                e.printStackTrace();
            }
        } // while loop
    }


    /**
     * List the DatabaseServer objects.
     */
    void doListDatabaseServers()
    throws TransformerException
    {
        DatabaseServer dbserver;

        ResultVector list_dbserver = null;
        DatabaseServerFetch dbserver_fetch;

        int total;

        dbserver_fetch = new DatabaseServerFetch( m_ns, m_io );
        // Each listing submits a new list command, so it shows the servers as they are now.
        list_dbserver = dbserver_fetch.getAll();

        System.out.println("ListDatabaseServersCommand");

        total = list_dbserver.size();
        for(int i = 0; i < total; i++)
        {
            dbserver = (DatabaseServer) list_dbserver.elementAt(i);
            dbserver.print();
          }
    }

    /**
     * Create the object.
     */
    void doCreateDatabaseServer()
    throws TransformerException
    {
        String requested_dbserver_name;
        Host requested_host;
        Database requested_db_type;
        int requested_port;
        String requested_app_username;
        String requested_app_password;

        DatabaseServer requested_dbserver_result;


        // All inputs are gathered in this order before anything is submitted; picking "None" for
        // the host or the type passes null into the command.
        requested_dbserver_name = m_io.getString("Enter name:");

        //----  DatabaseHost

        HostFetch host_fetch = new HostFetch( m_ns, m_io );
        requested_host =(Host) host_fetch.getObject();

        //----  Database Type

        DatabaseTypesFetch dbtype_fetch = new DatabaseTypesFetch( m_ns, m_io );
        requested_db_type =(Database) dbtype_fetch.getObject();

        //----  Database Port
        requested_port = m_io.getInt("Enter port number:");

        //---- Username
        requested_app_username = m_io.getString("Enter default username (SQR default):");

        //---- Password
        requested_app_password = m_io.getString("Enter default password (SQR default):");


        CreateDatabaseServerCommand requested_create_dbserver = new CreateDatabaseServerCommand(requested_dbserver_name,
                                                                                                requested_host,
                                                                                                requested_db_type,
                                                                                                requested_port,
                                                                                                requested_app_username,
                                                                                                requested_app_password
                                                                                                );
        // The command's result is cast to DatabaseServer and printed.
        requested_dbserver_result = (DatabaseServer) m_ns.submit(requested_create_dbserver);
        System.out.println("CreateDatabaseServerCommand");
        requested_dbserver_result.print();
    }


    /**
     * Delete a DatabaseServer.
     */
    void doDeleteDatabaseServer()
    throws TransformerException
    {
        DatabaseServer dbserver = null;

        DatabaseServerFetch dbserver_fetch = null;

        dbserver_fetch = new DatabaseServerFetch( m_ns, m_io );
        dbserver = (DatabaseServer)dbserver_fetch.getObject();

        // Choosing "None" yields null, and then nothing is submitted.
        if (dbserver != null)
        {
            DeleteDatabaseServerCommand deleteDatabaseServerCommand = new DeleteDatabaseServerCommand( dbserver );
            m_ns.submit( deleteDatabaseServerCommand );
        }
    }



    /**
     * Change DatabaseServer Properties.
     */
    void doChangeDatabaseServerProperties()
    throws TransformerException
    {
        DatabaseServer dbserver = null;

        DatabaseServerFetch dbserver_fetch = null;

        dbserver_fetch = new DatabaseServerFetch( m_ns, m_io );
        dbserver = (DatabaseServer)dbserver_fetch.getObject();

        if (dbserver != null)
        {
            // Property changes happen in a nested menu that works on the chosen object; control
            // comes back here when that menu exits.
            ChangeDatabaseServerMenu cdbs_menu = new ChangeDatabaseServerMenu( m_ns, m_io, dbserver );
            cdbs_menu.control();
        }
    }


    /**
     * List the database types.
     */
    void doListDatabaseTypes()
    throws TransformerException
    {
        Database dbtype;

        ResultVector list_dbtypes = null;
        DatabaseTypesFetch dbtypes_fetch;

        int total;

        dbtypes_fetch = new DatabaseTypesFetch( m_ns, m_io );
        // The types come from DatabaseTypesFetch, which submits a ListDatabaseTypesCommand when it
        // is constructed.
        list_dbtypes = dbtypes_fetch.getAll();

        System.out.println("ListDatabaseTypesCommand");

        total = list_dbtypes.size();
        for(int i = 0; i < total; i++)
        {
            dbtype = (Database) list_dbtypes.elementAt(i);
            dbtype.print();
        }
    }



}
