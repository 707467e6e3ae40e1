/*
 * Holds a job factory host's configuration: its SQR executables, data source connectivity entries,
 * general executables and OCE files. The configuration is loaded from the database by host id in
 * populate, or rebuilt from a stream by unmarshal in the same order that marshal sends it. Static
 * helpers derive the BRIO_HOME and SQRDIR pair from an SQR directory and write a batch file or
 * shell script that sets variables and runs a command. Another static helper prepares a per-thread
 * scratch folder. The script and folder helpers branch on a platform flag read once at class load,
 * so Windows hosts get batch syntax and all others get shell syntax.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.jobfactory.JobFactoryService;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SQRJobFactoryConfig extends SAConfig
{

    /**
     * After populate, each of these three lists is null rather than empty when the host has no
     * matching rows, so callers must check for null before calling size().
     */
    private Vector m_sqr_executables;
    private Vector m_executables;
    private Vector m_datasource_con;

    /*
     * The threadgroup for the active job threads
     */
    private ThreadGroup m_threadgroup = null;

    private String m_GarsazaHomeDirectory = null; // brio home dir stuff

    private static boolean m_nt_platform = OSType.isNT();

    private FederatedName m_fedname;

    // these are being used to clean up files
    static final int m_cleanup_successful = 0;
    /**
     * Result codes of cleanupDir, which prepareTemporaryFolder switches on: 0 means the folder was
     * emptied, -1 means the path does not exist, and -2 means at least one entry could not be
     * deleted.
     */
    static final int m_dir_not_exists = -1;
    static final int m_undeleted_files = -2;

    /**
     * Names of the job service properties kept in V8_SA_PROPS, each with the value used when
     * the property is absent or not valid. A job limit of -1 means no limit. The job count
     * property is kept in memory only, by the event service, for the jobs it has handed out.
     */
    public static final String m_JOBLIMIT_NAME = "JOB_LIMIT";
    public static final String m_JOBLIMIT_DEF_VALUE = "-1";
    public static final String m_JS_HOLD_NAME = "HOLD";
    public static final String m_JS_HOLD_DEF_VALUE = "false";
    public static final String m_JS_SUPPORTBQY_NAME = "SUPPORT_BQY";
    public static final String m_JS_SUPPORTBQY_DEF_VALUE = "true";
    public static final String m_JS_JOBS_ONLY_BI_NAME = "JOBS_ONLY_BI";
    public static final String m_JS_JOBS_ONLY_BI_DEF_VALUE = "false";
    /**
     * Holds the property name, not a count, and unlike the names above it has no matching
     * default-value constant.
     */
    public static final String m_jobCount = "JOB_COUNT";

    /**
     * setOCEFiles never leaves this null, even for a null array, while unmarshal replaces it with
     * whatever the stream holds.
     */
    private Vector m_oce_files;
    
    double m_max_sqr_version;

    /** No arg constructor - for unmarshalling purposes only! */
    SQRJobFactoryConfig()
    {
    }

    /**
     * Constructor for reconstructing from the persistent store.
     * 
     * @exception TransformerException
     */
    SQRJobFactoryConfig(Identifier iid, String agent_name, String agent_desc, Host host, int max_threads,
            int max_queue, int debug_level, String log_file, String size, RepositoryInstance repository,
            String start_mode, Vector datamappings, Vector sqr_execs, Vector dscon, Vector execs)
            throws TransformerException
    {
        /*
         * Invoke superclass constructor
         */

        super(iid, agent_name, agent_desc, host, max_threads, max_queue, debug_level, log_file, size, repository,
                start_mode, JobFactory.getCommandClassStatic(), JobFactory.getSATypeStatic(), datamappings);

        /*
         * Initialize attributes
         */
        m_sqr_executables = sqr_execs;
        m_datasource_con = dscon;
        m_executables = execs;
    }

    /**
     * for local caching
     */
    FederatedName getFederatedName()
    {
        // The name is built on the first call and cached in m_fedname, so every later call on this
        // object returns the same name object.
        if (m_fedname == null)
            m_fedname = new FederatedNameImpl(new Uuid(true), JobFactoryService.type, new Uuid("JobFactory1"),
                    (String) null, (String) null);
        return m_fedname;
    }

    /**
     * Get the JobFactoryInstance relater to this SQRJobFactoryConfig.
     * @return The ServiceAgentInstance
     */
    public ServiceAgentInstance getInstance()
    {
        // A new instance object is built on each call from the superclass name, host and port;
        // nothing is cached.
        return new JobFactoryInstance(getName(), getHost(), getPort());
    }

    String getSQRPDirectory() throws TransformerException
    {
        String ret_str = null;
        // Only the first executable in the list is consulted. A null or empty list, or a null
        // first element, throws m_JF_NOSQREXEC instead of returning null.
        if (m_sqr_executables == null || m_sqr_executables.size() == 0) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_JF_NOSQREXEC);
        }
        else {
            SQRExecutable sqr_exe = (SQRExecutable) m_sqr_executables.elementAt(0);
            if (sqr_exe == null) {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_JF_NOSQREXEC);
            }
            else {
                ret_str = sqr_exe.getSQRDir();
            }
        }
        return ret_str;
    }
    
    static String getSQRHomeDirectory(String d, boolean nt_flag) {
	// Cuts trailing path segments at File.separator: two on non-NT systems and three on NT. For
	// example, /opt/app/sqr/bin gives /opt/app/sqr and then /opt/app. If the path has too few
	// separators, lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
	String sqr_exec_dir = d.substring(0, d.lastIndexOf(File.separator)); 
    if (nt_flag) {
        sqr_exec_dir = sqr_exec_dir.substring(0, sqr_exec_dir.lastIndexOf(File.separator));
    }
    String sqr_lib = sqr_exec_dir.substring(0, sqr_exec_dir.lastIndexOf(File.separator));
    return sqr_lib;
    }

    public Vector getSQRExecutables()
    {
        return m_sqr_executables;
    }

    public Vector getExecutables()
    {
        return m_executables;
    }

    public Vector getDataSourceConnectivity()
    {
        return m_datasource_con;
    }

    void setOCEFiles(JFOceFile[] files)
    {
        m_oce_files = new Vector();
        // A null array leaves an empty vector, unlike the three lists filled in populate, which
        // become null when nothing is found.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                m_oce_files.addElement(files[i]);
            }
        }
    }

    Vector getOCEFiles()
    {
        return m_oce_files;
    }

    /**
     * Provide the marshalling protocol for the service agent.
     * 
     * @param trcp
     *            the protocol to use for marshalling
     */
    public void marshal(TRCP trcp) throws Exception
    {
        /*
         * Marshall the superclass
         */
        super.marshal(trcp);

        /*
         * Marshal m_sqr_executables
         */

        trcp.sendVector(m_sqr_executables);

        /*
         * Marshal m_datasource_con
         */
        trcp.sendVector(m_datasource_con);

        /*
         * Marshal m_executables
         */
        trcp.sendVector(m_executables);

        /*
         * Marshal OCE file data
         */
        trcp.sendVector(m_oce_files);
    }

    /**
     * Unmarshal the SQRJobFactoryConfig instance.
     * 
     * @param trcp
     *            the protocol to use for marshalling
     * @param root
     *            the root transfer directory for this operation
     */
    public void unmarshal(TRCP trcp, File root) throws Exception
    {
        /*
         * Unmarshall the superclass
         */
        super.unmarshal(trcp, root);

        /*
         * Unmarshal m_sqr_executables
         */

        m_sqr_executables = trcp.receiveVector(root);

        /*
         * Unmarshal m_datasource_con
         */

        m_datasource_con = trcp.receiveVector(root);

        /*
         * Unmarshal m_executables
         */

        m_executables = trcp.receiveVector(root);

        /*
         * Unmarshal OCE file data
         */
        m_oce_files = trcp.receiveVector(root);
    }

    /**
     * Populate an instance of SQRJobFactoryConfig.
     * 
     * @param svcs
     *            the common services
     * @param conn
     *            the database connection
     * @param agent_cfg_data
     *            config results from agent table
     * @exception TransformerException
     */
    void populate(CommonServices svcs, DBConnection conn, AgentConfigQueryResult agent_cfg_data)
            throws TransformerException
    {
        DBPreparedStatement pstmt = null;
        DBPreparedStatement pstmt1 = null;
        DBPreparedStatement pstmt2 = null;

        // The result sets are declared outside the try block so the finally block can close them
        // after a failed query as well.
        ResultSet sqr_execs = null;
        ResultSet ds_execs = null;
        ResultSet execs = null;

        SQRExecutable sqr_ex;
        DataSourceConnectivity ds_ex;
        Executable executable;

        /*
         * Invoke the superclass data.
         */

        super.populate(svcs, conn, agent_cfg_data, JobFactory.getCommandClassStatic());

        try {
            /*
             * Get the sqr executables that belong to this Job Factory host.
             */
            pstmt = conn
                    .createPreparedStatement(SQLStatements.m_FETCH_SQR_EXECUTABLE_LIST_BY_HOSTID);
            // Each of the three queries binds the host id from the agent row as its only
            // parameter. A host with no SQR executable rows leaves m_sqr_executables null, and
            // getSQRPDirectory then throws.
            pstmt.setIdentifierParameter(1, agent_cfg_data.getHostID());
            sqr_execs = pstmt.execute();
            if (sqr_execs != null) {
                m_sqr_executables = new Vector();
                while (sqr_execs.next()) {
                    sqr_ex = new SQRExecutable();
                    SQRExecutable.convertResultSet(svcs, conn, sqr_execs, sqr_ex);
                    m_sqr_executables.addElement(sqr_ex);
                }
                if (m_sqr_executables.size() <= 0)
                    m_sqr_executables = null;
            }
            else {
                m_sqr_executables = null;
            }

            // The field is cleared before the query so that, if the query throws, it holds null
            // rather than a list from an earlier populate call.
            m_datasource_con = null;
            pstmt1 = conn
                    .createPreparedStatement(SQLStatements.m_FETCH_DATASOURCE_CONNEC_BY_HOSTID);
            pstmt1.setIdentifierParameter(1, agent_cfg_data.getHostID());
            ds_execs = pstmt1.execute();
            if (ds_execs != null) {
                m_datasource_con = new Vector();
                while (ds_execs.next()) {
                    ds_ex = new DataSourceConnectivity();
                    ds_ex.populate(svcs, conn, ds_execs);
                    m_datasource_con.addElement(ds_ex);
                }
                if (m_datasource_con.size() <= 0)
                    m_datasource_con = null;
            }
            else {
                m_datasource_con = null;
            }

            /*
             * Get all the executables for a given Host ID
             */
            m_executables = null;
            pstmt2 = conn
                    .createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE_BYHOSTID);
            pstmt2.setIdentifierParameter(1, agent_cfg_data.getHostID());
            execs = pstmt2.execute();
            if (execs != null) {
                m_executables = new Vector();
                while (execs.next()) {
                    executable = new Executable();
                    Executable.convertResultSet(svcs, conn, execs, executable);
                    m_executables.addElement(executable);
                }
                if (m_executables.size() <= 0)
                    m_executables = null;
            }
            else {
                m_executables = null;
            }

            // Fetch OCE file data
            JFOceFileStorage oceStorage = new JFOceFileStorage(svcs);
            // OCE files come from a separate storage object keyed by the host id as a string, not
            // from a prepared statement; a null array becomes an empty vector.
            JFOceFile[] oceFile = oceStorage.getOCEFileByHost(agent_cfg_data.getHostID().toString());
            setOCEFiles(oceFile);
        }
        catch (SQLException se) {
            // An SQLException from any of the queries goes to handleSQLError with the label
            // populate. Lists assigned before the failure keep their new values.
            Persistent.handleSQLError(svcs, conn, se, "populate");
        }
        finally {
            // Runs whether or not a query failed, so result sets opened before a failure are still
            // closed.
            DBPreparedStatement.close(sqr_execs);
            DBPreparedStatement.close(ds_execs);
            DBPreparedStatement.close(execs);
        }
    }

    void store(CommonServices svcs, DBConnection conn) throws TransformerException
    {
        // Delegates entirely to the superclass; this method does not write the vectors held by
        // this class.
        super.store(svcs, conn, null, null, null, null);
    }

    /**
     * Construct the appropriate shell varible setting statements for the current SQR run-time version to run correctly.
     */

    static void writeUnixEnvs(PrintWriter stream)
    {
        //need to put BRIO_HOME\jre\jre141\lib\xxxx into Shared Library Path
        if (OSType.isSolaris()) {
            // Writes one OS-specific library path variable and exports it. The variable's current
            // value is kept at the end, after the bundled JRE library directories, and on Solaris
            // and Linux after $SQRDIR as well. Other systems get no lines. Lines end in a bare
            // newline, so the stream must be a shell script.
            stream
                    .write("LD_LIBRARY_PATH=$SQRDIR:$BRIO_HOME/jre/jre141/lib/sparc/native_threads:$BRIO_HOME/jre/jre141/lib/sparc/client:$BRIO_HOME/jre/jre141/lib/sparc:$LD_LIBRARY_PATH");
            stream.write('\n');
            stream.write("export LD_LIBRARY_PATH");
            stream.write('\n');
        }
else if (OSType.isAIX()) {
            // AIX uses LIBPATH and the JRE bin directories, and unlike Solaris and Linux it does
            // not add $SQRDIR.
            stream.write("LIBPATH=$BRIO_HOME/jre/jre141/bin:$BRIO_HOME/jre/jre141/bin/classic:$LIBPATH");
            stream.write('\n');
            stream.write("export LIBPATH");
            stream.write('\n');
        }
  else if (OSType.isHPUnix()) {

            // HP-UX uses SHLIB_PATH and does not add $SQRDIR.
            stream
                    .write("SHLIB_PATH=$BRIO_HOME/jre/jre141/lib/PA_RISC/server:$BRIO_HOME/jre/jre141/lib/PA_RISC:$SHLIB_PATH");
            stream.write('\n');
            stream.write("export SHLIB_PATH");
            stream.write('\n');
        }
  else if (OSType.isRedhatLinux()) {
            stream
                    .write("LD_LIBRARY_PATH=$SQRDIR:$BRIO_HOME/jre/jre141/lib/i386/native_threads:$BRIO_HOME/jre/jre141/lib/i386/client:$BRIO_HOME/jre/jre141/lib/i386:$LD_LIBRARY_PATH");
            stream.write('\n');
            stream.write("export LD_LIBRARY_PATH");
            stream.write('\n');
        }
        
    }

    /**
     * Printing data
     * 
     * @param indent
     *            The number of levels to indent any print statements.
     */
    public void print(int indent)
    {
        super.print(indent);
        // Each vector is printed one level deeper than the superclass data; null vectors are
        // passed to printVector as they are.
        printVector(indent + 1, m_sqr_executables, "SQR Executables");
        printVector(indent + 1, m_datasource_con, "Data Sources");
        printVector(indent + 1, m_executables, "Executables");
        printVector(indent + 1, m_oce_files, "OCE Files");
    }

    static File createScript (String sqr_exec_dir, Map properties, String cmd, String script_file_name, String cust_work_dir) throws TransformerException {
        // Both keys must be present, or the method throws before any file is touched. A key mapped
        // to null still passes this check and produces an empty assignment.
        if (!properties.containsKey("BRIO_HOME") || !properties.containsKey("SQRDIR")) {
            throw new TransformerException("BRIO_HOME or SQRDIR not defined in createScript call");
        }
          
          
        FileOutputStream sqr_script_stream = null;
        PrintWriter stream = null;
        File exe_file = null;

        try {
            String file_name = script_file_name;
            if (file_name == null) {
                // A null name picks the platform default. Any other name is used as given, so the
                // caller chooses its extension.
                file_name = m_nt_platform ? "sqr_exec.bat" : "sqr_exec.sh";
            }
            // The script always goes into sqr_exec_dir, even when a custom working directory is
            // given, and an existing file of that name is deleted first.
            exe_file = new File(sqr_exec_dir + File.separator + file_name);
            if (exe_file.exists()) {
                exe_file.delete();
            }
            sqr_script_stream = new FileOutputStream(exe_file);
            stream = new PrintWriter(sqr_script_stream);
    
            //now write out the properties entries 
            if (m_nt_platform) {
                stream.write("@echo off\n");
            }
    
            // HashMap iteration order is unspecified, so the order of the variable lines can vary
            // between runs.
            Iterator it = properties.keySet().iterator();
    
            String key;
            String value;
    
            // On NT each entry becomes set KEY=value. Elsewhere it becomes KEY="value" followed by
            // export KEY. Values pass through ProgramVersion.escapeScriptValue with the platform
            // flag, while keys are written unchanged.
            while (it.hasNext()) {
                if (m_nt_platform) {
                    stream.write("set ");
                }
                key = (String) it.next();
                stream.write(key);
                stream.write('=');
                if (!m_nt_platform) {
                    stream.write('"');
                }
                value = (String) properties.get(key);
                if (value != null) {
                    stream.write(ProgramVersion.escapeScriptValue(value, m_nt_platform));
                }
                if (!m_nt_platform) {
                    stream.write("\"\n");
                    stream.write("export " + key);
                }
                stream.write('\n');
            }
            // and now the program words 
            String work_dir = (cust_work_dir == null) ? sqr_exec_dir : cust_work_dir;
            if (!m_nt_platform) {
                // Puts $SQRDIR at the front of PATH, or sets PATH to $SQRDIR alone when PATH is
                // empty, so the SQR binaries are found first. SQRDIR was exported above, so it is
                // defined at this point.
                stream.write("if [ -n \"$PATH\" ]; then\n");
                stream.write("\tPATH=$SQRDIR\":\"$PATH\n");
                stream.write("else\n");
                stream.write("\tPATH=$SQRDIR\n");
                stream.write("fi\n");
                stream.write("export PATH\n");
                writeUnixEnvs(stream);
                stream.write("cd \"");
                stream.write(work_dir);
                stream.write("\"\n");
                // exec replaces the shell with the command, so the command's exit status becomes
                // the script's.
                stream.write("exec ");
                stream.write(cmd);
                stream.write('\n');
            }
            else {
                //go to the sqrdir, same as unix
                stream.write("cd \"");
                stream.write(work_dir);
                stream.write("\"\n");
                stream.write(cmd);
                stream.write('\n');
            }          
            // The flush is required because the finally block closes only the FileOutputStream,
            // not the PrintWriter, and buffered text would otherwise be lost.
            stream.flush();
        }
        catch (IOException ioe) {
            // PrintWriter does not throw IOException on writes, so this catch sees failures to
            // open the FileOutputStream.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { ioe
                    .getMessage()});
        }
        finally {
            // A failure to close is also rethrown as a TransformerException, which replaces any
            // exception already leaving the try block.
            try {
                if (sqr_script_stream != null) {
                    sqr_script_stream.close();
                    sqr_script_stream = null;
                }
            }
            catch (IOException ioe2) {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { ioe2
                        .getMessage()});
            }
        }
        // The method returns the script file only; it does not run it or change its permissions.
        return exe_file;
    }
            
    Map initializeSQREnvironment(SQRExecutable sqrlocation) throws TransformerException {
        Map retval = null;           
        // An explicit executable takes precedence. Otherwise the first configured executable is
        // used, and getSQRPDirectory throws if there is none.
        String sqrdir = sqrlocation != null ? sqrlocation.getSQRDir() : getSQRPDirectory();
        // A null or empty directory returns null instead of a map, so callers must check the
        // result before passing it to createScript, which requires both keys.
        if (sqrdir != null && sqrdir.length() > 0) {
            //put in the two items
            retval = new HashMap(5);
            // For example, an SQRDIR of /opt/app/sqr/bin on a non-NT host gives a BRIO_HOME of
            // /opt/app.
            retval.put("BRIO_HOME", getSQRHomeDirectory(sqrdir, m_nt_platform));
            retval.put("SQRDIR", sqrdir );
        }
        
        return retval;
    }

    /**
     * Writes the same script layout as createScript, but takes keys and values as parallel
     * vectors. The file name is always the platform default, values are written without escaping,
     * and the working directory is always sqr_exec_dir.
     */
    static File createScript_normal(String sqr_exec_dir, Vector envVars, Vector envValues, String cmd)
            throws TransformerException
    {

        File exe_file = null;
        PrintWriter stream = null;
        FileOutputStream sqr_script_stream = null;

        // Vector.contains compares with equals, so both keys must match exactly, including case.
        if (!envVars.contains("BRIO_HOME") || !envVars.contains("SQRDIR")) {
            throw new TransformerException("BRIO_HOME or SQRDIR not defined in createScript call");
        }

        try {
            String file_name = m_nt_platform ? "sqr_exec.bat" : "sqr_exec.sh";
            exe_file = new File(sqr_exec_dir + File.separator + file_name);
            if (exe_file.exists()) {
                exe_file.delete();
            }
            sqr_script_stream = new FileOutputStream(exe_file);
            stream = new PrintWriter(sqr_script_stream);

            //now write out the properties entries to the env
            if (m_nt_platform) {
                stream.write("@echo off\n");
            }
            String key;
            String value;
            int b = 0;
            int size = envVars.size();

            // Key b is paired with value b, so an envValues vector shorter than envVars throws
            // ArrayIndexOutOfBoundsException.
            while (b < size) {
                if (m_nt_platform) {
                    stream.write("set ");
                }
                key = (String) envVars.elementAt(b);

                stream.write(key);
                stream.write('=');
                if (!m_nt_platform) {
                    stream.write('"');
                }
                value = (String) envValues.elementAt(b);
                if (value != null) {
                    stream.write(value);
                }

                if (!m_nt_platform) {
                    stream.write("\"\n");
                    stream.write("export " + key);
                }
                stream.write('\n');
                b++;

            }
            //and now the program words
            if (!m_nt_platform) {
                stream.write("if [ -n \"$PATH\" ]; then\n");
                stream.write("\tPATH=$SQRDIR\":\"$PATH\n");
                stream.write("else\n");
                stream.write("\tPATH=$SQRDIR\n");
                stream.write("fi\n");
                stream.write("export PATH\n");
                writeUnixEnvs(stream);
                stream.write("cd " + sqr_exec_dir);
                stream.write('\n');
                stream.write("exec " + cmd);
                stream.write('\n');
            }
            else {
                //go to the sqrdir, same as unix
                stream.write("cd " + sqr_exec_dir);
                stream.write('\n');
                stream.write(cmd);
                stream.write('\n');
            }
            // As in createScript, the flush must come first because only the FileOutputStream is
            // closed below.
            stream.flush();
        }
        catch (IOException ioe) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { ioe
                    .getMessage()});
        }
        finally {
            try {
                if (sqr_script_stream != null) {
                    sqr_script_stream.close();
                    sqr_script_stream = null;
                }

            }
            catch (IOException ioe2) {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { ioe2
                        .getMessage()});
            }
        }

        return exe_file;

    }

    /**
     * Prepare Temporary folder for SQR event to run in.
     */
    static File prepareTemporaryFolder(CommonServices svcs, String classname) throws TransformerException
    {

        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug(classname + ".execute - Creating and/or cleaning a temporary directory.");
        }

        // svcs.getConfig must return an SQRJobFactoryConfig, or the cast throws
        // ClassCastException. The folder is named after the thread id, so jobs on different
        // threads clear only their own folders.
        SQRJobFactoryConfig config = (SQRJobFactoryConfig) svcs.getConfig();
        String dir = config.getTempDirectory().getPath() + File.separator + svcs.getThreadID();
        String parent = dir;
        File tmpFolder = new File(dir);
        // If the path exists as a plain file, cleanupDir returns 0 and that file is returned as
        // the folder.
        int result = cleanupDir(tmpFolder);
        switch (result) {
        case SQRJobFactoryConfig.m_dir_not_exists:
            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                DebugLog.JOB_SERVICE.debug(classname + ".execute - dir is " + dir);
            }
            // mkdir creates only the last level, so the temp directory itself must already exist.
            boolean mkdir = tmpFolder.mkdir();
            if (!mkdir) {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_CREATE_ERROR,
                        new String[] { tmpFolder.toString()});
            }
            break; 
            // cleanup worked.
        case SQRJobFactoryConfig.m_cleanup_successful:
            break; 
            // someting didn't get deleted! -- try to fix.
            // make a numbered dir under the current one and return that.
        case SQRJobFactoryConfig.m_undeleted_files:
            // For example, if thread 7's folder keeps a locked file, tmp/7/0 is tried next. If
            // cleaning that also leaves files, tmp/7/1 is tried, and so on.
            int k = 0;
            // The loop ends when a numbered folder is emptied (0) or was absent and is created;
            // after mkdir the result stays -1, which also ends the loop.
            while (result == SQRJobFactoryConfig.m_undeleted_files) {
                dir = parent + File.separator + k;
                tmpFolder = new File(dir);
                result = cleanupDir(tmpFolder);
                if (result == SQRJobFactoryConfig.m_dir_not_exists) {
                    boolean mk = tmpFolder.mkdir();
                    if (!mk) {
                        throw new TransformerException("ErrorMessages", ErrorMessages.m_CREATE_ERROR,
                                new String[] { tmpFolder.toString()});
                    }
                }
                k++;
            }
            break;
        }

        return tmpFolder;
    }


    /**
     * Deletes the files and subdirectories of a given directory
     * 
     * @param tmp
     *            the directory to clean
     */
    static int cleanupDir(File tmp)
    {

        // The result starts at 0 and changes only when the path is absent (-1) or a delete fails
        // (-2). The root directory itself is emptied but kept.
        int ret_val = SQRJobFactoryConfig.m_cleanup_successful;
        // if it doesnt exist, we dont have to clean it.
        if (!tmp.exists()) {
            ret_val = SQRJobFactoryConfig.m_dir_not_exists;
        }
        else {

            if (tmp.isDirectory()) {

                // Runs a breadth-first walk. tmp is reassigned to each queued subdirectory in
                // turn, and x indexes the next one. Subdirectories found while scanning are
                // appended to dirs and visited later. Files are deleted as they are found, and
                // directories only after the walk.
                int x = -1;
                Vector dirs = null;
                boolean doWork = true;
                while (doWork) {
                    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                        DebugLog.JOB_SERVICE.debug("SQRJobFactoryConfig.cleanupDir: cleaning dir="
                                + tmp.toString());
                    }
                    String[] oceFiles = tmp.list();

                    for (int l = 0; l < oceFiles.length; l++) {
                        File tmpfile = new File(tmp, oceFiles[l]);
                        if (tmpfile.exists()) {
                            if (tmpfile.isDirectory()) {
                                if (dirs == null)
                                    dirs = new Vector();
                                dirs.addElement(tmpfile);
                            }
                            else {
                                boolean x1 = tmpfile.delete();
                                if (!x1) {
                                    // The walk continues after a failed delete so that as much as
                                    // possible is removed, and once set the -2 code is never
                                    // reset.
                                    ret_val = SQRJobFactoryConfig.m_undeleted_files;
                                    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                                        DebugLog.JOB_SERVICE.debug("Warning: unable to delete "
                                                + oceFiles[l]);
                                    }
                                }
                            }
                        }
                    }
                    x++;
                    if (dirs != null && x < dirs.size())
                        tmp = (File) dirs.elementAt(x);
                    else
                        doWork = false;
                }
                if (dirs != null) {
                    // Children are appended after their parents, so walking in reverse deletes
                    // deeper directories first. For example, dirs = [a, a/b] deletes a/b and then
                    // a. A directory still holding an undeletable file fails to delete as well.
                    for (int l = dirs.size() - 1; l >= 0; l--) {
                        File f = (File) dirs.elementAt(l);
                        boolean x1 = f.delete();
                        if (!x1) {
                            ret_val = SQRJobFactoryConfig.m_undeleted_files;
                            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                                DebugLog.JOB_SERVICE.debug("Warning: unable to delete " + f.toString());
                            }
                        }
                    }
                }
            }
        }
        return ret_val;
    }

}
