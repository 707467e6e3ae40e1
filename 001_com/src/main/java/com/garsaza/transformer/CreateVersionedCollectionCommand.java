/*
 * Repository command that creates a new versioned collection whose first version, numbered 1,
 * groups the given container versions. execute builds the collection version and copies keywords
 * from the first container when it is a data container. It then builds the collection, links the
 * version back to it and saves through VersionedCollectionStorage. The flag set by
 * setCanHaveException is passed on to the collection. marshal and unmarshal send the settings and
 * send each container version as a version and container pair.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * Transformer command to create new GARSAZA
 * Versioned Collection.
 */

public class CreateVersionedCollectionCommand
     extends RepositoryCommand
{
  /**
   * An instance of the name of the new Versioned Collection
   */
  private String m_name;

  /**
   * An instance of the description of the new Versioned Collection
   */
  private String m_desc;

  /**
   * An instance of the references to Container Versions
   */
  private ContainerVersion[] m_cv;

  /**
   * An instance of the name of the version of the new Versioned Collection
   */
  private String m_versionName;
  

  /**
   * An instance of the meta-type of the new Versioned Collection
   */
  private MetaType m_metatype;

  /**
   * An instance of the publisher rating that will be assigned to the version of
   * the collection in the MetaBase. 
   */
  private int m_rating;
      
  /**
   * An instance that will help in the resolution of duplicate results situation.
   */
  private boolean m_can_have_exception;



  /**
   * User visible version of the constructor.  See Transformer CommandBuilder interface for
   * API documentation
   */
  public CreateVersionedCollectionCommand(String name, String description,
                                          ContainerVersion[] cv, String versionName,
                                          MetaType meta_type, int rating)

  {
    refresh(name, description,cv, versionName, meta_type, rating);
  }


  /**
   * Reset the parameters in the command object
   */

  public void refresh(String name, String description,
                      ContainerVersion[] cv, String versionName,
                      MetaType meta_type, int rating)
  {
    this.m_name = name;
    this.m_desc = description;
    this.m_cv = cv;
    this.m_versionName = versionName;
    this.m_metatype = meta_type;
    m_rating = rating;
    // refresh always resets the flag to false, so setCanHaveException must be called after refresh
    // for its value to take effect.
    m_can_have_exception = false;
  }

  /**
   * Default constructor.
   */
  CreateVersionedCollectionCommand()
  {
    // Fields stay unset until refresh or unmarshal assigns them; m_cv is null until then.
    super();
  }

  /**
   * Gives the status of the CanHaveException
   */  
  public boolean getCanHaveException()  
  {
    return m_can_have_exception;
  }

  /**
   * Sets the status of the CanHaveException
   */  
  public void setCanHaveException(boolean can_have_exception)  
  {
    m_can_have_exception = can_have_exception;
  }


  /**
   * A Transformer Command that is sent from the Transformer to the Repository.
  */
  public Transferable execute()
        throws TransformerException
  {
      // Always null; the work is done in execute(CommonServices).
      return null;
  }


  /**
   * A Transformer Command that is sent from the Transformer to the Repository.
  */
  public Transferable execute(CommonServices cs)
        throws TransformerException
  {
    // One timestamp is used for both dates given to the collection version, so the two are equal
    // when it is created.
    Date now = new Date();
    VersionedCollectionStorage vcs = 
      new VersionedCollectionStorage(cs);
    
    // create new Collection Version
    CollectionVersion[] collver = new CollectionVersion[1];
    // The first version is always numbered 1 and carries m_versionName.
    Version version = new Version(1, m_versionName);
    CollectionVersion cver;
    cver = new CollectionVersion(m_cv, version , now, now, null, m_rating);
    collver[0] = cver;

    // get the Keywords of the first container, if it is a data container,
    // and associate them with the new Collection

    Keywords doc_keywords = null;
    // m_cv must hold at least one element; only the first container's keywords are used, and a
    // non-data container leaves the collection without keywords.
    if(m_cv[0].getVersionable() instanceof DataContainer)
    {
      doc_keywords = ((DataContainer)m_cv[0].getVersionable()).getKeywords();
    }

    // create new Collection instance

    VersionedCollection vc =
      new VersionedCollection(
      cs,
      m_name,
      m_desc,
      cs.getGroup(),
      doc_keywords, 
      m_metatype,
      true,
      false,
      true,
      null, 
      collver);

    // Copies the flag onto the collection before saving, so the stored collection carries it.
    vc.setCanHaveException(m_can_have_exception);
    // Links the version back to its collection before the save, since saveCollection is given only
    // the version.
    cver.setVersionable(vc);
    // commit the collection to the database

    vcs.saveCollection(cver);  

    // Finally, return a newly created Collection
    return vc;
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

    trcp.sendString(m_name);
    trcp.sendString(m_desc);
    trcp.sendString(m_versionName);
    trcp.sendTransferable(m_metatype);

    // Sends the count first so unmarshal can size its array; each element then goes as its Version
    // followed by its container.
    trcp.sendinteger(m_cv.length);
    for (int i=0; i < m_cv.length; i++)
    {
      // Example: two container versions send the integer 2 and then four transferables.
      trcp.sendTransferable(m_cv[i].getVersion());
      ControlledContainer c = (ControlledContainer)m_cv[i].getVersionable();
      trcp.sendTransferable(c);
    }
    
    trcp.sendinteger(m_rating);
    trcp.sendboolean(m_can_have_exception);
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

    m_name = trcp.receiveString();
    m_desc = trcp.receiveString();
    m_versionName = trcp.receiveString();
    m_metatype = (MetaType) trcp.receiveTransferable(tempDir);

    int length = trcp.receiveinteger();
    Version version = null;
    ControlledContainer c = null;
    Versionable v = null;
    m_cv = new ContainerVersion[length];
    for (int i=0; i < length; i++)
    {   
      version = (Version) trcp.receiveTransferable(tempDir);
      c = (ControlledContainer) trcp.receiveTransferable(tempDir);
      v = (Versionable)c;
      // Each container version is rebuilt by asking the received container for the received
      // version.
      m_cv[i] = v.getContainerVersion(version); 
    }
    
    // Rating and flag are read last, matching their place at the end of marshal.
    m_rating = trcp.receiveinteger();
    m_can_have_exception = trcp.receiveboolean();
  } 


  /**
   * Prints the state of the object.
   */
  public void print(int depth)
  {
    super.print(depth);
    printLine(depth, "m_name", m_name);
    printLine(depth, "m_desc", m_desc);
    printLine(depth, "m_versionName", m_versionName);
    printTransferable(depth+1, m_metatype, "m_metatype");

    // Each container version is printed under a numbered banner.
    for (int i=0; i < m_cv.length; i++)
    {
      printLine(depth, "=============== CONTAINER VERSION [" + i + "] ===============");
      printTransferable(depth+1, m_cv[i], "m_cv");
    }

    printObject(depth, "m_rating", new Integer(m_rating));
    printObject(depth, "m_can_have_exception", new Boolean(m_can_have_exception));
  }
}
