/*
 * Runs an interactive text menu of container operations against a repository connection. The
 * constructor stores the connection and the InputOutput helper and builds the option list.
 * control() then loops, reading a choice and dispatching to a do... method, until Exit (0) is
 * chosen. Many handlers prompt through InputOutput, pick objects with ContainerFetch or
 * MetaTypeFetch, build a command, pass it to the connection's submit and print the result; others
 * hand over to a sub-menu's control(). A label's position in the option list is the number the
 * switch in control() tests, so the two must change together.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Holds one connection and one InputOutput for its whole life, and every sub-menu it opens is
 * built from these same two objects.
 */
class ContainerMenu extends Menu implements NoShip
{
    /**
     * Connection that every repository command here is submitted to; it is also handed to the
     * fetch helpers and sub-menus.
     */
    private RepositoryAgentConnection	m_rs;
    /**
     * Source of every prompt answer and menu choice read by this class.
     */
    private InputOutput		m_io;
    /**
     * Option labels in display order; the index of a label is the value getMenuChoice returns for
     * it, so index 0 is Exit.
     */
    private Vector 		m_menu;
    private String 		m_menu_heading;

    /**
     * Two text descriptions of constructor signatures, filled once by the static block when the
     * class is loaded.
     */
    private static Vector m_v1;
    static    // initializer block
    {
	m_v1 = new Vector(2);
	m_v1.addElement("Constructor 1(ServiceBroker, String, Group, " +
			"Folder, String, Permissions, int)");
	m_v1.addElement("Constructor 2(String user, String pw, String host, " +
			"int port, String name, Group group, Folder folder, " +
			"String fileString, Permissions access, int ttl)");
    }


    /**
     * Builds the option list at once, so control() can be called straight after construction.
     */
    ContainerMenu(RepositoryAgentConnection rs, InputOutput io)
    {
        m_rs = rs;
        m_io = io;

        buildMenu();
    }

    /**
     * Replaces the option list with a new Vector on each call. Adding, removing or reordering a
     * label shifts the number of every later option, so the cases in control() must be renumbered
     * to match. There are 34 labels here, numbered 0 to 33.
     */
    void buildMenu()
    {
        m_menu = new Vector();

        m_menu_heading  = new String("Container Menu");
        m_menu.addElement("Exit");
        m_menu.addElement("GetContainer Menu");
        m_menu.addElement("CreateProgramCommand");
        m_menu.addElement("CreateSQRProgramCommand");
        m_menu.addElement("CreateSQRProgramCommand (Secure)");
        m_menu.addElement("ChangePropertiesCommand");
        m_menu.addElement("QueryMiniContainersCommand");
        m_menu.addElement("GetContainerPathName Menu");
        m_menu.addElement("DeleteContainerCommand");
        m_menu.addElement("StoreData Menu");
        m_menu.addElement("GetData Menu");
        m_menu.addElement("Batch Load Utility");
        m_menu.addElement("CreateVersionedCollection");
        m_menu.addElement("CreateVersionedProgramCollection");
        m_menu.addElement("CreateOutputCollection Menu");
        m_menu.addElement("MoveContainerCommand");
        m_menu.addElement("CreateLinkCommand");
        m_menu.addElement("ListLinksCommand");
        m_menu.addElement("Version operations");
        m_menu.addElement("DeleteContainerCommand (Mulitple objects)");
        m_menu.addElement("DeleteContainerCommand (Mini Object)");
        m_menu.addElement("CreateVersionedSPFFileCollection Menu");
        m_menu.addElement("GetMiniContainers Menu");
        m_menu.addElement("QueryMiniContainersCommand (with job output)");
        m_menu.addElement("Create and Update VersionedCollection");
        m_menu.addElement("Exception Menu");
        m_menu.addElement("CreateSPFFileOutputCollection Menu");
        m_menu.addElement("CreateSQRProgramOutput Menu");
        m_menu.addElement("CreateExternalLinkCommand");
        m_menu.addElement("CreateBrioQueryJob Menu");
        m_menu.addElement("CreateBrioQueryOutputCollection Menu");
        m_menu.addElement("CreateBrioQueryDocument");
        m_menu.addElement("CreateOCE");
        m_menu.addElement("GetUUIDbyUserAttribValue");
    }

