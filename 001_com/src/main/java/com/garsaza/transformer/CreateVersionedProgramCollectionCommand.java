/*
 * Repository command that creates a versioned program collection tied to a program version, placed
 * in the current folder, with a first collection version numbered 1. refresh stores the settings
 * and rejects an invalid publisher rating. execute checks folder write rights, fills in a default
 * meta-type, and builds, links and creates the version and collection. It then gives the
 * collection the access control of the program. marshal and unmarshal carry the settings and the
 * container versions as version and container pairs, with a null container array sent as a count
 * of zero.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Transformer command to create new GARSAZA
 * Program Versioned Collection.  
 */

public class CreateVersionedProgramCollectionCommand
  extends RepositoryCommand 
{
  /**
   * Each SQR Program Version will have associated container versions
   * upon which it might depend such a source, a parameter container
   * and an output container.  This array will list these container versions.
   */
  private ContainerVersion[] m_container_array;

  /**
   * This is the name of the Collection Version that will be associated with
   * the SQR Program Versioned Collection.
   */
  private String m_version_name;


  /**
   * An instance of the name of the new SQR Program Versioned Collection
   */
  private String m_name;


  /**
   * An instance of the meta-type of the new Collection
   */
  private MetaType m_mt;

  /**
   * Meta-type passed to the collection as its last argument, given in the constructor as the
   * meta-type of the program's output.
   */
  private MetaType m_output_mt;
  
  /**
   * An instance of the description of the new Versioned Collection
   */
  private String m_desc;


  /**
   * Program version the collection is tied to; execute also uses its program to set the
   * collection's access control.
   */
  private ProgramVersion m_program_version;
  
/**
   * An instance of the publisher rating that will be assigned to the version of
   * the collection in the MetaBase. 
   */
  private int m_pubRating;

  /**
   * Primary output file format, handed unchanged to the program collection version.
   */
  private String m_primaryOutputFileFormat;


/**
   * Public Constructor.  Creates a command object to create a SQR Program Versioned Collection
   *
   * @param name String that is the name of the Versioned Program Collection
   * @param mt MetaType object of the Versioned Program Collection
   * @param program_version Program Version that this collection associated with
   * @param containerArray List of referenced containers
   * @param output_mt MetaType of the output of the program
   * @param desc  String that is the description of the Versioned Program Collection
   * @param version_name Name of first version of the collection
   * @param pubRating publisher rating of the collection version
   * @param primaryOutputFileFormat primary output file format
   */
  public CreateVersionedProgramCollectionCommand(String name, MetaType mt, 
                                          ProgramVersion program_version,
                                          ContainerVersion[] containerArray,
                                          MetaType output_mt, 
                                          String desc,
                                          String version_name, 
                                          int pubRating,
                                          String primaryOutputFileFormat)
                                          throws BadParameterException
  {
    // Delegates to refresh, so an invalid rating makes construction throw BadParameterException.
    refresh(name, mt, program_version, containerArray, output_mt, desc, 
                                                version_name, pubRating, 
                                          primaryOutputFileFormat);
  }


  /**
   * Reset the parameters in the command object
   *
   * @param name String that is the name of the Versioned Program Collection
   * @param program_version Program Version that this collection associated with
   * @param desc  String that is the description of the Versioned Program Collection
   * @param version_name Name of first version of the collection
   */
  public void refresh(String name, MetaType mt, ProgramVersion program_version,
                      ContainerVersion[] cv, MetaType output_mt, String desc,
                      String version_name, int pubRating, 
                      String primaryOutputFileFormat)
                      throws BadParameterException
  {
    // Fields are assigned before the rating check, so when it throws, the object already holds the
    // new name, meta-types, description and containers but keeps its old rating and output format.
    m_program_version = program_version;
    m_container_array = cv;
    m_version_name = version_name;
    m_name = name;
    m_mt = mt;
    m_output_mt = output_mt;
    m_desc = desc;
    if (!PublisherRating.isValid(pubRating))
          throw new BadParameterException("ErrorMessages",com.garsaza.transformer.ErrorMessages.m_INVALID_PUB_RATING,
                                 new Object[] {"CreateVersionedProgramCollection", "refresh"});
    m_pubRating = pubRating;
    m_primaryOutputFileFormat = primaryOutputFileFormat;
  }


  /** 
   * Default constructor.
   */
  CreateVersionedProgramCollectionCommand()
  {
    // Fields stay unset until refresh or unmarshal assigns them.
    super();
  }

    //////////////////////////////////
   //			           ///
  //  Command Execution Methods   ///
 //			     ///
//////////////////////////////////  
  
  /**
   * A Transformer Command that is sent from the Transformer to the Repository.
   * This command is not applicable to the Repository
  */
  public Transferable execute()
         throws TransformerException
  {
      return null;
  }


  /**
   * A Transformer Command that is sent from the Transformer to the Repository.
  */
  public Transferable execute(CommonServices cs)
    throws TransformerException
  {
    // check if user has write privileges to the current folder
    Folder f = cs.getFolder();
    // The check uses the session's current folder, which is also the folder the collection is
    // placed in below.
    if (!f.canWrite(cs.getUser()))
    {
       throw new AuthorizationException("ErrorMessages", 
                                    ErrorMessages.m_NO_WRITE_PERM,
                                    new Object[] {f.getName()});
    }

    ///////////////////////////////
    /// create a new Collection ///
    ///////////////////////////////

    // default the metatype to ProgramCollection
    if ( m_mt == null )
      m_mt = MetaType.get(cs, "ProgramCollection");
    
    // create the version of the Collection
    ProgramCollectionVersion[] collver;
    // By this point a null meta-type has been replaced by the ProgramCollection type and saved in
    // m_mt, so a later marshal sends the resolved type.
    collver = new ProgramCollectionVersion[1];
    Version version = new Version(1, m_version_name);
    // The three nulls after the version are passed as-is; the version carries the rating, program
    // version and output format.
    ProgramCollectionVersion cver = new ProgramCollectionVersion(m_container_array, version, null, null, null, m_pubRating, m_program_version, m_primaryOutputFileFormat);
    collver[ 0 ] = cver;
    // Owner is the current user's identifier as a string, the folder is the session's current
    // folder and keywords start empty; the other nulls and flags are passed unchanged.
    VersionedProgramCollection c = new VersionedProgramCollection(
      null,
      m_name,
      m_desc,
      cs.getGroup(),
      null,
      null, 
      null, 
      cs.getUser().getIdentifier().toString(),
      m_mt,
      cs.getFolder().getIdentifier(), 
      true,
      false, 
      false, 
      new Keywords(),
      collver, 
      m_output_mt);

    // The version must point back to the collection before create, since the collection holds the
    // version through collver.
    cver.setVersionable(c);
    c.create(cs);

    // the program of this program version
    Program pc = (Program) m_program_version.getVersionable();

    // associate the program's access control with the new collection
    pc.setAccessControlId(c, cs);

    // Returned only after the program's access control has been applied; if create throws,
    // setAccessControlId is never reached.
    return c;
  }

 
    //////////////////////////////////
   //			           ///
  //  Marshalling/Unmarshalling   ///
 //			     ///
//////////////////////////////////  

  /**
   * Data marshalling method.  Marshalling is the process of putting a object into
   * a line stream for transport between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void marshal(com.garsaza.transformer.TRCP trcp)
    throws Exception
  {
    super.marshal(trcp);
    trcp.sendTransferable(m_program_version);
    trcp.sendString(m_version_name);
    trcp.sendString(m_name);
    trcp.sendString(m_desc);
    trcp.sendTransferable(m_mt);
    trcp.sendTransferable(m_output_mt);
    trcp.sendinteger(m_pubRating);
    trcp.sendString(m_primaryOutputFileFormat);
    // A null array is sent as a count of 0 and the loop guard skips it; unmarshal then builds an
    // empty array, so null on the sender arrives as length zero.
    if (m_container_array!=null){
      trcp.sendinteger(m_container_array.length);
    } else {
      trcp.sendinteger(0);
    }
    for (int i=0; m_container_array != null && i < m_container_array.length; i++)
    {
      // Example: three container versions send 3 followed by three Version and container pairs.
      trcp.sendTransferable(m_container_array[i].getVersion());
      ControlledContainer c = (ControlledContainer) m_container_array[i].getVersionable();
      trcp.sendTransferable(c);
    }
  } 

  
  /**
   * Data unmarshalling method.  Unmarshalling is the process of putting restoring a object from
   * a line stream sent between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void unmarshal(com.garsaza.transformer.TRCP trcp, File tempDir)
    throws Exception
  {
    super.unmarshal(trcp, tempDir);
    // Reads in marshal's order: program version, three strings, two meta-types, rating, format,
    // count, then the pairs.
    m_program_version = (ProgramVersion) trcp.receiveTransferable(tempDir);
    m_version_name = trcp.receiveString();
    m_name = trcp.receiveString();
    m_desc = trcp.receiveString();
    m_mt = (MetaType) trcp.receiveTransferable(tempDir);
    m_output_mt = (MetaType) trcp.receiveTransferable(tempDir);
    m_pubRating = trcp.receiveinteger();
    m_primaryOutputFileFormat = trcp.receiveString();
    int length = trcp.receiveinteger();
    Version version = null;
    ControlledContainer c = null;
    Versionable v = null;
    m_container_array = new ContainerVersion[length];
    for (int i=0; i < length; i++)
    {
      version = (Version) trcp.receiveTransferable(tempDir);
      c = (ControlledContainer) trcp.receiveTransferable(tempDir);
      v = (Versionable)c;
      // Each container version is rebuilt by asking the received container for the received
      // version.
      m_container_array[i] = v.getContainerVersion(version); 
    }
  } 


  /**
   * Prints the state of the object.
   */
  public void print(int depth)
  {
    super.print(depth);
    printLine(depth, "m_name ", m_name);
    printLine(depth, "m_desc ", m_desc);
    printLine(depth, "m_version_name ", m_version_name);
    printLine(depth, "m_pubRating", new Integer(m_pubRating).toString());
    printLine(depth, "m_primaryOutputFileFormat ", m_primaryOutputFileFormat);
    printTransferable(depth+1, m_mt, "m_mt");
    printTransferable(depth+1, m_output_mt, "m_output_mt");
    printTransferable(depth+1, m_program_version,    "m_program_version ");
    // m_container_array must be non-null here; after unmarshal it always is, even when null was
    // sent.
    for (int i=0; i < m_container_array.length; i++)
      printTransferable(depth+1, m_container_array[i], "m_container_array[" + i + "]");
  }
}
