package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.util.Map;
import java.util.Vector;

/**
 * Job Factory command to retrieve the names of the dynamic SQR runtime parameters
 * from a specific SQR program.
 *
 * @see		JobFactoryCommand
 */
public class GetSQRDynamicParametersCommand
	extends JobFactoryCommand
	implements SubServiceCommand
{
	private SQRProgramVersion	m_sqrpgm_version;
	/**
	 * When null, execute collects the dynamic parameters from the ASK interface definition and the
	 * IDL of the program version instead.
	 */
	private ParamVector			m_parameters = null;
    private String              m_db_username;
    private String              m_db_password;
    
	static final String m_sqrlog = "sqr.log";
	static final String m_arg_filename = "dyn_params.arg";
	static final String m_sqr_filename = "dyn_param.sqr";
	/**
	 * Set once when the class loads. It decides whether the -xcb and -xmb flags are considered at
	 * all.
	 */
	static boolean		m_is_nt;
    
	/**
	 * Every field stays null until refresh or unmarshal sets it.
	 */
	GetSQRDynamicParametersCommand()
	{
	}
    
    static
	{
	    m_is_nt = OSType.isNT();
	}

/**
 * Constructor used to refresh the command.
 *
 * @param	sqr_program			(SQRProgramVersion) A SQR program version.
 */
	public GetSQRDynamicParametersCommand(SQRProgramVersion sqr_program)
	{
		refresh(sqr_program);
	}
/**
 * Refresh the command.
 *
 * @param	sqr_program			(SQRProgramVersion) A SQR program version.
 */
	public void refresh(SQRProgramVersion sqr_program)
	{
		// Only the program version is replaced. Parameters and credentials set earlier stay as
		// they were.
		m_sqrpgm_version = sqr_program;
	}
    /**
     * Constructor used to refresh the command.
     *
     * @param    sqr_program            (SQRProgramVersion) A SQR program version.
     * @param    db_username            (String) The username to use for the database connectivity 
     * @param    db_password            (String) The password to use for the database connectivity 
     */
    public GetSQRDynamicParametersCommand(SQRProgramVersion sqr_program, String db_username, String db_password)
    {
        refresh(sqr_program, db_username, db_password);
    }
    
    /**
     * Refresh the command.
     *
     * @param    sqr_program            (SQRProgramVersion) A SQR program version.
     * @param    db_username            (String) The username to use for the database connectivity 
     * @param    db_password            (String) The password to use for the database connectivity 
     */
    public void refresh(SQRProgramVersion sqr_program, String db_username, String db_password)
    {
        // m_parameters is left untouched, so a list set earlier still takes precedence in execute.
        m_sqrpgm_version = sqr_program;
        m_db_username = db_username;
        m_db_password = db_password;
    }
    
	/**
	 * Constructor used to refresh the command.
	 *
	 * @param	sqr_program			(SQRProgramVersion) A SQR program version.
	 * @param	parameters			(ParamVector) The parameters associate with the SQR program version. 
	 */
	public GetSQRDynamicParametersCommand(SQRProgramVersion sqr_program, ParamVector parameters)
	{
		refresh(sqr_program, parameters);
	}
	
	/**
	 * Refresh the command.
	 *
	 * @param	sqr_program			(SQRProgramVersion) A SQR program version.
	 * @param	parameters			(ParamVector) The parameters associate with the SQR program version. 
	 */	
	 public void refresh(SQRProgramVersion sqr_program, ParamVector parameters)
	 {
		 m_sqrpgm_version = sqr_program;
		 m_parameters = parameters;
	 }

    /**
     * Constructor used to refresh the command.
     *
     * @param    sqr_program            (SQRProgramVersion) A SQR program version.
     * @param    parameters            (ParamVector) The parameters associate with the SQR program version. 
     * @param    db_username            (String) The username to use for the database connectivity 
     * @param    db_password            (String) The password to use for the database connectivity 
     */
    public GetSQRDynamicParametersCommand(SQRProgramVersion sqr_program, ParamVector parameters, String db_username, String db_password)
    {
        refresh(sqr_program, parameters, db_username, db_password);
    }
    
    /**
     * Refresh the command.
     *
     * @param    sqr_program            (SQRProgramVersion) A SQR program version.
     * @param    parameters            (ParamVector) The parameters associate with the SQR program version. 
     * @param    db_username            (String) The username to use for the database connectivity 
     * @param    db_password            (String) The password to use for the database connectivity 
     */    
     public void refresh(SQRProgramVersion sqr_program, ParamVector parameters, String db_username, String db_password)
     {
         m_sqrpgm_version = sqr_program;
         m_parameters = parameters;
         m_db_username = db_username;
         m_db_password = db_password;
     }
    
/**
 * Execute the Job Factory command to retrieve the dynamic SQR runtime parameter names
 * associated with a specific SQR program version.
 * <p>
 * <code>GetSQRDynamicParametersCommand</code> determines the dynamic SQR runtime parameter
 * names associated with a SQR program version by executing a SQR program.  The dynamic
 * parameters are taken from the passed in parameter list or, if none was given, from the
 * ASK interface definition and the IDL of the SQR program version.
 * <p>
 * The SQR executable is chosen to match the SQREngine of the program's SubService, and
 * the database connectivity is found through the SubService's DataSource.
 *
 * @param	services	(CommonServices) configuration and user information.
 * @return	ParamVector containing names of dynamic SQR runtime parameters.
 * @exception	BadParameterException
 * @exception	AuthorizationException
 * @exception	TransformerException
 */
public Transferable execute(CommonServices services)
	throws TransformerException
{
	SQRExecutable		sqr_executable = null;
	DatabaseConnectivity	db_connectivity = null;
	DataSourceConnectivity	data_source_connectivity;
	SQRSubService		subservice;
	SQREngine		sqr_engine;
	Param			sqr_param;

	// Checked before getVersionable, which would otherwise fail on null.
	if (m_sqrpgm_version == null)
	{
		throw new BadParameterException(
			"ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE,
				new String[] {"SQR program"});
	}

	// The cast assumes the versionable behind the version is an SQRProgram.
	SQRProgram sqrpgm = (SQRProgram) m_sqrpgm_version.getVersionable();

	if (DebugLog.JOB_SERVICE.isDebugEnabled())
	{
		DebugLog.JOB_SERVICE.debug("In GetSQRDynamicParametersCommand.execute(common_services)");
	}

	// Start config stuff

	if (DebugLog.JOB_SERVICE.isDebugEnabled())
	{
		DebugLog.JOB_SERVICE.debug("execute: Get configuration info");
	}

	SQRJobFactoryConfig	config = (SQRJobFactoryConfig) services.getConfig();
	User				user	= services.getUser();

	Vector			sqr_exec_vect = config.getSQRExecutables();
	Vector			data_source_vect = config.getDataSourceConnectivity();

	// end config
    
    String      parent_dir = SQRJobFactoryConfig.prepareTemporaryFolder(services, "GetSQRDynamicParametersCommand").getPath();

	// The finally block removes the thread's temporary directory on every exit, including
	// exceptions, unless debug logging is on.
	try
	{
		// authenticate user before we access the database etc...

		if ((!sqrpgm.canExecute(user)) || (!user.getExecutionFlag()))
		{
			// Both the program's permission and the user's execution flag are required. They are
			// checked before any executable or data source lookup.
			throw new AuthorizationException("ErrorMessages", ErrorMessages.m_JF_NOTAUTH);
		}

		subservice = sqrpgm.getSubService();

		if (subservice != null)
		{
			sqr_engine = subservice.getSQREngine();
			DataSource data_source = subservice.getDataSource();

			// Find a compatible version for the executable

			int	var_size = sqr_exec_vect.size();

			// An exact engine match wins and ends the search. Otherwise the last executable in
			// config order whose engine is equal to or newer than the program's engine is kept.
			// Example: program engine 4.0 with executables [5.0, 4.5] picks 4.5; with [5.0, 4.0]
			// it picks 4.0.
			for (int i = 0; i < var_size; i++)
			{
				SQRExecutable exec_obj =
					(SQRExecutable) sqr_exec_vect.elementAt(i);

				if (sqr_engine.equals(exec_obj.getSQRProduct().getSQREngine()))
				{
					sqr_executable = exec_obj;
					break;
				}
				else if (sqr_engine.equalOrLessThan(exec_obj.getSQRProduct().getSQREngine()))
				{// found a potential candidate, but keep searching for exact match
					sqr_executable = exec_obj;
				}
			}
			// If we didn't find an executable bail
			if (sqr_executable == null)
			{
				throw new TransformerException("ErrorMessages", ErrorMessages.m_JF_NOSQREXEC);
			}

			// Find the correct data source and dbconnectivity information

			if (DebugLog.JOB_SERVICE.isDebugEnabled())
			{
				DebugLog.JOB_SERVICE.debug("GetSQRDynamicParametersCommand.execute: Find data source");
			}

			int dsv_size = data_source_vect.size();
			// j outlives the loop. It equals dsv_size only when no data source matched, which the
			// check below relies on.
			int j = 0;

			for (j = 0; j< dsv_size; j++)
			{
				data_source_connectivity = (DataSourceConnectivity) data_source_vect.elementAt(j);
				if (data_source.equals(data_source_connectivity.getDataSource()))
				{
					db_connectivity = data_source_connectivity.getDatabaseConnectivity();
					break;
				}
			}

			// If we didn't find a data source connectivity information, bail
			if (j >= dsv_size)
			{
				throw new TransformerException("ErrorMessages", ErrorMessages.m_JF_NODATASOURCE);
			}
		}
		else		/* No subservice. */
		{
			// Running without a subservice is only allowed while debugging
			if (!DebugLog.JOB_SERVICE.isDebugEnabled())
			{
				throw new TransformerException(
					"ErrorMessages",
					ErrorMessages.m_JF_NOSUBSERVICE);
			}
			// In debug-only mode the first configured executable is taken without any engine
			// check.
			if ((sqr_exec_vect == null) || (sqr_exec_vect.size() == 0))
			{
				throw new TransformerException(
					"ErrorMessages",
					ErrorMessages.m_JF_NOSQREXEC);
			}
 			// No data source is looked up on this path, so db_connectivity stays null and no
 			// connect string or database variables are added.
 			sqr_executable = (SQRExecutable) sqr_exec_vect.elementAt(0);
		}

		Map   map = config.initializeSQREnvironment(sqr_executable);

		// start creating and executing the sqr program to get dynamic params

        boolean is_nt = m_is_nt;
		// "/" is passed to SQR as is when no username is found, giving the default OS
		// authentication.
		String os_user = "/";
		String db_username = m_db_username;
        String db_password = m_db_password;
		String conn_str = null;

        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("Username and password that were passed  in are " + m_db_username + "/" + "********");
        }
		DatabaseServer db_server = null;

		// Gather the environment variables to set in your shell
		// env. used for SQR programs to run

		if (db_connectivity != null)
		{
			conn_str = db_connectivity.getConnectString();

			EnvironmentVariableList var_list =
				db_connectivity.getEnvironmentVariables();

			for (int i = 0, j = var_list.size(); i < j; i++)
			{
				EnvironmentVariable env_var =
					var_list.elementAt(i);
				// Map.put replaces entries, so database variables override same-named ones from
				// the SQR environment.
				map.put(env_var.getName(), env_var.getValue());
			}

			db_server = db_connectivity.getDBServer();
		}
		
		// Credentials come from the command first, then the program version, then the database
		// server's application account. The password is always taken from the same source as the
		// username, even when it is null.
		if (db_username == null)
		{
            db_username = m_sqrpgm_version.getDBUserName();
            db_password = m_sqrpgm_version.getDBPassword();
            
            if ((db_username == null) && (db_server != null))
            {
                /*
                * Get the default user and password information from the DB Server
                */
			    db_username = db_server.getAppUsername();
			    db_password = db_server.getAppPassword();
		    }
        }
        
		String db_type = (db_server != null) ? db_server.getDBType().getName() : "";
		
		// Check for a DB Username, if we don't have one we will use the default OS authentication

		if (db_username != null)
		{
            if (db_type.equalsIgnoreCase("ORACLE"))
			{
                // Check if we have a DB Password, it is legal to have one

                if (db_password != null)
				{
                	// Oracle form user/password@connect. Example: "u", "p", "orcl" gives
                	// "u/p@orcl". A connect string that already starts with '@' is appended
                	// without a second '@'.
                	os_user = db_username + "/" + db_password;
				}
				else
				{
					os_user = db_username + "/";
				}

                // Tag the connection string to the SQR program

				if (conn_str != null)
				{
					if (conn_str.charAt(0) != '@')
					{
						os_user = os_user.concat("@");
					}

					os_user = os_user.concat(conn_str);
				}
			}
            else if (db_type.equalsIgnoreCase("SQLServer"))
            {
                // Check if we have a DB Password, it is legal to have one

                if (db_password != null)
                {
                    os_user = conn_str + "/" + db_username + "/" + db_password;
                }
                else
                {
                    os_user = conn_str + "/" + db_username + "/";
                }
            }
            else if (db_type.equalsIgnoreCase("Informix"))
            {
                // SQR Version 3.0 takes the connect string only
            
                if (sqr_executable.getSQRProduct().getSQREngine().getSQRVersion().getName().equalsIgnoreCase("SQR Version 3.0"))
                {
                    // For Informix under SQR 3.0 only the connect string is passed and the
                    // credentials are dropped.
                    os_user = conn_str;
                }
                else
                {
                    // Check if we have a DB Password, it is legal to have one
                    
                    if (db_password != null)
                    {
                        os_user = conn_str + "/" + db_username + "/" + db_password;
                    }
                    else
                    {
                        os_user = conn_str + "/" + db_username + "/";
                    }
                }
            }
            else if (db_type.equalsIgnoreCase("Sybase"))
            {
                // Check if we have a DB Password, it is legal to have one

                if (db_password != null)
                {
                    // Sybase puts the credentials first and the server after -V. Example: "u/p
                    // -Vsrv".
                    os_user = db_username + "/" + db_password + " -V" + conn_str;
                }
                else
                {
                    os_user = db_username + "/ -V" + conn_str;
                }
            }
            else    // Any other database type
            {
                // Check if we have a DB Password, it is legal to have one

                if (db_password != null)
                {
                    os_user = conn_str + "/" + db_username + "/" + db_password;
                }
                else
                {
                    // Unlike the SQLServer and Informix forms, no trailing slash follows the
                    // username when there is no password.
                    os_user = conn_str + "/" + db_username;
                }
            }
		}

		// Set up the flags to run the program

		String sqr_flags = "-xb";

		// A flag is added only when isFlagValidForSQRVersion accepts it. Example: on NT, SQR 4.0
		// gives "-xb -xcb -xmb", SQR 3.0 gives "-xb -xcb", and an unknown version gives "-xb -xi
		// -xcb -xmb".
		if (isFlagValidForSQRVersion("xi", sqr_executable))
		{
			sqr_flags = sqr_flags.concat(" -xi");
		}

		if (is_nt)
		{
			if (isFlagValidForSQRVersion("xcb", sqr_executable))
			{
				sqr_flags = sqr_flags.concat(" -xcb");
			}

			if (isFlagValidForSQRVersion("xmb", sqr_executable))
			{
				sqr_flags = sqr_flags.concat(" -xmb");
			}
		}

		String sqr_executable_path = sqr_executable.getExecutablePath();

		DynamicParameterSQRProgram dynamic_sqr =
			new DynamicParameterSQRProgram(m_sqr_filename,
				m_arg_filename,
				os_user,
				sqr_flags,
				m_sqrlog,
				sqr_executable_path,
				parent_dir,
				map);

		// Parameter type 2 marks a dynamic parameter

		if (m_parameters != null)
		{
			// A passed-in parameter list replaces the interface definitions entirely. ASK and IDL
			// are not consulted in this case.
			int	num_params = m_parameters.size();

			if (DebugLog.JOB_SERVICE.isDebugEnabled())
			{
				DebugLog.JOB_SERVICE.debug("Number of parameters: " + num_params);
			}
			for (int i = 0; i < num_params; i++)
			{
				sqr_param = m_parameters.elementAt(i);
				if (sqr_param.getParameterType() == 2)
				{
					if (DebugLog.JOB_SERVICE.isDebugEnabled())
					{
						DebugLog.JOB_SERVICE.debug("Dynamic parameter found.  Name = " +
							sqr_param.getName());
					}
					dynamic_sqr.addParameter(sqr_param);
				}
			}
		}
		else
		{
			// No parameters were passed in, so we need to retrieve them from the
			// interface definitions (IDL, ASK interface definition) of the SQR pgm.

			if (DebugLog.JOB_SERVICE.isDebugEnabled())
			{
				DebugLog.JOB_SERVICE.debug("Getting dynamic parameter names from the SQR program.");
			}

			// Add dynamic parameters from the ASK interface definition to
			// the vector of dynamic param names.
			int		num_params;
			InterfaceDefinition	ask_interface_def;

			// ASK parameters are added before IDL parameters. Either definition may be null and is
			// then skipped.
			ask_interface_def = m_sqrpgm_version.getAskInterfaceDefinition();

			if (ask_interface_def != null)
			{
				num_params = ask_interface_def.size();

				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug("Number of ASk parameters: " + num_params);
				}
				for (int i = 0; i < num_params; i++)
				{
					sqr_param = ask_interface_def.elementAt(i);

					if (sqr_param.getParameterType() == 2)
					{
						if (DebugLog.JOB_SERVICE.isDebugEnabled())
						{
							DebugLog.JOB_SERVICE.debug("Dynamic ASk parameter found. Name = " +
								sqr_param.getName());
						}
						dynamic_sqr.addParameter(sqr_param);
					}
				}
			}

			// Add dynamic parameters from the IDL to the vector of
			// dynamic param names.

			InterfaceDefinition input_params = m_sqrpgm_version.getIDL();

			int		j = 0;

			if (input_params != null)
			{
				num_params = input_params.size();

				if (DebugLog.JOB_SERVICE.isDebugEnabled())
				{
					DebugLog.JOB_SERVICE.debug("Number of input parameters: " + num_params);
				}
				for (j = 0; j < num_params; j++)
				{
					sqr_param = input_params.elementAt(j);
					if (sqr_param.getParameterType() == 2)
					{
						if (DebugLog.JOB_SERVICE.isDebugEnabled())
						{
							DebugLog.JOB_SERVICE.debug("Dynamic input parameter found.  Name = " +
							sqr_param.getName());
						}
						dynamic_sqr.addParameter(sqr_param);
					}
				}
			}
		}
		if (DebugLog.JOB_SERVICE.isDebugEnabled())
		{
			DebugLog.JOB_SERVICE.debug("GetSQRDynamicParametersCommand.execute: Creating files and executing sqr program.");
		}

		// The files must exist before run. The result is read only after the SQR run has finished.
		dynamic_sqr.createFiles(sqr_executable);
		dynamic_sqr.run();

		return dynamic_sqr.getDynamicParameters();
	}
	finally
	{
		// When debugging, the generated SQR, argument and log files are left on disk for
		// inspection.
		if (!DebugLog.JOB_SERVICE.isDebugEnabled())
		{
			/*
			 * Clean up the directory listed below:
			 *    Clean up temporary directory
			*/

			File tmp_dir = new File(config.getTempDirectory().getPath() + File.separator + services.getThreadID());

			int iSysCall = SQRJobFactoryConfig.cleanupDir(tmp_dir);
			// Only a zero return from cleanupDir is logged.
			if (iSysCall == 0)
			{
				DebugLog.JOB_SERVICE.debug("thread dir= " + tmp_dir.toString());
			}
		}
	}
}

