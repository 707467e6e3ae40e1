/*
 * Prompts a console user for every property of a BrioQuery job, builds a CreateBrioQueryJobCommand
 * and submits it through the repository connection, printing the returned BrioQueryJob. control
 * loops over a two-entry menu and calls doCreateJobCommand, which gathers its input in a fixed
 * order: name, description, metatype, version name, program version, output metatype, rating, file
 * format, calendar, collection members, database connectivity and job actions. The static
 * updateJobActions and updateSectionList run their own menu loops over a Vector and copy the
 * result into a typed list. The static menu Vectors and the add/deleteAll/delete indices are
 * shared by those loops.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;

import java.util.Vector;

/**
 * This Menu presents the command for creating a BrioQueryJob object.
 *
 */
class CreateBrioQueryJobMenu extends Menu implements NoShip {

    /**Constructor
     * @param rs  RepositoryAgentConnection: to be used by commands.may be null.
     * @param io InputOutput: used to perform input/output operations.
     */

    CreateBrioQueryJobMenu(RepositoryAgentConnection rs, InputOutput io) {
	// The repository connection is kept for fetches and submits, and the scheduler connection is
	// used only for the calendar fetch.
	m_rs = rs;
	try {
	    // If the scheduler connection cannot be obtained, the error is printed and construction
	    // still completes with m_mts left null.
	    m_mts = (SchedulerConnection)NewConnectionMenu.getMultiTypeServerConnection();
	} catch(TransformerException e) {
	    System.out.println("Could not obtain scheduler connection.");
	    e.printStackTrace();
	}
	m_io = io;
	buildMenu();
    }

/**
 * Inintializing of the Menu Entries.
 */

    void buildMenu() {
	// Entry positions are the choice numbers control switches on: 0 exits and 1 creates a job.
	m_menu = new Vector();
	m_menu_heading = "CreateBrioQueryJob Menu";
	m_menu.addElement("Exit");
	m_menu.addElement("CreateBrioQueryJobCommand");
    }
/**
	Control is the main method of this class which is called after a CreateBrioQueryJobMenu object is initialized. Menu choices are selected here in a loop until the user
	selects to quit.*/
    public void control() {

	// The starting value is anything but 0, so the loop body runs at least once.
	int choice = -100;

	while(choice != 0) {

	    try {

		// If this call throws, choice keeps its previous value. After a failed job creation
		// (choice 1) the menu is therefore shown again rather than the loop ending.
		choice = m_io.getMenuChoice(m_menu_heading, m_menu);

		switch(choice) {

		    case 0  :
			break;
		    case 1  :
		    // Exceptions raised while building or submitting the job are caught below and printed,
		    // so one failure does not leave the menu.
		    doCreateJobCommand();
		    break;
		}

	    } catch(TransformerException e) {

		e.printStackTrace();
	    }
	}
    }

