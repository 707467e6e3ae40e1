/*
 * Holds one stored version of a program: its source contents as a TransStream plus its run
 * settings (setuid, rerun, flags, client filename, output retention, database login, parameter
 * definition, job cycles, HTML layout, SQR flags). The constructor and setters fill the fields,
 * and marshal and unmarshal move them across a TRCP connection in one fixed order. create, update
 * and delete pass the object to ProgramVersionStorage, and create and update then release the held
 * source stream. buildScript combines the product's command template with an executable's
 * environment variables into a batch or shell script. getData copies a server-local source file to
 * a temp directory before returning it, unless the object was unmarshalled.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.utils.OSType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * ProgramVersion ...
 * An entry (version) of the object type PROGRAM in the repository.
 * This object provides logical and descriptive attributes of the file,
 * in addition to the actual file contents.
 */
public class ProgramVersion extends ContainerVersion implements RawDataFile {
    /**
     * Passed as an argument to InvalidNameException when setClientFilename rejects a name.
     */
    private static final String className = ProgramVersion.class.getName();
	/** Program that this version belongs to, the parent. */
	private Program m_program;
	/** Source file. */
	private TransStream m_source_file;
	/** Size of the source file (in bytes). */
    private long m_file_size;
	/** Should the file be SetUID? */
	private boolean m_setuid_flag;
	/** Definition of program parameters. */
	private InterfaceDefinition m_idl;
	/** JobCycles to register the summit job. */
	private JobCycleList m_jobCycleList;
	/** JobCycles to unregister the summit job. */
	private JobCycleList m_toUnregisterList;
    /** Is re-runnable? */
	private boolean m_rerun;
	/** Program flags. */
	private String m_flags;
	/** Program's full path name. */
	private String m_programFullPath;
	/** Filename the program executes as on the runserver. */
	private String m_clientFilename;
	/** Amount of time after which output will be cleaned. */
    private int m_outputLifeSpan;
    /** Default when output will be cleaned. */
    private boolean m_outputAutoDelete;
	/** Layout schemes for HTML layouts. */
	private HTMLLayoutFile m_html_layout;
	/** Flags common to all report SQR programs */
	private SQRFlags m_sqr_flags;
	/** FileSystem source full path flag - True if path is longer than 255 characters */
	private boolean m_extended_url;
	/** Flag for SSO Support, indicates if the program's parameters are unchangable */
	private boolean ssoEnabled=false;
    /** Database Username */
    private String m_db_username;
    /** Database Password */
    private String m_db_password;
    /** Database Connection string */
    private String m_db_connect;
    /** users can display the parameter lists in their prompt pages? */
	private boolean m_show_parameter_lists;
	/** Show save as my defaults option */
	private boolean m_show_save_defaults_option;
	/** Set once unmarshalled; getData then returns the received stream as is. */
	private boolean m_unmarshal = false;

	/** Retention value meaning the output is kept forever */
	public static final int     m_forever = -1 ;
	/** Max value for retention time-frame in number of days */
	private static final int    m_max_life_span = 999999999 ;
	
	/**
	 * Construct a ProgramVersion.
	 */
	ProgramVersion() {
	}

	/**
	 * A TransStream is always built, even when file is null, and a TransformerException from it
	 * becomes a BadParameterException. The full path is taken from the file only when one is
	 * given. A null idl or html_layout is replaced by an empty object, so those getters do not
	 * return null for objects built here, and both show flags start true.
	 */
	ProgramVersion(Program program, Version version, File file,
	boolean setuid, InterfaceDefinition idl,
	boolean rerun, String flags, String clientFilename,
	int outputLifeSpan, boolean outputAutoDelete, HTMLLayoutFile html_layout,
	SQRFlags sqr_flags, Date date_created, Date date_last_modified,
	Date expiration, int publisher_rating, long fileSize)
	throws BadParameterException {
		super(version, date_created, date_last_modified,
		      expiration, publisher_rating);
		m_program = program;
		try {
			m_source_file = new TransStream(file);
		}
		catch (TransformerException te) {
			throw new BadParameterException(te.getMessage());
		}
        // The size comes from the caller, not from file.length(), so it can describe stored
        // contents even when no file is held.
        m_file_size = fileSize;
		if (file!=null) {
			m_programFullPath = file.getPath();
		}
		m_setuid_flag = setuid;
		m_idl = idl;
		if (m_idl == null) {
			m_idl = new InterfaceDefinition();
		}
        m_rerun = rerun;
		m_flags = flags;
		m_clientFilename = clientFilename;
		m_outputLifeSpan = outputLifeSpan;
		m_outputAutoDelete = outputAutoDelete;
		m_html_layout = html_layout;
		if (m_html_layout == null) {
			m_html_layout = new HTMLLayoutFile();
		}
		m_sqr_flags = sqr_flags;
        m_show_parameter_lists = true;
        m_show_save_defaults_option = true;
	}

