package com.garsaza.transformer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/** Command to create an SQRProgram Transferable. 
  * The command can be used to create a 'final source' SQR program.
  * The program is saved in the archives
  */
public class CreateSQRProgramCommand extends RepositoryCommand 
{
    private String      m_name;
    private Identifier  m_sub_service;
    private TransStream m_source_code;
    private String      m_clientFilename;
    /**
     * Stays null unless the seven-argument refresh sets it. execute replaces null with "1". The
     * other refresh methods leave any earlier value in place.
     */
    private String 	m_versionName;
    private boolean	m_dbinfo_required;
   
    private int m_rating;
    private boolean m_isSecure;
    private boolean m_can_have_exception;

    /**
     * Empty constructor.  Used by UnMarshaller.
     */
    CreateSQRProgramCommand()
    {
    }

    /**
     * Create a new CreateSQRProgramCommand object.  This constructor uses the
     * name and SQR service passed in using the SQR program source from the
     * given byte array.
     * @param name Name of this new SQR program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqr_program_code Contents of the SQR program.
     * @param clientFilename Name of the file this program originated with.
     */
    public CreateSQRProgramCommand(String name, SQRSubService sub_service, 
	    byte[] sqr_program_code, String clientFilename)
    {
	refresh(name, sub_service, sqr_program_code, clientFilename);
    }

    /**
     * Create a new CreateSQRProgramCommand object.  This constructor uses the
     * name and sub_service passed in using the SQR program source from the
     * given file.
     * Uses the name of the file as client filename.
     * @param name Name of this new SQR Program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqrsource File containing the SQR program.
     */
    public CreateSQRProgramCommand(String name, SQRSubService sub_service, 
    	    File sqrsource) throws TransformerException
    {
	refresh(name, sub_service, sqrsource);
    }

    /**
     * Create a new CreateSQRProgramCommand object.  This constructor uses the
     * name and sub_service passed in using the SQR program source from the
     * given byte array.
     * Uses the program name as client filename.
     * @param name Name of this new SQR Program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqr_program_code Contents of the SQR program.
     */
    public CreateSQRProgramCommand(String name, SQRSubService sub_service, 
	    byte[] sqr_program_code)
    {
	refresh(name, sub_service, sqr_program_code, name);
    }

    /**
     * Create a new CreateSQRProgramCommand object.  This constructor uses the
     * name and SQR service passed in using the SQR program source from the
     * given byte array.
     * @param name Name of this new SQR program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqr_program_code Contents of the SQR program.
     * @param clientFilename Name of the file this program originated with.
     * @param versionName Version name of the sqr program. If it's null the
     * version name "1" is used.
     * @param dbinfo If true, this sqr program uses the calling applications
     * database connect information.
     * @param rating - rating for this version of this program.
     */
   public CreateSQRProgramCommand(String name, SQRSubService sub_service, 
	    byte[] sqr_program_code, String clientFilename,	
	    String versionName, boolean dbinfo, int rating)
    {
	refresh(name, sub_service, sqr_program_code, clientFilename, 
	    versionName, dbinfo, rating);
    }
    /**
     * Overwrite the data in this command.  This method uses the SQR program
     * source from the given byte array.
     * @param name Name of this new SQR program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqr_program_code Contents of the SQR program.
     * @param clientFilename Name of the file this program originated with.
     */
    public void refresh(String name, SQRSubService sub_service, 
	    byte[] sqr_program_code, String clientFilename)
    {
	m_name      = name;
	// sub_service must not be null. Only its Identifier is kept, and execute rebuilds an
	// SQRSubService from it with the other parts null.
	m_sub_service = sub_service.getIdentifier();
	// The bytes are wrapped in a stream here, not copied into a file.
	m_source_code = new TransStream(new ByteArrayInputStream(sqr_program_code));
	m_clientFilename = clientFilename;
	m_dbinfo_required = false;
	m_rating = 0;
	m_isSecure = false;
	m_can_have_exception = false;
    }