    //do methods
    /**
	 * Get the properties of the job and execute the command on the server. */
    void doCreateJobCommand() throws TransformerException  {

	String nam = null, vnam = null, desc = null, primaryOutputFileFormat = null;
	MetaType typ = null, output_typ = null;
	ProgramVersion version = null;
	CustomCalendar calendar = null;
	Vector mem = new Vector();
	CreateBrioQueryJobCommand cmd = null;
	ContainerVersion[] comember_vers = null;
	int publisherRating = 0;
    QueryDBConnectivityList qdbcl = null;
	// The prompts run in the same order as the arguments passed to the CreateBrioQueryJobCommand
	// constructor further down.
	nam = m_io.getString("Enter job name:");
	desc = m_io.getString("Enter description:");
	System.out.println("Specify the MetaType for this job:");
	typ = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	vnam = m_io.getString("Enter job version name:");
	System.out.println("Select a Program object (you should have already created a program object for the BQY).");
	// getMiniProgramObject returns the program container, and pickContainerVersion then asks which
	// of its versions to use. The job cycles of that version are read later to build the job
	// actions.
	version = (ProgramVersion)pickContainerVersion((Versionable)new ContainerFetch(m_rs, m_io, false).getMiniProgramObject());
	System.out.println("Specify the ouptut MetaType for the job:");
	output_typ = (MetaType)new MetaTypeFetch(m_rs, m_io).getObject();
	publisherRating =  m_io.getInt("Enter publisher rating:");
	primaryOutputFileFormat = m_io.getString("Enter primary output file format:");
	System.out.println("Select the calendar that should be associated with this job");
	calendar = (CustomCalendar)new CalendarFetch(m_mts, m_io, false).getObject();
	ControlledContainer container = null;
	ContainerVersion container_version = null;
	ContainerFetch fetch = null;
	String ans = null;
	// Only "y" in any letter case starts member collection. Any other answer, or null, leaves the
	// member list empty.
	ans = m_io.getString("Do you wish to add collection members (y/n def=n):");
	if(ans != null){
	    if(ans.toLowerCase().equals("y")){
		//add selected member versions to vector until nothing is selected
		fetch = new ContainerFetch(m_rs, m_io, false);
		// The loop ends when the fetch returns null. A null result also fails the instanceof test,
		// so the message below is printed once on exit as well.
		do {
		    container = (ControlledContainer)fetch.getObject();
		    if(container instanceof Versionable) {
			container_version = pickContainerVersion((Versionable)container);
			// A null version, for instance when pickContainerVersion got a null container, is
			// skipped rather than stored.
			if(container_version != null) {
			    mem.addElement(container_version);
			}
		    } else {
			System.out.println("Versionable not selected.");
		    }
		} while(container != null);
	    }
	}
    // The Vector is copied into a typed array, because the command constructor takes
    // ContainerVersion[]. With no members the array has length 0.
    comember_vers = new ContainerVersion[mem.size()];
	for(int i = 0; i < mem.size(); i++) {
	    comember_vers[i] = (ContainerVersion)mem.elementAt(i);
	}
    // Database connectivity is collected by the output-collection menu's static helper, so both
    // menus prompt for it the same way.
    qdbcl = CreateBrioQueryOutputCollectionMenu.getDatabaseConnectivity(m_rs, m_io);
    // An empty Vector is passed, so this calls the Vector overload directly and the user starts
    // with no actions. The cycle list lets each action be tied to a cycle.
    JobActionList job_action_list = updateJobActions(m_rs, m_io, new Vector(), version.getJobCycles());
	cmd = new CreateBrioQueryJobCommand(nam, typ, version, comember_vers, output_typ, desc, vnam, publisherRating, primaryOutputFileFormat, qdbcl, job_action_list, calendar);
	System.out.println("CreateBrioQueryJobCommand");
	((BrioQueryJob)m_rs.submit(cmd)).print();

    }

