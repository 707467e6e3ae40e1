/*
 * Runs an interactive console menu that creates versioned SPF file collections in the repository.
 * control shows the menu once and hands the choice to a handler. Each handler first gets a source
 * (a file path or a chosen data container version), then calls getCommonParameters, which fills
 * the instance fields. It then builds a CreateVersionedSPFFileCollectionCommand, turns on secure
 * mode where asked, submits the command and prints the returned collection. Because each handler
 * reads the fields only after getCommonParameters refills them, values from an earlier run never
 * leak into a new command.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/** 
 * The VersionedSPFFileCollectionMenu class provides an interface and supporting menu
 * for testing and using versionable collections of SPF output files.
 * 
 */
 class VersionedSPFFileCollectionMenu extends Menu 
{
	/** fields needed by commands to be called */
    private RepositoryAgentConnection m_rs;
    /**
     * The fields below hold the answers from getCommonParameters and are overwritten every time it
     * runs.
     */
    private InputOutput m_io;
	private String m_name;
	private String m_desc;
	private boolean m_browsable;
	private File m_spf_file;
	private String m_version_name;
	private SPFOutputOptions m_spfoo;
	private int m_rating;
	/**
	 * Rebuilt on every getCommonParameters call; it is a zero-length array when no members are
	 * added.
	 */
	private ContainerVersion[] m_cv_array;


    /**
     * The menu is static and shared by all instances, so the position of each entry is the
     * response number that control switches on.
     */
    private static String m_menu_heading="CreateVersionedSPFFileCollectionCommand Menu";
    private static Vector m_menu = new Vector();
    static
    {
        // Index 0, so a response of 0 makes control return without doing anything.
        m_menu.addElement("Exit");
        m_menu.addElement("CreateVersionedSPFFileCollectionCommand (name, desc, spf_file, browsable, spf_output_options)");
        m_menu.addElement("CreateVersionedSPFFileCollectionCommand (name, desc, spf_file, browsable, vname, spf_output_options)");
		m_menu.addElement("CreateVersionedSPFFileCollectionCommand (name, desc, spf_file, browsable, vname, spf_output_options) - Secure Mode");
        m_menu.addElement("CreateVersionedSPFFileCollectionCommand (name, desc, spf_dc_version, browsable, vname, spf_output_options)");
        m_menu.addElement("CreateVersionedSPFFileCollectionCommand (name, desc, spf_dc_version, browsable, vname, spf_output_options) - Secure Mode");
     }

    /** The constructor.
      *  
	  *	@param rs A reference the RepositoryAgent
      *	@param io A reference to the associated InputOutput
      *
      * @see 	RepositoryAgent
      * @see 	InputOutput
      */

    VersionedSPFFileCollectionMenu(RepositoryAgentConnection rs,InputOutput io)
    {
         m_rs = rs;
         m_io = io;
    }


    /** Shows the menu once and runs the chosen command.
      * 
      * @see ComponentMenu
      * @see RepositoryAgent
      * @see InputOutput
      */
    public void control()
    {
        try
        {
            // Responses outside 0 to 5 match no case, and control returns without running a
            // command.
            int response = m_io.getMenuChoice(m_menu_heading, m_menu);
            switch (response)
            {
				case 0: 
						return;
				case 1: 
						doVersionedSPFFileCollectionCommandCtor2(); 	
						break;
				case 2: 
						doVersionedSPFFileCollectionCommandCtor3(); 	
						break;
				case 3: 
						doVersionedSPFFileCollectionCommand_Secure(); 	
						break;
				case 4: 
						doVersionedSPFFileCollectionCommandCtorDC(false); 	
						break;
				case 5: 
						doVersionedSPFFileCollectionCommandCtorDC(true); 	
						break;
			}
        }
        catch(Exception e)
        {
            // Any exception from a handler ends up here, including a TransformerException for a
            // missing file or name. Only its message is printed, so control still returns
            // normally.
            System.out.println(e.getMessage());
        }
    }