   /**
     * Overwrite the data in this command.  This method uses the SQR program
     * source from the given byte array.
     * @param name Name of this new SQR program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqr_program_code Contents of the SQR program.
     * @param clientFilename Name of the file this program originated with.
     * @param versionName Version name of the sqr program. If it's null the
     * version name "1" is used.
     * @param dbinfo If true, this sqr program uses the calling applications
     * database connect information.
     * @param rating - rating for this version of this program.
     */
    public void refresh(String name, SQRSubService sub_service, 
	    byte[] sqr_program_code, String clientFilename,
	    String versionName, boolean dbinfo, int rating)
    {
	m_name      = name;
	m_sub_service = sub_service.getIdentifier();
	m_source_code = new TransStream(new ByteArrayInputStream(sqr_program_code));
	m_clientFilename = clientFilename;
	m_versionName = versionName;
	m_dbinfo_required = dbinfo;
	m_rating = rating; 
	m_isSecure = false;
	m_can_have_exception = false;
    }

    /**
     * Overwrite the data in this command.  This method uses the SQR program
     * source from the given file.
     * Uses the name of the file as client filename.
     * @param name Name of this new SQR program Transferable.
     * @param sub_service The SQR subservice associated with this program.
     * @param sqrsource File containing the SQR program.
     */
    public void refresh(String name, SQRSubService sub_service, 
    	    File sqrsource)throws TransformerException
    {
	// These fields are overwritten even if the readability check below throws; m_source_code then
	// keeps its earlier value.
	m_name      = name;
	m_sub_service = sub_service.getIdentifier();
	m_clientFilename = sqrsource.getName();
	m_dbinfo_required = false;
	m_rating = 0;
	m_isSecure = false;
	m_can_have_exception = false;

	// canRead is also false when the file does not exist.
	if (!sqrsource.canRead())
	    throw new BadParameterException("ErrorMessages",
	    ErrorMessages.m_BAD_FILE, new Object[] {m_clientFilename});

	m_source_code = new TransStream(sqrsource);
    }

    /**
    * Set SQR program security to secure mode.
    * @param securemode - if true, set secure mode to be true.
    */
    public void setSecureMode(boolean securemode) 
    {
	m_isSecure = securemode;
    }

    public boolean getSecureMode()
    {
	return m_isSecure;
    }

    /**
    * Returns whether the program can have an exception.
    */
    public boolean getCanHaveException()
    {
	return m_can_have_exception;
    }
    /**
     * @param canhaveexception - whether the program can have an exception.
     * Default value is false.
    */
    public void setCanHaveException(boolean canhaveexception)
    {
	m_can_have_exception = canhaveexception;
    }