    /**
     * updateJobActions
     * @param c RepositoryAgentConnection
     * @param io InputOutput
     * @param jobs_actions JobActionList
     * @param list JobCycleList
     * @return JobActionList
     * @throws TransformerException
     */
    protected static JobActionList updateJobActions(RepositoryAgentConnection c,
					     InputOutput io,
					     JobActionList jobs_actions,
					     JobCycleList list) throws TransformerException {

	// Copies an existing JobActionList into a Vector so the Vector overload can add to it and
	// clear it. A null or empty list starts from an empty Vector.
	Vector v = null;
	if(jobs_actions != null && jobs_actions.size() > 0) {
	    v = new Vector(jobs_actions.size());
	    for(int i = 0; i < jobs_actions.size(); i++) {
		v.addElement(jobs_actions.elementAt(i));
	    }
	} else {
	    v = new Vector();
	}
	return updateJobActions(c, io, v, list);
    }
    /**
     * updateJobActions
     * @param c RepositoryAgentConnection
     * @param io InputOutput
     * @param v Vector
     * @param list JobCycleList
     * @return JobActionList
     * @throws TransformerException
     */
    protected static JobActionList updateJobActions(RepositoryAgentConnection c,
					     InputOutput io,
					     Vector v, JobCycleList list) throws TransformerException {
         // Choices are positions in m_action_menu: 0 ends the loop, add (1) appends one JobAction,
         // deleteAll (2) clears v. The caller's Vector is changed in place.
         int choice = io.getMenuChoice("Enter Job Action", m_action_menu);
                while(choice != 0) {
            if(choice == add) {
                String name = null,
                outputFileName = null,
                slfi_text = null;
                // Defaults stay in place for every field the chosen action type does not ask for.
                // For example, format stays 2, which is XLS under the 1 + index mapping of
                // m_format_menu.
                int cycle_id = 0, slfi_format = 0, format = 2;
                OutputDirectoryPhysicalResource rc = null;
                boolean output_file_append_id_and_cycle_name = false, output_file_append_date = false,
                save_results_with_document = false,
                save_compressed = false;
                PrinterPhysicalResource printer_target = null;
                EmailOptions email_options = null;
                int printer_orientation = 1;
                String to = null,
                cc = null,
                bcc = null,
                subject = null,
                additional_msg = null;
                boolean send_file = false;
                String password = null;

                //get the cycle id
                if(list != null && list.size() > 1){
                    //ask the user for the cycle id
                    Vector v1 = new Vector(list.size());
                    for(int i = 0; i < list.size(); i++){
                        v1.addElement(list.elementAt(i).getName());
                    }
                    cycle_id = io.getMenuChoice("Select the cycle", v1);
                }

    	    // The menu position is 0-based, and the stored action code is position + 1. For
    	    // example, "Export a section" at position 6 becomes code 7, and "Export section as job
    	    // output" at position 12 becomes 13.
    	    slfi_format = io.getMenuChoice("Enter Action Type", m_action_type_menu);
                //bring the choice into the map range.
                ++slfi_format;
                //print section, email section, export section, export section as job output
                if(slfi_format == 4 ||
                   slfi_format == 5 ||
                   slfi_format == 7 ||
                   slfi_format == 13) {
                    // For codes 4, 5, 7 and 13 the name holds a section name. For 9 and 10 it
                    // holds a query name, for 3 a unique name, and for 11 the script language. All
                    // of them end up in setSection.
                    name = io.getString("Enter section name:");
                }
                //process query, process query to table
                if(slfi_format == 9 ||
                   slfi_format == 10) {
                    name = io.getString("Enter Name of Query: ");
                }

                //export section, email section, export section as job output
                if(slfi_format == 7 ||
                   slfi_format == 5 ||
                   slfi_format == 13) {
                    // The stored format is position + 1 in m_format_menu: HTML gives 1 and PDF
                    // (position 5) gives 6.
                    format = 1 + io.getMenuChoice("Select Format", m_format_menu);
                }
                //save to FTP, save to LAN folder, export section, email section, export document as HTML
                if(slfi_format == 1 ||
                   slfi_format == 2 ||
                   slfi_format == 7 ||
                   slfi_format == 5 ||
                   slfi_format == 8) {
                    System.out.println(" Please chose the output folder path by selecting the appropriate physical resource ");
                    // The fetched resource is cast to an output directory resource. Codes 1, 2, 5,
                    // 7 and 8 use it as the output folder.
                    rc = (OutputDirectoryPhysicalResource)
                        new PhysicalResourceFetch(c, io,
                                                  1).getObject();
                }
                if(slfi_format == 1 ||
                   slfi_format == 2 ||
                   slfi_format == 3 ||
                   slfi_format == 7 ||
                   slfi_format == 5 ||
                   slfi_format == 8 ||
                   slfi_format == 13 ||
                   slfi_format == 12) {
                    // The output file name and its two append options are asked for codes 1, 2, 3,
                    // 5, 7, 8, 12 and 13.
                    outputFileName = io.getString("Enter output file name: ");
                    output_file_append_id_and_cycle_name = io.getBoolean("Append cycle name to output file name?", false);
                    output_file_append_date = io.getBoolean("Append date to output file name?", false);
                }
                if(slfi_format == 1 ||
                   slfi_format == 2 ||
                   slfi_format == 3 ||
                   slfi_format == 13 ||
                   slfi_format == 12) {
                    // For the email codes 5 and 6 this same flag is set further down from the
                    // "Send Results?" answer instead.
                    save_results_with_document = io.getBoolean("Save results with BQY?", false);
                    save_compressed = io.getBoolean("Save compressed?", false);
                }
                //save to ODS
                if(slfi_format == 3) {
                    name = io.getString("Unique name: ");
                }
                //save to FTP
                if(slfi_format == 1) {
                    password = io.getString("Enter password for FTP Site (optional): ");
                }
                //print section
                if(slfi_format == 4) {
                    System.out.println(" Please chose the printer by selecting the appropriate physical resource ");
                    // The fetch here uses argument 0 and is cast to a printer resource. It is
                    // asked only for "Print a section" (code 4).
                    printer_target = (PrinterPhysicalResource)
                        new PhysicalResourceFetch(c, io,
                                                  0).getObject();
                    printer_orientation = io.getInt("Printer page orientation: [1=PORTRAIT; 2=LANDSCAPE]: ", 1);
                }
                //email document, email section
                if(slfi_format == 6 ||
                   slfi_format == 5) {
                    System.out.println("Email options");
                    to = io.getString("To: ");
                    cc = io.getString("Cc: ");
                    bcc = io.getString("Bcc: ");
                    subject = io.getString("Subject: ");
                    send_file = io.getBoolean("Send File?", false);
                    save_results_with_document = io.getBoolean("Send Results?", false);
                    additional_msg = io.getString("Additional Message: ");
                    // The EmailOptions object is created only for codes 5 and 6. For every other
                    // action setEmailOptions receives null.
                    email_options = new EmailOptions();
                    email_options.setTo(to);
                    email_options.setCc(cc);
                    email_options.setBcc(bcc);
                    email_options.setSubject(subject);
                    email_options.setSendFile(send_file);
                    email_options.setAdditionalMessage(additional_msg);
                }
                // The table options are filled only for code 10. Code 11 also reuses slfi_text,
                // for the script text, and both reach the job action through
                // setProcessToTableName.
                boolean slfi_text_append_date = false,
            	slfi_text_delete_and_recreate = false;
        	    String slfi_text_grant_access_to = null;
        	    //process query to table
        	    if(slfi_format == 10){
            		System.out.println("Process to Table options");
            		slfi_text = io.getString("Enter table name: ");
            		slfi_text_append_date = io.getBoolean("Append date to table name?", false);
            		slfi_text_delete_and_recreate = io.getBoolean("Drop and recreate before inserting?", false);
            		slfi_text_grant_access_to = io.getString("Grant table access to (enter list separated with blanks):");
        	    }
        	    //custom script action
        	    if(slfi_format == 11) {
            		int language = io.getInt("Enter script language [1=BSCRIPT; 2=JAVA_SCRIPT]: ", 1);
            		// Only 1 selects BSCRIPT. Any other number, such as 3, gives JAVA_SCRIPT.
            		if(language == 1)
            		    name = "BSCRIPT";
            		else
            		    name = "JAVA_SCRIPT";
            		slfi_text = io.getString("Enter custom script command/statement: ");
        	    }
        	    // Every setter is called whatever the action type, so fields not asked for carry
        	    // their defaults: null, false, 0, format 2 and orientation 1.
        	    JobAction ja = new JobAction();
        	    ja.setCycleNumber(cycle_id);
        	    ja.setAction(slfi_format);
        	    ja.setSection(name);
        	    ja.setFormat(format);
        	    ja.setOutputFileFolderPath(rc);
        	    ja.setOutputFileName(outputFileName);
        	    ja.setOutputFileAppendIdAndCycleName(output_file_append_id_and_cycle_name);
        	    ja.setOutputFileAppendDate(output_file_append_date);
        	    ja.setSaveResultsWithDocument(save_results_with_document);
        	    ja.setSaveCompressed(save_compressed);
        	    ja.setPrinterTarget(printer_target);
        	    ja.setPrinterOrientation(printer_orientation);
        	    ja.setEmailOptions(email_options);
        	    ja.setProcessToTableName(slfi_text);
        	    ja.setProcessToTableAppendDate(slfi_text_append_date);
        	    ja.setProcessToTableDeleteAndRecreate(slfi_text_delete_and_recreate);
        	    ja.setProcessToTableGrantAccessTo(slfi_text_grant_access_to);
        	    ja.setFTPPassword(password);
        	    v.addElement(ja);
    	    } else if(choice == deleteAll) {
                v.removeAllElements();
    	    }
            choice = io.getMenuChoice("Enter Job Action", m_action_menu);
    	}
    	//create the job action list
    	JobActionList jal = new JobActionList();
    	for(int i = 0; i < v.size(); i++) {
    	    jal.addElement((JobAction)v.elementAt(i));
    	}
    	return jal;

    }
        /**
         * Runs the same kind of menu loop as updateJobActions over m_section_menu, whose positions
         * match add (1), deleteAll (2) and delete (3), with 0 ending the loop. Each added entry
         * becomes a BrioQuerySectionInfo in v, and v is changed in place.
         */
        protected static BrioQuerySectionList updateSectionList(RepositoryAgentConnection c,
					     InputOutput io,
					     Vector v) throws TransformerException {
    	int choice = io.getMenuChoice("Enter Section List Information", m_section_menu);

    	while(choice != 0) {
    	    if(choice == add) {
        		String name = null;
        		int type = 0;
        		boolean exportable = false;
        		boolean thin_client_enabled = false;
        		boolean is_processable = false;
        		boolean oce_enabled = false;
        		int rect_width = 0;
        		int rect_height = 0;
        		int bounding_unit = 0;
        		int pregen_page_count = 0;
        		boolean user_selected_section_for_pregeneration = false;
        		/**
        		 * name is the name of the section
        		 * type is the the type of the section
        		 * exportable is a flag indicating if the section is exportable
        		 * is_processable is a flag indicating if the section can be processed
        		 * rect_width and rect_height are the bounding rectangle of the section
        		 * pregen_page_count is the number of pages of the section to be pre-generated. A value of -1 indicates all pages.
        		 * user_selected_section_for_pregeneration is a flag indicating if the section was selected by user for pre-generation.
        		 */

        		name = io.getString("Enter section name ");
        		// getInt is called here without a default value, unlike the orientation and
        		// language prompts.
        		type = io.getInt("Enter section type");
        		exportable = io.getBoolean("Is exportable?", false);
        		thin_client_enabled = io.getBoolean("Is thin client enabled?", false);
        		is_processable = io.getBoolean("Is processable?", false);
        		oce_enabled = io.getBoolean("Is oce enabled?", false);
        		rect_width = io.getInt("Bounding rectangle width");
        		rect_height = io.getInt("Bounding rectangle height");
        		bounding_unit = io.getInt("Bounding unit");
        		pregen_page_count = io.getInt("Pre-generation page count, enter -1 for all pages");
        		user_selected_section_for_pregeneration = io.getBoolean("User selected section for pre-generation", false);

        		BrioQuerySectionInfo sect = new BrioQuerySectionInfo(name, type, exportable, thin_client_enabled,
        								     is_processable,
        								     oce_enabled,
        								     rect_width,
        								     rect_height,
        								     bounding_unit,
        								     pregen_page_count);
        		// The pre-generation selection is not a constructor argument, so it is set
        		// afterwards.
        		sect.setUserSelectedSectionForPregeneration(user_selected_section_for_pregeneration);
        		v.addElement(sect);
	    } else if(choice == delete) {
    		String section_name = null;

    		section_name = io.getString("Enter section name to delete: ");

    		// Only the first section whose name matches exactly is removed. If no name matches, v
    		// is left unchanged.
    		for(int i = 0; i < v.size(); i++) {
    		    if(((BrioQuerySectionInfo)v.elementAt(i)).getName().equals(section_name)) {
    			v.removeElementAt(i);
    			break;
    		    }
    		}
    	    } else if(choice == deleteAll) {
    		v.removeAllElements();
    	    }
    	    choice = io.getMenuChoice("Enter Section List Information", m_section_menu);
    	}

    	//Copy the values in the vector to the BrioQuerySectionList
    	BrioQuerySectionList section_list = new BrioQuerySectionList();
    	// The copy keeps the entry order of the Vector.
    	for(int i = 0; i < v.size(); i++) {
    	    section_list.addElement((BrioQuerySectionInfo)v.elementAt(i));
    	}
    	return section_list;
    }

