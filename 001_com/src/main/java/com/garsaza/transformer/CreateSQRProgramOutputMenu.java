/*
 * Lets a console user build a CreateSQRProgramOutputCommand through InputOutput prompts and submit
 * it over the repository agent connection. control loops on the menu until choice 0; choice 1 asks
 * for secure mode, exception texts, the program version, SPF file collections and data containers,
 * in that order, then submits the command and prints the returned output. A TransformerException
 * from a choice is printed and the menu is shown again.
 */
package com.garsaza.transformer;

import java.util.Vector;

/** Interface to CreateSQRProgramOutputCommand.
 *
 */
class CreateSQRProgramOutputMenu extends Menu implements NoShip
{
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    /** Constructor */
    CreateSQRProgramOutputMenu(
	RepositoryAgentConnection rs, InputOutput io)
    {
	m_rs = rs;
	m_io = io;
	buildMenu();
    }

    /** Build the menu */
    void buildMenu()
    {
	m_menu = new Vector();
        m_menu_heading = "CreateSQRProgramOutput Menu";
	m_menu.addElement("Exit");
	m_menu.addElement("CreateSQRProgramOutputCommand - using full objects");
    }

    /** Main control */
    public void control()
    {
	// Any non-zero start value makes the loop show the menu at least once.
	int cmd = -100;

	while (cmd != 0) {
	    try {
		cmd = m_io.getMenuChoice(m_menu_heading, m_menu);

		switch (cmd) {
		  case 0: return;
		  case 1: doCreateSQRProgramOutputCommandWithFulls(); break; 
		}
	    } catch (TransformerException te) {
		te.printStackTrace(); 
	    }
	}
    }


    /**
     * Get exceptions for SQROutput.
    */
    private String[] getExceptionText()
    {
	Vector exceptions = new Vector();
	String s = null;
	String s2 = null;

        String[] estrings = null;

	if(!m_io.getBoolean("Do you want to enter exceptions?", false))
	    return null;

	// read exception texts until none is entered
	do {
	    s =  m_io.getString("Enter exception text:"); 

	    s2 = s;
	   if (s2 != null)
		 exceptions.addElement(s);
 	} while (s2 != null);

	int cnt =  exceptions.size();

	// If no text is entered, null is returned, the same as declining to enter exceptions.
	if (cnt > 0) {
	    estrings = new String[cnt];
	    for(int i = 0; i < cnt; i++) {
		estrings[i] = (String)exceptions.elementAt(i);
	    }
	}
	return (estrings);
    }

    /**
     * Use this to create a SQROutput for an SQRProgram.
    */
    void doCreateSQRProgramOutputCommandWithFulls()
	 throws TransformerException
    {
	boolean is_secure_mode = m_io.getBoolean(
	    "Is the SQRProgramOutput secure?", false);

	String[] exceptions = getExceptionText();
	SQRProgramFetch  sqrprogfetch = 
	    new SQRProgramFetch(m_rs, m_io);

	boolean enter_program = m_io.getBoolean(
	    "Enter SQRProgram that this output belongs to?", true);

	SQRProgramVersion sqrprogramversion = null;
	SQRProgram sqrprog = null;
	if(enter_program) {
	    sqrprogramversion =
		(SQRProgramVersion) sqrprogfetch.getContainerVersion();
	    if (sqrprogramversion != null)
		sqrprog = (SQRProgram)sqrprogramversion.getVersionable();
	}
	
	// If the user declines to enter a program, or the fetch yields no version, sqrprog is null and
	// the command constructor throws BadParameterException.
	CreateSQRProgramOutputCommand cmd =
	    new CreateSQRProgramOutputCommand(sqrprog);

	cmd.setSecureMode(is_secure_mode);
	cmd.setExceptions(exceptions);

	Object o1 = null; 
	while(m_io.getBoolean("Enter VersionedSPFFileCollection?", true)){
	    o1 = new  
		    VersionedSPFFileCollectionFetch(m_rs, 
		    m_io).getObject();
	    // A null collection from the fetch is ignored by addVersionedSPFFileCollection.
	    cmd.addVersionedSPFFileCollection(
	       (VersionedSPFFileCollection)o1);
	    o1 = null;
	}
        

	DataContainer dc = null;
	while(m_io.getBoolean("Enter a file created by SQR OPEN statement?", false)){
	    dc = (DataContainer)(new ContainerFetch(m_rs, m_io, false))
	    	    .getDataContainerInfObject();
	    // A null container is likewise skipped by addDataContainer.
	    cmd.addDataContainer(dc);
	    dc = null;
	}

	System.out.println("CreateSQRProgramOutputCommand");

	// The cast expects the repository to answer this command with a MiniSQRProgramOutput.
	MiniSQRProgramOutput sqrout =  
	    (MiniSQRProgramOutput)(m_rs.submit(cmd));
	sqrout.print();
    }
}