    public void control()
    {
        // Starts non-zero, so if the try block throws before option is set on the first pass, the
        // while test still sees a non-zero value and shows the menu again.
        int option = -100;

        // A TransformerException from any handler is caught inside the loop and its stack trace
        // printed, so one failed command returns to this menu instead of leaving it. Only a choice
        // of 0 ends the loop, and a number outside 0 to 33 matches no case and just redisplays the
        // menu.
        do {
            try {
                option = m_io.getMenuChoice(m_menu_heading, m_menu);

                switch (option) {
                case 0:
                    // Do nothing
                    break;
                case 1:
                    doGetContainerCommand();
                    break;
                case 2:
                    doCreateProgramCommand();
                    break;
                case 3:
                    doCreateSQRProgramCommand();
                    break;
                case 4:
                    doCreateSQRProgramCommand_Secure();
                    break;
                case 5:
                    doChangePropertiesCommand();
                    break;
                case 6:
                    doQueryMiniContainersCommand();
                    break;
                case 7:
                    doGetContainerPathNameCommand();
                    break;
                case 8:
                    doDeleteContainerCommand();
                    break;
                case 9:
                    doStoreDataCommand();
                    break;
                case 10:
                    doGetDataCommand();
                    break;
                case 11:
                    doBatchUtilities();
                    break;
                case 12:
                    doCreateVersionedCollection(false);
                    break;
                case 13:
                    doCreateVersionedProgramCollection();
                    break;
                case 14:
                    doCreateOutputCollectionCommand();
                    break;
                case 15:
                    doMoveContainerCommand();
                    break;
                case 16:
                    doCreateLinkCommand();
                    break;
                case 17:
                    doListLinksCommand();
                    break;
                case 18:
                    doVersionOperations();
                    break;
                case 19:
                    doDeleteContainerCommandMultiple();
                    break;
                case 20:
                    doDeleteContainerCommandWithMini();
                    break;
                case 21:
                    doCreateVersionedSPFFileCollectionCommand();
                    break;
                case 22:
                    doGetMiniContainersCommand();
                    break;
                case 23:
                    doQueryMiniContainersWithOutputCommand();
                    break;
                case 24:
                    doCreateAndUpdateVersionedCollection();
                    break;
                case 25:
                    doExceptionMenu();
                    break;
                case 26:
                    doCreateSPFFileOutputCollectionCommand();
                    break;
                case 27:
                    doCreateSQRProgramOutputCommand();
                    break;
                case 28:
                    doCreateExternalLinkCommand();
                    break;
                case 29:
                    doCreateBrioQueryJobCommand();
                    break;
                case 30:
                    doCreateBrioQueryOutputCollectionCommand();
                    break;
                case 31:
                    doCreateBrioQueryDocumentCommand();
                    break;
                case 32:
                    doCreateOCECommand();
                    break;
                case 33:
                    doGetUUIDListbyUserAttribValue();
                    break;
                }
            }
            catch(TransformerException e) {
                e.printStackTrace();
            }
        } while (option != 0);
    }