    /**
     * Lets the user choose one version of a Versionable, then fetches the container for that
     * version from the repository and returns its version at index 0. A null argument returns null
     * without prompting.
     */
    ContainerVersion pickContainerVersion(Versionable the_versionable) throws TransformerException{

	ContainerVersion container_version = null;

	if(the_versionable == null)
	    return container_version;

	Vector vers_vec = new Vector();
	Version[] vers = the_versionable.getVersions();
	// The choice returned by the menu is used directly as an index into vers, so the names are
	// listed in the same order as getVersions.
	for(int i = 0; i < vers.length; i++){
	    vers_vec.addElement(vers[i].getName());
	}

	int option = this.m_io.getMenuChoice("Choose version to operate on", vers_vec);

	// The container is sent to the server as its identifier string plus the chosen version's ID,
	// which requires the Versionable to also be a ControlledContainer.
	ContainerVersion cv = container_version = the_versionable.getContainerVersion(vers[option]);

	//fetch the document with the above Version ID
	GetContainerCommand cmd = new GetContainerCommand(((ControlledContainer)the_versionable).getIdentifier().toString(),
							  cv.getVersion().getID());
	the_versionable = (Versionable)m_rs.submit(cmd);
	// The returned version comes from the object the server sends back, not from the local one
	// picked in the menu.
	container_version = the_versionable.getContainerVersion(the_versionable.getVersions()[0]);

	return container_version;
    }
    /**Instance member variables*/

