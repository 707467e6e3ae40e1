package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/** 
 * Menu for accessing 'CreateOCE' repository commands.
 * 
 * @see InputOutput
 * @see Menu
 *
 */

class CreateOCEMenu extends Menu
    implements NoShip 
{

    //*************************************************************************
    //*** INSTANCE DATA
    //*************************************************************************
    private RepositoryAgentConnection m_rs; //repository services communication
    private InputOutput m_io;  //handles console input/output
    private Vector m_menu;   //vector of menu options 
    private String m_menu_heading; //menu title
    
    //*************************************************************************
    //*** INSTANCE METHODS
    //*************************************************************************

    /** 
     * constructs 'CreateOCE' menu (using RSConnection)
     * @param rs 
     *     RepositoryAgentConnection object
     *     used for communcation to/from repository server
     * @param io 
     *     InputOutput object
     * used for user interactive input and output
     */
    CreateOCEMenu(RepositoryAgentConnection rs, 
		     InputOutput io)
    {
	m_rs = rs; 
	m_io = io;
	// The menu is built here so that control() has its options before the first prompt.
	this.buildMenu();
    }

    /**
     * builds the 'CreateOCE' menu, populating options into the vector
     */
    void buildMenu()
    {
		// Element positions are the choice numbers handled in control(): 0 is Exit and 1 is
		// CreateOCECommand. A new entry needs a matching case.
		m_menu = new Vector(); //initialize vector
		m_menu_heading = "CreateOCE Menu"; //initialize menu header
		m_menu.addElement("Exit");
		m_menu.addElement("CreateOCECommand");
    }

    /**
     * directs user-request to one of 'CreateOCE' commands
     * @see #m_menu
     * @see InputOutput#getMenuChoice(String, Vector)
     */
    public void control()
    {
	// Any non-zero start value makes the loop run at least once. It ends only when Exit (0) is
	// chosen.
	int choice = -100;	//choice of which menu option to perform
			
	while (choice != 0)	//main menu loop
	{
	    try
	    {
			choice = m_io.getMenuChoice (m_menu_heading, m_menu);

			switch (choice)
			{
			case 0:
			    break;

			case 1:
			    this.doCreateDocumentCommand();
			    break;
			}
	    }
	    catch( TransformerException e )
		{
	    		// Errors are printed and the loop continues, so a failed create returns the user
	    		// to the menu.
	    		e.printStackTrace();
		}
	}
    }

	/**
	 * Create OCE Command
	 * @throws TransformerException
	 */
    void doCreateDocumentCommand()
	throws TransformerException
    {
	String containerPath;
	File containerFile = null;

	// Get the name and binary content for the initial version.
        containerPath = m_io.getString("Enter full path and file name of " +
			    "container to add to repository:");

	if (containerPath != null)
	{
	    containerFile = new File(containerPath);
	    // Missing paths and directories are both rejected.
	    if (!containerFile.exists() || !containerFile.isFile())
	    {
		throw new TransformerException("ErrorMessages",
				    ErrorMessages.m_BAD_FILE, 
				    new Object[] {containerPath} );
	    }
    
	    // Test that the file can be read.
	    try
	    {
		FileInputStream fis = new FileInputStream(containerFile);
		fis.read(new byte[(int) containerFile.length()], 0, 
		    (int) containerFile.length());
	    }
	    catch (FileNotFoundException fnfe)
	    {
	    }
	    catch (IOException ioe)
	    {
	    }
	}


	// The file's own name is offered as the default container name.
	String containerName = m_io.getString("Enter container name: ", 
					      containerFile == null ? null : containerFile.getName());
	if (containerName == null)
	{
	    throw new TransformerException("ErrorMessages",
			    ErrorMessages.m_BAD_FILE, 
			    new Object[] {"null"});
	}
	    
	String containerDesc = m_io.getString("Enter description:");
        boolean browsable = m_io.getBoolean("Browsable?", true);

	String dbUser = m_io.getString("Enter default database user:");
	String dbPass = m_io.getString("Enter default database password:");

	String metaOceId = null;
	boolean specifyMetaOce = m_io.getBoolean("Specify Meta-OCE?", false);

	// The meta-OCE is picked interactively and passed on as its identifier string. If none is
	// picked, the id stays null.
	if (specifyMetaOce)
	{
	    ContainerFetch cmdMeta = new ContainerFetch(m_rs, m_io, false);
	    ControlledContainer metaOce = 
		(ControlledContainer) cmdMeta.getObject();
	    metaOceId = metaOce.getIdentifier().toString();
	}

	boolean metaOceUseThis = m_io.getBoolean(
	    "Use this oce's credentials for metadata connection?", false);
	String metaOceDbUser = null;
	String metaOceDbPass = null;
	// When this OCE's credentials are reused, the separate meta-OCE user and password stay null.
	if (!metaOceUseThis)
	{
	    metaOceDbUser = m_io.getString("Enter meta-oce database user:");
	    metaOceDbPass = m_io.getString("Enter meta-oce database password:");
	}

	// The initial version name is always "1" with publisher rating 0.
	CreateOCECommand cmd =
	    new CreateOCECommand(containerName, containerDesc,
			    containerFile, browsable, "1", 
			    0,
			    dbUser, dbPass, metaOceId, 
			    metaOceUseThis, metaOceDbUser, metaOceDbPass);
	OCE container;

	System.out.println( "CreateOCECommand" );
	container = (OCE)m_rs.submit(cmd);
	container.print();
    }
}