	// 	---------------------------------------------------------------------------
	/** 
	 * Method to retrieve common data.
	 *
     * @exception 		TransformerException
	 *
	 */
	private void getCommonParameters()
		throws TransformerException
	{
		// Collects the container versions the user picks; it is copied into m_cv_array at the end.
		Vector v = new Vector();
		m_name = m_io.getString("Enter name to store SPF file as:");
		// A null name stops the method before any other prompt, leaving the remaining fields with
		// their previous values.
		if (m_name == null)
		    throw new TransformerException("Must specify file name to create the Data Container");
		m_desc = m_io.getString("Enter description to store with the container:");
		m_browsable = m_io.getBoolean("Browsable:",true);
		m_rating = m_io.getInt("Enter Publisher Rating:");

		// A fresh options object is built each time, so flags from an earlier run are not carried
		// over.
		m_spfoo = new SPFOutputOptions();
		m_spfoo.setHTMLFlag(m_io.getBoolean("Enter HTML flag: ",true));
		m_spfoo.setPDFFlag(m_io.getBoolean("Enter PDF flag: ",true));
		m_spfoo.setPSFlag(m_io.getBoolean("Enter Postscript flag: ",true));
		m_spfoo.setHPFlag(m_io.getBoolean("Enter HPLaserJet flag: ",true));
		m_spfoo.setLPFlag(m_io.getBoolean("Enter LinePrinter flag: ",true));
		m_spfoo.setCSVFlag(m_io.getBoolean("Enter CSV flag: ",true));
		m_spfoo.setBQDFlag(m_io.getBoolean("Enter BQD flag: ",true));
		m_spfoo.setCmdLineOptions(m_io.getString("Enter command line flags: "));

		ContainerVersion cv;
		// give user the opportunity to add members to the collection
		
		String adding = m_io.getString("Do you wish to add collection members (y/n def=n):");
		// Members are added only for an answer of "y" in either case; null or any other answer
		// skips the loop.
		if (adding != null && adding.toLowerCase().equals("y"))
		{
			ContainerFetch cf = null;
			Versionable vc = null;
			ControlledContainer cc = null;

			// The loop repeats until getObject returns null. That final null also fails the
			// instanceof test, so "Versionable not selected." is printed once on the way out.
			cf = new ContainerFetch(m_rs, m_io, false);
			do
			{
				cc = (ControlledContainer)cf.getObject();
				if (cc instanceof Versionable)
				{
					vc = (Versionable)cc;
					cv = pickContainerVersion(vc);
					// A null version is skipped, so it never reaches the member array.
					if (cv != null)
					{
						v.addElement(cv);
					}
				}
				else
					System.out.println("Versionable not selected.");
			}while(cc != null);
		}
		// For example, two picked versions give an array of length 2 in pick order; no picks give
		// length 0.
		m_cv_array = new ContainerVersion[v.size()];
		for (int i = 0; i < v.size(); i++)
		{
			m_cv_array[i] = (ContainerVersion)v.elementAt(i);
		}
	}

	// 	---------------------------------------------------------------------------
	/** 
	 * Method Choice 2.
	 *
     * @exception TransformerException
	 */
	private void doVersionedSPFFileCollectionCommandCtor2()
		throws TransformerException
	{
		CreateVersionedSPFFileCollectionCommand ssc_cmd;
		VersionedSPFFileCollection spfc;

		File spf_file = null;

		String spf_filename = m_io.getString("Enter full path and file name of container to add to repository:");
		// A null path leaves spf_file null, and the command is then built with no file.
		if (spf_filename != null)
		{
			spf_file = new File(spf_filename);
			// Rejects paths that do not exist and paths that are directories, before any other
			// question is asked.
			if (!spf_file.exists() || !spf_file.isFile())
				throw new TransformerException("Cannot find specified file: " + spf_filename);
		}

		// Must run before the command is built, because the command reads m_name, m_desc,
		// m_cv_array, m_browsable, m_spfoo and m_rating.
		getCommonParameters();

		// This form takes no version name.
		ssc_cmd = new CreateVersionedSPFFileCollectionCommand(m_name,
														m_desc,
														spf_file,
														m_cv_array,
														m_browsable,
														m_spfoo,
														m_rating);
		System.out.println("CreateVersionedSPFFileCollectionCommand");
		spfc = (VersionedSPFFileCollection)m_rs.submit(ssc_cmd);
		spfc.print();
	}



	// 	---------------------------------------------------------------------------
	/** 
	 * Method Ctor3.
	 *
     * @exception TransformerException
	 */
	private void doVersionedSPFFileCollectionCommandCtor3()
		throws TransformerException
	{
		CreateVersionedSPFFileCollectionCommand ssc_cmd;
		VersionedSPFFileCollection spfc_v;

		File spf_file = null;

		String spf_filename = m_io.getString("Enter full path and file name of container to add to repository:");
		if (spf_filename != null)
		{
			spf_file = new File(spf_filename);
			if (!spf_file.exists() || !spf_file.isFile())
				throw new TransformerException("Cannot find specified file: " + spf_filename);
		}

		getCommonParameters();

		// Asked after the common parameters; the answer goes to the command unchecked, so it may
		// be null.
		String version_name = m_io.getString("Enter version name:");

		ssc_cmd = new CreateVersionedSPFFileCollectionCommand(m_name,
													   m_desc,
													   spf_file,
													   m_cv_array,
													   m_browsable, 
													   version_name,
													   m_spfoo,
													   m_rating);
		System.out.println("CreateVersionedSPFFileCollectionCommand");
		spfc_v = (VersionedSPFFileCollection)m_rs.submit(ssc_cmd);
		spfc_v.print();
	}