	/**
	 * Make a deep clone of this program version.
	 */
	protected Object clone() {
		// The copy is built through the constructor with no program, no file and no SQR flags.
		// Strings and dates are copied into new objects, and the version, IDL, layout and job
		// cycles are cloned. Exceptions in this block are ignored. The DB fields, source path and
		// show flags are set on the copy afterwards.
		ProgramVersion clone= null;
		try {
			clone = new ProgramVersion(null,
				(Version)(getVersion().clone()),
				null,
				getSetUIDFlag(),
				(InterfaceDefinition)(getIDL().clone()),
                getRerun(),
				getFlags()==null?null:new String(getFlags()),
				getClientFilename()==null?null:new String(getClientFilename()),
				getOutputLifeSpan(),
				getOutputAutoDelete(),
 				getHTMLLayoutFile()==null?null:
					(HTMLLayoutFile)(getHTMLLayoutFile().clone()),
				null,
				new Date(getDateCreated().getTime()),
				new Date(getDateLastModified().getTime()),
				getExpiration()==null?null:
					new Date(getExpiration().getTime()),
				getPublisherRating(),
                getFileSize());

			clone.setJobCycles((JobCycleList)(m_jobCycleList.clone()));
		}
		catch (Exception e) {
		}
		clone.setDBUserName(getDBUserName()==null?null:
			new String(getDBUserName()));
		clone.setDBPassword(getDBPassword()==null?null:
			new String(getDBPassword()));
		clone.setDBConnectString(getDBConnectString()==null?null:
			new String(getDBConnectString()));
		clone.setSourceURL(getSourceURL()==null?null:
			new String(getSourceURL()));
		// Must follow setSourceURL, because the flag is derived from the m_programFullPath value
		// just copied.
		clone.setExtendedFileSystemURL();
		clone.setShowParameterLists(getShowParameterLists());
		clone.setShowSaveMyDefaultsOption(getShowSaveMyDefaultsOption());
		return clone;
	}

