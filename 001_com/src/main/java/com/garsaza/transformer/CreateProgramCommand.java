/*
 * Builds a command that creates a new program in the repository together with its first version.
 * Each constructor delegates to a matching refresh overload, which stores the name, product,
 * metatype, source and either a rating, a version name or both. The source arrives either as a
 * byte array plus a client filename or as a readable File, and refresh rejects bad values with
 * BadParameterException. marshal and unmarshal carry every field in one fixed order.
 * execute(CommonServices) checks that the user may write to the folder, builds a Program holding a
 * single Version numbered 1, and saves a ProgramVersion built from the source file through
 * ProgramVersionStorage.
 */
package com.garsaza.transformer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

public class CreateProgramCommand extends RepositoryCommand
{
  public CreateProgramCommand() {}

  /**
   * Holds the program source, built either from a byte array or from a File, or received by
   * unmarshal. execute reads its getFile() both for the stored content and for the length recorded
   * on the version.
   */
  private TransStream m_source_code;
  private Product     m_product;
  private MetaType    m_metatype;
  /**
   * Every refresh sets this to false and nothing but unmarshal can change it, so a command built
   * locally always creates a non-browsable program.
   */
  private boolean     m_browsable;
  private String      m_clientFilename;
  private String      m_name;
  /**
   * Stays null unless a version-name overload of refresh ran or unmarshal delivered a value.
   * execute replaces null with "1".
   */
  private String      m_version_name;
  /**
   * Checked with PublisherRating.isValid and copied onto the created ProgramVersion.
   */
  private int         m_rating;

  /**
   * Every refresh resets this to false, so setCanHaveException only takes effect if it is called
   * after the last refresh.
   */
  private boolean m_can_have_exception;
  // what the first version gives its outputs: a life span (-1: none) and auto-delete
  private int         m_outputLifeSpan = -1;
  private boolean     m_outputAutoDelete;
  /**
   * Passed as the first message argument of each BadParameterException so the message can name the
   * failing class.
   */
  private static final String className =
    CreateProgramCommand.class.getName();
 
   //=========================================================================
  //             Constructors
  //=========================================================================

  public CreateProgramCommand( String name, 
                               Product program_entity, 
                               MetaType metatype, 
                               byte[] source_code,
                               String filename,
                               int rating) 
    throws BadParameterException
  {
    // Uses refresh so that a new command and a reused one go through the same assignments and
    // checks.
    refresh(name, program_entity, metatype, source_code, filename, rating);
  }

  public CreateProgramCommand(String name, 
			      Product program_entity, 
			      MetaType metatype, 
			      File source_code,
                              int rating) 
    throws BadParameterException
  {
    refresh(name, program_entity, metatype, source_code, rating);
  }

  public CreateProgramCommand(String name, 
			      Product program_entity, 
			      MetaType metatype, 
			      File source_code,
                              int rating,
                              int outputLifeSpan,
                              boolean outputAutoDelete) 
    throws BadParameterException
  {
    this(name, program_entity, metatype, source_code, rating);
    // These two are set after this(...) because the delegated constructor and its refresh never
    // touch them, so without these lines they would keep -1 and false.
    m_outputLifeSpan = outputLifeSpan;
    m_outputAutoDelete = outputAutoDelete;
  }

  /**
   * Every field is assigned before any check runs, so a thrown BadParameterException leaves the
   * command holding the rejected values.
   */
  public void refresh( String name, 
                       Product program_entity, 
                       MetaType metatype, 
                       byte[] source_code,
                       String filename,
                       int rating) 
    throws BadParameterException
  {
    m_name = name;
    m_product = program_entity;
    m_metatype = metatype;
    // A null array fails here with NullPointerException from ByteArrayInputStream, before any of
    // the parameter checks below.
    m_source_code = new TransStream(new ByteArrayInputStream(source_code));
    m_clientFilename = filename;
    m_browsable = false;
    m_rating = rating;
    m_can_have_exception = false;
    ContainerType program_container_type = ContainerType.getProgramType();
    // check for null parameters
    if (m_name == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_CONTAINER_NAME,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_product == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
	  ErrorMessages.m_NO_PRODUCT,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_metatype == null) {
      throw new BadParameterException("ErrorMessages",
				      ErrorMessages.m_NO_METATYPE,
				      new Object[] { className,
                                                 "refresh"});
    }
    if (m_clientFilename == null) {
      throw new BadParameterException("ErrorMessages",
				      ErrorMessages.m_NO_CLIENTFILENAME,
				      new Object[] { className,
                                                         "refresh" });
    }
    if (!PublisherRating.isValid(m_rating)) {
      throw new BadParameterException(
				      "ErrorMessages",
				      ErrorMessages.m_INVALID_PUB_RATING,
				      new Object[] { className,
                                                 "refresh"});
    }
  }

