/*
 * Runs an SPF file collection through the sqrp renderer on an SQR job factory agent and stores the
 * rendered files as an output collection in the repository. execute checks write permission on the
 * target folder, makes it current if it differs, and switches back in a finally block. runSQRSPF
 * then downloads the SPF file, its INI file and required files into a temporary folder.
 * genSPFOutputStreams builds one sqrp command line per requested format, runs it through a
 * generated script, moves each produced file into the destination folder and sorts it into an
 * SPFStreamSet. m_cs, set by execute or by the CommonServices overload of genSPFOutputStreams,
 * must be set before the later steps read it.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.sqr.RunSQRSPF;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Job factory command whose agents are chosen by getServiceAgents, which can be halted between
 * steps when run on an async thread, and which is counted against the SQR job factory's job count.
 */
public class RunSQRSPFCommand extends JobFactoryCommand 
implements SubServiceCommand, AsyncJobFactoryCommand,JobLimitInf
{
	/**
	 * The SPF collection version to run. refresh never leaves it null, and marshal sends it.
	 */
	private SPFFileCollectionVersion m_spf_set;
	/**
	 * Folder that receives the output; null means the folder that is current in CommonServices
	 * when execute runs.
	 */
	private Identifier m_outputFolderID;

    /**
     * Prefix for a renamed output file when its name is already taken in the destination folder;
     * m_file_number is appended, giving JF_out.0, JF_out.1 and so on.
     */
    private static final String m_spf_out_filename = "JF_out.";

	/**
	 * Values of the loop index in genSPFOutputStreams, one sqrp run per format; that loop only
	 * visits 0 to 4.
	 */
	private static final int POSTSCRIPT = 0;
	private static final int HPLASERJET = 1;
	private static final int LINEPRINTER = 2;
	private static final int HTML = 3;
	private static final int PDF = 4;
	private static final int CSV = 5;
	private static final int BQD = 6;

	/**
	 * File types returned by getOutputFileType and used to sort the files produced by the HTML
	 * run.
	 */
	private static final int FRAME_FILE = 0;
	private static final int HTML_FILE = 1;
	private static final int GIF_FILE = 2;
	private static final int LIS_FILE = 3;
	private static final int PDF_FILE = 4;
	private static final int PS_FILE = 5;
	private static final int HP_FILE = 6;
	private static final int CSV_FILE = 7;
	private static final int UNKNOWN_FILE = 8;
	private static final int BQD_FILE = 9;
	private static final int SPF_SECURITY_FILE = 10;
	private static final int HTML_ZIP_FILE = 11;

	/**
	 * Maps a lower-case extension, dot included, to one of the file types above; filled once in
	 * the static block and only read afterwards.
	 */
	private static final Map FILE_TYPES = new HashMap();
	/**
	 * Counter shared by every instance for renamed output files; it is only ever incremented.
	 */
	private static int m_file_number;
	static boolean m_isNT = OSType.isNT(); // operating system : NT or Unix
	static boolean m_isOS390 = OSType.isOS390(); // operating system : Mainframe
    // zip HTML output if the zip_output property is true (the default) or the jf_debug property is true
    private static boolean m_zipOutput = true;
    static {
	    // Either property being true turns zipping on: zip_output=false with jf_debug unset leaves
	    // it off, while zip_output=false with jf_debug=true keeps it on.
	    m_zipOutput = Boolean.valueOf(System.getProperty("zip_output","true")).booleanValue() 
	        || Boolean.valueOf(System.getProperty("jf_debug","false")).booleanValue();

		// .htm is left out because getOutputFileType splits it into frame and page files by name;
		// .h00 maps straight to HTML_FILE.
		FILE_TYPES.put(".lis", new Integer(LIS_FILE));
		FILE_TYPES.put(".pdf", new Integer(PDF_FILE));
		FILE_TYPES.put(".pcl", new Integer(HP_FILE));
		FILE_TYPES.put(".csv", new Integer(CSV_FILE));
		FILE_TYPES.put(".bqd", new Integer(BQD_FILE));
		FILE_TYPES.put(".ps", new Integer(PS_FILE));
		FILE_TYPES.put(".zip", new Integer(HTML_ZIP_FILE));
		FILE_TYPES.put(".h00", new Integer(HTML_FILE));
		FILE_TYPES.put(".gif", new Integer(GIF_FILE));
	}
	
	/**
	 * Also set by the CommonServices overload of genSPFOutputStreams; runSQRSPF and the other
	 * genSPFOutputStreams overload read it.
	 */
	private CommonServices m_cs; // set in execute
	/**
	 * When null, the sqrp directory comes from the job factory config.
	 */
	private SQRExecutable m_sqrExec = null; // set through setSQRExecutable
	// how a secure output is asked for (GenerateSecureSQROutputCommand): execution mode, pages,
	// split page and the XML content; kept with the command
	private int m_executionMode;
	private int[] m_pageRequested;
	private boolean m_splitPage;
	private String m_xmlContentSV;

	/**
	 * Leaves m_spf_set null; refresh or unmarshal must set it before execute or getProgramName.
	 */
	public RunSQRSPFCommand()
	{
		super();
	}

	public RunSQRSPFCommand(SPFFileCollectionVersion spf_set)
		throws BadParameterException
	{
		super();
		refresh(spf_set);
	}

	/**
	 * Rejects a null collection so every later step can dereference m_spf_set. m_outputFolderID is
	 * left unchanged, so a folder set earlier still applies.
	 */
	public void refresh(SPFFileCollectionVersion spf_set)
		throws BadParameterException
	{
		if (spf_set == null)
			throw new BadParameterException(
				"ErrorMessages",
				ErrorMessages.m_INVALID_CC_NULL_PARAM);

		m_spf_set = spf_set;
	}

	public RunSQRSPFCommand(
		SPFFileCollectionVersion spf_set,
		Identifier output_folder_id)
		throws BadParameterException
	{
		super();
		refresh(spf_set, output_folder_id);
	}
    
	/**
	 * Also replaces the output folder; a null folder id is accepted and means the run uses the
	 * current folder.
	 */
	public void refresh(
		SPFFileCollectionVersion spf_set,
		Identifier output_folder_id)
		throws BadParameterException
	{
		if (spf_set == null)
			throw new BadParameterException(
				"ErrorMessages",
				ErrorMessages.m_INVALID_CC_NULL_PARAM);

		m_spf_set = spf_set;
		m_outputFolderID = output_folder_id;
	}
	/**
	 * @see com.garsaza.transformer.AsyncJobFactoryCommand#getProgramName()
	 */
	public String getProgramName()
	{
		// Casts the collection's versionable to VersionedSPFFileCollection; any other type throws
		// ClassCastException.
		VersionedSPFFileCollection spfFileCollection =
			(VersionedSPFFileCollection) (m_spf_set.getVersionable());
		return spfFileCollection.getName();
	}

	/**
	 * @see com.garsaza.transformer.AsyncJobFactoryCommand#getProgramUUID()
	 */
	public Identifier getProgramUUID()
	{
		// Unlike getProgramName, this returns null when no collection has been set.
		if (m_spf_set != null)
		{
			ControlledContainer container =
				(ControlledContainer) (m_spf_set.getVersionable());
			return container.getIdentifier();
		}
		return null;
	}

	/**
	 * @see com.garsaza.transformer.SubServiceCommand#getServiceAgents(CommonServices)
	 * Returns the SQR job factory agents that have SQR executables, ordered
	 * by round robin scheduling, or null if there are none.
	 */
	public Vector getServiceAgents(CommonServices cs)
		throws TransformerException
	{
		//get all agents
		Vector agents = new Vector();
		Vector all_agents = ((ServiceBrokerConfig) cs.getConfig()).getSAConfigs();

		SQRJobFactoryConfig sa_config = null;
		int size = all_agents.size();
		for (int index = 0; index < size; index++)
		{
			try
			{
				// A config that is not an SQRJobFactoryConfig fails this cast and is skipped by
				// the catch below. Only SQR configs with at least one SQR executable are kept.
				sa_config = (SQRJobFactoryConfig) all_agents.elementAt(index);

				// to determine SQR JobFactory having SQRExecutables
				Vector sqrExecutables = sa_config.getSQRExecutables();
				if ((sqrExecutables != null) && (sqrExecutables.size() != 0))
					agents.addElement(sa_config);
			}
			catch (ClassCastException e)
			{
				// not an SQR job factory agent
			}
		}

		// An empty result is returned as null rather than an empty Vector, so callers must check
		// for null.
		if (agents.size() == 0)
		{
			return null;
		}

		// Reorders the candidates in place with the round robin routine shared with
		// RunSQRProgramCommand.
		RunSQRProgramCommand.roundRobinSchedule(agents);
		return agents;

	}

	/**
	 * An executable set here makes genSPFOutputStreams take sqrp from its SQR directory and pass
	 * it to initializeSQREnvironment instead of using the config defaults.
	 */
	void setSQRExecutable(SQRExecutable sqrExec)
	{
		m_sqrExec = sqrExec;
	}
	
	/**
	 * Checks that the user can write to the target folder, runs the SPF and returns the output
	 * collection. An AuthorizationException stops the command before anything is downloaded.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException
	{
		Folder currentFolder = null;
		Folder destinationFolder = null;
		boolean folderChanged = false;
		Transferable result = null;
		m_cs = cs;
		// Read once here; when the command is not on an async thread, every halt check in
		// runSQRSPF is skipped.
		boolean asyncThread = AsyncThread.isAsyncThread();
					
		try
		{
			currentFolder = cs.getFolder();
			
			if (m_outputFolderID != null)
			{
				// Only a different folder is fetched and made current; choosing the current folder
				// just checks write access on it.
				if (!m_outputFolderID.equals(currentFolder.getIdentifier()))
				{
					Identifier folder_id = m_outputFolderID;
					destinationFolder = (Folder) cs.submitAsClient(
						new GetContainerCommand(folder_id),
						cs.getConfig().getRepositoryInstance());

					if (!destinationFolder.canWrite(cs.getUser()))
					{
						throw new AuthorizationException(
							"ErrorMessages",
							ErrorMessages.m_NO_WRITE_PERM,
							new Object[] { destinationFolder.getName()});
					}
					SetFolderCommand cmd = new SetFolderCommand(destinationFolder);
					cmd.execute(cs);
					// Set only after SetFolderCommand has run, so the finally block switches back
					// only when the folder really changed.
					folderChanged = true;
				}
				else //user choose the same folder
				{
					if (!currentFolder.canWrite(cs.getUser()))
					{
						throw new AuthorizationException(
							"ErrorMessages",
							ErrorMessages.m_NO_WRITE_PERM,
							new Object[] { currentFolder.getName()});
					}
				}
			}
			else //user has not selected any folder. Runs in agent folder
			{
				if (!currentFolder.canWrite(cs.getUser()))
				{
					throw new AuthorizationException(
						"ErrorMessages",
						ErrorMessages.m_NO_WRITE_PERM,
						new Object[] { currentFolder.getName()});
				}
			}

			result = runSQRSPF(asyncThread);
		}
		finally
		{
			// Runs on success and on failure, so a failed run still switches back to the original
			// folder.
			if (folderChanged)
			{
				//restore original folder
				SetFolderCommand cmd = new SetFolderCommand(currentFolder);
				cmd.execute(cs);
				if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
				{
					DebugLog.JOB_SERVICE.debug("Reseting folder");
				}
			}
		}
		return result;
	}
	/**
	 * Re-reads the collection, checks execute rights, downloads the inputs into a fresh temporary
	 * folder, renders them and creates the output collection through CreateSPFSetCommand.
	 */
	private Transferable runSQRSPF(boolean asyncThread)
		throws TransformerException
	{
		if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
		{
			DebugLog.JOB_SERVICE.debug(
				"STARTING TO EXECUTE RunSQRSPFCommand.");
		}

		SQRJobFactoryConfig sqrConfig =
		    (SQRJobFactoryConfig) m_cs.getConfig();
		m_cs.getContext();
		RepositoryInstance repository = m_cs.getConfig().getRepositoryInstance();

		// Each halt check returns the result of AsyncThread.commandHalted instead of going on. The
		// checks sit between the long steps, so a halt request takes effect at the next step
		// boundary.
		if (asyncThread && AsyncThread.threadShouldTerminate())
			return AsyncThread.commandHalted(m_cs, this);

		// Need to use this as the top level version.
		VersionedSPFFileCollection spf =
			(VersionedSPFFileCollection) m_spf_set.getVersionable();

		// fetch the SPF collection again so that its current security flags are used.
		spf = (VersionedSPFFileCollection)m_cs.submit(
										new GetContainerCommand(spf.getIdentifier().toString(), 
										m_spf_set.getVersion().getID()), repository);

		// Both the collection's execute permission for the user and the user's own execution flag
		// are needed; failing either ends in the AuthorizationException at the bottom.
		if (spf.canExecute(m_cs.getUser())
			&& m_cs.getUser().getExecutionFlag())
		{
			File agentFolder = SQRJobFactoryConfig.prepareTemporaryFolder(m_cs, "RunSQRSPFCommand");
			String output_folder_name = agentFolder.getPath();

			if (asyncThread && AsyncThread.threadShouldTerminate())
				return AsyncThread.commandHalted(m_cs, this);

			// sqrp writes its output into spf_output. mkdir returns false if the directory already
			// exists or cannot be made, and that aborts the run with a create error.
			String direct = output_folder_name + File.separator + "spf_output";
			File output_dir = new File(direct);
			if (!output_dir.mkdir())
			{
				throw new TransformerException(
					"ErrorMessages",
					ErrorMessages.m_CREATE_ERROR,
					new String[] { output_dir.toString()});
			}

			try // To ensure that directory and its contents will be removed unless debugging.
			{
				// Save SPF file to local folder.
				DataContainerVersion spf_version = m_spf_set.getSPFDataContainer();
				DataContainer spf_container =(DataContainer) spf_version.getVersionable();
				NamedResultInputStream spf_stream = null;
				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug(
						"Retrieving SPF file: \n"
							+ "    name: "
							+ spf_container.getName()
							+ "\n"
							+ "    uuid: "
							+ spf_container.getIdentifier()
							+ "\n"
							+ "    version #: "
							+ spf_version.getVersion().getID());
				}

				GetNamedDataCommand spfFileCmd =
					new GetNamedDataCommand(
						spf_container.getIdentifier().toString(),
						spf_version.getVersion().getID());
				spf_stream = (NamedResultInputStream) m_cs.submitAsClient(spfFileCmd, repository);

				// The SPF file is saved into the temporary folder, not into spf_output, so it
				// never appears in the listing of sqrp output.
				File spf_file = spf_stream.getNamedFile(output_folder_name);

				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug(
						"SPF file has been retrieved.\n"
							+ "    filename: "
							+ spf_file.toString());
				}
				
				if (asyncThread && AsyncThread.threadShouldTerminate())
					return AsyncThread.commandHalted(m_cs, this);

				// Save the required files to local folder. The INI file is kept apart,
				// the others are passed on to genSPFOutputStreams as propagated files.
				
				Vector propagatedFiles = new Vector();
				String Init_file = null;

				ControlledContainer control_container = null;

				// A null array means there are no required files; the SPF then runs with no INI
				// file and no propagated files.
				ContainerVersion[] versions = m_spf_set.getContainerVersions();
				if (null != versions)
				{
					if (DebugLog.JOB_SERVICE.isDebugEnabled())
					{
						DebugLog.JOB_SERVICE.debug(
							"Retrieving " + versions.length + " required files.");
					}
					for (int index=0; index<versions.length; index++)
					{
						CVersion cv = versions[index].getCVersion();
						GetNamedDataCommand getFileCmd = null;

						getFileCmd =
							new GetNamedDataCommand(
								cv.getIdentifier().toString(),
								cv.getVersion().getID());
						
						NamedResultInputStream file_stream = null;
						file_stream = (NamedResultInputStream) m_cs.submitAsClient(getFileCmd, repository);

						File file = file_stream.getNamedFile(output_folder_name);

						control_container =
							(ControlledContainer) versions[index].getVersionable();
						// If several INI files are present, the last one wins, because Init_file
						// is overwritten each time.
						if (MetaType.isINI(control_container.getMetaType()))
						{
							Init_file = file.getAbsolutePath();
						}
						else
						{
							// Each propagated file keeps its id, version, local path, name and
							// meta type. genSPFOutputStreams copies it beside the SPF before
							// rendering and attaches it to the result.
							propagatedFiles.addElement(new PropagatedFile(cv.getIdentifier().toString(),
								                                          cv.getVersion().getID(),
																		  file.getAbsolutePath(),
																		  control_container.getName(),
																		  control_container.getMetaType()));
						}
						if (DebugLog.JOB_SERVICE.isDebugEnabled())
						{
							DebugLog.JOB_SERVICE.debug(
								"Retrieved required file: \n"
									+ "    name: "
									+ file.toString()
									+ "\n"
									+ "    uuid: "
									+ cv.getIdentifier()
									+ "\n"
									+ "    version #: "
									+ cv.getVersion().getID());
						}
					}
				}

				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					String init_debug;
					if (Init_file == null)
					{
						init_debug = "None";
					}
					else
					{
						init_debug = Init_file;
					}
					DebugLog.JOB_SERVICE.debug("INI file: " + init_debug);
				}

				// Run sqrp on JobSPF file. Store resulting files in appropriate NamedResultInputStream
				// class. The files will be moved into the local directory and referenced by the stream.
				String spf_directory;
				String Sqrp_Init_File_Name = null;
				JFIniEditor Sqrp_Ini = null;

				// The INI editor is pointed at the platform binary folder under the SQRP
				// directory: binw on NT, bin elsewhere.
				if (m_isNT)
				{
					spf_directory = "binw";
				}
				else
				{
					spf_directory = "bin";
				}
				// Without an INI file, Sqrp_Init_File_Name stays null and no -zif option reaches
				// sqrp.
				if (Init_file != null)
				{
					Sqrp_Ini = new JFIniEditor(Init_file, m_isNT);
					Sqrp_Ini.setSQRPValues(
						sqrConfig.getSQRPDirectory() + File.separator + spf_directory,
						SQRJobFactoryConfig.getSQRHomeDirectory(sqrConfig.getSQRPDirectory(), m_isNT),
						m_spf_set.getSPFOutputOptions().getPDFFlag());
					// The INI file is written here, before rendering, and the name the editor
					// reports is what sqrp receives through -zif.
					Sqrp_Ini.writeFiles(0);
					Sqrp_Init_File_Name = Sqrp_Ini.getSQRPIniFilename();
				}
				SPFStreamSet spfSS = null;

				// The flags are changed on the options object held by m_spf_set, which
				// genSPFOutputStreams and CreateSPFSetCommand both see. HTML is produced only if
				// it was already requested.
				if (spf.getSecureMode())
				{
					SPFOutputOptions outputOpts = m_spf_set.getSPFOutputOptions();

					// in secure mode only the HTML output is kept
					boolean html = outputOpts.getHTMLFlag();
					outputOpts.setNoOutputs();
				    outputOpts.setHTMLFlag(html);
				}			
				// spf_output is the build directory and the temporary folder is the destination,
				// so output files are moved from one to the other.
				spfSS =
					genSPFOutputStreams(
						direct,
						spf_file.getAbsolutePath(),
						output_folder_name,
						Sqrp_Init_File_Name,
						m_spf_set.getSPFOutputOptions(),
						propagatedFiles);

				if (asyncThread && AsyncThread.threadShouldTerminate())
					return AsyncThread.commandHalted(m_cs, this);

				// Create new SPFFileCollection(Output) Object
				CreateSPFSetCommand createSPFFileSet =
					new CreateSPFSetCommand(m_spf_set, spfSS);
				
				
				// The output collection created in the repository is the command's result.
				return (MiniSPFFileOutputCollection)m_cs.submitAsClient(new AgentIdentifierCommand(createSPFFileSet), repository);
			}
			finally // to cleanup
			{
			    // With job service debugging on, spf_output and its files stay on disk. Otherwise
			    // output_dir itself is deleted only when cleanupDir returns 0.
			    if (!DebugLog.JOB_SERVICE.isDebugEnabled())
			    {
    				if (SQRJobFactoryConfig.cleanupDir(output_dir) == 0)
    				{
    					output_dir.delete();
    				}
    			}
			}
		}
		else
		{
			throw new AuthorizationException(
				"ErrorMessages",
				ErrorMessages.m_JF_NOTAUTH_SPF);
		}
	}
	public Transferable execute()	throws TransformerException
	{
		// not used; returns no result
		return null; 
	}
	/**
	 * These four setters only store values; genSecureSPFOutputStreams takes its inputs as
	 * arguments, not from these fields.
	 */
	void setExecutionMode(int mode)
	{
		m_executionMode = mode;
	}

	void setPageRequested(int[] pages)
	{
		m_pageRequested = pages;
	}

	void setSplitPage(boolean split)
	{
		m_splitPage = split;
	}

	void setXMLContentSV(String content)
	{
		m_xmlContentSV = content;
	}

	/**
	 * The secure output of a run: sqrp renders the SPFLets that the user may see (the first is
	 * the SPF file, the others and the data files are passed on beside it) in the one output type
	 * asked for (an SPFOutputOptions type, HTML for any other), with the command line options
	 * given; the SPFLet security file goes back with the streams.
	 */
	SPFStreamSetInclusive genSecureSPFOutputStreams(
		CommonServices cs,
		String build_dir,
		String spflet_security_filename,
		String dest_dir,
		String sqrp_init_filename,
		com.garsaza.jobfactory.FileMapper variables,
		int output_type,
		Vector data_files,
		Vector spflet_files,
		String cmd_line_options)
	throws TransformerException
	{
		// At least one SPFLet is needed, because the first one is the file sqrp renders.
		if (spflet_files == null || spflet_files.isEmpty())
		{
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_DATA_NULL, new Object[] { "SPFLet" });
		}
		boolean[] types = new boolean[SPFOutputOptions.MAX_OUTPUT_TYPES];
		// Exactly one output type is marked. An output_type of 0 or below, or one at or past
		// types.length, selects SPFOutputOptions.HTML instead.
		types[(output_type > 0 && output_type < types.length) ? output_type : SPFOutputOptions.HTML] = true;
		// data_files must not be null, because Vector's copy constructor rejects null. The
		// remaining SPFLets follow the data files; with a single SPFLet, subList(1, 1) adds
		// nothing.
		Vector pfs = new Vector(data_files);
		pfs.addAll(spflet_files.subList(1, spflet_files.size()));
		SPFStreamSet ss = genSPFOutputStreams(cs, build_dir,
			((PropagatedFile) spflet_files.elementAt(0)).getAbsoluteFilename(), dest_dir,
			sqrp_init_filename, new SPFOutputOptions(null, cmd_line_options, types), pfs);
		File security = new File(spflet_security_filename);
		// Attached after rendering, so the SPFLet security file travels in the returned stream
		// set.
		ss.setSPFLetSecurityFile(new NamedResultInputStream(security.getName(), security));
		return new SPFStreamSetInclusive(null, ss);
	}
	/**
	 * Stores the given services in m_cs before delegating, for callers that do not go through
	 * execute. The parameter shadows the field, which is why this.m_cs is used.
	 */
	SPFStreamSet genSPFOutputStreams(
		CommonServices m_cs,
		String build_dir,
		String spf_filename,
		String dest_dir,
		String sqrp_init_filename,
		SPFOutputOptions sop,
		Vector pfs)//pfs -> property files
    throws TransformerException
    {
    	this.m_cs = m_cs;
    	return genSPFOutputStreams(build_dir, spf_filename, dest_dir, sqrp_init_filename, sop, pfs);    	
    }
	/**
	 * Runs sqrp once per requested format in the order PostScript, HP, line printer, HTML, PDF.
	 * Each run builds a fresh command from the shared base, runs it through a script and sweeps
	 * the build directory. Every swept file is moved to dest_dir and stored in a stream slot: by
	 * format for the plain runs, by file type for the HTML run.
	 */
	SPFStreamSet genSPFOutputStreams(
		String build_dir,
		String spf_filename,
		String dest_dir,
		String sqrp_init_filename,
		SPFOutputOptions sop,
		Vector pfs)//pfs -> property files
	throws TransformerException
	{
		Vector property_files = null;
		Vector htmlFrames = null;
		Vector gif_streams = null;
        NamedResultInputStream spf_psfile_4 = null;
		NamedResultInputStream spf_hpfile_5 = null;
		NamedResultInputStream spf_linep_6 = null;
		NamedResultInputStream csv_stream_11 = null;
		NamedResultInputStream bqd_stream_12 = null;
		NamedResultInputStream pdf_stream_22 = null;
        NamedResultInputStream html_stream = null;
		NamedResultInputStream spf_html_32 = null;
		NamedResultInputStream spf_sec_stream_41 = null;
		NamedResultInputStream htmlZipStream = null;
		File build_dir_file = null;

		SPFStreamSet ss = null;

		//Persistent data types
		NamedResultInputStream temp_stream = null;

		//Temp variables
		int file_type = 0;
		File temp_file = null;
		File moved_file = null;

		//error file
		String errFileName = build_dir + File.separator + "JF_sqrp.err";
		File errFile = new File(errFileName); 

        // SQRP executable. The command line is re-used for different format types. 
		String sqrp_executable = null;

		// format type variables
		String format_type = null;

		String spf_basename; // SPF file basename
		String[] file_names; // local directory list of files
		String new_filename = null;
		if (DebugLog.JOB_SERVICE.isDebugEnabled())
		{
			DebugLog.JOB_SERVICE.debug("Run sqrp and generate streams.");
		}

	    // no PDF output on OS/390
        if (m_isOS390)
	    {
		    // Turns PDF off in the caller's options object before any flag is read, so on OS/390
		    // there is neither a PDF run nor -eh_pdf.
		    sop.setPDFFlag(false);
	    }
		//---------------------- repository and config -------------------//

		SQRJobFactoryConfig sq_config =
			(SQRJobFactoryConfig) m_cs.getConfig();

		// -- sqrp writes its output files into the build directory --
		build_dir_file = 
			new File(build_dir + File.separator);

        // set SPF filename
        String temp_spf_name; 
        // Strips the directory; with no separator, lastIndexOf gives -1 and the whole name is
        // kept. For example, /tmp/a/report.spf gives report.spf with base report, while report.xml
        // keeps report.xml as its base.
        temp_spf_name = spf_filename.substring(spf_filename.lastIndexOf(File.separator) + 1);

        if (temp_spf_name.endsWith(".spf"))
        { 
            spf_basename = 
                temp_spf_name.substring(0, temp_spf_name.length() - 4);
        }
        else
        {
            spf_basename = new String(temp_spf_name); // if its .xml or some other ext
        }

		if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
		{
			DebugLog.JOB_SERVICE.debug(
					"spfAbsoluteFilename=" + spf_filename 
					+ "\nspfFilename=" + temp_spf_name
					+ "\nspfBasename=" + spf_basename
					+ "\nbuild_dir=" + build_dir
					+ "\ndest_dir=" + dest_dir
					+ "\n");
		}
				
		String sqrExecutableDir;
        if (m_sqrExec != null)
        {
            sqrExecutableDir = m_sqrExec.getSQRDir();
        }
        else
        {
    		sqrExecutableDir = sq_config.getSQRPDirectory();
        }
		String fullPath = new String(sqrExecutableDir);
	    if (fullPath.length() <= 0)
	    {
    		if (DebugLog.JOB_SERVICE.isDebugEnabled())
    			{
    				DebugLog.JOB_SERVICE.debug(
    					"RunSQRSPFCommand - command SQRP directory location is not found");
    			}
    	}

		if (m_isNT)
		{
		    fullPath += File.separator + "sqrwp";
		}
		else
		{
	    	fullPath += File.separator + "sqrp";
		}

		// SQRP arguments
		sqrp_executable = "\"" + fullPath + "\"";

		// Base command shared by every run: the quoted executable, the quoted SPF file, and -e
		// joined to the error file in build_dir, the same file execCommand later receives.
		fullPath =
			sqrp_executable
				.concat(" \"" + spf_filename + "\" " + "\"-e" + errFileName + "\"");

		// The platform flag differs: -xb on non-NT systems, -xmb on NT.
		if (!m_isNT)
		{
			fullPath += " -xb";
		}
		else
		{
			fullPath += " -xmb";
		}

		// pass the config file name if any
		if (sqrp_init_filename != null)
		{
			fullPath += " \"-zif" + sqrp_init_filename + "\"";
		}
		String SPF_script_name = null;
		String spfoption = null;
		String current_command = null;

		// i walks the format constants 0 to 4. Each case sets format_type only when its flag is
		// on, and a null format_type skips that run entirely.
		for (int i = 0; i < 5; i++)
		{
			spfoption = null;
			// Each run starts from a fresh copy of the base command, so the options of one format
			// do not carry into the next.
			current_command = new String(fullPath);
			format_type = null;

			// determine format type and destination filename
			switch (i)
			{
				case POSTSCRIPT : // ps
					if (sop.getPSFlag())
					{
						format_type = "ps";
						// PS and HP name a single output file from the base name. lp and HTML
						// leave SPF_script_name null, and sqrp is given the build directory
						// instead.
						SPF_script_name = spf_basename + ".ps";
					}
					break;
				case HPLASERJET : // hp (.pcl)
					if (sop.getHPFlag())
					{
						format_type = "hp";
						SPF_script_name = spf_basename + ".pcl";
					}
					break;
				case LINEPRINTER : // lp
					if (sop.getLPFlag())
					{
						format_type = "lp";
						SPF_script_name = null;
					}
					break;
				case HTML : // HTML
					if (sop.getHTMLFlag())
					{
						SPF_script_name = null;
						new HTMLStreamSet();
                       // With PDF requested, HTML runs with printer ep plus -eh_pdf, so one run
                       // gives both and the PDF case below does not run.
                       if (sop.getPDFFlag())
                       {
						   format_type = "ep";                        
                       }
                       else
                       {
   						   format_type = "eh";                        
                       }
					   
						// For example, options opts with CSV, PDF and zipping on become opts
						// -eh_icons:/wsmedia/sqr -eh_csv -eh_pdf -eh_zip:. in that order.
						String cmdLineOptions = sop.getCmdLineOptions();
						if (cmdLineOptions == null)
						{
							spfoption = "-eh_icons:/wsmedia/sqr";
						}
						else
						{
							spfoption = cmdLineOptions.concat(" -eh_icons:/wsmedia/sqr");
						}

						if (sop.getCSVFlag())
						{
							spfoption = spfoption.concat(" -eh_csv");
						}

						if (sop.getBQDFlag())
						{
							spfoption = spfoption.concat(" -eh_bqd");
						}

					   	if (sop.getPDFFlag())
					   	{
							spfoption = spfoption.concat(" -eh_pdf");
					   	}

						// The zipped result is recognised later by its .zip extension and kept
						// apart as htmlZipStream.
						if (m_zipOutput)
						{   
						    spfoption = spfoption.concat(" -eh_zip:.");
						}
					}
					break;
				case PDF : // PDF

					// PDF gets its own run only when HTML is not requested;
					// otherwise it is produced by the HTML run (-eh_pdf).
					if ((!sop.getHTMLFlag()) && sop.getPDFFlag())
					{
						format_type = "pd";
						SPF_script_name = spf_basename + ".pdf";
					}
					break;
				default :
					break;
			}
			if (format_type != null)
			{
				int file_number = 0;

					// The test reads the requested options, not the current format. So when HTML,
					// PS or HP is requested, the files are copied into build_dir before every run,
					// lp and PDF runs included, and file_number marks them for deletion.
					if ((sop.getHTMLFlag() || sop.getPSFlag() || sop.getHPFlag()) && 
						pfs != null && pfs.size() > 0) 
					{

						property_files = propagateFiles(pfs, build_dir);
						file_number = 1;
					}

					String direct = null;

				// Establish destination string
				//------------------------------------
				// PART I: Destination/Media Type
				//------------------------------------
				current_command = current_command.concat(" \"-f");
				// -f gets either the named output file or the build directory with a trailing
				// separator, inside one pair of quotes.
				if (SPF_script_name == null)
				{
					direct = build_dir + File.separator;
					current_command = current_command.concat(direct);
				}
				else
				{
					current_command = current_command.concat(SPF_script_name);
				}
				current_command = current_command.concat("\"");

				//------------------------------------
				// PART II: Printer/Command Type
				//------------------------------------
				current_command = current_command.concat(" \"-printer:" + format_type + "\"");

				if (spfoption != null)
				{
					if (spfoption.length() > 0)
					{
						current_command =
							current_command.concat(" " + spfoption);
					}
				}
				
				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug(
						"RunSQRSPFCommand - command to execute is:\n    " + current_command);
				}

				// The script is built from dest_dir, the SQR environment for the chosen
				// executable, the command and build_dir; RunSQRSPF runs that script.
				File script_file =
					SQRJobFactoryConfig.createScript(
					    dest_dir, 
						sq_config.initializeSQREnvironment(m_sqrExec),
						current_command,
						null,
						build_dir);
						
				String script_file_name = null;
				if (m_isNT)
                {
		    	    script_file_name = script_file.toString();
	            }
                else
	            {
		      	    script_file_name = script_file.toString();
                }
                try
                {
    				// Loading RunSQRSPF by name first turns a missing class into a
    				// TransformerException with the class error message, rather than a linkage
    				// error at the call below.
    				Class.forName("com.garsaza.sqr.RunSQRSPF");
				}
				catch (ClassNotFoundException e)
				{
					throw new TransformerException(
						"ErrorMessages",
						ErrorMessages.m_ERROR_INVALID_CLASSFILE,
						new String[] { e.getMessage()});
				}				
				
			        RunSQRSPF.execCommand(script_file_name, errFile);
                                        
				if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
				{
					DebugLog.JOB_SERVICE.debug(
						"Completed execution of the command.");
				}
				
				// -- HTML output collects frame and GIF streams --//
				if (i == HTML)
				{
					gif_streams = new Vector();
					htmlFrames = new Vector();
				}

				// The copies are deleted before the directory is listed, so they are not swept up
				// as output. The originals in the caller's folder remain.
				if (file_number == 1)
				{
					String pf_file;
					File delete_file;

					if (property_files != null
						&& property_files.size() > 0)
					{
						int fsize = property_files.size();
						for (int count = 0; count < fsize; count++)
						{
							pf_file = (String) property_files.elementAt(count);
							delete_file = new File(pf_file);
							delete_file.delete();
						}
					}
				}

				//	 Look for sqrp output files
				file_names = build_dir_file.list();

				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug("Processing generated files.");
				}

				for (int file_index = 0;
					file_index < file_names.length;
					file_index++)
				{
					if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
					{
						DebugLog.JOB_SERVICE.debug(
							"    Processing: "
								+ file_names[file_index]);
					}

					String filename = file_names[file_index];
					file_type = getOutputFileType(filename, spf_basename);

					// Establish proper output filename. Also, rename file to unused filename if original filename
					// already exists.
					temp_file = new File(build_dir_file, filename);
					moved_file = new File(dest_dir, filename);

					// If the name is taken in dest_dir, counter values are tried until a JF_out
					// name is free. The stream still carries the original file name.
					while (moved_file.exists())
					{
						new_filename = m_spf_out_filename + m_file_number++;

						moved_file = new File(dest_dir, new_filename);
					}

					// On NT, a failed move falls back to a copy; on other systems it is an error.
					if (!SimpleUtility.moveFile(temp_file, moved_file, Debug.DEBUG_FLAG))
					{
						if (!m_isNT)
						{
							throw new TransformerException(
							"ErrorMessages",
								ErrorMessages.m_FILE_RENAME_ERROR,
								new String[] { filename });
						}
						else
						{
							RunSQRProgramCommand.copyFile(temp_file, moved_file);
						}
					}

					// output stream as a NamedResultInputStream
					// class so that ObjectStream manager can process.
					temp_stream =
					    new NamedResultInputStream(filename, moved_file, true);
					
					if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
					{
						DebugLog.JOB_SERVICE.debug(
	  						"Building NamedResultInputStream\n"
							+ "    name: "
							+ filename
							+ "\n"
							+ "    moved to: "
							+ moved_file.toString()
							+ "\n");
					}

					// A non-HTML run stores any file it produced in that format's slot, so the
					// last file listed wins. The HTML run sorts its files by file type.
					switch (i)
					{
						case POSTSCRIPT :
						    spf_psfile_4 = temp_stream;
							break;
						case HPLASERJET :
							spf_hpfile_5 = temp_stream;
							break;
						case LINEPRINTER :
							spf_linep_6 = temp_stream;
							break;
						case PDF :
							pdf_stream_22 = temp_stream;
							break;
						case CSV :
							csv_stream_11 = temp_stream;
							break;
						case BQD :
							bqd_stream_12 = temp_stream;
							break;
						case SPF_SECURITY_FILE :
							spf_sec_stream_41 = temp_stream;
							break;
						default :
							switch (file_type)
							{
								case FRAME_FILE :
									// Only a name equal to the base name plus _frm.htm, after
									// lower-casing the file name, is taken as the frameset page.
									if (filename.toLowerCase().equals(spf_basename + "_frm.htm") == true)
									{
										html_stream = temp_stream;
									}
									else
									{
										// keep the previous page as a frame and hold on to this one
										if (spf_html_32 != null)
										{
											HTMLStreamSet html_streamSet = new HTMLStreamSet();
											html_streamSet.setHTML(spf_html_32);
											htmlFrames.addElement(html_streamSet);
										}
										spf_html_32 = temp_stream;
									} 
									break;
								case HTML_FILE :
									HTMLStreamSet hfrm = new HTMLStreamSet();
                                    hfrm.setHTML(temp_stream);
									htmlFrames.addElement(hfrm);                                    
									break;
								case GIF_FILE :
									gif_streams.addElement(temp_stream);
									break;
								case PDF_FILE :
									pdf_stream_22= temp_stream;
									break;
								case CSV_FILE :
									csv_stream_11 = temp_stream;
									break;
								case BQD_FILE :
									bqd_stream_12 = temp_stream;
									break;
                                case HTML_ZIP_FILE :
                                    htmlZipStream = temp_stream;
                                    break;
								case SPF_SECURITY_FILE :
									spf_sec_stream_41 = temp_stream;
									break;	
								default :
									// Unknown files, and .lis, .ps or .pcl files from the HTML
									// run, are kept alongside the images.
									gif_streams.addElement(temp_stream);
									break;
							}
					} // end of switch
            	} // end of for loop checking for file names of filetypes 
            
				// Once the sweep is done, the held last page is settled and the images are
				// attached.
				if (i == HTML)
				{
					// go through and add gif and html streams to SPFStreamSet
					
					HTMLStreamSet hss1;
					if (spf_html_32 != null)
					{
						if (html_stream == null)
						// if the frame file doesn't exist then, the last page becomes the HTML stream
						{
							html_stream = spf_html_32;
						} 
						else 
						// if frame file already exists, then add the last page as a frame.
						{
							hss1 = new HTMLStreamSet();
							hss1.setHTML(spf_html_32);
							htmlFrames.addElement(hss1);
						}
					}
										
					// add all gif files to the first HTMLStreamSet.
					int gif_count = gif_streams.size();
					// If there are no frames, an empty HTMLStreamSet is created so the images
					// still have a place. All images go to the first frame set, in listing order.
					if(gif_count > 0) {
					    if(htmlFrames.size() == 0) htmlFrames.addElement(new HTMLStreamSet());

                        if(htmlFrames.size() > 0) {
                            hss1 = (HTMLStreamSet) htmlFrames.elementAt(0);
                            
							for(int i1=0; i1<gif_count; ++i1)
								hss1.addGIF((NamedResultInputStream)gif_streams.elementAt(i1));
                        }
					}
				}
			} // end of format type null check - stream adding
		}

        // Slots that were never filled stay null, and htmlFrames is null unless an HTML run
        // happened.
        ss =
            new SPFStreamSet(spf_psfile_4, spf_hpfile_5, spf_linep_6, html_stream,  
                             csv_stream_11, bqd_stream_12,
                             pdf_stream_22, htmlFrames, spf_sec_stream_41, htmlZipStream);

		// The propagated files as given, not their copies in build_dir, are attached to the set.
		ss.setAdditionalFiles(pfs);

		return ss;
	}

	/**
	 * Copies each propagated file into buildDirectory under its own file name and returns the
	 * copies' absolute paths, which genSPFOutputStreams deletes after sqrp runs.
	 */
	private Vector propagateFiles(Vector pf, String buildDirectory) 
	   throws TransformerException
    {
		String filename;
		String absolute_filename;
		Vector temp_files = new Vector();
		File pf_file = null;
		File temp_file = null;
		PropagatedFile property_file = null;

		int fsize = pf.size();
		for (int count = 0; count < fsize; count++)
		{
			property_file = (PropagatedFile) pf.elementAt(count);
			absolute_filename = property_file.getAbsoluteFilename();
			filename =
				absolute_filename.substring(
					absolute_filename.lastIndexOf(File.separator) + 1);
			pf_file = new File(absolute_filename);
			temp_file =
				new File(buildDirectory
					+ File.separator
					+ filename);

			RunSQRProgramCommand.copyFile(pf_file, temp_file);	

			temp_files.addElement(temp_file.getAbsolutePath());

		}
		return temp_files;      
	}

	private int getOutputFileType(String filename, String spf_filename)
	{
		int type = UNKNOWN_FILE;

		if ( DebugLog.JOB_SERVICE.isDebugEnabled() ) {
			DebugLog.JOB_SERVICE.debug("filename = " + filename);
			DebugLog.JOB_SERVICE.debug("spf_filename = " + spf_filename);
		}
		
		// A name without a dot stays UNKNOWN_FILE.
		int position = filename.lastIndexOf('.');
		if (position > -1) // found extension
		{
			// Case is ignored, so REPORT.PDF maps the same as report.pdf.
			String ext = filename.substring(position).toLowerCase();
			
			if  (FILE_TYPES.containsKey(ext))
			{
				position = ((Integer) FILE_TYPES.get(ext)).intValue();
				type = position;
			}
			else
			{
			    String tmp = filename.toLowerCase();  
				// .xml counts only when the name ends in _sec.xml; any other .xml stays
				// UNKNOWN_FILE.
				if (".xml".equals(ext)) // used for spf security
				{
					if (tmp.endsWith("_sec.xml"))
					{
						type = SPF_SECURITY_FILE;
					}				
				}
				else if (".htm".equals(ext))
				{
					// A .htm file is a frame when its full name is as long as the base name passed
					// in, or when it ends in _frm.htm. With base sales, sales_frm.htm is a frame
					// and sales_p1.htm is a page.
					if ((filename.length() == spf_filename.length())
					    || tmp.endsWith("_frm.htm"))
					{
						type = FRAME_FILE;
					}
					else
					{
						type = HTML_FILE;
					}
				}

				else if (isGIFile(ext))
				{
					type = GIF_FILE;
				}
			}
		}
		return type;
	}

	// Detects .gif extensions and numbered ones such as .g00, .g01, etc.
	private boolean isGIFile(String extension)
	{
		boolean result = false;
		// The extension includes its dot, so four characters. Case is checked per letter, so .GiF
		// matches, while .gi1 fails both tests.
		if (extension.length() == 4)
		{
			char[] temp = extension.toCharArray();

			if (((temp[1] == 'g') || (temp[1] == 'G'))
				&& ((((temp[2] == 'i') || (temp[2] == 'I'))
					&& ((temp[3] == 'f') || (temp[3] == 'F')))
				|| 
				(Character.isDigit(temp[2])
					&& Character.isDigit(temp[3]))))
			{
				result = true;
			}

		}

		return result;
	}


	/**
	 * Uses the job count kept by SQRJobFactoryImpl and shared by commands; its JobLimitException
	 * passes to the caller.
	 */
	public void incrementJobCount() throws JobLimitException
	{
		SQRJobFactoryImpl.incrementJobCount();
	}
	
	public void decrementJobCount()
	{
		SQRJobFactoryImpl.decrementJobCount();
	}

	/**
	 * Only the collection and the output folder are sent. m_cs, m_sqrExec and the secure-output
	 * fields are not, so after unmarshal they stay unset until execute or the setters run.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_spf_set);
		trcp.sendTransferable(m_outputFolderID);
	}

	public void unmarshal(TRCP trcp, File tmpDir) throws Exception
	{
		// Reads the fields in the same order marshal writes them.
		super.unmarshal(trcp, tmpDir);
		m_spf_set = (SPFFileCollectionVersion)trcp.receiveTransferable(tmpDir);
		m_outputFolderID = (Identifier)trcp.receiveTransferable(tmpDir);
	}

	/**
	 * Prints the two transferred fields one level deeper than the parent's output.
	 */
	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel + 1, m_spf_set, "m_spf_set");
		Transferable.printTransferable(indentLevel + 1, m_outputFolderID, "m_outputFolderID");
	}
}