    /**
     * get the Versionable (program) that this version belongs to
     */
    public Versionable getVersionable() {
		return m_program;
    }
	/**
	 * Set the source file as a byte array.
	 */
	public void setData(byte [] contents) throws TransformerException {
		// The previous stream is closed first and close errors are ignored, so a replaced source
		// does not leave its stream open.
		if (m_source_file != null) {
			try {
				m_source_file.getStream().close();
			}
			catch (Exception ignore) {
			}
		}

        // A null array clears the source but leaves m_file_size at its old value.
        if (contents == null) {
        	m_source_file=null;
        	return;
        }
		// For example, a 3-byte array gives a TransStream over those bytes and sets m_file_size to
		// 3.
		m_source_file = new TransStream(new ByteArrayInputStream(contents));
        m_file_size = contents.length;
	}
	/**
	 * Set the source file as a File.
	 */
	public void setData(File contents) {
		// Follows the same close-then-replace steps as the byte version, but the size comes from
		// File.length(). A TransformerException from TransStream is printed rather than thrown.
		try {
			if (m_source_file != null) {
				try {
					m_source_file.getStream().close();
				}
				catch (Exception ignore) {
				}
			}

            // create and update call this with null to close and drop the stream after storing it.
            if (contents == null) {
            	m_source_file=null;
            	return;
            }
			m_source_file = new TransStream(contents);
            m_file_size = contents.length();
        }
        catch (TransformerException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Return the source file. A file stored on this server is
	 * returned as a copy in the temp directory.
	 */
	public TransStream getData() throws IOException, FileNotFoundException {
		// Only a source backed by a File, and not received through unmarshal, is copied. If the
		// copy fails with an IOException, the failure is ignored and the original m_source_file is
		// returned. A TransformerException while opening the copy becomes a FileNotFoundException.
		if ((m_source_file != null) && (m_source_file.getFile() != null)
				&& !m_unmarshal) {
			File temp = null;
			// If the file is residing on the current server, copy it to
			// a tempdir so that we're not dealing with the actual file.
			try {
				temp = TRCP.copyFileToTempDirectory(m_source_file.getFile());
			} catch (IOException ignor) {}
			
			if(temp != null) {
				try {
					return new TransStream(temp);
				} catch (TransformerException e) {
					throw new FileNotFoundException(e.getMessage());	
				}
			}
		}
		return m_source_file;
	}

	public boolean isExtendedFileSystemURL() {
		return m_extended_url;
	}

	public void setExtendedFileSystemURL() {
		// Paths longer than 255 characters set the flag. For example, a 256-character path gives
		// true, while a null or 255-character path gives false. setSourceURL does not recompute
		// the flag, so this method must be called again after the path changes.
		if(m_programFullPath != null && m_programFullPath.length() > 255) {
			m_extended_url = true;
		} else {
			m_extended_url = false;
		}
	}

	/**
	 * Is the version data a Zipfile?  false for Program files.
	 * RawDataFile Interface
	 */
	public boolean isZipped() {
		// Program versions are never zipped, so the value is fixed.
		return false;
	}
	
	public void setInZipfile(boolean dirty) {
		// n/a
	}

	/**
	 * Returns null because isZipped is always false for programs.
	 */
	public ZipStreamWrapper getZippedData(CommonServices cs)
	throws TransformerException {
		return null;
	}

	public String getFileSystemURL() {
		return getSourceURL();
	}

    public long getInternalFileSize() {
    	// A held File takes precedence, and its current length is read on every call. Otherwise
    	// the size from the constructor, setFileSize, setData or unmarshal is returned.
    	if ((m_source_file != null) && (m_source_file.getFile() != null)) {
    		return (m_source_file.getFile().length());
    	}
        return m_file_size;
    }
	/**
	 * RawDataFile Interface; does nothing for programs.
	 */
    public void setSourceFile(File sourcefile) {
    }

    /** get the source URL */
    public String getSourceURL() {
        return m_programFullPath;
    }

	/** Get the file's parent path */
	public String getSourceURLDirectory() {
		if (m_programFullPath!=null) {
			// Uses the platform separator. An index of 0 (a path like "/x") or -1 (no separator)
			// gives the empty string, while "/opt/app/run.sh" on Unix gives "/opt/app".
			int index = m_programFullPath.lastIndexOf(File.separator);
			if (index>0) {
				return m_programFullPath.substring(0,index);
			}
		}
		return "";
	}

	/** set the source URL */
	public void setSourceURL(String url) {
		m_programFullPath = url;
	}

	/**
	 * Set the SetUID flag.
	 */
	public void setSetUIDFlag(boolean flag) {
		m_setuid_flag = flag;
	}
	
	/**
	 * Is re-runnable?
	 */
	public void setRerun(boolean flag) {
		m_rerun = flag;
	}

	public boolean getSetUIDFlag() {
		return m_setuid_flag;
	}

	/**
	 * Return the Parameter Definition.
	 * There is no global setIDL() or setIDL(File). Because the definition
	 * consists of interdependent parts, parts thereof are set as needed.
	 */
	public InterfaceDefinition getIDL() {
		// Created lazily, so this getter never returns null even after unmarshal receives a null
		// definition.
		if (m_idl == null) {
			m_idl = new InterfaceDefinition();
		}
		return m_idl;
	}

    public void setJobCycles(JobCycleList clist){
		m_jobCycleList = clist;
	}

	public JobCycleList getJobCycles(){
		// Created lazily so callers can add cycles without a null check. setJobCycles can still
		// store null, which this getter then replaces.
		if(m_jobCycleList == null) {
			m_jobCycleList = new JobCycleList();
		}
		return m_jobCycleList;
	}
	/**
	 * JobCycles to Unregister the jobs
	 */
	public JobCycleList getToUnregisterList() {
		// Created lazily in the same way as getJobCycles.
		if(m_toUnregisterList == null) {
			m_toUnregisterList = new JobCycleList();
		}
		return m_toUnregisterList;
	}
    
	/**
	 * Get Job Cycles Name ,used by History and reporting
	 */
	public String getCycleName(int pos){
		// Falls back to "DefaultCycle" when there is no list or the list is empty. Otherwise pos
		// is passed straight to elementAt, so it must lie within the list size.
		String cyclename="DefaultCycle";
		if (m_jobCycleList != null) {
			if(m_jobCycleList.size() !=0) {
				cyclename = m_jobCycleList.elementAt(pos).getName();
			}
		}
		return cyclename;
	}

	/**
	 * Is re-runnable?
	 */
	public boolean getRerun(){
		return m_rerun;	
	}
    
	/**
	 * Get Filename used for displaying when running the program
	 */
	public String getClientFilename(){
		return m_clientFilename;
	}

	public void setClientFilename(String clientFilename)  throws InvalidNameException {
		// A null or empty name is rejected with InvalidNameException, and the current name is left
		// unchanged.
		if (clientFilename != null && clientFilename.length() != 0) {
			m_clientFilename = clientFilename;
		}else {
			throw new InvalidNameException("ErrorMessages", ErrorMessages.m_NO_CLIENTFILENAME,
				new Object[] {className,"ProgramVersion"} );
		}

	}

    /**
     * Get file size stored in database (populate upon retrieval)
     */
    public long getFileSize(){
        return m_file_size;
    }
    public void setFileSize(long size){
        m_file_size=size;
    }

/*****************************************************************************
 * Retention attributes
 *****************************************************************************/
	/**
   	 * Set the output LifeSpan in days
     */
	public void setOutputLifeSpan(int lifeSpan) throws TransformerException{
		// The value is stored as given, in days, and m_forever (-1) stands for keeping output
		// forever.
		m_outputLifeSpan = lifeSpan;
	}

	/**
	 * Get Output life span
	 */
	public int getOutputLifeSpan(){
		return m_outputLifeSpan;
	}

	/**
	 * Set output umask/access permissions (Unix/Win-NT)
	 * @param perm
	 */
	public void setOutputUUMASK(Permissions perm){
	}
	/**
	 * Get output UUMASK/access permissions
	 * @return fixed permissions
	 */
	public Permissions getOutputUUMASK(){
		// Always returns a new Permissions with all nine flags false. setOutputUUMASK stores
		// nothing, so the result never reflects a value that was set.
		return new Permissions(false,false,false,false,false,
										   false,false,false,false);
	}

	/**
	 * Set the autodelete flag 
	 * @param autodeleteflag
	 */
	public void setOutputAutoDelete(boolean autodeleteflag){
		m_outputAutoDelete = autodeleteflag;
	}

	/**
	 * Get the value of the autodeleteflag
	 */
	public boolean getOutputAutoDelete(){
		return m_outputAutoDelete;
	}

/************************************************************************************
 * Database info
 ************************************************************************************/
	/**
	 * Set database username
	 * @param dbusername
	 */
	public void setDBUserName( String dbusername){
		m_db_username = dbusername;
	}
	/**
	 * Set database password
	 * @param dbpassword
	 */
	public void setDBPassword( String dbpassword){
		m_db_password = dbpassword;
	}
	/**
	 * Set database Connect string
	 * @param dbconnect
	 */
	public void setDBConnectString( String dbconnect){
		m_db_connect = dbconnect;
	}
	/**
     * Set Program Flags
     * @param flags
     */
    public void setFlags( String flags){
        m_flags = flags;
    }
	/**
   	 * Get database username
   	 */
	public String getDBUserName(){
		return m_db_username;
	}
	/**
	 * Get database Password
	 */
	public String getDBPassword(){
		return m_db_password;
	}
	/**
	 * Get database Connect string
	 */
	public String getDBConnectString(){
		return m_db_connect;
	}
	/**
 	 * SSO Feature.
	 * @return	boolean indicating whether parameters are locked
	 */
	public boolean isSSOEnabled() {
		return ssoEnabled;
	}
	/**
 	 * SSO Feature.
	 * @param ssoEnabled flag whether to enable locked parameters
	 */	
	public void setSSOEnabled(boolean ssoEnabled) {
		this.ssoEnabled = ssoEnabled;
	}
    /**
     * Get Program flags
     */
    public String getFlags(){
        return m_flags;
    }
    /*
     * Get a HTMLLayoutFile object
     */
	public HTMLLayoutFile getHTMLLayoutFile() {
		return m_html_layout;
	}

	public void setVersionable(Versionable versionable) {
		// The cast throws ClassCastException if versionable is not a Program.
		m_program = (Program) versionable;
	}
    /**
     * See if users can see the parameters in their prompt pages
     */
    public boolean getShowParameterLists() {
    	return m_show_parameter_lists;
    }
    /**
     * Set if users can see the parameters in their prompt pages
     */
    public void setShowParameterLists(boolean m_show_parameter_lists) {
		this.m_show_parameter_lists = m_show_parameter_lists;
	}
    /**
     * Get Show Save My Defaults Option
     */
    public boolean getShowSaveMyDefaultsOption() {
    	return m_show_save_defaults_option;
    }
    /**
     * Set Show Save My Defaults Option
     */
    public void setShowSaveMyDefaultsOption(boolean showOption) {
    	m_show_save_defaults_option = showOption;
    }

    /**
     * Fields must be written in exactly the order unmarshal reads them, because the receiver reads
     * values by position. The password goes through sendEncryptedString. A boolean marker comes
     * before the source stream so the receiver knows whether a stream follows.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendlong(m_file_size);
        trcp.sendboolean(m_setuid_flag);
        trcp.sendTransferableWithoutHeader(
            m_idl);
        trcp.sendTransferable(m_jobCycleList);
        trcp.sendTransferable(m_toUnregisterList);
        trcp.sendboolean(m_rerun);
        trcp.sendString(m_flags);
        trcp.sendString(m_programFullPath);
        trcp.sendString(m_clientFilename);
        trcp.sendinteger(m_outputLifeSpan);
        trcp.sendboolean(m_outputAutoDelete);
        trcp.sendTransferableWithoutHeader(
            m_html_layout);
		trcp.sendTransferableWithoutHeader(
            m_sqr_flags);
        trcp.sendString(m_db_username);
        trcp.sendEncryptedString(m_db_password);
        trcp.sendString(m_db_connect);
        // When there is no source or no stream, false is sent and no stream data follows.
        if (m_source_file != null && m_source_file.getStream() != null) {
        	trcp.sendboolean(true);
        	trcp.sendStream(m_source_file.getStream());
        } else {
        	trcp.sendboolean(false);
        }
        trcp.sendboolean(m_show_parameter_lists);
        trcp.sendboolean(m_show_save_defaults_option);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp,tmpdir);
        m_file_size = trcp.receivelong();
        m_setuid_flag = trcp.receiveboolean();
        m_idl = (InterfaceDefinition)
            trcp.receiveTransferableWithoutHeader(tmpdir);
        m_jobCycleList = (JobCycleList) trcp.receiveTransferable(tmpdir);
        m_toUnregisterList = (JobCycleList) trcp.receiveTransferable(tmpdir);
        m_rerun = trcp.receiveboolean();
        m_flags = trcp.receiveString();
        m_programFullPath = trcp.receiveString();
        m_clientFilename = trcp.receiveString();
        m_outputLifeSpan = trcp.receiveinteger();
        m_outputAutoDelete = trcp.receiveboolean();
        m_html_layout = (HTMLLayoutFile)
            trcp.receiveTransferableWithoutHeader(tmpdir);
		m_sqr_flags = (SQRFlags)
            trcp.receiveTransferableWithoutHeader(tmpdir);
        setDBUserName( trcp.receiveString());
        // Read with receiveEncryptedString to match the sender's sendEncryptedString.
        m_db_password = trcp.receiveEncryptedString();
        m_db_connect = trcp.receiveString();
        boolean hasData = trcp.receiveboolean();
        // When no stream was sent, m_source_file keeps whatever it held before this call.
        if (hasData) {
            m_source_file = trcp.receiveStream(tmpdir);
        }
        m_show_parameter_lists = trcp.receiveboolean();
        m_show_save_defaults_option = trcp.receiveboolean();
        // Marks the stream as received, so getData returns it directly instead of copying a
        // server-local file.
        m_unmarshal = true;
    }

    protected ContainerVersion create(CommonServices cs)
    throws TransformerException {
		// A version without source contents is refused before storage is touched. After saving,
		// the stream is dropped. FileNotFoundException must be caught before its superclass
		// IOException, and each is logged and mapped to its own message key.
		if (m_source_file==null) {
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_PROGRAM_SOURCE_FILES);
		} else {
			try {
			    ProgramVersionStorage pvs =
			        new ProgramVersionStorage((DBConfig)cs.getConfig());
			    pvs.saveProgramVersion(this);
			    setData((File) null);
			    return this;
			}
			catch (FileNotFoundException fnfe) {
			    cs.log(fnfe);
			    throw new TransformerException("ErrorMessages",
			            ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
			}
			catch (IOException ioe) {
			    cs.log(ioe);
			    throw new TransformerException("ErrorMessages",
			            ErrorMessages.m_SQL_STMNT_NOT_FOUND);
			}
		}
    }

    protected void delete(CommonServices cs) 
	throws TransformerException {

		// Uses the same storage object and the same exception-to-message mapping as create, but
		// holds no stream to release.
		try {
			ProgramVersionStorage pvs =
				new ProgramVersionStorage((DBConfig)cs.getConfig());
			pvs.deleteProgramVersion(this);
		}
		catch (FileNotFoundException fnfe) {
			cs.log(fnfe);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException ioe) {
			cs.log(ioe);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
    }


	/**
	 * Update the fields which are specific to program version in storage.
	 */
    protected ContainerVersion update(CommonServices cs)
	throws TransformerException {
		// Unlike create, this makes no check that source contents exist before calling storage.
		// The stream is released afterwards in the same way.
		try {
            ProgramVersionStorage pvs =
                new ProgramVersionStorage((DBConfig)cs.getConfig());
            pvs.updateProgramVersion(this);
            setData((File) null);
            return this;
        }
        catch (FileNotFoundException fnfe) {
            cs.log(fnfe);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
        }
        catch (IOException ioe) {
            cs.log(ioe);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_SQL_STMNT_NOT_FOUND);
        }
	}

    File buildScript(
            CommonServices cs, 
            Executable e, 
            String scriptname, 
            String outname, 
            String errname, 
            String retname)
    throws TransformerException {
        File result = null;
        FileOutputStream fo = null;
        PrintWriter p = null;
        String cmdline = null;
        String obscuredCmdline = null;
        EnvironmentVariableList evl = null;
        EnvironmentVariable ev;
        int i, size;
        Log log = DebugLog.JOB_SERVICE;
        boolean nt = OSType.isNT();

        try {
            result = new File(scriptname);
            String dirname = result.getParent();
            boolean debug = log.isDebugEnabled();
            if (debug) {
                log.debug("directory = " + dirname);
            }
            // Prepare the script file.
            if (result.exists()) {
                // Any existing file is removed before the script is rewritten, and the result of
                // delete is not checked.
                result.delete();
            }
            // getVersionable must return a Program with a product set. The cast and these calls
            // run before any file is opened.
            String[] cmd = ((Program)getVersionable()).getProduct()
                .getCommandStringTemplate().buildCommandString(
                cs, e, this, debug);
            cmdline = (cmd == null) ? null : cmd[0];
            if (debug) {
                obscuredCmdline = (cmd == null) ? null : cmd[1];
                log.debug(
                    "obscured cmdline (from CST) is "+obscuredCmdline);
            }
            if (nt) {
            	// On NT, .cmd and .bat targets are prefixed with call so control returns to this
            	// script and the %ErrorLevel% line still runs. m_clientFilename must be non-null
            	// here. For example, RUN.BAT gives "call <cmd>", while run.exe leaves the command
            	// unchanged.
            	String filename = m_clientFilename.toLowerCase();
            	if (filename.endsWith(".cmd") || filename.endsWith(".bat"))
                cmdline = "call " + cmdline;
            }
            // Redirections are appended after the call prefix, and the file names are quoted for
            // paths with spaces. For example, an outname of /tmp/a b.out adds > "/tmp/a b.out".
            if (outname != null) {
                cmdline += " > " + "\"" + outname + "\"";
            }
            if (errname != null) {
                cmdline += " 2> " + "\"" + errname + "\"";
            }
            fo = new FileOutputStream(result);
            p = new PrintWriter(fo);

            // Disable echoing in case of NT.
            if (nt) {
                p.write("@echo off\n");
            }

            // Set up environment for job.
            for (evl = e.getEnvironmentVariables(),
            	i = 0, size = evl.size();
                i < size;
                ++i) {
                ev = evl.elementAt(i);

                // On NT each variable becomes set NAME=value. Elsewhere it becomes NAME="value"
                // followed by export NAME on its own line. A null value writes an empty
                // assignment.
                if (nt) {
                    p.write("set ");
                }
                String varname = ev.getName();
                p.write(varname);
                p.write('=');
				if (!nt) {
					p.write('"');
				}
				String value = ev.getValue();
                if (value != null) {
                    p.write(escapeScriptValue(value, nt));
                }
                if (!nt) {
                    p.write("\"\n");
                    p.write("export " + varname);
                }
                p.write('\n');
            }

			// The script changes to the directory holding the script file before running the
			// command, so relative paths in the command resolve there. The directory name is
			// quoted in case it contains spaces.
			if(nt) {
				p.write("cd /d \"" + dirname + "\"");
                p.write('\n');

                // Execute the job command line.
                p.write(cmdline);
                p.write('\n');
			} else {
				p.write("cd \"" + dirname + "\"");
                p.write('\n');

                // Execute the job command line.
                p.write("exec " + cmdline);
                p.write('\n');
			}

            if (nt) {
                if (retname != null) {
                    p.write("echo %ErrorLevel% > \"" + retname + "\"");
                    p.write('\n');
                }
            }
            // The PrintWriter's buffer is flushed into fo before finally closes fo directly.
            // PrintWriter itself does not throw on write errors, so only opening and closing the
            // stream can raise the TransformerException.
            p.flush();
        }
        catch (IOException ioe) {
            throw new TransformerException(ioe.getMessage());
        }
        finally {
            try {
                if (fo != null) {
                    fo.close();
                }
            }
            catch (IOException ioe) {
                throw new TransformerException(ioe.getMessage());
            }
        }
        return result;
    }

	/**
	 * Quote a variable value so the script shell reads it as plain text. References to other
	 * variables ($NAME, %NAME%) are still expanded; commands in it are not run.
	 */
	static String escapeScriptValue(String value, boolean nt) {
		// On NT, carriage returns and line feeds are dropped so the value stays on one set line,
		// and each of ^ & | < > ( ) and the double quote gets a caret in front. % is left alone,
		// so %NAME% still expands. Elsewhere, backslash, double quote and backtick get a
		// backslash, as does a $ that starts $(, while any other $ is left so $NAME expands inside
		// the double quotes. For example, a"b becomes a^"b on NT and a\"b elsewhere, and $(id)
		// becomes \$(id) elsewhere.
		StringBuffer sb = new StringBuffer(value.length());
		for (int k = 0; k < value.length(); ++k) {
			char c = value.charAt(k);
			if (nt) {
				if (c == '\r' || c == '\n') {
					continue;
				}
				if ("^&|<>()\"".indexOf(c) >= 0) {
					sb.append('^');
				}
			} else if ("\\\"`".indexOf(c) >= 0 || value.startsWith("$(", k)) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Writes each field at the given indent, with nested objects one level deeper. m_db_password
	 * and m_toUnregisterList are not printed.
	 */
	public void print(int indent) {
		super.print(indent);
        printObject(indent,"m_file_size",new Long(m_file_size));
		printObject(indent,"m_setuid_flag ",new Boolean(m_setuid_flag));
		Transferable.printTransferable(indent+1,m_idl,"m_idl ");
		if (m_jobCycleList == null) {
			Transferable.printLine(indent+1,"m_jobCycleList ","is null");
		}
		else {
			Transferable.printTransferable(indent,
			                               m_jobCycleList, "m_jobCycleList");
		}
		
        printObject(indent,"m_rerun ",new Boolean(m_rerun));
		Transferable.printLine(indent,"m_flags ",m_flags);
		printFilename(indent,"m_programFullPath ",m_programFullPath);
		Transferable.printLine(indent,"m_clientFilename ",m_clientFilename);
        printObject(indent,"m_outputLifeSpan ",new Integer(m_outputLifeSpan));
        printObject(indent,"m_outputAutoDelete ",new Boolean(m_outputAutoDelete));
        Transferable.printTransferable(indent+1,m_html_layout,"m_html_layout ");
		Transferable.printTransferable(indent+1,m_sqr_flags,"m_sqr_flags ");
        printObject(indent,"m_extended_url ",new Boolean(m_extended_url));
		Transferable.printLine(indent,"m_db_username",m_db_username);
		Transferable.printLine(indent,"m_db_connect",m_db_connect);
		printObject(indent,"Show parameter lists:",new Boolean(m_show_parameter_lists));
		printObject(indent,"Show Save as My Defaults:",new Boolean(m_show_save_defaults_option));
	}

}