/**
 * Return vector of available service agents for the selected version.
 *
 * @param    services    (CommonServices)  contains the service broker configuration.
 * @return    vector of service agents for the selected version.
 * @exception    TransformerException
 */
public Vector getServiceAgents(CommonServices services)
	throws TransformerException
    {
	// The config is cast to ServiceBrokerConfig, so it must be one on this path.
	return RunSQRProgramCommand.getServiceAgentsSQR(m_sqrpgm_version,
		(ServiceBrokerConfig)services.getConfig());
	}


/**
 * Check the validity of the SQR Flag for a specific SQR Version
 *
 * @param 	flag				(string)  flag to check
 * @param 	sqr_exe 		(SQRExecutable)  SQR Exectable that the flag is to be checked against 
 * @return 	status			(boolean)	True if the flag is valid else false
 */

private boolean isFlagValidForSQRVersion(String flag, SQRExecutable sqr_exe)
{
	// A null executable yields false, so no optional flag is added. Version names are compared
	// case-insensitively against the full name, and unknown versions accept every flag.
	boolean status = false;
	String 	vers = null;
	
	if (sqr_exe != null)
	{
		vers = sqr_exe.getSQRProduct().getSQREngine().getSQRVersion().getName();

		if (DebugLog.JOB_SERVICE.isDebugEnabled())
		{
			DebugLog.JOB_SERVICE.debug("vers = " + vers);
			DebugLog.JOB_SERVICE.debug("flag = " + flag);
		}

		if (vers.equalsIgnoreCase("SQR Version 3.0"))
		{
			if (flag.equalsIgnoreCase("burst") ||
				flag.equalsIgnoreCase("xi") ||
				flag.equalsIgnoreCase("xmb") ||
				flag.equalsIgnoreCase("xnav"))
			{
				status = false;
			}
			else
			{
				status = true;
			}
		}
		else if (vers.equalsIgnoreCase("SQR Version 4.0"))
		{
			if (flag.equalsIgnoreCase("burst") ||
				flag.equalsIgnoreCase("xi") ||
				flag.equalsIgnoreCase("xnav"))
			{
				status = false;
			}
			else
			{
				status = true;
			}
		}
		else	// Unknown version
		{
			status = true;
		}
	}

	return status;
}


public void marshal(TRCP out)
	throws Exception {
	// The send order must match the receive order in unmarshal. Only the password goes through the
	// encrypted string methods.
	super.marshal(out);
	out.sendTransferable(m_sqrpgm_version);
	out.sendTransferable(m_parameters);
    out.sendString(m_db_username);
    out.sendEncryptedString(m_db_password);
}

public void unmarshal(TRCP in, File attachment_dir)
	throws Exception {

	super.unmarshal(in, attachment_dir);

	m_sqrpgm_version = (SQRProgramVersion) in.receiveTransferable(attachment_dir);
	m_parameters = (ParamVector) in.receiveTransferable(attachment_dir);
    m_db_username = in.receiveString();
    m_db_password = in.receiveEncryptedString();
}


public void print(int spaces) {
	super.print(spaces);
	// The password is never printed.
	Transferable.printLine(spaces, "m_db_username", m_db_username);
	Transferable.printTransferable(spaces + 1, m_sqrpgm_version,
			"m_sqrpgm_version");
	Transferable.printTransferable(spaces + 1, m_parameters, 
			"m_parameters");
}

	public Transferable execute()
		throws TransformerException
	{
		return null;
	}

}