    private RepositoryAgentConnection m_rs;
    private SchedulerConnection m_mts;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;
    /** Static member variables*/
    static int add = 1;
    static int deleteAll = 2;
    static int delete = 3;

    static Vector m_action_menu = new Vector(3);
    static {
	m_action_menu.addElement("None");
	m_action_menu.addElement("Add to vector");
	m_action_menu.addElement("Delete all elements");
    }

    static Vector m_section_menu = new Vector(4);
    static {
	m_section_menu.addElement("Done");
	m_section_menu.addElement("Add to vector");
	m_section_menu.addElement("Delete from vector");
	m_section_menu.addElement("Delete all elements");
    }

    static Vector m_action_type_menu = new Vector(15);
    static {
	// The trailing numbers are menu positions. updateJobActions stores position + 1 as the action
	// code, so these entries map to codes 1 to 13.
	m_action_type_menu.addElement("Save to FTP"); //0
	m_action_type_menu.addElement("Save to LAN Folder"); //1
	m_action_type_menu.addElement("Save (register) to ODS"); //2
	m_action_type_menu.addElement("Print a section"); //3
	m_action_type_menu.addElement("Email a section"); //4
	m_action_type_menu.addElement("Email entire document"); //5
	m_action_type_menu.addElement("Export a section"); //6
	m_action_type_menu.addElement("Export entire document as HTML"); //7
	m_action_type_menu.addElement("Process a query"); //8
      m_action_type_menu.addElement("Process a query to table"); //9
	m_action_type_menu.addElement("Custom (script) action"); //10
	m_action_type_menu.addElement("Export document as job output"); //11
	m_action_type_menu.addElement("Export section as job output"); //12
    }

    static Vector m_format_menu = new Vector(6);
    static {
	// The format code is the position + 1, so the order here fixes the stored values: HTML is 1
	// and JPG is 7.
	m_format_menu.addElement("HTML");
	m_format_menu.addElement("XLS");
        m_format_menu.addElement("CSV");
        m_format_menu.addElement("Lotus 123");
        m_format_menu.addElement("Text");
        m_format_menu.addElement("PDF");
        m_format_menu.addElement("JPG");
    }


}
