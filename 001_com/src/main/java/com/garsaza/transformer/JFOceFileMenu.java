package com.garsaza.transformer;

import java.util.Vector;

/**
 * Menu for maintaining Job Factory OCE files.
 */
class JFOceFileMenu extends Menu implements NoShip
{
    private NameServerConnection m_ns;
    private InputOutput m_io;

    private Vector m_menu;
    private String m_menu_heading;

    /**
     * Nameserver connection and InputOutput objects must be provided to the 
     * JFOceFileMenu.
     * @param ns NameServerConnection object
     * @param io InputOutput object for maintenance transactions.
     */
    JFOceFileMenu(NameServerConnection ns, InputOutput io)
    {
        m_ns = ns;
        m_io = io;
        buildMenu();
    }

    /**
     * Constructs the JFOceFileMenu menu.
     */
    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading = new String("Job Factory OCE File Menu");

        // The position of each entry is the number control() switches on, so "Exit" must stay
        // first and the order must match cases 1 to 4.
        m_menu.addElement("Exit");
        m_menu.addElement("ListJFOceFileCommand - All OCE files");
        m_menu.addElement("ListJFOceFileCommand - on a particular Host");
        m_menu.addElement("CreateJFOceFileCommand");
        m_menu.addElement("DeleteJFOceFileCommand");
    }

    
    /**
     * Loop that continues until the user selects an Exit option.  
     */
    public void control()
    {
        // Any non-zero start value makes the loop show the menu at least once.
        int selection = -100; // Keep track of the current menu item selected
        // Loop until selection == 0, meaning exit.
        while (selection != 0)
        {
            // The catch is inside the loop, so a failed command prints its stack trace and the
            // menu is shown again instead of ending the session.
            try
            {
                selection = m_io.getMenuChoice(m_menu_heading, m_menu);

                // A choice outside 0 to 4 matches no case and the menu is simply shown again.
                switch (selection)
                {
                    case 0:  // Exit
                        return;

                    case 1:  // List all OCE files
                        doListOCEFile();
                        break;

                    case 2:  // List OCE files of one host
                        doListOCEFileByHost();
                        break;

                    case 3:  // Create OCE File
                        doCreateOCEFile();
                        break;

                    case 4:  // Delete OCE file
                        doDeleteOCEFile();
                        break;
                }
            }
            catch (TransformerException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Lists out all the OCEFiles.
     */
    void doListOCEFile() throws TransformerException
    {
        JFOceFileFetch f = new JFOceFileFetch(m_ns, m_io);
        doListOCEFileItems(f);

    }

    /**
     * List out all the OCEFiles for a particular Host.
     */
    void doListOCEFileByHost() throws TransformerException
    {
        Host host;        
        // Select the host whose OCE files are listed.
        HostFetch hf = new HostFetch(m_ns, m_io);
        host = (Host) hf.getObject();
        
        JFOceFileFetch f = new JFOceFileFetch(m_ns, m_io, host);
        doListOCEFileItems(f);
    }

    /**
     * List out all the OCEFiles retrieved by the given fetch.
     */
    private void doListOCEFileItems(JFOceFileFetch jfoff) throws TransformerException
    {
        int i;
        int items_found;
        JFOceFile of = null;
        ResultVector results = jfoff.getAll();
        System.out.println("ListJFOceFileCommand");

        // A null result prints the "none found" message; an empty non-null result prints only the
        // heading.
        if (results != null)
        {
            items_found = results.size();
            for (i = 0; i < items_found; i++)
            {
                // Have to cast to JFOceFile for print() to be seen
                of = (JFOceFile) results.elementAt(i);
                of.print();
            }
        }
        else
            System.out.println("No OCE Files found.");
    }

    
    /**
     * Creates an OCE file on a selected host.
     */
    void doCreateOCEFile() throws TransformerException
    {
        Host host;        
        // Select the host the OCE file belongs to.
        HostFetch hf = new HostFetch(m_ns, m_io);
        host = (Host) hf.getObject();
        
        // Get the OCE file that will be used.
        RepositoryAgentConnection r_ns = NewConnectionMenu.getRepositoryConnection();
        System.out.println("Select an OCE file:");
        ContainerFetch rf = new ContainerFetch(r_ns, m_io, false);
        MiniContainer container = (MiniContainer) rf.getMiniObject();
        // If no host or no container is chosen, nothing is created.
        if (host == null || container == null)
        {
            return;
        }
        Identifier oce_file_id = container.getIdentifier();
        
        // Create the JFOceFile
        CreateJFOceFileCommand command = new CreateJFOceFileCommand(oce_file_id, host);
        JFOceFile result = (JFOceFile) m_ns.submit(command);
        
        // Print out created OCE file to console 
        System.out.println("CreateJFOceFileCommand");
        result.print();
    }
     
    /**
     * Deletes an OCE File.
     */
    void doDeleteOCEFile() throws TransformerException
    {
        JFOceFile of = null;

        // Select the OCE file to delete.
        JFOceFileFetch f = new JFOceFileFetch(m_ns, m_io);
        of = (JFOceFile) f.getObject();
        // If there is a match, delete the OCE file.
        if (of != null)
        {
            DeleteJFOceFileCommand command = new DeleteJFOceFileCommand(of);
            m_ns.submit(command);
        }
    }

}