	// 	---------------------------------------------------------------------------
	/** 
	 * Creates a versioned SPF file collection from a file in secure mode.
	 *
     * @exception TransformerException
	 */
	private void doVersionedSPFFileCollectionCommand_Secure()
		throws TransformerException
	{
		CreateVersionedSPFFileCollectionCommand ssc_cmd;
		VersionedSPFFileCollection spfc_v;

		File spf_file = null;

		String spf_filename = m_io.getString("Enter full path and file name of container to add to repository:");
		if (spf_filename != null)
		{
			spf_file = new File(spf_filename);
			if (!spf_file.exists() || !spf_file.isFile())
				throw new TransformerException("Cannot find specified file: " + spf_filename);
		}

		getCommonParameters();

		String version_name = m_io.getString("Enter version name:");

		ssc_cmd = new CreateVersionedSPFFileCollectionCommand(m_name,
													   m_desc,
													   spf_file,
													   m_cv_array,
													   m_browsable, 
													   version_name,
													   m_spfoo,
													   m_rating);
		// This is the only difference from doVersionedSPFFileCollectionCommandCtor3: secure mode
		// is set on the command before it is submitted.
		ssc_cmd.setSecureMode(true);
		System.out.println("CreateVersionedSPFFileCollectionCommand");
		spfc_v = (VersionedSPFFileCollection)m_rs.submit(ssc_cmd);
		spfc_v.print();
	}



	// 	---------------------------------------------------------------------------
	/** 
	 * Creates a versioned SPF file collection from a data container version.
	 *
	 * @param		is_secure	true to create the collection in secure mode
     * @exception TransformerException
	 */
	private void doVersionedSPFFileCollectionCommandCtorDC(boolean is_secure)
		throws TransformerException
	{
		CreateVersionedSPFFileCollectionCommand ssc_cmd;
		VersionedSPFFileCollection spfc_v;

		DataContainerVersion dc_version = null;
		// Null when the user picks no file container; the null is passed on to the command.
		dc_version = this.getSPFDataContainerVersion();

		getCommonParameters();

		String version_name = m_io.getString("Enter version name:");

		ssc_cmd = new CreateVersionedSPFFileCollectionCommand(m_name,
													   m_desc,
													   dc_version,
													   m_cv_array,
													   m_browsable, 
													   version_name,
													   m_spfoo,
													   m_rating);
		// Case 4 calls with false and case 5 with true, so one method serves both the plain and
		// the secure menu entries.
		if (is_secure)
		{
			ssc_cmd.setSecureMode(true);
		}
		System.out.println("CreateVersionedSPFFileCollectionCommand");
		spfc_v = (VersionedSPFFileCollection)m_rs.submit(ssc_cmd);
		spfc_v.print();
	}




	ContainerVersion pickContainerVersion(Versionable vc)
		throws TransformerException
	{
		ContainerVersion cv = null;
		if (vc != null)
		{
			GetContainerCommand gc_cmd;
			Version v;	
			Versionable vbl;

			Vector menu = new Vector();
			// Menu entries are version names in the same order as vlist, so a response indexes
			// vlist directly.
			Version[] vlist = vc.getVersions();
			for (int i = 0; i < vlist.length; i++)
				menu.addElement(vlist[i].getName());
			int resp = m_io.getMenuChoice("Choose version to operate on", menu);
			// The response is used as a zero-based index into vlist, the same numbering control
			// relies on where 0 means the first entry.
			ContainerVersion cv_temp = vc.getContainerVersion(vlist[resp]);
			// Fetches the container again by identifier string and by the ID of the chosen
			// version.
			gc_cmd = new GetContainerCommand(
				((ControlledContainer)vc).getIdentifier().toString(),
					cv_temp.getVersion().getID());
			vbl = (Versionable)m_rs.submit(gc_cmd);
			Version[] vtlist0 = vbl.getVersions();
			// The first version of the fetched container becomes the result.
			cv = vbl.getContainerVersion(vtlist0[0]);
		}
		return cv;
	}



	private DataContainerVersion getSPFDataContainerVersion()
		throws TransformerException
	{	

		DataContainerVersion dcv = null;

		GetContainerCommand gc_cmd = null;
		
		Vector menu = null;
		int resp;
		Versionable vc;

		// The fetch is limited to file-type containers.
		ContainerFetch cf =
			new ContainerFetch(
				m_rs,
				m_io,
				ContainerType.getFileType(),
				false,
				false);

		MiniContainer mdc = null;

		mdc = (MiniContainer)cf.getVersionableMiniObject();
		// If the user picks nothing, the method returns null without asking for a version.
		if (mdc != null)
		{
			// The picked mini container must also implement Versionable, or this cast fails.
			vc = (Versionable)mdc;
			menu = new Vector();
			Version[] vlist = vc.getVersions();
			for (int i = 0; i < vlist.length; i++)
				menu.addElement(vlist[i].getName());

			resp = m_io.getMenuChoice("Choose version to operate on", menu);
			ContainerVersion cv_temp = vc.getContainerVersion(vlist[resp]);
			gc_cmd = new GetContainerCommand(
				mdc.getIdentifier().toString(),
					cv_temp.getVersion().getID());
			vc = (Versionable)m_rs.submit(gc_cmd);
			Version[] vtlist0 = vc.getVersions();
			// The chosen version must be a DataContainerVersion, or this cast fails.
			dcv = (DataContainerVersion)vc.getContainerVersion(vtlist0[0]);
		}
		return dcv;
	}

}