    /**
     * Fetches the container to move, then lets the user pick a destination from a recursive query
     * over folder-type containers starting at "/". After the MoveContainerCommand is submitted,
     * the container is fetched again by its identifier and printed, so the output shows its state
     * after the move rather than the copy held in source. If the destination pick is null, nothing
     * is submitted.
     */
    void doMoveContainerCommand()
	throws TransformerException
    {
	System.out.println("Selecting the container that you wish to move");
	ControlledContainer source = (ControlledContainer)new ContainerFetch(m_rs,
                                                                  m_io,
                                                                  false).getObject();
	if ( source != null ) {
	    Query q = new Query();
	    // Limiting the query to the folder type keeps non-folders out of the destination choices,
	    // which matters because the result is cast to Folder.
	    q.setContainerType(ContainerType.getFolderType());
	    q.setRecursive(true);
	    System.out.println("Selecting the destination folder");
	    Folder destination = (Folder)new ContainerFetch(m_io).getControlledContainer(m_rs,q,"/");
	    if ( destination != null && source != null ) {
		m_rs.submit(new MoveContainerCommand(source,destination));
		((ControlledContainer)m_rs.submit(
						  new GetContainerCommand(
									  source.getIdentifier()))).print();
	    }
	    else {
		System.out.println("Operation is gracefully aborting");
	    }
	}
    }
    /**
     * Asks whether to use the full container or its mini form (default full), then collects a
     * name, a description and a MetaType, and creates a Link to the chosen container. A null
     * MetaType is rejected with BAD_PARAMETER_VALUE before any container is fetched. A null target
     * prints a message instead of submitting.
     */
    void doCreateLinkCommand()
	throws TransformerException
    {
	ControlledContainer in = null;
	boolean fetch = m_io.getBoolean("Use Full Container", true);
	String name = m_io.getString("Enter the name of the link:");
	String desc = m_io.getString("Enter the desc of the link:");
	MetaType mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	if ( mt == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_PARAMETER_VALUE, new Object[] {
		"MetaType", "DataContainer"
	    });
	}
	System.out.println("Selecting the referenced container");
	// The answer scopes the ContainerFetch; per the prompt, an empty entry means the current
	// folder.
	String path = m_io.getString("Enter the folder path or hit enter for current folder:");
	ContainerFetch cf = new ContainerFetch(m_rs, m_io, path);
	if ( fetch ) {
	    in = (ControlledContainer)cf.getObject();
	}
	else {
	    in = (ControlledContainer)cf.getMiniObject();
	}
	if ( in != null ) {
	    Link link = (Link)m_rs.submit(new CreateLinkCommand(name, desc, mt, in));
	    link.print();
	}
	else {
	    System.out.println("The selected container is null. Operation is gracefully aborting");
	}
    }

    /**
     * Submits ListLinksCommand for the chosen container and prints each Link in the returned
     * vector; a null pick does nothing.
     */
    void doListLinksCommand()
	throws TransformerException
    {
	ControlledContainer container =
	    (ControlledContainer)new ContainerFetch(m_rs,
						    m_io,
						    false).getObject();
	if ( container != null ) {
	    ResultVector result = (ResultVector)m_rs.submit(new ListLinksCommand(container));
	    for ( int i = 0 ; i < result.size() ; i++ ) {
		Link link = (Link)result.elementAt(i);
		link.print();
	    }
	}
    }

    void doGetContainerCommand()
	throws TransformerException
    {
	GetContainerMenu menu =
	    new GetContainerMenu(m_rs, m_io);

	menu.control();
    }


    /**
     * Shared by the plain and exception variants, whose only difference is the value passed to
     * setCanHaveException. The command is given the File object itself; when the path prompt
     * returns null, file stays null and is passed as null.
     */
    Program createProgramCommand(boolean exception)
	throws TransformerException
    {
	File file = null;

	String pathName = m_io.getString("Enter full path and file name of program to add to repository:");

	if ( pathName != null ) {
	    file = new File(pathName);

	    FileInputStream fis;
	    try {
		fis = new FileInputStream(file);

		byte[] contents = new byte[(int)file.length()];

		fis.read(contents, 0, (int)file.length());
	    }
	    catch(FileNotFoundException e) {  }
	    catch(IOException e) {  }
	}

	String name = m_io.getString("Enter name to store program as(without file extension):");

	String vname = m_io.getString("Enter new Version name:");

	int rating = m_io.getInt("Enter publisher rating for this Program:");

	// The Product is looked up through the name-server connection held by NewConnectionMenu, not
	// through m_rs.
	NameServerConnection ns = NewConnectionMenu.getNameServerConnection();

	Product p = (Product)new ProductFetch(ns, m_io).getObject();

	MetaType mt =(MetaType) new MetaTypeFetch(m_rs, m_io).getObject();

	System.out.println("CreateProgramCommand");
	CreateProgramCommand cmd = 
	    new CreateProgramCommand(name, p, mt, file, vname, rating);
	cmd.setCanHaveException(exception);
	Program program = (Program)m_rs.submit(cmd);

	return program;
    }
    void doCreateProgramCommand()
	throws TransformerException
    {
	Program program = createProgramCommand(false);
	program.print();
    }

    void doCreateProgramCommand_Exception()
	throws TransformerException
    {
	Program program = createProgramCommand(true);
	program.print();
    }

    /**
     * The path is checked first: a missing path or a directory throws BAD_FILE with the path as
     * argument. The file's bytes and its bare name go to the command, for example "report.sqr"
     * from "/tmp/report.sqr". When the path prompt returns null, both stay null. A name and an SQR
     * sub-service are then required, each checked in turn and throwing before anything is
     * submitted.
     */
    SQRProgram createSQRProgramCommand(boolean secure, boolean exception)
	throws TransformerException
    {
	byte[] file_contents = null;
	String file_name = null;
  
	String pathName = m_io.getString("Enter full path and file name of SQR program to add to repository:");

	if ( pathName != null ) {
	    File file = new File(pathName);
      
	    file_name = file.getName();

	    if ( !file.exists() || !file.isFile() ) {
		throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_FILE, new Object[] {
		    pathName
		});
	    }

	    FileInputStream fis;
	    try {
		fis = new FileInputStream(file);

		file_contents = new byte[(int)file.length()];

		fis.read(file_contents, 0, (int)file.length());
	    }
	    catch(FileNotFoundException e) {  }
	    catch(IOException e) {  }
	}

	String name = m_io.getString("Enter name to store program as(without file extension):");

	if ( name == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"Must specify file name to create the SQR program"
	    });
	}

	String vname = m_io.getString("Enter version name for the Versionable:");

	int rating = m_io.getInt("Enter publisher rating for this SQRProgram:");

	// Defaults to true, so pressing enter makes the program prompt for database connectivity when
	// it runs.
	boolean prompt = m_io.getBoolean("Prompt user for DB connectivity at run time?", true);

	NameServerConnection ns = NewConnectionMenu.getNameServerConnection();

	SQRSubService ss = (SQRSubService)new SQRSubServiceFetch(ns, m_io).getObject();

	if ( ss == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"SubService is required when creating an SQR program"
	    });
	}

	System.out.println("CreateSQRProgramCommand");

	CreateSQRProgramCommand cmd = 
	    new CreateSQRProgramCommand(name, ss, file_contents, file_name, vname, prompt, rating);
	// Secure mode and the exception flag are set independently from the two parameters.
	cmd.setSecureMode(secure);
	cmd.setCanHaveException(exception);

	SQRProgram sqrProg = (SQRProgram)m_rs.submit(cmd);
	return sqrProg;
    }

    /**
     * The three SQR wrappers differ only in the flags they pass: (false, false) here, (true,
     * false) for secure mode, and (false, true) for the exception variant.
     */
    void doCreateSQRProgramCommand()
	throws TransformerException
    {
	SQRProgram sqrprog = createSQRProgramCommand(false, false);
	sqrprog.print();
    }

    void doCreateSQRProgramCommand_Secure()
	throws TransformerException
    {
	SQRProgram sqrprog = createSQRProgramCommand(true, false);
	sqrprog.print();
    }

    void doCreateSQRProgramCommand_Exception()
	throws TransformerException
    {
	SQRProgram sqrprog = createSQRProgramCommand(false, true);
	sqrprog.print();
    }

    /**
     * Opens the properties sub-menu that matches the fetched object's runtime type. The tests run
     * in order and the first match wins, so an object that is an instance of several listed types
     * gets the earliest one. Any other non-null object gets GenericPropertiesMenu, and a null pick
     * matches nothing, so the method returns without action.
     */
    void doChangePropertiesCommand()
	throws TransformerException
    {
	ControlledContainer object = null;

	object = (ControlledContainer)new ContainerFetch(m_rs,
                                                   m_io,
                                                   false).getObject();
	if ( object instanceof DataContainer ) {
	    DataContainerPropertiesMenu menu =
		new DataContainerPropertiesMenu(m_rs,
						m_io,
						(DataContainer)object);
	    menu.control();
	}
	else if ( object instanceof SQRProgram ) {
	    SQRProgramPropertiesMenu menu =
		new SQRProgramPropertiesMenu(m_rs,
					     m_io,
					     (SQRProgram)object);
	    menu.control();
	}
	else if ( object instanceof Program ) {
	    ProgramPropertiesMenu menu =
		new ProgramPropertiesMenu(m_rs,
					  m_io,
					  (Program)object);
	    menu.control();
	}
	else if ( object instanceof BaseCollection ) {
	    CollectionPropertiesMenu menu =
		new CollectionPropertiesMenu(m_rs,
					     m_io,
					     (BaseCollection)object);
	    menu.control();
	}
	else if ( object instanceof Link ) {
	    LinkPropertiesMenu menu = 
		new LinkPropertiesMenu(m_rs, m_io, (Link)object);
	    menu.control();
	}
	else if ( object instanceof ExternalLink ) {
	    ExternalLinkPropertiesMenu menu = 
		new ExternalLinkPropertiesMenu(m_rs, m_io, (ExternalLink)object);
	    menu.control();
	}
	else if ( object instanceof BrioQueryJob ) {
	    BrioQueryJobPropertiesMenu menu =
		new BrioQueryJobPropertiesMenu(m_rs, m_io, (BrioQueryJob)object);
	    menu.control();
	}
	else if ( object instanceof VersionedCollection ) {
	    VersionedCollectionPropertiesMenu menu = 
		new VersionedCollectionPropertiesMenu(m_rs, m_io, (VersionedCollection)object);
	    menu.control();
	}
	else if ( object != null ) {
	    GenericPropertiesMenu menu = 
		new GenericPropertiesMenu(m_rs, m_io, object);
	    menu.control();
	}
    }

    /**
     * Uses the ContainerFetch constructor whose third argument is true, prints every result and
     * also returns the vector; control() ignores the returned value.
     */
    ResultVector doQueryMiniContainersCommand()
	throws TransformerException
    {
	ContainerFetch cf = new ContainerFetch(m_rs,
					       m_io,
					       true);
	ResultVector rvec = cf.getAll();
	PrintResult(rvec);
	return rvec;
    }

    /**
     * Same as the plain query but built with the two-argument ContainerFetch constructor, which
     * the menu label ties to job output.
     */
    ResultVector doQueryMiniContainersWithOutputCommand()
	throws TransformerException
    {
	ContainerFetch cf = new ContainerFetch(m_rs,
					       m_io);
	ResultVector rvec = cf.getAll();
	PrintResult(rvec);
	return rvec;
    }


    /**
     * Prints a fixed heading, then calls print on each element in order; an empty vector prints
     * only the heading.
     */
    synchronized void PrintResult(ResultVector v)
    {
	System.out.println("QueryMiniContainersCommand");

	for (int i=0; i<v.size(); i++) {
	    v.elementAt(i).print();
	}
    }

    void doGetContainerPathNameCommand()
	throws TransformerException
    {
	GetContainerPathNameMenu menu =
	    new GetContainerPathNameMenu(m_rs, m_io);

	menu.control();
    }


    /**
     * A null pick throws instead of returning quietly, so control() prints a stack trace for it.
     */
    void doDeleteContainerCommand()
	throws TransformerException
    {
	ContainerFetch cf = new ContainerFetch(m_rs, m_io, false);
	System.out.println("DeleteContainerCommand");
	ControlledContainer reference = (ControlledContainer)cf.getObject();
	if ( reference != null ) {
	    DeleteContainerCommand cmd =
		new DeleteContainerCommand(reference);
	    m_rs.submit(cmd);
	}
	else {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"Cannot delete a null container."
	    });
	}
    }

    /**
     * Same as doDeleteContainerCommand but deletes through the mini form of the container from
     * getMiniObject.
     */
    void doDeleteContainerCommandWithMini()
	throws TransformerException
    {
	ContainerFetch cf = new ContainerFetch(m_rs, m_io, false);
	System.out.println("DeleteContainerCommand");
	MiniContainer reference = (MiniContainer)cf.getMiniObject();
	if ( reference != null ) {
	    DeleteContainerCommand cmd =
		new DeleteContainerCommand(reference);
	    m_rs.submit(cmd);
	}
	else {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"Cannot delete a null container."
	    });
	}
    }



    /**
     * Fetches a result set once and offers it as a menu, deleting one container per choice until
     * Exit. Entry 0 of choices is Exit, so choice k maps to element k-1 of v. For example, with v
     * = [A, B, C] the menu is [Exit, A, B, C]; choosing 2 deletes B and leaves v = [A, C] and the
     * menu [Exit, A, C].
     */
    void doDeleteContainerCommandMultiple()
	throws TransformerException
    {
	ResultVector v = new ContainerFetch(m_rs, m_io, false).getAll();
	Vector choices = new Vector(10);
	ControlledContainer cont = null;
	Object ref = null;
	int size;

	// One command object serves every deletion; refresh points it at the chosen container before
	// each submit.
	DeleteContainerCommand cmd =
	    new DeleteContainerCommand();

	size = v.size();
	choices.addElement("Exit");
	for (int i=0; i<size; i++) {
	    ref = v.elementAt(i);
	    cont = (ControlledContainer)ref;
	    choices.addElement("(" + cont.getContainerType().getName() + ") " + cont.getName());
	}

	// Put up the menu
	int choice = 0;
	// Any positive value works here; it only makes the while test pass so the menu is shown the
	// first time.
	choice = 99;
	while (choice > 0) {
	    choice = m_io.getMenuChoice("Containers", choices);

	    if (choice > 0) {
		try {
		    cmd.refresh((ControlledContainer)v.elementAt(choice-1));
		    // Both lists are trimmed only after submit succeeds, keeping their indices one apart.
		    // A failed delete prints its message and leaves the entry in place for another try.
		    m_rs.submit(cmd);
		    v.removeElementAt(choice-1);
		    choices.removeElementAt(choice);
		}
		catch(TransformerException e) {
		    System.out.println(e.getMessage());
		}
	    }
	}
    }

    void doStoreDataCommand()
	throws TransformerException
    {
	new StoreDataMenu(m_rs, m_io).control();
    }


    void doGetDataCommand()
    {
	GetDataMenu menu = 
	    new GetDataMenu(m_rs, m_io);

	menu.control();
    }


    /**
     * Always throws, so option 11 only ever prints a stack trace through control().
     */
    void doBatchUtilities()
	throws TransformerException
    {
	throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
	    "No longer implemented due to A&A conversion"
 	});
    }


    /**
     * Collects the collection's name, version name, description, rating and MetaType, then builds
     * a list of member versions. The exception flag goes to setCanHaveException; option 12 passes
     * false and the Exception Menu passes true.
     */
    void doCreateVersionedCollection(boolean exception)
	throws TransformerException
    {
	VersionedCollection collection = null;
	ControlledContainer container = null;
	ContainerVersion[] vers_inits = null;
	MetaType mt = null;
	String name = null;
	String description = null;
	String version = null;
	Version[] vvers = null;
	Vector vvecVersionNames = new Vector();
	Vector userCreatedVersions = new Vector();
	int vnumber = 0;
  
	name = m_io.getString("Enter collection name:");
	version = m_io.getString("Enter collection version name:");
	description = m_io.getString("Enter description:");
	int rating = m_io.getInt("Enter publisher rating for this VersionedCollection:");
    
	System.out.println("Specify the MetaType this Collection will be:");
	mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	ContainerFetch cf = new ContainerFetch(m_rs, m_io, false);

	// Each pass fetches a container. A Versionable one adds one chosen version; anything else,
	// including null, prints a message, sets container to null and so ends the loop.
	do {
	    System.out.println("Specify the members of the collection:");
	    container = (ControlledContainer)cf.getObject();
      
	    if ( container instanceof Versionable ) {

		vvers = ((Versionable)container).getVersions();
      
		for (int k=0; k<vvers.length; k++) {
		    vvecVersionNames.addElement(vvers[k].getName());
		}
      
		// The choice is used directly as an index into vvers, because this menu has no Exit entry.
		// With versions v1, v2 and v3, choice 1 adds the ContainerVersion for v2.
		vnumber =
		    m_io.getMenuChoice("Choose version to add to Collection", vvecVersionNames);
      
		userCreatedVersions.addElement(
					       ((Versionable)container).getContainerVersion(vvers[vnumber]));
            
	    }
	    else {
		System.out.println("Versionable not selected. Exiting.");
		container = null;
	    }
	    // Cleared on every pass, so the next container's menu lists only its own version names.
	    vvecVersionNames.removeAllElements();
	} while (container != null);

	// When no member was chosen, vers_inits stays null and null is passed to the command.
	if (userCreatedVersions.size() > 0) {
	    vers_inits =
		new ContainerVersion[userCreatedVersions.size()];
	}

	for (int i=0; i<userCreatedVersions.size(); i++) {
	    vers_inits[i] =
		(ContainerVersion)userCreatedVersions.elementAt(i);
	}
	CreateVersionedCollectionCommand cmd = new CreateVersionedCollectionCommand(name, description, vers_inits, version, mt, rating);
	cmd.setCanHaveException(exception);
	System.out.println("CreateVersionedCollectionCommand");
	collection = (VersionedCollection)m_rs.submit(cmd);
	collection.print();
    }

    void doCreateBrioQueryJobCommand()
	throws TransformerException
    {
	new CreateBrioQueryJobMenu(m_rs, m_io).control();
    }

    void doCreateBrioQueryDocumentCommand()
	throws TransformerException
    {
	new CreateBrioQueryDocumentMenu(m_rs, m_io).control();
    }

    void doCreateOCECommand()
	throws TransformerException
    {
	new CreateOCEMenu(m_rs, m_io).control();
    }

    /**
     * The command takes the value first and the name second. The prompts say the name may be null
     * but the value may not. Each result is cast to Uuid and printed.
     */
    private void doGetUUIDListbyUserAttribValue()
	throws TransformerException
    {
	String user_attrib_name = m_io.getString("Enter userAttribute name(can be null):");
	String user_attrib_value = m_io.getString("Enter user attribute value(not null):");
	GetUUIDListByUserAttributeCommand cmd = new GetUUIDListByUserAttributeCommand(user_attrib_value, user_attrib_name);
	ResultVector resultvec = (ResultVector)m_rs.submit(cmd);
	for ( int i = 0 ; i < resultvec.size() ; i++ ) {
	    ((Uuid)resultvec.elementAt(i)).print();
	}
    }

    /**
     * Builds a program collection from a name, description, MetaType, collection version name, one
     * chosen program version, an output MetaType, a rating, a primary output format and optional
     * member versions.
     */
    void doCreateVersionedProgramCollection()
	throws TransformerException
    {
	ContainerVersion version = null;
	VersionedProgramCollection collection = null;
	ControlledContainer container = null;
	ContainerVersion[] vers_inits = null;
	MetaType mt = null;
	MetaType output_mt = null;
	String name = null;
	String description = null;
	String cversion = null;
	String format = null;
	ProgramVersion pversion = null;
	Vector userCreatedVersions = new Vector();

	name = m_io.getString("Enter collection name:");
	description = m_io.getString("Enter description:");

	System.out.println("Specify the MetaType for this collection:");
	mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();

	cversion = m_io.getString("Enter collection version name:");

	// Program
	System.out.println("Select a Program object.");
	// The program comes from getMiniProgramObject, and pickContainerVersion turns it into a fully
	// fetched version; if the fetch yields null, pversion is null.
	pversion =
	    (ProgramVersion)pickContainerVersion((Versionable)new ContainerFetch(m_rs,
                                                                         m_io,
                                                                         false).getMiniProgramObject());

	System.out.println("Specify the ouptut MetaType for the program collection:");
	output_mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	int rating = m_io.getInt("Enter publisher rating:");

	format = m_io.getString("Enter primary output file format:");
    
	String resp = null;
	// Only "y", in any letter case, adds members; null or any other answer skips straight to
	// creating the collection.
	resp = m_io.getString("Do you wish to add collection members (y/n def=n):");
	if ( resp != null ) {
	    if ( resp.toLowerCase().equals("y") ) {
		ContainerFetch cf = new ContainerFetch(m_rs, m_io, false);
      
		// Unlike doCreateVersionedCollection, a non-null, non-Versionable pick only prints a
		// message and asks again. The loop ends only when the fetch returns null.
		do {
		    container = (ControlledContainer)cf.getObject();
    
		    if ( container instanceof Versionable ) {
			version =
			    pickContainerVersion((Versionable)container);
        
			if (version != null) {
			    userCreatedVersions.addElement(version);
			}
		    }
		    else {
			System.out.println("Versionable not selected.");
		    }
		} while (container != null);
	    }
	}

	// Always allocated, so the command gets a zero-length array rather than null when no member
	// was added.
	vers_inits =
	    new ContainerVersion[userCreatedVersions.size()];

	for (int i=0; i<userCreatedVersions.size(); i++) {
	    vers_inits[i] =
		(ContainerVersion)userCreatedVersions.elementAt(i);
	}
 
	CreateVersionedProgramCollectionCommand cmd = new CreateVersionedProgramCollectionCommand(name, mt, pversion, vers_inits, output_mt, description, cversion, rating, format);

	System.out.println("CreateVersionedProgramCollectionCommand");
	collection = (VersionedProgramCollection)m_rs.submit(cmd);
	collection.print();
    }

    /**
     * Returns a new Date holding the current time on each call.
     */
    Date getDate()
    {
	return(new Date());
    }


    void doCreateBrioQueryOutputCollectionCommand()
	throws TransformerException
    {
	new CreateBrioQueryOutputCollectionMenu(m_rs, m_io).control();
    }

    void doCreateOutputCollectionCommand()
	throws TransformerException
    {
	new CreateOutputCollectionMenu(m_rs, m_io).control();
    }

    void doCreateSPFFileOutputCollectionCommand()
	throws TransformerException
    {
	new CreateSPFFileOutputCollectionMenu(m_rs, m_io).control();
    }

    void doCreateSQRProgramOutputCommand()
	throws TransformerException
    {
	new CreateSQRProgramOutputMenu(m_rs, m_io).control();
    }

    /**
     * Prompts for a folder path, fetches a container from there and returns it as is, which may be
     * null.
     */
    ControlledContainer getGeneratedBy()
	throws TransformerException
    {
	ControlledContainer generatedBy = null;
	ContainerFetch cf = null;
	String s = null;

	s = m_io.getString("Enter Folder Path:");
	cf = new ContainerFetch(m_rs,
				m_io,
				s);
	generatedBy = (ControlledContainer)cf.getObject();

	return generatedBy;
    }


    /**
     * Repeats until the fetched container passes ContainerType.isProgram, so a non-program or
     * empty pick asks again. The loop is left only with a program or through an exception. The
     * second getString only pauses for the user; its value is discarded.
     */
    Program getProgram()
	throws TransformerException
    {
	Program program = null;
	ContainerFetch cf = null;
	ControlledContainer cont = null;
	String s = null;
	boolean done = false;

	while ( !done ) {
	    s = m_io.getString("Enter Folder Path:");
	    m_io.getString("Click Enter to select the program...");
	    cf = new ContainerFetch(m_rs,
				    m_io,
				    s);
	    cont = (ControlledContainer)cf.getObject();
	    if ( ContainerType.isProgram(cont) ) {
		program = (Program)cont;
		done = true;
	    }
	    else {
		System.out.println("You must select a Container that is a program");
	    }
	}

	return program;
    }


    /**
     * Picks a versionable mini container, lets the user choose one of its versions, and fetches
     * the container again at that version by identifier and version ID. The first version of the
     * fetched object is taken as the full ContainerVersion, and VersionOpMenu is given both it and
     * the mini version it came from. A null pick does nothing.
     */
    void doVersionOperations()
	throws TransformerException
    {
	MiniContainer mcontainer = null;
	ContainerVersion cversion = null;
	MiniContainerVersion mcversion = null;
	GetContainerCommand cmd = null;
	Versionable versionable = null;
	Version versions[] = null;
	Version vpick = null;
	int result = 0;
	Vector versionNames = new Vector();
  
	mcontainer = (MiniContainer)new ContainerFetch(m_rs, m_io, false).getVersionableMiniObject();
      
	if ( mcontainer != null ) {
	    versionable = (Versionable)mcontainer;
      
	    versions = versionable.getVersions();
      
	    for (int i=0; i<versions.length; i++) {
		versionNames.addElement(versions[i].getName());
	    }
      
	    // The choice indexes versions directly, since this menu has no Exit entry; choice 0
	    // selects the first version.
	    result = m_io.getMenuChoice("Choose version to operate on", versionNames);
	    vpick = versions[result];
	    // Get the ContainerVersion for the version you picked
	    cversion =
		versionable.getContainerVersion(vpick);
	    mcversion = (MiniContainerVersion)cversion;
      
	    cmd = new GetContainerCommand(mcontainer.getIdentifier().toString(),
                                      mcversion.getVersion().getID());
            
	    versionable =
		(Versionable)m_rs.submit(cmd);
      
	    cversion =
		versionable.getContainerVersion(
						versionable.getVersions()[0]);

	    VersionOpMenu menu =
		new VersionOpMenu(m_rs, m_io, cversion, mcversion);
	    menu.control();
	}
    }

    /**
     * Returns null for a null argument. Otherwise it lists the version names, takes the chosen
     * index directly, for example 2 picks the third version, then fetches the container again at
     * that version's ID. The first version of the fetched object is returned as the full
     * ContainerVersion.
     */
    ContainerVersion pickContainerVersion(Versionable versionable)
	throws TransformerException
    {
	ContainerVersion cversion = null;
	Version versions[] = null;
	Version vpick = null;
  
	if ( versionable != null ) {
	    Vector versionNames = new Vector();
      
	    versions = versionable.getVersions();
      
	    for (int i=0; i<versions.length; i++) {
		versionNames.addElement(versions[i].getName());
	    }
      
	    vpick = versions[m_io.getMenuChoice("Choose version to operate on", versionNames)];
	    
	    cversion =
		versionable.getContainerVersion(vpick);

	    // The container's identifier is sent as a string, together with the ID of the chosen
	    // version.
	    GetContainerCommand cmd = new GetContainerCommand(((ControlledContainer)
                                       versionable).getIdentifier().toString(),
                                                          cversion.getVersion().getID());
	    versionable = (Versionable)m_rs.submit(cmd);
	    cversion = versionable.getContainerVersion(versionable.getVersions()[0]);
	}
	return cversion;
    }


    void doCreateVersionedSPFFileCollectionCommand()
	throws TransformerException
    {
	new VersionedSPFFileCollectionMenu(m_rs, m_io).control();
    }

    void doGetMiniContainersCommand()
	throws TransformerException
    {
	new GetMiniContainersMenu(m_rs, m_io).control();
    }

    /**
     * Same member-selection steps as doCreateVersionedCollection, without the exception flag,
     * followed by a properties menu on the new collection. As there, vers_inits stays null when no
     * member is chosen.
     */
    void doCreateAndUpdateVersionedCollection()
	throws TransformerException
    {
	VersionedCollection collection = null;
	ControlledContainer container = null;
	ContainerVersion[] vers_inits = null;
	MetaType mt = null;
	String name = null;
	String description = null;
	String version = null;
	Version vvers[] = null;
	Vector vvecVersionNames = new Vector();
	Vector userCreatedVersions = new Vector();
	int vnumber = 0;
  
	name = m_io.getString("Enter collection name:");
	version = m_io.getString("Enter collection version name:");
	description = m_io.getString("Enter description:");
        int rating = m_io.getInt("Enter publisher rating for this VersionedCollection:");

	System.out.println("Specify the MetaType this Collection will be:");
	mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	ContainerFetch cf = new ContainerFetch(m_rs, m_io, false);

	do {
	    System.out.println("Specify the members of the collection:");
	    container = (ControlledContainer)cf.getObject();
        
	    if ( container instanceof Versionable ) {
        
		vvers = ((Versionable)container).getVersions();
        
		for (int k=0; k<vvers.length; k++) {
		    vvecVersionNames.addElement(vvers[k].getName());
		}
        
		vnumber =
		    m_io.getMenuChoice("Choose version to add to Collection", vvecVersionNames);
        
		userCreatedVersions.addElement(
					       ((Versionable)container).getContainerVersion(
											    vvers[vnumber]));
	    }
	    else {
		System.out.println("Versionable not selected. Exiting.");
		container = null;
	    }
	    vvecVersionNames.removeAllElements();
	} while (container != null);
    
	if (userCreatedVersions.size() > 0) {
	    vers_inits =
		new ContainerVersion[userCreatedVersions.size()];
	}

	for (int i=0; i<userCreatedVersions.size(); i++) {
	    vers_inits[i] =
		(ContainerVersion)userCreatedVersions.elementAt(i);
	}

	CreateVersionedCollectionCommand cmd =
	    new CreateVersionedCollectionCommand(name, description, vers_inits, version, mt, rating);

	System.out.println("CreateVersionedCollectionCommand");

	collection = (VersionedCollection)m_rs.submit(cmd);
	// The collection is printed before its properties menu opens, so its state straight after
	// creation can be compared with any later changes.
	System.out.println("Following Creation but before the ChangePropertiesCommand");
	collection.print();
	// The menu gets the object returned by submit, so changes made there apply to the collection
	// just created.
	new VersionedCollectionPropertiesMenu(m_rs, m_io, collection).control();
    }

    /**
     * Builds a StoreDataCommand with the exception flag always set. A path that is missing or not
     * a regular file throws BAD_FILE, and a null path leaves file null. A null name or a null
     * MetaType each throws before the remaining prompts.
     */
    void doStoreDataCommand_Exception()
	throws TransformerException
    {
	DataContainer dataContainer = null;
	File file = null;

	String pathName = m_io.getString("Enter full path and file name of container to add to repository:");

	if ( pathName != null ) {
	    file = new File(pathName);

	    if ( !file.exists() || !file.isFile() ) {
		throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_FILE, new Object[] {
		    pathName
		});
	    }
	}

	String name = m_io.getString("Enter name to store program as:");

	if ( name == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"Must specify file name to create the Data Container"
	    });
	}

	String description = m_io.getString("Enter description to store with the container:");

	MetaType mt =
	    (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();

	if ( mt == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"MetaType is required when creating a DataContainer"
	    });
	}

	// Defaults to true when the user just presses enter.
	boolean browsable = m_io.getBoolean("Browsable?", true);	

	String vname = m_io.getString("Enter version name:");

	int rating = m_io.getInt("Enter publisher rating:");

	StoreDataCommand cmd = 
	    new StoreDataCommand(name, description, mt, file, browsable, vname, rating);
	cmd.setCanHaveException(true);
	System.out.println("StoreDataCommand");
	dataContainer = (DataContainer)m_rs.submit(cmd);
	dataContainer.print();
    }

    /**
     * Offers one choice and runs at most one exception variant; there is no loop, so the user
     * returns to the container menu afterwards. Choice 0, or any number with no case, does
     * nothing.
     */
    void doExceptionMenu()
	throws TransformerException
    {
	Vector menu = new Vector();

	menu.addElement("Exit");
	menu.addElement("CreateProgramCommand");
	menu.addElement("CreateSQRProgramCommand");
	menu.addElement("CreateVersionedCollection");
	menu.addElement("StoreDataCommand");

	int resp = m_io.getMenuChoice("Exception Menu", menu);

	switch ( resp ) {
	case 0:
	    break;
	case 1:
	    doCreateProgramCommand_Exception();
	    break;
	case 2:
	    doCreateSQRProgramCommand_Exception();
	    break;
	case 3:
	    // The versioned-collection variant reuses the normal handler with true, which it passes on
	    // to setCanHaveException.
	    doCreateVersionedCollection(true);
	    break;
	case 4:
	    doStoreDataCommand_Exception();
	    break;
	}
    }

    /**
     * Collects a name, a description and a URL, then requires a MetaType, which is checked only
     * after the three text prompts. The URL is passed to CreateExternalLinkCommand as entered, and
     * the returned ExternalLink is printed.
     */
    void doCreateExternalLinkCommand()
	throws TransformerException
    {
	String name = m_io.getString("Enter the name of the link:");
	String desc = m_io.getString("Enter the desc of the link:");
	String url = m_io.getString("Enter the URL of the link:");
	MetaType mt = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	if ( mt == null ) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {
		"MetaType is required when creating an External Link"
	    });
	}
	ExternalLink link = (ExternalLink)m_rs.submit(new CreateExternalLinkCommand(name, desc, mt, url));
	link.print();
    }
}