    /**
     * Create a new SQR program Transferable with the data supplied
     * in this command object.
     */
    public Transferable execute(CommonServices ss) throws TransformerException
    {
	SQRProgram sqr_program = null;
        SQRProgramVersion sqr_version = null;
	
	// Nothing is created unless the current folder is writable by the current user; otherwise an
	// AuthorizationException is thrown.
	User user = ss.getUser();
	Folder parent = ss.getFolder();
	MetaType type = MetaType.get(ss, "application/x-SQR");

	if (parent.canWrite(user)) {
	    Version prog_version;
	    Date today = new Date();

	    // The default is written back to the field, so a later marshal sends "1" rather than null.
	    // The version number is always 1.
	    if (m_versionName == null)
		m_versionName = (new Integer(1)).toString();
	    prog_version =
		 new Version(1, m_versionName);
	    Version[] versions = new Version[1];
	    versions[0] = prog_version;

	    sqr_program = new SQRProgram(
		 versions,
		 null, 
		 m_name,
		 "SQR PROGRAM",	
		 ss.getGroup(),
		 today,
		 today,
		 null,
		 user.getIdentifier().toString(), 
		 parent.getIdentifier(),
		 null,
		 true,
		 true,
		 false,
		 false,	
		 new SQRSubService(m_sub_service,
		     null,null,null),
		 m_dbinfo_required,
		 type 	
		  );
	    // Secure mode and the exception flag are copied onto the program before its version is
	    // built.
	    sqr_program.setSecureMode(m_isSecure);
	    sqr_program.setCanHaveException(m_can_have_exception);

	    // A source handed over in memory (in-process, where no TRCP stream is received into a
	    // file) is written to a file in the agent's temporary directory first.
	    if (m_source_code.getFile() == null) {
		File source = new File(ss.getConfig().getTempDirectory(), TRCP.tempFileName());
		try {
		    java.nio.file.Files.copy(m_source_code.getStream(), source.toPath());
		} catch (IOException e) {
		    ss.log(e);
		    throw new TransformerException(e.getMessage());
		}
		m_source_code = new TransStream(source);
	    }

	    // The stream is closed before the version takes the source from getFile(). A failure to
	    // close is printed and ignored.
	    try {
		m_source_code.getStream().close();
	    } catch (Exception e) { e.printStackTrace(); }

	    // The version number is passed as -1. The size is the source file's length in bytes.
	    sqr_version =
		 new SQRProgramVersion(
		     null, //VerifiedBy verified_by,
		     null, //Vector list_of_attributes,
		     null, //String toolbox_file,
		     null, //String status_file,
		     false, //boolean is_compiled,
		     null, //Properties compile_options,
		     null, //Packager packager,
		     sqr_program,
		     prog_version,
		     m_source_code.getFile(),
		     false, //boolean public_view,
		     null, //QualityAssurance quality_assurance,
		     false, //boolean qa_needed,
		     null, //Priority pri,
		     m_clientFilename, //String filename,
		     -1, // int version_num,
		     false, // boolean replace,
		     null, //Vector comments,
		     null, //Properties bookmarks,
		     today, //creation_date
		     today, //revision_date
		     null, //source
		     m_rating, //rating
		     m_source_code.getFile().length()); //size
	    // FileNotFoundException must stay before IOException, which it extends. Each becomes a
	    // different TransformerException after logging.
	    try {
		 new ProgramVersionStorage(
		     (DBConfig)ss.getConfig()).saveProgramVersion(
		     sqr_version);
	    } catch (FileNotFoundException e) {
	        ss.log(e);
		throw new TransformerException("ErrorMessages",
		    ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
	    } catch (java.io.IOException e) {
	        ss.log(e);
		throw new TransformerException("ErrorMessages",
		    ErrorMessages.m_SQL_STMNT_NOT_FOUND);
	    } 
	}
	else {
	    throw new AuthorizationException("ErrorMessages",
	        ErrorMessages.m_NO_WRITE_PERM,
	        new Object[] {parent.getName()});
	} 

	// Returns the program, not the saved version.
	return sqr_program;
    }

    /**
     * Store the data in this command to the given trcp object.
     * @param trcp The object to which this command is marshalled.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	// Order must match unmarshal field for field; the source is sent as a stream and read back as
	// a TransStream.
	super.marshal(trcp);
	trcp.sendString(m_name);
	trcp.sendTransferable((Transferable)m_sub_service);
	trcp.sendStream(m_source_code.getStream());
	trcp.sendString(m_clientFilename);
	trcp.sendString(m_versionName);
	trcp.sendboolean(m_dbinfo_required);
	trcp.sendinteger(m_rating);
	trcp.sendboolean(m_isSecure);
	trcp.sendboolean(m_can_have_exception);
    }

    /**
     * Load this command's data from the given trcp object.
     * 
     * @param trcp The object from which this command is unmarshalled.
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
	super.unmarshal(trcp, tempDir);
	m_name       = trcp.receiveString();
	m_sub_service  = (Identifier)trcp.receiveTransferable(tempDir);
	m_source_code  = trcp.receiveStream(tempDir);
	m_clientFilename  = trcp.receiveString();
	m_versionName  = trcp.receiveString();
	m_dbinfo_required  = trcp.receiveboolean();
	m_rating  = trcp.receiveinteger();
	m_isSecure = trcp.receiveboolean();
	m_can_have_exception = trcp.receiveboolean();
    }

    /**
     * Print this transferable to standard out, for debugging.
     * @param indent Number of indentations to print
     */
    public void print(int indent)
    {
	super.print(indent);
	Transferable.printLine(indent, "Program name:", m_name);
	Transferable.printLine(indent, "m_source_code", m_source_code.getFile().getAbsolutePath());
	Transferable.printTransferable(indent+1, m_sub_service, "m_sub_service");
	Transferable.printLine(indent, "SQRProgram version name :", m_versionName);
	printObject(indent, "m_rating: ", new Integer(m_rating));
	printObject(indent, "m_isSecure: ", new Boolean(m_isSecure));
	printObject(indent, "m_can_have_exception: ", new Boolean(m_can_have_exception));
    }

    /**
     * Execute the command. For debug only.
     */
    public Transferable execute() throws TransformerException
    {
	return null;
    }
}