  /**
   * The client filename comes from File.getName(), so "/tmp/job/report.src" is stored as
   * "report.src", without the directory.
   */
  public void refresh( String name,
		       Product program_entity,
		       MetaType metatype,
		       File source_code,
		       int rating)
    throws BadParameterException
  {
    m_name = name;
    m_product = program_entity;
    m_metatype = metatype;
    m_clientFilename = source_code.getName();
    m_browsable = false;
    m_rating = rating;
    m_can_have_exception = false;
    ContainerType program_container_type = ContainerType.getProgramType();
    // check for null parameters
    if (m_name == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_CONTAINER_NAME,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_product == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
	  ErrorMessages.m_NO_PRODUCT,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_metatype == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_METATYPE,
	  new Object[] { className,
                           "refresh"});
    }
    // canRead() is false both for a missing file and for one without read permission, and both
    // cases are reported as a program-read error.
    if (!source_code.canRead()) {
      throw new BadParameterException(
	  "ErrorMessages", 
          ErrorMessages.m_ERROR_IN_PROGRAM_READ,
	  new Object[] { className , "refresh"});
    }
    if (!PublisherRating.isValid(m_rating)) {
      throw new BadParameterException(
				      "ErrorMessages",
				      ErrorMessages.m_INVALID_PUB_RATING,
				      new Object[] { className,
                                                 "refresh"});
    }
    // The TransStream over the file is opened only after every check has passed. Its
    // TransformerException is rethrown as BadParameterException, with the original message as the
    // only argument and no class or method name.
    try {
      m_source_code = new TransStream(source_code);
    } catch( TransformerException tfe ){
      throw new BadParameterException( "ErrorMessages",
                                       ErrorMessages.m_UNKNOWN_MSG,
                                       new Object [] { tfe.getMessage() } );
    }
  }

  public CreateProgramCommand( String name, 
			      Product program_entity, 
			      MetaType metatype, 
			      byte[] source_code,
                              String filename,
                              String version_name) 
  throws BadParameterException
  {
    // Same delegation as the other constructors, this time for the byte-array source with a
    // version name instead of a rating.
    refresh(name, program_entity, metatype, source_code, filename, 
	    version_name);
  }

  public CreateProgramCommand(String name, 
			      Product program_entity, 
			      MetaType metatype, 
			      File source_code,
                              String version_name,
			      int rating) 
    throws BadParameterException
  {
    refresh(
	    name, program_entity, metatype, source_code, version_name, rating);
  }

  /**
   * This overload never assigns m_rating, so the rating check at its end tests whatever value the
   * field already holds (0 for a freshly constructed command).
   */
  public void refresh( String name, 
                       Product program_entity, 
                       MetaType metatype, 
                       byte[] source_code,
                       String filename,
                       String version_name) 
    throws BadParameterException
  {
    m_name = name;
    m_product = program_entity;
    m_metatype = metatype;
    m_source_code = new TransStream(new ByteArrayInputStream(source_code));
    m_clientFilename = filename;
    m_browsable = false;
    m_version_name = version_name;
    m_can_have_exception = false;
    ContainerType program_container_type = ContainerType.getProgramType();
    // check for null parameters
    if (m_name == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_CONTAINER_NAME,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_product == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
          ErrorMessages.m_ERROR_IN_PROGRAM_READ,
	  new Object[] { className , "refresh"});
    }
    if (m_metatype == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
          ErrorMessages.m_NO_METATYPE,
	  new Object[] {className,
                        "refresh"});
    }
    if (m_clientFilename == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
          ErrorMessages.m_NO_CLIENTFILENAME,
	  new Object[] { className,
                         "refresh"});
    }
    if (!PublisherRating.isValid(m_rating)) {
      throw new BadParameterException(
				      "ErrorMessages",
				      ErrorMessages.m_INVALID_PUB_RATING,
				      new Object[] { className,
                                                 "refresh"});
    }
  }

  /**
   * Combines both variants: it takes the source from a File and sets the version name and the
   * rating together.
   */
  public void refresh( String name, 
                       Product program_entity, 
                       MetaType metatype, 
		       File source_code,
                       String version_name,
		       int rating) 
    throws BadParameterException
  {
    m_name = name;
    m_product = program_entity;
    m_metatype = metatype;
    m_clientFilename = source_code.getName();
    m_browsable = false;
    m_version_name = version_name;
    m_rating = rating;
    m_can_have_exception = false;
    ContainerType program_container_type = ContainerType.getProgramType();
    // check for null parameters
    if (m_name == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_CONTAINER_NAME,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_product == null) {
      throw new BadParameterException(
	  "ErrorMessages", 
	  ErrorMessages.m_NO_PRODUCT,
	  new Object[] { className,
                           "refresh"});
    }
    if (m_metatype == null) {
      throw new BadParameterException(
          "ErrorMessages", 
	  ErrorMessages.m_NO_METATYPE,
	  new Object[] { className,
                           "refresh"});
    }
    if (!source_code.canRead()) {
      throw new BadParameterException(
	  "ErrorMessages", 
          ErrorMessages.m_ERROR_IN_PROGRAM_READ,
	  new Object[] { className , "refresh"});
    }
    if (!PublisherRating.isValid(m_rating)) {
      throw new BadParameterException(
				      "ErrorMessages",
				      ErrorMessages.m_INVALID_PUB_RATING,
				      new Object[] { className,
                                                 "refresh"});
    }
    try {
      m_source_code = new TransStream(source_code);
    } catch( TransformerException tfe ){
      throw new BadParameterException( "ErrorMessages",
                                       ErrorMessages.m_UNKNOWN_MSG,
                                       new Object [] { tfe.getMessage() } );
    }
  }

  //=========================================================================
  //               Can have exception methods
  //=========================================================================

  public boolean getCanHaveException()
  {
    return m_can_have_exception;
  }

  public void setCanHaveException( boolean flag )
  {
    // Must be called after any refresh, since each refresh overwrites this flag with false.
    m_can_have_exception = flag;
  }
  
  //=========================================================================
  //               Client file name methods
  //=========================================================================

  protected void setClientFilename(String  filename)
  {
    // Replaces the name that execute later stores on the ProgramVersion. It bypasses the null
    // check that refresh applies.
    m_clientFilename = filename;
  }

  //=========================================================================
  //            Transformer execute method
  //=========================================================================

  public Transferable execute( CommonServices cs )
                                throws TransformerException
  {
    // Returns the new Program, not the saved ProgramVersion.
    Transferable program = null;
    User user = cs.getUser();
    Folder folder = cs.getFolder();
    Group group = cs.getGroup();
    // Can user write to folder
    if ( folder.canWrite(user) ) {
      Date now = new Date();
      // The default is written back into the field, so a later marshal or print shows "1" as well.
      // The version number passed to Version is always 1, whatever the name.
      if ( m_version_name == null ) {
	m_version_name = (new Integer(1)).toString();
      }
      Version version = new Version( 1, m_version_name );
      Version[] versions = { version };
      // For a metatype named "SQL" the note reads "PROGRAM of type SQL".
      String note = "PROGRAM of type " + m_metatype.getName();
      // Make new program object
      program = new Program( versions,
			     null,
			     m_name,
			     note ,
			     group,
			     now,
			     now,
			     null,
			     user.getIdentifier().toString(),
			     m_metatype,
			     folder.getIdentifier(),
			     null,
                             true,
                             m_browsable,
                             false,
                             true,
                             m_product,
                             ContainerType.getProgramType() );
      // The cast holds because program was assigned a Program just above. The flag has to be
      // copied here because the Program constructor does not receive it.
      Program p = (Program) program;
      p.setCanHaveException( m_can_have_exception );
      try {
	// The stream is closed before the version is built from its file. A failure to close is only
	// printed, and execution goes on.
	m_source_code.getStream().close();
      } catch( Exception e ) {
	e.printStackTrace();
      }
      // create the initial program version from the received source file
      Transferable extern_file = new ProgramVersion
	(p,
	 version,
	 m_source_code.getFile(),
	 false,
	 null,
	 false,
	 null,
	 m_clientFilename,
	 m_outputLifeSpan,
	 m_outputAutoDelete,
	 null,
	 null,
	 now, now,
	 null,
	 m_rating,
	 m_source_code.getFile().length());
      // FileNotFoundException is caught before IOException because it is a subclass of it. Both
      // are logged through cs and then mapped to distinct TransformerException messages.
      try {
        // The config is cast to DBConfig, so any other config type fails here with
        // ClassCastException.
        DBConfig dbconfig = (DBConfig)cs.getConfig();
	// create the new object
	new ProgramVersionStorage( dbconfig).saveProgramVersion((ProgramVersion)extern_file);
	return program;
      } catch( FileNotFoundException fnfe ){
        cs.log( fnfe );
        throw new TransformerException(
           "ErrorMessages",
           ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
      } catch( IOException ie ){
        cs.log( ie );
        throw new TransformerException(
           "ErrorMessages",
           ErrorMessages.m_SQL_STMNT_NOT_FOUND );
          }
    } else {
      // User can NOT write to folder
      // throw exception
      throw new AuthorizationException(
	                               "ErrorMessages",
				       ErrorMessages.m_NO_WRITE_PERM,
				       new Object[]
				       {folder.getFullPathName()}
				       );
    }
  }

  //=========================================================================
  //             Marshal/unmarshal methods
  //=========================================================================

  public void marshal ( TRCP TRCP )
    throws Exception
  {
    // The field order after super.marshal must match unmarshal exactly, because the fields are
    // read back by position and not by name.
    super.marshal( TRCP );
    TRCP.sendString( m_name );
    TRCP.sendTransferable( m_product );
    TRCP.sendTransferable( m_metatype );
    // Sends the source content itself. unmarshal writes it into destDirectory and rebuilds
    // m_source_code from it.
    TRCP.sendStream( m_source_code.getStream() );
    TRCP.sendboolean( m_browsable );       
    TRCP.sendString( m_clientFilename );
    TRCP.sendString( m_version_name );
    TRCP.sendinteger( m_rating );
    TRCP.sendboolean( m_can_have_exception );
    TRCP.sendinteger( m_outputLifeSpan );
    TRCP.sendboolean( m_outputAutoDelete );
  }

  public void unmarshal ( TRCP 	TRCP,   
                          File destDirectory )
    throws Exception
  {
    // Reads the fields in the same order that marshal sent them, after the superclass state.
    super.unmarshal( TRCP, destDirectory );
    m_name = TRCP.receiveString();
    m_product = (Product)TRCP.receiveTransferable(destDirectory);
    m_metatype = (MetaType)TRCP.receiveTransferable(destDirectory);
    m_source_code = TRCP.receiveStream (destDirectory);
    m_browsable = TRCP.receiveboolean();      
    m_clientFilename = TRCP.receiveString();
    m_version_name = TRCP.receiveString();
    m_rating = TRCP.receiveinteger();
    m_can_have_exception = TRCP.receiveboolean();
    m_outputLifeSpan = TRCP.receiveinteger();
    m_outputAutoDelete = TRCP.receiveboolean();
  }

  //=========================================================================
  //                 DEBUG methods
  //=========================================================================

  public void print( int indent )
  {
    super.print( indent );
    Transferable.printLine( indent, "Program name:", m_name );
    // Dereferences m_source_code and its file, so it needs a source to be present.
    Transferable.printLine(indent, "m_source_code", m_source_code.getFile().getAbsolutePath());
    Transferable.printTransferable(indent+1, m_product, "m_product" );
    Transferable.printTransferable(indent+1, m_metatype, "m_metatype" );
    Transferable.printLine( indent, "Browsable flag:",
                Boolean.toString(m_browsable));
    Transferable.printLine( indent, 
                "Client file name:", this.m_clientFilename );
    Transferable.printLine( indent, 
                "Program version name:", m_version_name );
    printObject( indent, "Publisher Rating:", new Integer( m_rating ) );
    printObject( indent, "m_can_have_exception:", new Boolean( m_can_have_exception ));
  }

  /**
   * The no-argument form does nothing and returns null. The real work is done in
   * execute(CommonServices).
   */
  public Transferable execute() 
    throws TransformerException
  {
    return null;
  }

} /* class CreateProgramCommand */
