/*
 * Runs an SQR report program as a job on a service agent. On the broker side, getServiceAgentsSQR
 * keeps only the agent configs whose SQR executables and data-source connectivity fit the program,
 * and puts the least-used one first. On the agent, execute checks write permission on the target
 * folder and may switch to it, then hands off to exec. exec fetches the source or .sqt, includes,
 * data files, SPF inputs and the INI file into a temporary directory. It builds a login argument
 * and flags, writes them to argument files and runs SQR through a generated script, once to
 * compile and/or once to run. It then deletes the inputs, sorts the files left behind into log,
 * SPF, property and data outputs, and stores them with CreateSQROutputCommand. One of the refresh
 * methods must set m_sqrpgm_version and m_mode before execute, and marshal and unmarshal must move
 * the same fields in the same order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerHelper;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.sqr.RunSQRProgram;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

/**
 * A job command that carries one SQR program version, optional database credentials, a target
 * folder and a mode across the wire. It is executed on an SQR job factory agent, and it counts
 * against that agent's job limit through incrementJobCount and decrementJobCount.
 */
public class RunSQRProgramCommand extends JobFactoryCommand
	implements SubServiceCommand, AsyncJobFactoryCommand, JobLimitInf {
	/**
	 * The version that is compiled or run. Every refresh variant and unmarshal set it, and execute
	 * and exec dereference it without a null check.
	 */
	protected SQRProgramVersion	m_sqrpgm_version;
	/**
	 * Explicit database user. When it is null, exec falls back to single sign-on credentials, then
	 * to those stored on the version, then to the database server's application account.
	 */
	private String				m_db_username;
	private String				m_db_password;
	/**
	 * Holds COMPILE_ONLY, RUN_ONLY or COMPILE_AND_RUN. The refresh methods set only the first two,
	 * and execute upgrades RUN_ONLY to COMPILE_AND_RUN when the version is dirty.
	 */
	private int					m_mode;
	/**
	 * Stored by execute so that exec and the usage tracking calls work with the same services
	 * object the job was started with.
	 */
	private CommonServices      m_cs;

	/**
	 * Contains the folder identifier which will be used by SQR to read/write files.
	 */
	private Identifier m_folder;
	
	/**
	 * Compile only. Do not run SQR program.
	 */
	final static int COMPILE_ONLY = 0;

	/**
	 * Run only.	 
	 */
	final static int RUN_ONLY = 1;

	/**
	 * Compile and run. Re-compiles the program before running it.
	 * This option is selected if the SQR program is dirty.
	 */
	final static int COMPILE_AND_RUN = 2;
	
	/*
	 * Temporary file for stdout/err logs.
	 */
	final static String m_sqrlog = "sqr.log";
	final static String m_sqrerr = "sqr.err";
	final static String arg_filename = "JF_temp.arg";
	/**
	 * Holds the whole argument line, which is passed to SQR through -ZCF. The cleanup loop after
	 * the run deletes it by this name.
	 */
	final static String allArgs_filename = "allArgs.arg";
	
	/**
	 * The value of m_nt_platform is true if the node where
	 * the job is running is NT. Otherwise, this variable
	 * has a value of false.
	 */
	private static boolean	m_nt_platform = OSType.isNT();	
	/**
	 * Name of a file that the output collection loop skips, so it is never returned as a data
	 * stream.
	 */
	private static String manifestFileName = "SQROutput.xml";
	
	/**
	 * True if the program carries the IS_SCHEDULED user attribute.
	 */
	private boolean is_scheduled = false;
	
	/**
	 * Default constructor.
	 */
	public RunSQRProgramCommand() {
	}

	/**
	 * Constructor.
	 * @param sqrpgm SQR program
	 */
	public RunSQRProgramCommand(SQRProgram sqrpgm){
		// All constructors delegate to a refresh overload, so the state rules live in one place.
		refresh(sqrpgm);
	} 

	/**
	 * Constructor.
	 * @param sqrpgm the program to be run
	 * @param db_username the database username
	 * @param db_password the database password
	 */
    public RunSQRProgramCommand(SQRProgram sqrpgm, String db_username, String db_password){
        refresh(sqrpgm, db_username, db_password);
    }

    /**
	 * Constructor.
	 * @param m_sqrpgm_version SQR program version
	 */
	RunSQRProgramCommand(SQRProgramVersion m_sqrpgm_version, boolean compileOnly, 
		String db_username, String db_password) {
		
		// Package-private entry point for compile-only jobs. compileOnly picks COMPILE_ONLY
		// instead of RUN_ONLY.
		refresh(m_sqrpgm_version, compileOnly, db_username, db_password);
	}

	/**
	 * Refreshes this command from the latest version of the program.
	 * @param sqrpgm SQR program
	 */
	public void refresh(SQRProgram sqrpgm) {	   
        // IS_SCHEDULED is read first because exec uses it to skip single sign-on for scheduled
        // runs. The last entry of getVersions is taken as the newest version, so the array must
        // not be empty.
        is_scheduled = ContainerUtil.getUserBooleanAttribute(sqrpgm, "IS_SCHEDULED");		
		Version[] vers = sqrpgm.getVersions();
		try {
			m_sqrpgm_version = 
				(SQRProgramVersion)sqrpgm.getContainerVersion(vers[vers.length - 1]);
		} catch (InvalidVersionException ex) {
			// On InvalidVersionException the trace is printed and m_sqrpgm_version keeps whatever
			// it held before, which is null for a newly built command.
			ex.printStackTrace();
		}
		// Resets the mode and clears credentials so values from an earlier refresh of the same
		// object do not carry over. m_folder is left as it was, so execute uses the current folder
		// unless setFolder is called.
		m_mode = RUN_ONLY;
		m_db_username = null;
		m_db_password = null;		
	}

	/**
	 * Refreshes this command from the latest version of the program.
	 * @param sqrpgm SQR program
	 */
	public void refresh(SQRProgram sqrpgm, String db_username, String db_password) {	   
	    // Same lookup as refresh(SQRProgram), but the caller's credentials are kept for the run.
	    is_scheduled = ContainerUtil.getUserBooleanAttribute(sqrpgm, "IS_SCHEDULED");
		Version[] vers = sqrpgm.getVersions();
		try {
			m_sqrpgm_version = 
				(SQRProgramVersion)sqrpgm.getContainerVersion(vers[vers.length - 1]);
		} catch (InvalidVersionException ex) {
			ex.printStackTrace();
		}
		m_mode = RUN_ONLY;
		m_db_username = db_username;
		m_db_password = db_password;
	}

	/**
	 * Constructor that does a refresh of cached object.
	 * @param m_sqrpgm_version SQR program object
	 * @param compileOnly compile only flag
	 */
	void refresh(SQRProgramVersion m_sqrpgm_version, boolean compileOnly) {
        // Takes the version as given rather than the newest one. Credentials are cleared and
        // m_folder is not changed.
        is_scheduled = ContainerUtil.getUserBooleanAttribute((ControlledContainer)m_sqrpgm_version.getVersionable() , "IS_SCHEDULED");	    	   
		this.m_sqrpgm_version = m_sqrpgm_version;
		if (compileOnly)
			m_mode = COMPILE_ONLY;
		else
			m_mode = RUN_ONLY;
		m_db_username = null;
		m_db_password = null;
		
	}

	/**
	 * Constructor that does a refresh of cached object.
	 * @param m_sqrpgm_version SQR program object
	 * @param compileOnly compile only flag
	 */
	void refresh(SQRProgramVersion m_sqrpgm_version, boolean compileOnly,
		String db_username, String db_password) {
		
		// Compile-or-run variant that also keeps explicit credentials. Like the other
		// package-private refresh, it does not touch m_folder.
		this.is_scheduled = ContainerUtil.getUserBooleanAttribute((ControlledContainer)m_sqrpgm_version.getVersionable() , "IS_SCHEDULED");
		this.m_sqrpgm_version = m_sqrpgm_version;
		if (compileOnly)
			m_mode = COMPILE_ONLY;
		else
			m_mode = RUN_ONLY;
		m_db_username = db_username;
		m_db_password = db_password;
	}

	/**
	 * Constructor.
	 * @param m_sqrpgm_version SQR program
	 */
	public RunSQRProgramCommand(SQRProgramVersion m_sqrpgm_version) {
		// Delegates to refresh(version), which passes null credentials.
		refresh(m_sqrpgm_version);
	}

	/**
	 * Constructor.
	 * @param m_sqrpgm_version SQR program
	 */
	public RunSQRProgramCommand(SQRProgramVersion m_sqrpgm_version,
		String db_username, String db_password) {
		
		refresh(m_sqrpgm_version, db_username, db_password);
	}

	/**
	 * Constructor that does a refresh of cached object where there is
	 * no database username/password.
	 * @param m_sqrpgm_version SQR program
	 */
	public void refresh(SQRProgramVersion m_sqrpgm_version) {
		// Null credentials make exec fall back to single sign-on or to stored credentials.
		refresh(m_sqrpgm_version, null, null);
	}


	/**
	 * Constructor that does a refresh of cached object.
	 * @param m_sqrpgm_version SQR program
	 */
	public void refresh(SQRProgramVersion m_sqrpgm_version,
		String db_username, String db_password) {
		
	        // Unlike the other refresh variants, this one also points m_folder at the program's
	        // parent folder, so SQR works in the folder that holds the program.
	        this.is_scheduled = ContainerUtil.getUserBooleanAttribute((ControlledContainer)m_sqrpgm_version.getVersionable(), "IS_SCHEDULED");
		this.m_sqrpgm_version = m_sqrpgm_version;
		m_mode = RUN_ONLY;
		m_db_username = db_username;
		m_db_password = db_password;
		// The versionable must be a ControlledContainer; otherwise this cast throws.
		this.m_folder = ((ControlledContainer)m_sqrpgm_version.getVersionable()).getParentFolder();
	}
	
	
	/**
	 * Sets the folder to be used by SQR for file reading/writing.
	 */
	public void setFolder(Identifier folder) {
		// Overrides the folder picked by refresh. Call it after refresh(SQRProgramVersion, ...),
		// because that method overwrites m_folder.
		m_folder = folder;
	}
	
	/**
	 * Returns the folder to be used by SQR for file reading/writing.
	 */
	public Identifier getFolder() {
		return m_folder;
	}
	
	/**
	 * Gets the program name.
	 */	
	public String getProgramName() {
		// Returns null when no version is set, or when reading the container name throws for any
		// reason.
		if (m_sqrpgm_version != null) {
			try {
				return ((ControlledContainer)m_sqrpgm_version.getVersionable()).getName();
			} catch (Exception e) {
				e.printStackTrace();										
			}
			return null;
		}
		else
			return null;
	}
	
	/**
	 * Finds service agent for this command.
	 * @param cs Common services instance
	 */
	public Vector getServiceAgents(CommonServices cs) throws TransformerException {

		if (DebugLog.JOB_SERVICE.isDebugEnabled())
			DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.ServiceAgentInstance: Entry...");

		// The services' config must be a ServiceBrokerConfig for the cast to succeed.
		ServiceBrokerConfig broker_config = 
			(ServiceBrokerConfig)cs.getConfig();

		return getServiceAgentsSQR(m_sqrpgm_version, broker_config);
	}

	/**
	 * Gets SQR Program Version UUID.
	 */
	 public Identifier getProgramUUID() {
		 
		// Returns the identifier of the container that owns the version, not an identifier of the
		// version itself.
		ControlledContainer cc = (ControlledContainer)m_sqrpgm_version.getVersionable();
		return cc.getIdentifier();
	 }
	 
	/**
	 * Return service agents that should be used. Return null if using all
	 * available service agents.
	 * @param sqrpgm_version SQR program version
	 * @param broker_config service broker configuration
	 */
	static Vector getServiceAgentsSQR(SQRProgramVersion sqrpgm_version,
		ServiceBrokerConfig broker_config) throws TransformerException {
			
		// Outcomes: null when no config belongs to the job factory command class;
		// TransErrorException when none has a fitting SQR engine; TransErrorException when a
		// fitting one exists but none reaches the program's data source; otherwise the fitting
		// configs, least used first.
		Vector sa_configs;

		sa_configs = broker_config.getSAConfigs();
		int num_sa;
		
		SQRProgram sqrpgm;
		sqrpgm = (SQRProgram)sqrpgm_version.getVersionable();
		if (sa_configs == null) {
			// A null config list counts as empty, which leads to the null return below.
			num_sa = 0;
		} else {
			num_sa = sa_configs.size();
		}
		SAConfig sa_config = null;
		boolean command_class_ok = false;
		boolean sqr_ok = false;
		// The program must have a sub-service; its engine and data source drive the matching.
		SQRSubService subsvc = sqrpgm.getSubService();
				
		SQREngine sqr_engine = subsvc.getSQREngine();
		DataSource data_source = subsvc.getDataSource();
		Vector configs_arr = new Vector();

		// check for sqr 3.0, which is not supported.
		if (sqr_engine.getSQRVersion() instanceof SQRVersion3_0) {	  
			TThread thread = (TThread)Thread.currentThread();
			CommonServices cs = thread.getCommonServices();
			throw new UnsupportedSQRVersionException("ErrorMessages",
				ErrorMessages.m_UNSUPP_SQR30, new Object[0]);
		}

		for (int j = 0; j < num_sa; j++) {
			sa_config = (SAConfig)sa_configs.elementAt(j);
			if (sa_config != null) {
				// Only configs whose command class equals the job factory's static command class
				// are considered. Others are skipped silently.
				if (sa_config.getCommandClass().equals(
					JobFactory.getCommandClassStatic())) {
					
					// Set as soon as a config has the right command class, even if its executables
					// later turn out not to fit.
					command_class_ok = true;
					Vector sqr_execs = ((SQRJobFactoryConfig)
						sa_config).getSQRExecutables();
					if (sqr_execs != null) {
						
						SQRExecutable sqr_exec;
						int num_sqr_execs = sqr_execs.size();
						int k;

						// Looks for the first executable whose engine is equal to or newer than
						// the program's engine. A break leaves k below num_sqr_execs.
						for (k = 0; k < num_sqr_execs; k++) {
							sqr_exec = (SQRExecutable)
								sqr_execs.elementAt(k);
							if (sqr_engine.equalOrLessThan(
								sqr_exec.getSQRProduct().getSQREngine())) {
								break;								
							}	
						}
						// k equals num_sqr_execs only when the loop ran to the end without a
						// match.
						if (k != num_sqr_execs) {   
							// found a match...
							// now, check db connectivity.
							sqr_ok = true;						
							Vector ds_conns = ((SQRJobFactoryConfig)
								sa_config).getDataSourceConnectivity();

							int ds_cnt = (ds_conns == null) ? 
								0 : ds_conns.size();

							DataSourceConnectivity ds_conn;
							// k is reused for the connectivity scan. The break after addElement
							// adds each config at most once.
							for (k = 0; k < ds_cnt ; k++) {
								ds_conn = (DataSourceConnectivity)
									ds_conns.elementAt(k);
									
								if (data_source.equals(ds_conn.
									getDataSource()))
								{
									configs_arr.addElement(sa_config);
									break;								
								}
							}
						}
					}
				}
			}
		}


		// Only the no-config-of-this-class case returns null. The two error cases below throw
		// instead.
		if (!command_class_ok) {
			return null;
		}

		// The engine check is reported before the data-source check. When no engine fits, the
		// data-source error is never raised.
		if (!sqr_ok) {
			Object[] substitutions = new Object[] {
				sqr_engine.getSQRVersion().getName(),
				sqr_engine.getDBType().getName()
				};
			TThread thread = (TThread)Thread.currentThread();
			CommonServices cs = thread.getCommonServices();
			throw new TransErrorException("ErrorMessages",
				ErrorMessages.m_JF_NO_VALID_ENGINE, substitutions);
		}

		// An engine fitted somewhere, but no config that has it can reach the program's data
		// source.
		if (configs_arr.size() == 0) {
			Object[] substitutions = new Object[] {
				data_source.getDBServer().getName()};


			TThread thread = (TThread)Thread.currentThread();
			CommonServices cs = thread.getCommonServices();
			throw new TransErrorException("ErrorMessages",
				ErrorMessages.m_JF_NO_VALID_DATA_SOURCE,
				substitutions);
		}

		// Reorders the list in place before returning it, so the least-used agent is tried first.
		roundRobinSchedule(configs_arr);
		return configs_arr; // this is our config list...
	}

	/**
	 * Moves the service agent config with the lowest counter to the front.
	 * @param configs service agent configs
	 */
	static void roundRobinSchedule(Vector configs) {
		// Puts the config with the smallest m_counter first and keeps the others in order; on a
		// tie the earliest one wins. Example: counters A=3, B=1, C=1 become B, A, C.
		int num_configs = configs.size();
		// With zero or one element there is nothing to reorder.
		if (num_configs < 2)
			return;
		
		SAConfig least_used = null;
		for (int j = 0; j < num_configs; j++) {
			SAConfig sa_config = (SAConfig)configs.elementAt(j);
			if (least_used == null)
				least_used = sa_config;
			else if (sa_config.m_counter < least_used.m_counter)
				least_used = sa_config;
		}
		// removeElement drops the first element equal to least_used, and the insert puts it back
		// at index 0.
		configs.removeElement(least_used);
		try {
			configs.insertElementAt(least_used, 0);
		} catch (Exception e) {
			// A failing insert is only printed, not rethrown.
			e.printStackTrace();
		}
	}

	/**
	 * Execute method. Executes SQR program command.
	 * @param cs Common services instance
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {		
		// Holds the folder to restore in the finally block; null means nothing has to be restored.
		Folder 			folder = null;	 // folder which will be used by SQR for reading/writing
		this.m_cs = cs;
		
		// Start time passed to usage tracking on both the success and the failure path.
		long repGenStartTime = new Date().getTime();
		
		try {			
			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				DebugLog.JOB_SERVICE.debug("===================================");
				DebugLog.JOB_SERVICE.debug(
					"Entering RunSQRProgramCommand");
				DebugLog.JOB_SERVICE.debug("===================================");
			}
			
			//If m_folder is set, we have to set the folder before executing SQR
			//and set back the original folder before returning from this class.
			folder = cs.getFolder();
			
			// Three cases. If m_folder is the current folder, its write permission is checked and
			// nothing needs restoring. If it is a different folder, that folder is fetched,
			// checked and made current, with the original kept for restore. If m_folder is null,
			// the current folder must be writable.
			if (this.m_folder != null) {

				if (folder.getIdentifier().equals(this.m_folder)) {
					if (!folder.canWrite(cs.getUser())) {						
						throw new AuthorizationException(
							"ErrorMessages", 
							ErrorMessages.m_NO_WRITE_PERM, 
							new Object[] {folder.getName()});						
					}
					// Clearing the variable stops the finally block from resetting a folder that
					// was never changed.
					folder = null;
				}
				else {
					// The target folder is loaded from the repository instance before its
					// permission can be checked.
					Folder folderToSet = (Folder)cs.submit(
                                new GetContainerCommand(m_folder), 
                                cs.getConfig().getRepositoryInstance());
					if (!folderToSet.canWrite(cs.getUser())) {
						throw new AuthorizationException(
							"ErrorMessages", 
							ErrorMessages.m_NO_WRITE_PERM, 
							new Object[] {folderToSet.getName()});						
					}
					// From here until the finally block, the services' current folder is
					// folderToSet.
					new SetFolderCommand(folderToSet).execute(cs);										
				}
			}			
			else {
				if (!folder.canWrite(cs.getUser())) {
					throw new AuthorizationException(
						"ErrorMessages", 
						ErrorMessages.m_NO_WRITE_PERM, 
						new Object[] {folder.getName()});						
				}
				
			}
						
			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				DebugLog.JOB_SERVICE.debug("Is the program dirty? " + m_sqrpgm_version.isDirty());
				switch(m_mode) {
					case COMPILE_ONLY:
						DebugLog.JOB_SERVICE.debug("m_mode is COMPILE_ONLY");
						break;
					case RUN_ONLY:
						DebugLog.JOB_SERVICE.debug("m_mode is RUN_ONLY");
						break;
					case COMPILE_AND_RUN:
						DebugLog.JOB_SERVICE.debug("m_mode is COMPILE_AND_RUN");
						break;
					default:		
						DebugLog.JOB_SERVICE.debug("m_mode unknown");
						break;					
				}
			}
			
			// Only RUN_ONLY is upgraded. COMPILE_ONLY stays as it is, and the upgrade remains in
			// m_mode if this command object is executed again.
			if (m_sqrpgm_version.isDirty() && m_mode == RUN_ONLY)
				m_mode = COMPILE_AND_RUN;

			Transferable res = exec(cs);

			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				DebugLog.JOB_SERVICE.debug("===================================");
				DebugLog.JOB_SERVICE.debug(
					"Returning from RunSQRProgramCommand");
				DebugLog.JOB_SERVICE.debug("===================================");
			}			
			// Track usage for repgen job
			UsageTrackingUtility.trackRunSqrJobUsageEvent(m_cs, m_sqrpgm_version, repGenStartTime,"");
			
			return res;
		} catch (TransformerException te) {
			// Track usage for failed repgen
			UsageTrackingUtility.trackRunSqrJobUsageEvent(m_cs, m_sqrpgm_version, repGenStartTime, te.getMessage());
			// Only TransformerException is tracked as a failed run before being rethrown. Other
			// exceptions skip usage tracking but still reach the finally block.
			throw te;
		}
		finally {			
			// Restores the original folder whenever the target folder was switched, on success or
			// failure.
			if (folder != null)
				new SetFolderCommand(folder).execute(cs);			  
		}
	}

	/**
	 * Visibility: private.
	 * This method is called by execute().
	 */
	private Transferable exec(CommonServices cs) throws TransformerException{	  	  
		// Evaluated once. Each later threadShouldTerminate check returns the commandHalted result
		// early and leaves the remaining steps undone.
		boolean is_async = AsyncThread.isAsyncThread();
		InputFiles data_files = null;
		String exceptionText = null;
		   		
		// exec only works where the services' config is an SQRJobFactoryConfig, that is, on the
		// job factory agent.
		SQRJobFactoryConfig conf = (SQRJobFactoryConfig)cs.getConfig();		
		File tmp_dir_f = SQRJobFactoryConfig.
			prepareTemporaryFolder(cs, "RunSQRProgramCommand");

		String tmp_dir_s = tmp_dir_f.getPath();
		// Subdirectory for SPF post-processing output. It is cleared or created after the run,
		// before any SPF file is processed.
		String spf_output_dir_s = 
			tmp_dir_s + File.separator + "spf_output";

		File spf_output_dir = new File(spf_output_dir_s);

		if (is_async && AsyncThread.threadShouldTerminate()) {
			return AsyncThread.commandHalted(cs, this);
		}

		try {
    		User user = cs.getUser();
    	
    		SQRProgramVersion spv = m_sqrpgm_version;
    		SQRProgram sqrpgm = (SQRProgram)(spv.getVersionable());
            // Execute permission is checked here, on the agent, in addition to the folder write
            // check in execute.
            if (!sqrpgm.canExecute(user))
                throw new AuthorizationException("ErrorMessages", ErrorMessages.m_JF_NOTAUTH);
            
            // SPFOutputOptions should not be set by the user if this program is secure.
            boolean htmlFlag = true;
            // For secure programs the version's SPF output options are reset in place, and only
            // the HTML flag survives.
            if (sqrpgm.getSecureMode())
            {
                SPFOutputOptions spfOpt = spv.getSPFOutputOptions();
                htmlFlag = spfOpt.getHTMLFlag();
                spfOpt.setNoOutputs();
                spfOpt.setHTMLFlag(htmlFlag);
            }
            
    		SQRProgram		sqrpgm_obj = (SQRProgram)
    			m_sqrpgm_version.getVersionable();		  			
    
    		SQRSubService 	sub_svc = null;
    		SQREngine 		eng = null;
    		DataSource 		ds = null;
    		DatabaseConnectivity db_conn = null;
    		// The executables come from this agent's config, not from the broker's list used
    		// during agent selection.
    		Vector 			sqr_execs = conf.getSQRExecutables();
    		SQRExecutable 	sqr_exec = null;
    		
    		sub_svc = sqrpgm_obj.getSubService();
    	
    		if (sub_svc != null) {
    		
    			eng = sub_svc.getSQREngine();
    			ds = sub_svc.getDataSource();
    			
    			// The executable list must be non-null when a sub-service is present.
    			int num_sqr_execs = sqr_execs.size();
    			int k;		
    
    			// An exact engine match wins and stops the scan; otherwise the last compatible
    			// executable in list order is kept. Example: for engine v4 and executables [v5,
    			// v6, v4] the pick is v4; for [v5, v6] it is v6.
    			for (k = 0; k < num_sqr_execs; k++) {
    				SQRExecutable tmp_sqr_exec = 
    					(SQRExecutable)sqr_execs.elementAt(k);			
    
    				if (eng.equals(
    					tmp_sqr_exec.getSQRProduct().getSQREngine())) {
    					sqr_exec = tmp_sqr_exec;
    					break;
    				}
    				if (eng.equalOrLessThan(
    					tmp_sqr_exec.getSQRProduct().getSQREngine())) {
    					sqr_exec = tmp_sqr_exec;
    				}
    			}
    			if (sqr_exec == null) {
    				throw new TransformerException("ErrorMessages",
    					ErrorMessages.m_JF_NOSQREXEC);
    			}
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {        			
				    DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
					    + "Find data source");
				}
    			
    			// db_conn is taken from the first connectivity entry whose data source equals the
    			// program's data source.
    			DataSourceConnectivity ds_conn = null;
    			Vector ds_conns = 
    				conf.getDataSourceConnectivity();
    			int ds_cnt = ds_conns.size();		
    			
    			for (k = 0; k < ds_cnt ; k++) {
    				ds_conn = (DataSourceConnectivity)
    					ds_conns.elementAt(k);
    					
    				if (ds.equals(ds_conn.getDataSource())) {
    					db_conn = ds_conn.getDatabaseConnectivity();
    					break;
    				}
    			}	  
    			// k reaches ds_cnt only when no entry matched.
    			if (k >= ds_cnt) {
    				throw new TransformerException("ErrorMessages",
    					ErrorMessages.m_JF_NODATASOURCE);	
    			}
    		}
    		else { 
    			// Without a sub-service the run goes on only while debug logging is enabled, using
    			// the first configured executable. ds and db_conn then stay null.
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				
    				if (sqr_execs != null && sqr_execs.size() > 0) {
    					sqr_exec = (SQRExecutable)sqr_execs.elementAt(0);
    				}
    				else {
    					throw new TransformerException("ErrorMessages",
    						ErrorMessages.m_JF_NOSQREXEC);
    				}
    			}
    			else {
    				throw new TransformerException("ErrorMessages",
    					ErrorMessages.m_JF_NOSUBSERVICE);
    			}		
    		}
    		if (is_async && AsyncThread.threadShouldTerminate()) {
    			return AsyncThread.commandHalted(cs, this);
    		}
    	
    		//----------------------------------------
    		// Fetch SQR/SQT.
    		//----------------------------------------
    		String sqrpgm_name = m_sqrpgm_version.getClientFilename();
    			
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug(
    				"RunSQRProgramCommand.execute: sqrpgm_name="
    				+ sqrpgm_name);
    		}
    	
    		// Remove the .sqr extension from the SQR file name.
    		int dotIndex = sqrpgm_name.lastIndexOf('.');
    		// A case-insensitive ".sqr" suffix is stripped, so "Sales.SQR" becomes "Sales". Names
    		// such as "Sales.txt", or names with no dot, are left unchanged.
    		if (dotIndex != -1) {
    			if (sqrpgm_name.substring(dotIndex).toLowerCase().equals(".sqr")) {
    				sqrpgm_name = sqrpgm_name.substring(0, dotIndex);
    			}
    		}
    		// Decides below whether the .sqt or the source is fetched, and whether -rt is added to
    		// the run flags.
    		boolean compiled = m_sqrpgm_version.isCompiled();
    		RepositoryInstance repIns = cs.getConfig().getRepositoryInstance();
    
    		// copy ini file from product and add sub-service specific entries.
    		Identifier inifile = m_sqrpgm_version.getINIFile();
    		
    		String inifile_sqr = null;
    		PropagatedFile propINI = null;
    		String sqrIniFile = null;
    		String sqrpIniFile = null;
    		
    		// When the version has no INI file, sqrIniFile stays null, and the flag builder later
    		// falls back to a default INI on non-NT platforms.
    		if (inifile != null) {
    			NamedResultInputStream nris = (NamedResultInputStream)cs.
    				submitAsClient(new GetNamedDataCommand(inifile), repIns);
    		
    			if (nris != null) {
    				// getNamedFile places the fetched file in the temporary directory, beside the
    				// program.
    				File localInifile = nris.getNamedFile(tmp_dir_s);
    				inifile_sqr = nris.getName();
    				// Recorded so the INI file can be propagated with the output later, together
    				// with its repository version number.
    				propINI = new PropagatedFile(inifile.toString(), nris.getVersionNumber(), localInifile.getAbsolutePath(), null, null);
    				propINI.setFilename(nris.getFile().getName());
    		
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug(
    						"RunSQRProgramCommand.execute: INI file: " +
    						localInifile.toString());
    				}
    		
    				JFIniEditor jfie;
    
    				String bindir;
    				if (m_nt_platform)
    					bindir = "binw";
    				else 
    					bindir = "bin";
    		
    				// The editor adds SQR and SQRP entries to the local copy, using the
    				// executable's SQR directory and the agent's SQRP paths.
    				jfie = new JFIniEditor(localInifile.getAbsolutePath(), m_nt_platform);
    		
    				jfie.setSQRValues(sqr_exec.getSQRDir());
    						
    				jfie.setSQRPValues(conf.getSQRPDirectory() 
    					+ File.separator + bindir,
    					SQRJobFactoryConfig.getSQRHomeDirectory(
    					conf.getSQRPDirectory(), m_nt_platform),					
    					m_sqrpgm_version.getSPFOutputOptions().getPDFFlag());
    				
    				jfie.writeFiles(2);				
    				// These paths feed the -zif flag and SPF post-processing, and they are skipped
    				// when the output files are collected.
    				sqrIniFile = jfie.getSQRIniFilename();
    				sqrpIniFile = jfie.getSQRPIniFilename();
    								
    			}
    		}
    		
    		
    		// Includes are needed whenever SQR will compile, which includes RUN_ONLY on a version
    		// that has no compiled form and so runs from source.
    		if (m_mode == COMPILE_ONLY || m_mode == COMPILE_AND_RUN || 
    			  (!compiled && m_mode == RUN_ONLY)) {
    				  
    			InputFiles 	required_files;
    			required_files = m_sqrpgm_version.getIncludeFiles();
    				
    			if (required_files != null) {          			
    				int totalFiles = required_files.size();
    				
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    						DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
    							+ "# of includes: " + totalFiles);
    					}
    				RequiredFile reqFile;
    				
    				for (int index = 0; index < totalFiles; index++) {
    					reqFile = required_files.elementAt(index);
    				
    					NamedResultInputStream nris = (NamedResultInputStream)
    						cs.submitAsClient(new GetNamedDataCommand(
    						reqFile.getIdentifier()), repIns);
    					// A null stream is skipped without error, so a missing include only shows
    					// up when SQR itself fails.
    					if (nris != null) {
    						File localAssocFile = nris.getNamedFile(tmp_dir_s);
    
    						if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    								DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
    									+ "Fetched include file: " + localAssocFile.toString());
    							}
    					}
    				}
    			}
    		}		
    		if (is_async && AsyncThread.threadShouldTerminate()) {
    			return AsyncThread.commandHalted(cs, this);
    		}
    		// Data files are only needed when the program actually runs.
    		if (m_mode != COMPILE_ONLY)	{//Get data files, when not compile_only
    			data_files = m_sqrpgm_version.getDataFiles();
    			if (data_files != null) {   			
    				int totalFiles = data_files.size();
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
    						+ "# of data files: " + totalFiles);
    				}
    				RequiredFile df;
    				
    				for (int index = 0; index < totalFiles; index++) {
    					df = data_files.elementAt(index);
    				
    					NamedResultInputStream nris = (NamedResultInputStream)
    						cs.submitAsClient(new GetNamedDataCommand(
    						df.getIdentifier()), repIns);
    					if (nris != null) {
    						File localAssocFile = nris.getNamedFile(tmp_dir_s);
    
    						if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    							DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
    								+ "Fetched data file: " + localAssocFile.toString());
    						}
    					}
    				}            			
    			}  
    		}
    
    		// get required_files for SPF files.
    		Vector propSPF = null;
    		if (m_mode != COMPILE_ONLY)	{//Get spf files, when not compile_only
    			// SPF inputs are also recorded in propSPF, which keeps them out of cleanup and out
    			// of the data outputs, and propagates them with the results.
    			InputFiles spfInputFiles = m_sqrpgm_version.getSPFInputFiles();
    			if (spfInputFiles != null) {   		
    				int totalFiles = spfInputFiles.size();
    
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
    						+ "# of spf required files: " + totalFiles);
    				}
    				
    				RequiredFile reqFile;
    				
    				for (int index = 0; index < totalFiles; index++) {
    					reqFile = spfInputFiles.elementAt(index);
    				
    					NamedResultInputStream nris = (NamedResultInputStream)
    						cs.submitAsClient(new GetNamedDataCommand(
    						reqFile.getIdentifier()), repIns);
    					if (nris != null) {
    						File localFile = nris.getNamedFile(tmp_dir_s);
    						String filepath = localFile.getAbsolutePath();     					
    		
    						if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    							DebugLog.JOB_SERVICE.debug(
    								"RunSQRProgramCommand.execute: " +
    								"Fetched spf required file: " +
    							 	localFile.toString());
    						}
    						
    						if (propSPF == null) {
    							propSPF = new Vector();
    						}
    						// The PropagatedFile keeps the repository identifier, the version
    						// number and the local path. Its filename is set to the local name
    						// used in later comparisons.
    						PropagatedFile prop = new PropagatedFile(reqFile.getIdentifier().toString(), nris.getVersionNumber(), filepath, reqFile.getName(),null);
    						prop.setFilename(localFile.getName());
    						propSPF.addElement(prop);
    						
    					}								
    				}            			
    			}
    		}
    
    		// askIDL is filled when compiling; sqr_params is filled only for RUN_ONLY. For
    		// RUN_ONLY on an uncompiled version both are written, ASK first.
    		InterfaceDefinition askIDL = null;
    		InterfaceDefinition sqr_params = null;
    	
    		boolean doSetupArgument = false;
    		/* Setup IDL paramter if it is specified */
    		
    		if ((m_mode == COMPILE_ONLY) || 
    				(m_mode == COMPILE_AND_RUN) ||
    		        (m_mode == RUN_ONLY && !compiled)) {
    			askIDL = m_sqrpgm_version.getAskInterfaceDefinition();  
    			// Special tags in parameter values are replaced using the current user's name
    			// before they are written.
    			CommandStringTemplate.replaceSpecialTags(askIDL, m_cs.getUserName());
    		}
    													
    		if (m_mode == RUN_ONLY) {        
    			// a run needs the input parameters
    			sqr_params = m_sqrpgm_version.getIDL();
    			CommandStringTemplate.replaceSpecialTags(sqr_params, m_cs.getUserName());			
    		}
    		
    		// Must match arg_filename, because the argument lines refer to the file only by the
    		// relative name "@JF_temp.arg".
    		String sqrTargetArgFileName = tmp_dir_s + File.separator + "JF_temp.arg";
    		
    		// Returns true only when at least one parameter line was written. That decides whether
    		// "@JF_temp.arg" is appended to the argument lines.
    		doSetupArgument = writeParametersToFile(sqrTargetArgFileName, askIDL, sqr_params);
    		
    		if (DebugLog.JOB_SERVICE.isDebugEnabled() && doSetupArgument) {
    			DebugLog.JOB_SERVICE.debug("Parameters have been written to the arg file.");
    		}
    		
    		if (is_async && AsyncThread.threadShouldTerminate()) {
    			return AsyncThread.commandHalted(cs, this);
    		}
    
    		Transferable th;
    		ResultInputStream binrs = null;
    		String local_filename;
    	
    		// A precompiled run needs only the .sqt. Every other case needs the source, either to
    		// compile it or to run it directly.
    		if (m_mode == RUN_ONLY && compiled) {
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug(
    					"RunSQRProgramCommand.execute: "
    					+ "Before fetch of sqt file.");
    			}			
    			
    			GetSQTCommand get_sqt_cmd = new GetSQTCommand(m_sqrpgm_version);
    			local_filename = (sqrpgm_name + ".sqt");				
    			binrs = (ResultInputStream)cs.submit(get_sqt_cmd, repIns);
    			
    		} else {
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug(
    					"RunSQRProgramCommand.execute: "
    					+ "Before fetch of source.");
    			}
    			
    			PrivGetDataCommand get_data_cmd =
    				new PrivGetDataCommand(m_sqrpgm_version);
    				
    			local_filename = (sqrpgm_name + ".sqr");
    			binrs = (ResultInputStream)cs.submit(get_data_cmd, repIns);
    		}
    		
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug(
    				"RunSQRProgramCommand.execute: "
    				+ "After source/sqt fetch.");
    		}
    			
    		
    		// The fetched stream's backing file is moved into the temporary directory as
    		// <name>.sqr or <name>.sqt, the names SQR will be given.
    		File tmpFile = binrs.getFile();  
    		File targetFile = new File(tmp_dir_s, local_filename);	
    		
    		// Close the stream before moving the file.
    		try {
    			// The stream is closed before the move; a failure to close is ignored.
    			binrs.getStream().close();
    		} catch (IOException ioe) { ; }
    		
    		// If the move fails, NT copies the file instead; other platforms raise
    		// m_FILE_RENAME_ERROR.
    		if (!SimpleUtility.moveFile(tmpFile, targetFile, Debug.DEBUG_FLAG)) {
    			if (m_nt_platform)
    				copyFile(tmpFile, targetFile);
    			else
    				throw new TransformerException("ErrorMessages",
    				ErrorMessages.m_FILE_RENAME_ERROR, new String[] {local_filename});
    		}
    		
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug("SQR source/sqt: "  +  targetFile.toString());
    		}
    		
    		String ssoDbUserName = null;	
    		String ssoDbPassword = null;
    		
    		/*
    		 * Do single sign on if the job is not scheduled, the program
    		 * allows it and single sign on is enabled in the application server.
    		 */
    		int doSSO = !is_scheduled && sqrpgm.isSSOAllowed() ? 1 : 0;
    		
    		// Single sign-on is attempted only for unscheduled runs of programs that allow it. If
    		// it is disabled in the application server, doSSO drops back to 0 and the explicit
    		// credentials are used.
    		if (doSSO == 1) { 
    			try {				
    				SSOInfo ssoInfo = SessionManagerHelper.getSingleSignOnInformation(user.getClient(), CommonServices.getGSMContextID());	 
    				if (SSOInfo.isSSOEnabledInAS(ssoInfo)) {
    					String[] userAndPassword = SSOInfo.getUsernamePassword(ssoInfo);
    					ssoDbUserName = userAndPassword[0];
    					ssoDbPassword = userAndPassword[1];
    				} else {
    					doSSO = 0;
    				}
    			} catch (BaseException be) {
    				throw new TransformerException("ErrorMessages", 
    						ErrorMessages.m_ERROR_GETTING_SSOINFO, new String[]{"SQR ", be.getMessage()}); 
    			}
    		}
    		
    		// Base environment for the executable. Entries from the database connectivity are
    		// added next, and put replaces any variable with the same name.
    		Map env_vars = conf.initializeSQREnvironment(sqr_exec);
    		/*
    		 * Construct sqr cmd line.					
    		 */		
    		 String sqr_cmd_args = "/";
    		 
    		 String dbUser = null; 
    		 String dbPassword = null;
             // Scheduled runs and runs without SSO use the credentials passed to refresh;
             // otherwise the SSO pair is used.
             if (is_scheduled || doSSO == 0) {
                 dbUser = m_db_username; 
                 dbPassword = m_db_password;
             } else {
                 dbUser = ssoDbUserName;
                 dbPassword = ssoDbPassword;
             }
    		 
    		 String dbTypeName = null;
    		 String dataSource = null;
    		 DatabaseServer dbserver = null;
    		 
    		// db_conn is non-null only on the sub-service path where a connectivity entry matched.
    		if (db_conn != null) {
    			dataSource = db_conn.getConnectString();	
    			
    			//Add environment variables to the env_vars			
    			EnvironmentVariableList env_var_list = db_conn.getEnvironmentVariables();
    			EnvironmentVariable env_var = null;
    			int num_env_var = env_var_list.size();
    			
    			for (int j = 0; j < num_env_var; j++) {
    				env_var = env_var_list.elementAt(j);
    			
    				env_vars.put(env_var.getName(), env_var.getValue());
    			}
    		
    			dbserver = db_conn.getDBServer();
    		}
    		 		 
            // If no user name is given, use the one set for the program
            // or for the database server.
    		if (dbUser == null) {
    		    // Fallback order: credentials stored on the version, then the database server's
    		    // application account. An empty password becomes null, so the login string ends
    		    // with a bare slash.
    		    dbUser = m_sqrpgm_version.getDBUserName();
    		    dbPassword = m_sqrpgm_version.getDBPassword();
    		    if (dbUser == null && dbserver != null) {
    		    	dbUser = dbserver.getAppUsername();
    		    	dbPassword = dbserver.getAppPassword();
    			}
    		    if(dbPassword != null){
    		    	if (dbPassword.length()==0) {
    		    		dbPassword = null;
    		    	}
    		    }	
    		}
    		
    		// The database type name picks the login format below.
    		dbTypeName = dbserver.getDBType().getName();
    		// Built in parallel with sqr_cmd_args, with the password replaced by asterisks; only
    		// the masked form goes to the debug log.
    		String cmdLineMasked = null;
    		
    		//build login arg
    		if (dbUser != null) { 				
    			// Oracle format is user/password@source; for example "u1/p1" with source "db1"
    			// gives "u1/p1@db1". No extra @ is added when the source already starts with one.
    			if (dbTypeName.equalsIgnoreCase("ORACLE")) {
    				if (dbPassword != null) {
    					sqr_cmd_args = dbUser + "/" + dbPassword;
    					cmdLineMasked = dbUser + "/********";
    				} else {
    					sqr_cmd_args = dbUser + "/";
    					cmdLineMasked = dbUser + "/";
    				} 
    				if (dataSource != null) {
    					if (dataSource.charAt(0)!='@') {
    						sqr_cmd_args = sqr_cmd_args.concat("@");
    						cmdLineMasked = cmdLineMasked.concat("@");
    					}					
    					sqr_cmd_args = sqr_cmd_args.concat(dataSource);
    					cmdLineMasked = cmdLineMasked.concat(dataSource);
    				}	
    			}
    			else if (dbTypeName.equalsIgnoreCase("SQLServer")) {
    				if (dbPassword != null) {
    					// SQL Server format is source/user/password, and the whole string is
    					// quoted when it contains a space.
    					sqr_cmd_args = dataSource + "/" + dbUser + "/" + dbPassword;
    					cmdLineMasked = dataSource + "/" + dbUser + "/********";					
    				} else {
    					sqr_cmd_args = dataSource + "/" + dbUser + "/";
    					cmdLineMasked = sqr_cmd_args;
    				}		
    				if (sqr_cmd_args.indexOf(" ") != -1) {
    					sqr_cmd_args = '"' + sqr_cmd_args + '"';
    					cmdLineMasked = '"' + cmdLineMasked + '"';
    				}	
    			}
    			else if (dbTypeName.equalsIgnoreCase("Informix")) {
    				//This is 3.0, we will just pass the datasoure name, and dbusername and dbpassword will not be used.
    				
    				if(sqr_exec.getSQRProduct().getSQREngine().getSQRVersion().getName().equalsIgnoreCase(
    						"SQR Version 3.0")) {					
    						// For SQR 3.0 on Informix only the data source is passed, so the user
    						// and password are not used.
    						sqr_cmd_args = dataSource;
    						cmdLineMasked = dataSource;
    				} else {
    					if (dbPassword != null) {
    						sqr_cmd_args = dataSource + "/" + dbUser + "/" + dbPassword;
    						cmdLineMasked = dataSource + "/" + dbUser + "/********";
    					} else {
    						sqr_cmd_args = dataSource + "/" + dbUser + "/";
    						cmdLineMasked = sqr_cmd_args;
    					}				
    				}	
    			}
    			else if (dbTypeName.equalsIgnoreCase("Sybase")) {
    				if (dbPassword != null) {
    					// Sybase puts the source after -V; for example "u1/p1 -Vdb1".
    					sqr_cmd_args = dbUser + "/" + dbPassword + " -V" + dataSource;
    					cmdLineMasked = dbUser + "/********" + " -V" + dataSource;
    				} else {
    					sqr_cmd_args = dbUser + "/ -V" + dataSource;
    					cmdLineMasked = sqr_cmd_args;
    				}
    			} 
    			else {
    				// Other database types use source/user/password; without a password the result
    				// is "db1/u1", with no trailing slash.
    				if (dbPassword != null) {
    					sqr_cmd_args = dataSource + "/" + dbUser + "/" + dbPassword;
    					cmdLineMasked = dataSource + "/" + dbUser +  "/********";
    				} else {
    					sqr_cmd_args = dataSource + "/" + dbUser;
    					cmdLineMasked = sqr_cmd_args;
    				}			
    				if(sqr_cmd_args.indexOf(" ") != -1) {   
    					sqr_cmd_args = '"' + sqr_cmd_args + '"';
    					cmdLineMasked = '"' + cmdLineMasked + '"';
    				}
    			}
    		}
    		
    		String base_sqr_flags = null;
    		String base_compile_flags= null;
    		String sqr_execute_flags = null;
    		String sqr_compile_flags = null;
    	
    		String sqrpgm_flags = m_sqrpgm_version.getFlags();
    		
    		// A version with no flags starts from an empty string, so the strip and append steps
    		// below always work on a non-null value.
    		if (sqrpgm_flags == null)
					sqrpgm_flags = "";
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug(
    				"RunSQRProgramCommand.execute: "
    				+ "SQRProgram command flags= " + sqrpgm_flags);
    		}
    		
    		// Strip any -burst: flag.
    		sqrpgm_flags = stripBurstFlag(sqrpgm_flags);
    		
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug(
    				"RunSQRProgramCommand.execute: "
    				+ "-burst flag stripped, flags=" + sqrpgm_flags);
    		}
    		
    		// Strip the -printer:ht flag.
    		sqrpgm_flags = stripFlag(sqrpgm_flags, "-printer:ht");
    		
    		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    			DebugLog.JOB_SERVICE.debug(
    				"RunSQRProgramCommand.execute: "
    				+ "-printer flag stripped, flags=" + sqrpgm_flags);
    		}

    		//check to see if the cancelation/termination has started or finished
    		if (is_async && AsyncThread.threadShouldTerminate()) {
    			return AsyncThread.commandHalted(cs, this);
    		}
    		// The name given with -o matches m_sqrlog, which is how the log is found again after
    		// compile and run.
    		base_sqr_flags = sqrpgm_flags + " -osqr.log";
    		// checkAndAppend adds each token only if isFlagValidForSQRVersion accepts it for this
    		// executable's SQR version.
    		base_sqr_flags = checkAndAppend(sqr_exec, base_sqr_flags, "-xb"); 
    		
    		//If an SQR.INI file was prepared, use that,
    		//Otherwise, on non-NT platforms, use the default "SQR_DIR/SQR.INI" location.
    		if (sqrIniFile != null) {
    			// The appended token opens a quote that is closed after the path, giving for
    			// example "-zif/tmp/x/sqr.ini" in quotes.
    			base_sqr_flags = checkAndAppend(sqr_exec, base_sqr_flags, "\"-zif");
    			base_sqr_flags = base_sqr_flags.concat(sqrIniFile + "\"");
    		} 
    		else if (!m_nt_platform) {
    			String sqrdir = sqr_exec.getSQRDir();
    			base_sqr_flags = checkAndAppend(sqr_exec, base_sqr_flags, "\"-zif");
    			// The system property defaultsqrinifile, if set, replaces the sqr.ini path under
    			// the SQR directory.
    			String tmpsqrdir = System.getProperty("defaultsqrinifile", sqrdir + File.separator + "sqr.ini");
    			base_sqr_flags = base_sqr_flags.concat(tmpsqrdir + "\"");
    		}

    		if (m_nt_platform) {
    			base_sqr_flags = checkAndAppend(sqr_exec, base_sqr_flags, "-xcb");
    			base_sqr_flags = checkAndAppend(sqr_exec, base_sqr_flags, "-xmb");
    		}
    			
    		// Compile and execute flags both start from the same base and then get different
    		// additions.
    		base_compile_flags = 
    			new String(base_sqr_flags);
    
    		sqr_execute_flags = 
    			new String (base_sqr_flags);
    			
    		// For SQR 4.0 the -xi token is dropped; for 3.0, -xi and -xmb are dropped as well. Any
    		// other version name gets all three tokens.
    		sqr_execute_flags = checkAndAppend(sqr_exec, sqr_execute_flags, "-xi");
    		sqr_execute_flags = checkAndAppend(sqr_exec, sqr_execute_flags, "-keep");
    		sqr_execute_flags = checkAndAppend(sqr_exec, sqr_execute_flags, "-nolis");
    				
    		sqr_compile_flags = 
    			checkAndAppend(sqr_exec, base_compile_flags, "-rs");
    			
    		// -rt is added whenever the version was compiled before this job, including the
    		// recompile path of COMPILE_AND_RUN.
    		if (compiled) {
    			sqr_execute_flags = checkAndAppend(sqr_exec, sqr_execute_flags, "-rt");
    		}
    	
    		int res = 0;					
    		StringBuffer sqrExecArgsStrBuff;
    		StringBuffer sqrExecArgsMaskedPwdStrBuff;
    		StringBuffer sqrCompArgsStrBuff;
    		StringBuffer sqrCompArgsMaskedPwdStrBuff;
    	
    		String localSQRExecPath;
    		String cmdSQRFullPathName = null;
    	
    		// With no configured path, the bare executable name is used.
    		localSQRExecPath = sqr_exec.getExecutablePath();
    				
    		String execFullPath; 
    		if(localSQRExecPath == null)
    			execFullPath = "";
    		else
    			execFullPath = new String(localSQRExecPath);
    			
    		if(execFullPath.length() > 0)
    			execFullPath = execFullPath.concat(File.separator);
    				
    		// NT uses the sqrw executable; other platforms use sqr. A path containing a space is
    		// quoted.
    		if (m_nt_platform)
    			cmdSQRFullPathName = execFullPath.concat("sqrw");
    		else
    			cmdSQRFullPathName = execFullPath.concat("sqr");
    		/* quote the executable path if it contains spaces */
    		if (cmdSQRFullPathName.indexOf(" ") != -1) {
    			cmdSQRFullPathName = '"' + cmdSQRFullPathName + '"';
    	     }
    		
    		String allArgsTempFile;
    		allArgsTempFile = tmp_dir_s + File.separator + allArgs_filename; 
    
    		// Kept unquoted, because the .sqt produced by compiling is located by the plain name.
    		String sourceName = sqrpgm_name;
    	    
    		if(sqrpgm_name.indexOf(" ") != -1){
    			sqrpgm_name = '"'+ sqrpgm_name + '"';   	 	
    		}
    		
    		// The execute line starts with a space and the compile line does not. Both hold name,
    		// login and flags, and only the masked copies are logged.
    		sqrExecArgsStrBuff = new StringBuffer();					
    		sqrExecArgsStrBuff.append(" ").append(sqrpgm_name).append(" ").append(sqr_cmd_args)
    			.append(" ").append(sqr_execute_flags);
    		sqrCompArgsStrBuff = new StringBuffer();
    		sqrCompArgsStrBuff.append(sqrpgm_name).append(" ").append(sqr_cmd_args)
    			.append(" ").append(sqr_compile_flags);
    		
    		sqrExecArgsMaskedPwdStrBuff = new StringBuffer();
    		sqrExecArgsMaskedPwdStrBuff.append(" ").append(sqrpgm_name).append(" ").append(cmdLineMasked)
    			.append(" ").append(sqr_execute_flags);
    		sqrCompArgsMaskedPwdStrBuff = new StringBuffer();
    		sqrCompArgsMaskedPwdStrBuff.append(sqrpgm_name).append(" ").append(cmdLineMasked)
    			.append(" ").append(sqr_compile_flags);
    		
    		// compile the program
    		if (m_mode == COMPILE_ONLY || m_mode == COMPILE_AND_RUN) {
    			String compileStr;
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("Entering COMPILE CODE SEGMENT");
    			}
    
    			// In these modes the argument file holds the ASK values written earlier.
    			if (doSetupArgument){	
    				sqrCompArgsStrBuff = sqrCompArgsStrBuff.append(" @").append(arg_filename);
    				sqrCompArgsMaskedPwdStrBuff = sqrCompArgsMaskedPwdStrBuff.append(" @").append(arg_filename);
    			}
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("SQR flags written in the allargs file: " + sqrCompArgsMaskedPwdStrBuff.toString());
    			}
    			//write command line to the file 
    			writeAllFlagsToFile(allArgsTempFile, sqrCompArgsStrBuff);
    			
    			// The command line carries only the executable and the all-arguments file path;
    			// the login and flags reach SQR only through that file.
    			compileStr = cmdSQRFullPathName.concat(" \"-ZCF" + allArgsTempFile + "\"");
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("SQR compile command line: " + compileStr);
    			}
    						
    			// The script sets the environment variables and then runs the command. NT executes
    			// it directly, while other platforms go through sh.
    			File script = SQRJobFactoryConfig.createScript(tmp_dir_s, env_vars, 
    				compileStr, null, null);
    			File sqr_log_file = new File(tmp_dir_f, m_sqrlog);
    
    			String script_str;
    			if (m_nt_platform)
    			{
    				script_str = script.toString();
    			}
    			else
    			{
    				script_str = "sh " + script.toString();
    			}
    					
    			// Trigger a ClassNotFoundException up front when
    			// com.garsaza.sqr.RunSQRProgram class is not found.
    			try {
    				// Loading the runner class first turns a missing class into a
    				// TransformerException with m_ERROR_INVALID_CLASSFILE.
    				Class.forName("com.garsaza.sqr.RunSQRProgram"); // NOI18N
    			} catch (ClassNotFoundException e) {
    				throw new TransformerException("ErrorMessages",
    					ErrorMessages.m_ERROR_INVALID_CLASSFILE, new String[] {e.getMessage()});
    			}		
    			if (is_async && AsyncThread.threadShouldTerminate()) {
    				return AsyncThread.commandHalted(cs, this);
    			}
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {	
    				// res is the compile exit status, checked after the .sqt is stored.
    				res = RunSQRProgram.execCommand(script_str, sqr_log_file, true);									
    			}
    			else
    				res = RunSQRProgram.execCommand(script_str, sqr_log_file, true);
    			
    			if (is_async && AsyncThread.threadShouldTerminate()) {
    				return AsyncThread.commandHalted(cs, this);
    			}
    			
    			// Get the sqt file
    			File sqtFile = new File(tmp_dir_f, sourceName + ".sqt");
    						
    			// An .sqt found after compiling is stored in the repository through
    			// CreateSQTCommand, whatever res was.
    			if (sqtFile.exists() && sqtFile.isFile()) {
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug("Before submit of CreateSQTCommand. " + sqtFile.toString());
    				}
    				cs.submit(
    					new CreateSQTCommand(
    						m_sqrpgm_version, 
    						new NamedResultInputStream(sqtFile.getName(), sqtFile)),
    						repIns);
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug("After submit of CreateSQTCommand. SQT stored in Repository.");
    				}
    			}
    			
    			//
    			// If sqr.log is missing or empty, set sqr_log_file to null
    			// so that it is not returned.
    			//
    			if (!(sqr_log_file.exists() && sqr_log_file.isFile() && 
    					 sqr_log_file.length() != 0))		
    			    sqr_log_file = null;
    			
    			// return with results
    			if (m_mode == COMPILE_ONLY) { 
    			    
    			    // Move sqr.log to temp directory
    			    if (sqr_log_file != null) {
        			    // The log is moved into the configured temp directory under a name from
        			    // TRCP.tempFileName, out of the run directory.
        			    String newLog = conf.getTempDirectory().getPath() + 
        			        File.separator + TRCP.tempFileName();
        		        File newLogFile = new File(newLog);
        			    SimpleUtility.moveFile(sqr_log_file, newLogFile, Debug.DEBUG_FLAG);
        			    sqr_log_file = newLogFile;
    			    }
    			    
    				// A compile-only job returns the status together with the log, which is null
    				// when the log was missing or empty.
    				th = new ResultStatusAndStream(res, sqr_log_file);
    								
    				return th;
    			}
    			
    			// did SQR complete successfully
    			if (res != 0) {
					
    				// set up return object 			
    				// Move sqr.log to temp directory
    			    if (sqr_log_file != null) {
        			    // A failed compile returns a MiniSQRProgramOutput that carries the compile
        			    // error, so COMPILE_AND_RUN never reaches the run.
        			    String newLog = conf.getTempDirectory().getPath() + 
        			        File.separator + TRCP.tempFileName();
        		        File newLogFile = new File(newLog);
        			    SimpleUtility.moveFile(sqr_log_file, newLogFile, Debug.DEBUG_FLAG);
        			    sqr_log_file = newLogFile;
    			    }
        			    
    				th = new ResultStatusAndStream(res, sqr_log_file);
    	
    				MiniSQRProgramOutput msqrpgm_out = new MiniSQRProgramOutput();
    				msqrpgm_out.setCompileError((ResultStatusAndStream)th);	
    				return msqrpgm_out;
    			}
    			else if (sqr_log_file != null) {
    				// After a successful compile the log is deleted, so the sqr.log collected
    				// after the run comes from the run alone.
    				sqr_log_file.delete();				
    			}
    			
    			if (m_mode == COMPILE_AND_RUN) { 
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug(
    						"Leaving COMPILE CODE SEGMENT");
    				}
    							
    			}		
    		}			
    		
    		String filesInExecuteDir[] = null;
    		File scriptFile = null;
    		String scrName = null;
    		
    		// RUN AND COMPILE
    		if (m_mode == RUN_ONLY || m_mode == COMPILE_AND_RUN) {	
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("Entering EXECUTE CODE SEGMENT");
    			}
    			String localFilesInExecuteDir[] = null;
    						
    			// For COMPILE_AND_RUN the argument file is rewritten with INPUT values only,
    			// replacing the ASK values used for the compile.
    			if (m_mode == COMPILE_AND_RUN) {
    				InterfaceDefinition tmpIdl = null;
    				tmpIdl = m_sqrpgm_version.getIDL();
    				CommandStringTemplate.replaceSpecialTags(tmpIdl, m_cs.getUser().getName());
    				doSetupArgument = writeParametersToFile(sqrTargetArgFileName, null, tmpIdl);	
    				if (DebugLog.JOB_SERVICE.isDebugEnabled() && doSetupArgument) {
    					DebugLog.JOB_SERVICE.debug("Parameters have been written to the arg file.");
    				}
    			}
    
    			// doSetupArgument comes from the first write for RUN_ONLY, or from the rewrite
    			// just above for COMPILE_AND_RUN.
    			if (doSetupArgument) {
    				sqrExecArgsStrBuff = sqrExecArgsStrBuff.append(" @").append(arg_filename);
    				sqrExecArgsMaskedPwdStrBuff = sqrExecArgsMaskedPwdStrBuff.append(" @").append(arg_filename);			
    			}
    			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled())
    				DebugLog.JOB_SERVICE.debug("SQR execute all commnd line parameters :" + sqrExecArgsMaskedPwdStrBuff.toString());
    					
    			//write command line to the file 
    			writeAllFlagsToFile(allArgsTempFile, sqrExecArgsStrBuff);
    			
    			String execCmd = cmdSQRFullPathName.concat(" \"-ZCF" + allArgsTempFile + "\"");
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("SQR execute command line: " + execCmd);
    			}
    			
    			// The new script replaces the compile script. Its modification time becomes the
    			// reference point for sorting files after the run.
    			scriptFile = SQRJobFactoryConfig.createScript(tmp_dir_s, 
    				env_vars, execCmd, null, null);
    			
    			scrName = scriptFile.getName();
    			// get all the files in tmp_dir before the run...
    			localFilesInExecuteDir = tmp_dir_f.list();
    			filesInExecuteDir = localFilesInExecuteDir;
    			    						
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    				DebugLog.JOB_SERVICE.debug("\nHere are the files in the directory.");                                                              
    				for (int k = 0; k < filesInExecuteDir.length; k++) {   
    					DebugLog.JOB_SERVICE.debug("  " + 
    						filesInExecuteDir[k]);        
    				}                                             	
    			}
    										
    			File sqr_log_file;
    			sqr_log_file = new File(tmp_dir_f, m_sqrlog);
    			String runStr;
    							
    			if (m_nt_platform) {
    				runStr = scriptFile.toString(); 
    			} else {
    				runStr = "sh " +  scriptFile.toString(); 
    			}
    			
    			// Trigger a ClassNotFoundException up front when
    			// com.garsaza.sqr.RunSQRProgram class is not found.
    			try {
    				Class.forName("com.garsaza.sqr.RunSQRProgram"); // NOI18N
    			} catch (ClassNotFoundException e) {
    				throw new TransformerException("ErrorMessages",
    					ErrorMessages.m_ERROR_INVALID_CLASSFILE, new String[] {e.getMessage()});
    			}		
    			
    			if (is_async && AsyncThread.threadShouldTerminate()) {
    				return AsyncThread.commandHalted(cs, this);
    			}
    			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
					// The run's return value is not kept. The outcome is judged by the files SQR
					// leaves in the directory.
					RunSQRProgram.execCommand(runStr, sqr_log_file, false);
				} else { 
					RunSQRProgram.execCommand(runStr, sqr_log_file, false);
				}
    
    			if (is_async && AsyncThread.threadShouldTerminate()) {
    				return AsyncThread.commandHalted(cs, this);
    			}			
    			if (DebugLog.JOB_SERVICE.isDebugEnabled())
    				DebugLog.JOB_SERVICE.debug("Leaving EXECUTE CODE SEGMENT");
    		}
    		
    		if (is_async && AsyncThread.threadShouldTerminate()) {
    			return AsyncThread.commandHalted(cs, this);
    		}
    			
    		/*
    		 * Get the names of the SQR.INI and SQRP.INI files.
    		 */
    		String sqrpIniFileName = null;
    		// Only the bare file names are needed, to recognise the INI files in directory
    		// listings.
    		if (sqrpIniFile != null) {
    			sqrpIniFileName = new File(sqrpIniFile).getName();	
    		}
    		
    		String sqrIniFileName = null;
    		if (sqrIniFile != null) {
    			sqrIniFileName = new File(sqrIniFile).getName();
    		}
    			    	
    		/*
    		 *  The timestamp of the script file is used to tell
    		 *  which files were modified during the run.
    		 */
    		long runTimeMilli = scriptFile.lastModified();
    				
    		/*
    		 * Delete the argument files and the files that existed before the run,
    		 * except the script file, the ini files and the propagated files.
    		 */
    		for (int i = 0; i < filesInExecuteDir.length; i++)
    		{		
    			// Handles the pre-run listing. Argument-file names are deleted at once. Other
    			// files not modified after the script's timestamp are deleted, unless they are the
    			// script, the fetched INI, the SQRP INI or a propagated SPF input. Example: with
    			// the script at t=1000, an include fetched at t=900 is deleted, while a data file
    			// rewritten by SQR at t=1500 is kept.
    			File remove = new File(tmp_dir_f, filesInExecuteDir[i]);
    		
    			/* Argument file */
    			if (allArgs_filename.equalsIgnoreCase(filesInExecuteDir[i]) ||
    				allArgsTempFile.equalsIgnoreCase(filesInExecuteDir[i])) {
    				remove.delete();
    				continue;
    			}
    				
    			if (remove.lastModified() <= runTimeMilli) {
    				if (!scrName.equalsIgnoreCase(filesInExecuteDir[i]) &&
    				   (inifile_sqr == null ||
    					!inifile_sqr.equalsIgnoreCase(filesInExecuteDir[i]) ) &&
    				   (sqrpIniFileName == null || 
    						!sqrpIniFileName.equalsIgnoreCase(filesInExecuteDir[i])) &&
    						!isPropagatedFile(filesInExecuteDir[i], propSPF))
    				{
    					if (DebugLog.JOB_SERVICE.isDebugEnabled())
    					{
    						DebugLog.JOB_SERVICE.debug("Deleting file: " + filesInExecuteDir[i]);
    					}
    					
    					remove.delete();
    				}
    			}
    		}
    						
    		// Delete the script file in the execute directory
    		scriptFile.delete();
    	
    				
    		// delete the output directory if it already exists
    		File spf_output_dir_f =	spf_output_dir;
    		
    		/*
    		 *	SQR output is run through the SQR Post interface.
    		 *
    		 *	This is run in the spf_output_dir.  If the directory
    		 *	Already exists, then it and the files in it will be
    		 *	deleted.
    		 */
    		if (SQRJobFactoryConfig.cleanupDir(spf_output_dir_f) == -1) {
    			// When cleanupDir returns -1 the directory is created; a failure to create it
    			// raises m_CREATE_ERROR.
    			if (!spf_output_dir_f.mkdir())
    				throw new TransformerException("ErrorMessages", 
    					ErrorMessages.m_CREATE_ERROR, 
    					new String[] {spf_output_dir_f.toString()});	
    		}
				
    		if (is_async && AsyncThread.threadShouldTerminate()) {			  
    			return AsyncThread.commandHalted(cs, this);
    		}
    					
    		// Fresh listing after cleanup. Each name is classified in order: dot files, the INI
    		// files, the skipped manifest name, sqr.log, SPF files, property files, then any other
    		// regular file.
    		String execFiles[] = tmp_dir_f.list();						
    					
    		File dataFile = null;
    		SQROutputStreams sqr_out_strms = new SQROutputStreams();
    		
    		for (int j = 0; j < execFiles.length; j++)
    		{	
    			/* Skip system file, i.e, starting with . */
    			if (execFiles[j].charAt(0) == '.') {
    				continue;
    			}
    			/* Skip the SQR.ini and SQRP.ini files. */
    			else if ((inifile_sqr != null && 
    				 inifile_sqr.equalsIgnoreCase(execFiles[j])) ||
    				 (sqrIniFileName != null && 
    				 sqrIniFileName.equalsIgnoreCase(execFiles[j])) || 
    				 (sqrpIniFileName != null && 
     				 sqrpIniFileName.equalsIgnoreCase(execFiles[j])) ) { 
    				
    				continue;
    			}			
    			/*
    			 * Skip Manifest file
    			 */
    			else if (manifestFileName.equalsIgnoreCase(execFiles[j])) {
    				continue;				
    			}

    			dataFile = new File(tmp_dir_f, execFiles[j]);   
    			String datafilename = dataFile.getName();
    			
    			// sqr.log is attached only when it is non-empty.
    			if (execFiles[j].equalsIgnoreCase(m_sqrlog)) {

    				if (dataFile.length() > 0) {
    					sqr_out_strms.setSQRLog(new 
    						NamedResultInputStream(datafilename,
    						dataFile, true));				
    				}
    			}
    			else if (isSPFile(execFiles[j])) {
    				
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug(
    						"Processing output: " + 
    						"it is an SPF file: " + execFiles[j]);    					
    				}
    				
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: " +
    						"Before call to RunSQRSPFCommand.");
    				}				
    				if (is_async && AsyncThread.threadShouldTerminate()) {
    					return AsyncThread.commandHalted(cs, this);
    				}
    				// a SPF file
    				RunSQRSPFCommand rs_cmd = new RunSQRSPFCommand();
    				rs_cmd.setSQRExecutable(sqr_exec);
    				SPFStreamSet spfStrmSet = 
    					rs_cmd.genSPFOutputStreams(cs,
    					spf_output_dir_s, dataFile.getAbsolutePath(), 
    					tmp_dir_s, sqrpIniFile,
    					m_sqrpgm_version.getSPFOutputOptions(), propSPF);
    					
    				SPFStreamSetInclusive spffile = new SPFStreamSetInclusive(
    					new NamedResultInputStream(datafilename, dataFile, true),
    					spfStrmSet);
    					
    				sqr_out_strms.addSPFStreamSet(spffile);
    				
    			} else if (ProgramDefinedProperties.isPropertyFile(dataFile)) {
    				
    			    // Populate properties from PROP file.
        		    ProgramDefinedProperties props = new ProgramDefinedProperties(dataFile, cs);
        		    // A high-priority property file sets the publisher rating to 2. Exception text
        		    // is taken only if the program allows exceptions, and a later property file
        		    // overwrites earlier text.
        		    if (props.isHighPriority())
        		        m_sqrpgm_version.setPublisherRating(2);
        		    if (props.hasException() && sqrpgm.getCanHaveException())
        		        exceptionText = props.getExceptionText();
    			    
    			} else if (!dataFile.isDirectory()) {
    				
    				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
    					DebugLog.JOB_SERVICE.debug(
    						"Processing output: " + 
    						"it is NOT an SPF file: " + execFiles[j]);    					
    				}
    				
    				// Only files written during the run are returned; propagated files are skipped.
    				if (dataFile.lastModified() >= runTimeMilli) {
    					if (!isPropagatedFile(execFiles[j], propSPF)) {    						
    						// The stream is created with the same true flag as the log and SPF
    						// streams.
    						sqr_out_strms.addDataStream(
    							new NamedResultInputStream(datafilename, dataFile, true));
    					}
    				}
    									
    			}
    		}						
			if (is_async && AsyncThread.threadShouldTerminate()) {
				return AsyncThread.commandHalted(cs, this);
			}					
    		
			// The propagation list is built only when an INI file was fetched: SPF inputs first,
			// then the INI. Without an INI, SPF inputs are not propagated.
			Vector filesToPropagate = null;
			if (propINI != null) {			
				filesToPropagate = new Vector();
				if (propSPF != null) {
					int szPropSPF = propSPF.size();
					for (int i = 0; i < szPropSPF; i++) {
						PropagatedFile f = (PropagatedFile)propSPF.elementAt(i);
						filesToPropagate.addElement(f);
					}
				}
				filesToPropagate.addElement(propINI);				
			}						
			
			sqr_out_strms.setFilesToPropagate(filesToPropagate);
			
			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
					+ "Before submit of CreateSQROutputCommand");
				Transferable.printTransferable(
					DebugLog.JOB_SERVICE, 1,
					sqr_out_strms, "sqr_streams");	
			}
			// The collected streams go to the repository in one CreateSQROutputCommand, wrapped in
			// AgentIdentifierCommand and submitted as client. The reply is cast to
			// MiniSQRProgramOutput.
			CreateSQROutputCommand create_sqroutput = 
				new CreateSQROutputCommand(m_sqrpgm_version, sqr_out_strms);
			
			/** Add exception text. */
			if (exceptionText != null) {
				// The whole exception text is passed as a single array entry.
				String[] stacks = new String[1];
				stacks[0] = exceptionText;
				create_sqroutput.setExceptions(stacks);				
			}

			th = (MiniSQRProgramOutput)cs.submitAsClient(
				new AgentIdentifierCommand(create_sqroutput), repIns);
				
			if (is_async && AsyncThread.threadShouldTerminate()) {
				return AsyncThread.commandHalted(cs, this);
			}
			
			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				DebugLog.JOB_SERVICE.debug("RunSQRProgramCommand.execute: "
					+ "After submit of CreateSQROutputCommand");
			}						
			// Streams are closed once the repository submit has returned.
			sqr_out_strms.closeAll();									
			return th;	
		}
		finally {
			// The per-thread directory under the configured temp directory is removed only when
			// debug logging is off, and only after cleanupDir returns 0. With debug logging on,
			// the files are left in place.
			if (!DebugLog.JOB_SERVICE.isDebugEnabled()) {
				File threadTmpDir = new File(conf.getTempDirectory().getPath() + File.separator + cs.getThreadID());
				if (SQRJobFactoryConfig.cleanupDir(threadTmpDir) == 0)
					threadTmpDir.delete();
			}
		}
    }

	/**
	 * Write ASK and INPUT parameters to the argument file.
	 * 
	 * @param argFileName
	 * @param askIDL
	 * @param sqr_params
	 * @return true if any parameter was written
	 * @throws TransformerException
	 */
	private boolean writeParametersToFile(String argFileName, 
		InterfaceDefinition askIDL, InterfaceDefinition sqr_params) 
		throws TransformerException {
		
		// Recreates the file on every call, so an existing file is truncated. One value is written
		// per line, ASK values first and then INPUT values. A null value becomes an empty line, so
		// positions stay aligned. Example: ASK [1] with INPUT [null, x] gives the lines "1", "",
		// "x". The return is true only if some definition had at least one parameter.
		boolean doSetupArgument = false;
		try {
		
			FileOutputStream fos = new FileOutputStream(argFileName);
	
			PrintWriter pr = new PrintWriter(fos);
		
			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				if (askIDL == null)
					DebugLog.JOB_SERVICE.debug(
						"writeParametersToFile: No ASK parameters.");
				if (sqr_params == null)
					DebugLog.JOB_SERVICE.debug(
						"writeParametersToFile: No "
						+ "INPUT parameters.");				
			} 
						
			Param sqr_param = null;
			
			// Write ASK parameters then INPUT
			for (int m = 0; m < 2; m++) {
				InterfaceDefinition sqr_idl = null;
				String params = null;
				int numOfParams = 0;
			
				// m selects the definition: 0 for ASK and 1 for INPUT. The label is used only for
				// logging.
				if (m == 0) {
					sqr_idl = askIDL;
					params = " ASK";
				} else {
					sqr_idl = sqr_params;
					params = " INPUT";
				}
			
				if (sqr_idl != null) {
			
					String paramValue = null;
					numOfParams = sqr_idl.size();
			
					if (numOfParams > 0) {		
			
			   			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
							DebugLog.JOB_SERVICE.debug(
								"RunSQRProgramCommand.execute: "
								+ numOfParams + params + " parameters.");					
						}					
						doSetupArgument = true;	
						
						for (int p = 0; p < numOfParams; p++) {
							sqr_param = sqr_idl.elementAt(p);
					
							paramValue = getParamStrValue(sqr_param);
					
							// Check for a null paramValue
							if (paramValue == null)
								paramValue = "";
					
							if (DebugLog.JOB_SERVICE.isDebugEnabled())
								DebugLog.JOB_SERVICE.debug("name="+sqr_param.getName()+"      value="+paramValue);
					
							pr.write(paramValue);
							pr.write('\n');	
							// Each line is flushed as it is written. fos is closed after both
							// passes.
							pr.flush();
						}
					}
				}
			}
			fos.close();
		}
		catch(FileNotFoundException fnfe) {
			throw new TransformerException(fnfe.getMessage());
		}
		catch(IOException ioe) {
			throw new TransformerException(ioe.getMessage());
		}
		
		return doSetupArgument;
	}
	
	/**
	 * Write all arguments to a file whose name is passed with the -ZCF argument. 
	 * 
	 * @param argFileName
	 * @param sb
	 * @throws TransformerException
	 */
	private void writeAllFlagsToFile (String argFileName, 
		StringBuffer sb) 
		throws TransformerException {
		
		// When the buffer is null or empty no file is created or changed, and no exception is
		// raised.
		try {
			// Write arguments
			if (sb != null && sb.length() > 0) {
			
				FileOutputStream fos = new FileOutputStream(argFileName);
				PrintWriter pr = new PrintWriter(fos);
				pr.write(sb.toString());
				pr.flush();				
				fos.close();						
				if (DebugLog.JOB_SERVICE.isDebugEnabled())
					DebugLog.JOB_SERVICE.debug("Wrting allArgs to the file " + argFileName);
			}
			else {
				 if (DebugLog.JOB_SERVICE.isDebugEnabled())
					DebugLog.JOB_SERVICE.debug("writeAllFlagsToFile no arguments to write to a file");
			}
		}
		catch(FileNotFoundException fnfe) {
			throw new TransformerException(fnfe.getMessage());
		}
		catch(IOException ioe) {
			throw new TransformerException(ioe.getMessage());
		}
	}	
	
	/**
	 * A single-value parameter returns getValue. A multi-value parameter joins its values with its
	 * own delimiter, or with the portal default when that delimiter is null or empty. Example:
	 * ["A","B","C"] with "," gives "A,B,C". A multi-value parameter with a null array returns
	 * null.
	 */
	private String getParamStrValue(Param param) {
		
		String paramValue = null;

		// Check for multiple value parameter
		if (param.getAllowMultipleValues() == false)
			paramValue = param.getValue();
		else {
			
			String[] multiValue = param.getValueArray();
			if (multiValue != null) {
				
				// Check if separator was defined for this parameter at design time
				// if no then use the default separator
				// otherwise use the specified separator
				String paramDelimiter = param.getDelimiter();
				String delimiter = SimpleUtility.isNullOrEmpty(paramDelimiter) ? PortalProperties.getMultiValueSQRParamSeparator() : paramDelimiter;				
				
				if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
					DebugLog.JOB_SERVICE.debug("Delimiter  " + delimiter);
							 
				StringBuffer tmpStrBuffer = new StringBuffer();                           
			
				for (int count = 0; count < multiValue.length; count++) {                               
					// No leading delimiter before the first value
					if (count != 0)                                          
						tmpStrBuffer.append(delimiter);
							
					tmpStrBuffer.append(multiValue[count]);                        
				}
			
				return tmpStrBuffer.toString();
			}
		}
		
		return paramValue;
	}
	/**
	 * Compares the name exactly and case-sensitively with each PropagatedFile's filename, which
	 * exec sets to the local file name. A null vector means no file matches.
	 */
	private boolean isPropagatedFile(String filePath, Vector propFile) {
		
		if (propFile == null)
			return false;
		int numberOfPropFile = propFile.size();
		PropagatedFile propagatedFile = null;
		for (int i = 0; i < numberOfPropFile; i++) {
			propagatedFile = (PropagatedFile)propFile.elementAt(i);
			if (filePath.equals(propagatedFile.getFilename())) {
				return true;				
			}
		}
		return false;
		
	}
	
	/**
	 * The first character of the token is dropped before the version check, so "-xb" is checked as
	 * "xb" and the quoted "-zif" token as "-zif". An accepted token is appended after a space; a
	 * rejected one leaves the string unchanged.
	 */
	private String checkAndAppend (SQRExecutable sqrExec, String to_str, String to_appnd) {
		if (isFlagValidForSQRVersion(to_appnd.substring(1), sqrExec)) {
			if (to_str == null)
				to_str = to_str.concat(to_appnd);
			else 
				to_str = to_str.concat(" " + to_appnd);
		}
		return to_str;
	}
	
	/**
	 * Case-insensitive. A name is an SPF file if it ends in .spf, or if its extension is exactly
	 * "s" plus two digits other than "00". Example: rep.SPF and rep.s01 match; rep.s00, rep.s1 and
	 * rep.sx1 do not.
	 */
	private boolean isSPFile(String filename) {
		boolean bIsSPFfile = false;
		filename = filename.toLowerCase();
		
		if (filename.endsWith(".spf")) {
			bIsSPFfile = true;
		}
		else {
			int lastIndexOfDot = filename.lastIndexOf('.');
			if (lastIndexOfDot > -1) {
				char [] exts = filename.substring(lastIndexOfDot).toCharArray();
				if(exts.length == 4) {
					if (exts[1] == 's') {
						if	(Character.isDigit(exts[2]) && Character.isDigit(exts[3])) {
							if (!(exts[2] == '0' && exts[3] == '0'))
								bIsSPFfile = true;
						}
					}
				}
			}
		}
		
		return bIsSPFfile;
	}
	/**
	 * To strip of any flags with prefix
	 */
	private String stripFlag(String flags, String prefix) {
		
		// Removes every occurrence of prefix, matched case-insensitively, together with the rest
		// of that token and one following space or tab. The prefix must be lowercase because it is
		// searched in the lowered string. Example: "-XB -printer:HT -zif" becomes "-XB -zif". Each
		// pass removes at least the prefix, so the loop ends.
		int start, end;
		
		if (flags == null) return flags;
		
		String lowerCaseFlags;
		
		while (true) {
			end   = -1;
			lowerCaseFlags = flags.toLowerCase();
			start = lowerCaseFlags.indexOf(prefix);
			if (start < 0)
				return flags;
			else {
				end = start + prefix.length();
				while (end < flags.length()) {
					char c = lowerCaseFlags.charAt(end);
					if (c == ' ' || c == '\t') {end++; break;}
					end++;
				}
				
				String preceding = "";
				String following = "";
			
				if (start > 0)
					preceding = flags.substring(0, start);
				if (end < flags.length())
					following = flags.substring(end);
					
				flags = preceding + following;
			}
		}
	}
	
	/**
	 * To get a burst flag.
	 */
	private String getBurstFlag(String flags) {
		
		// Returns, in lowercase, the token that starts at the last "-burst:" and runs to the next
		// space or tab. It returns null when there is none. Example: "-XB -BURST:S1 -x" gives
		// "-burst:s1".
		String prefix = "-burst:";
		int start, end;
		
		if (flags == null) return null;
		
		String lowerCaseFlags = flags.toLowerCase();
		start = lowerCaseFlags.lastIndexOf(prefix);
		if (start < 0)
			return null;
		
		end = start + prefix.length();
		while (end < flags.length()) {
			char c = lowerCaseFlags.charAt(end);
			if (c == ' ' || c == '\t') break;
			end++;
		}
		
		return lowerCaseFlags.substring(start, end);
	}
	
	/**
	 * To strip of burst flags
	 */
	private String stripBurstFlag(String flags) {
		
		// Same removal as stripFlag with the fixed prefix "-burst:". Example: "-burst:p1 -xb"
		// becomes "-xb".
		String prefix = "-burst:";
		int start, end;
		
		if (flags == null) return flags;
		
		String lowerCaseFlags;
		
		while (true) {
			end   = -1;
			lowerCaseFlags = flags.toLowerCase();
			start = lowerCaseFlags.indexOf(prefix);
			if (start < 0)
				return flags;
			else {
				end = start + prefix.length();
				while (end < flags.length()) {
					char c = lowerCaseFlags.charAt(end);
					if (c == ' ' || c == '\t') {end++; break;}
					end++;
				}
				
				String preceding = "";
				String following = "";
			
				if (start > 0)
					preceding = flags.substring(0, start);
				if (end < flags.length())
					following = flags.substring(end);
					
				flags = preceding + following;
			}
		}
	}
	
	/**
	 * Tells whether a flag may be used with the SQR version of the executable
	 */
	 private boolean isFlagValidForSQRVersion(String flag, SQRExecutable sqr_exec) {
	 	
	 	// Decides by the executable's version name. A null executable accepts nothing. SQR 3.0
	 	// rejects burst, xi, printer:ht, xmb and xnav; SQR 4.0 rejects burst, xi and xnav; any
	 	// other version accepts every flag.
	 	boolean b = false;
	 	String s = null;
	 	
	 	if (sqr_exec != null) {
	 		s = sqr_exec.getSQRProduct().getSQREngine().getSQRVersion().getName();
	 	}
		
		if (sqr_exec == null) return false;
		
		if (s.equalsIgnoreCase("SQR Version 3.0")) {
			if (flag.equalsIgnoreCase("burst") || flag.equalsIgnoreCase("xi") ||
				flag.equalsIgnoreCase("printer:ht")||
				flag.equalsIgnoreCase("xmb") || flag.equalsIgnoreCase("xnav")) {
				b = false;
			}
			else
				b = true;
		}
		else if (s.equalsIgnoreCase("SQR Version 4.0")) {
			if (flag.equalsIgnoreCase("burst") || flag.equalsIgnoreCase("xi")||flag.equalsIgnoreCase("xnav")) {
				b = false;
			}
			else
				b = true;
		}
		else
			b = true;
		
		return b;
	}
		
	/**
	 * Copy a file from source to destination.
	 * @param src source file.
	 * @param dst destination file.
	 * @throws TransformerException for any reading and writing errors
	 */
	protected static void copyFile(File src, File dst) throws TransformerException { 
				
		// Copies one byte at a time and overwrites dst. exec uses it on NT when moving the fetched
		// file fails.
		FileInputStream fis = null;
		FileOutputStream fos = null;
		
		try {
			fis = new FileInputStream(src);
			fos = new FileOutputStream(dst);

			for(int i; (i = fis.read()) >= 0;)
				fos.write(i);
		} catch (FileNotFoundException e) {
			throw new TransformerException(e.getMessage());
		} catch (IOException e) {
			throw new TransformerException(e.getMessage());
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				throw new TransformerException(e.getMessage());
			}
		}			
	}

	/**
	 * The field order here (version, user, password, folder, mode) must match unmarshal exactly.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);

		trcp.sendTransferable(m_sqrpgm_version);
		trcp.sendString(m_db_username);
		// The password is sent with sendEncryptedString and read back with receiveEncryptedString,
		// unlike the user name.
		trcp.sendEncryptedString(m_db_password);
		trcp.sendTransferable(m_folder);
		trcp.sendinteger(m_mode);
	}

	public void unmarshal(TRCP trcp, File data_store) 
		throws Exception {
		
		// is_scheduled is not sent; it is computed again below from the program's IS_SCHEDULED
		// attribute.
		super.unmarshal(trcp, data_store);

		m_sqrpgm_version =
			(SQRProgramVersion)trcp.receiveTransferable(data_store);
		m_db_username = trcp.receiveString();
		m_db_password = trcp.receiveEncryptedString();
		m_folder = 	(Identifier)trcp.receiveTransferable(data_store);
		m_mode = trcp.receiveinteger();
		// Needs a non-null version whose versionable is a ControlledContainer.
		is_scheduled = ContainerUtil.getUserBooleanAttribute((ControlledContainer)m_sqrpgm_version.getVersionable(), "IS_SCHEDULED");
	}

	/**
	 * Prints the mode, version and folder; the credentials are left out.
	 */
	public void print(int indent) {
		super.print(indent);
		
		printObject(indent, "Execution mode:", new Integer(m_mode));
		Transferable.printTransferable(indent+1, m_sqrpgm_version,
			"m_sqrpgm_version");
		Transferable.printTransferable(indent+1, m_folder, "m_folder");
	}

	/**
	 * The no-argument form does nothing and returns null; the work happens in
	 * execute(CommonServices).
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}

	//Simple test code that submits a job to the service agent
	public static void main(String[] args) {

		SQRJobFactory jf;
		String user_ip;
		String addr;
		String port_s;
		int port;
		String program_id;
		File temp_dir;
		String temp_dir_s;

		// Passing any argument only prints the usage text. Without arguments, the settings come
		// from system properties.
		if (args.length > 0) {
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//\t   user\t   = User login name. Defaults to 'foo'.");
			System.out.println("//\t   password    = User login password. Defaults to 'bar'.");
			System.out.println("//\t   addr\t   = Address of service agent. Defaults to local host.");
			System.out.println("//\t   port\t   = Defaults to service agents default port.");
			System.out.println("//\t   program_id  = SQR Program id. Must be specified.");
			System.out.println("//\t   directory   = Temp directory to store files. Must be specified.");
			System.out.println("//----------------------------------------------------------------------");
		}
		else {
			try {
				user_ip = System.getProperty("user", "foo");
				String pw = System.getProperty("password", "bar");
				addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
				port_s = System.getProperty("port");
				program_id = System.getProperty("program_id");
				temp_dir_s = System.getProperty("directory");

				temp_dir = new File(temp_dir_s);
	
				// Without a port property the factory is built with its default port; otherwise
				// the property is parsed with Integer.parseInt.
				if (port_s == null)
					jf = new SQRJobFactory(user_ip, pw,
						InetAddress.getByName(addr), null, temp_dir);
				else {
					port = Integer.parseInt(port_s);
					jf = new SQRJobFactory(user_ip, pw,
					InetAddress.getByName(addr), port, null, temp_dir);
				}

				SQRProgramVersion rq = new SQRProgramVersion();
				// The command is built from an empty SQRProgramVersion, so its refresh depends on
				// what that default object returns for getVersionable.
				RunSQRProgramCommand rcmd = new RunSQRProgramCommand(rq);
				jf.submit(rcmd);
				

			} catch (Exception e) {
				// Any failure, including a bad port number, is reported on stderr as the class
				// name and message.
				System.err.println("" + e.getClass().getName() + " : " + e.getMessage());
			}
		}
	}

	
	/**
     * @see JobLimitInf#incrementJobCount()
     */
    public void incrementJobCount() throws JobLimitException {
		// Delegates to the shared counter in SQRJobFactoryImpl, which may throw JobLimitException.
		SQRJobFactoryImpl.incrementJobCount();
    }
    
	/**
     * @see JobLimitInf#decrementJobCount()
     */
    public void decrementJobCount() {
		// Each successful incrementJobCount needs a matching call here to release the slot.
		SQRJobFactoryImpl.decrementJobCount();
    }
	 
}
