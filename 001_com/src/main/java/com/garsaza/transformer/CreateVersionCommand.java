/*
 * Repository command that adds a new version to a controlled container after checking the user's
 * write rights on both the container and its parent folder. The new version takes the supplied
 * name or, when none was given, the name of the container version's current version. On success it
 * changes the container version in place, creates it through the common services, drops the
 * matching cache entry and returns the same object. marshal sends the name, version and container,
 * and unmarshal rebuilds the container version from the container.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 *  Contains code that is used to create a new Version
 *  for a container in the GARSAZA repository database.
 */
public class CreateVersionCommand
        extends RepositoryCommand

{
  /**
   * The name of the Version to be created for Container
   */
  private String m_version_name;

  /**
   * The Container Version
   */
  private ContainerVersion m_container_version;


  /**
   * Fields stay null until refresh or unmarshal sets them.
   */
  CreateVersionCommand()
  {
    super();
  } //no-argument constructor


  /**
   * User visible version of the constructor.  See Transformer CommandBuilder interface for
   * API documentation
   */
  public CreateVersionCommand(ContainerVersion cv)
  {
    refresh(cv);
  } //constructor


  /**
   * User visible version of the constructor.  See Transformer CommandBuilder interface for
   * API documentation
   */
  public CreateVersionCommand(ContainerVersion cv,
                              String version_name)
  {
    refresh(cv, version_name);
  } //constructor

  /**
   * Leaves m_version_name as it was, so a name from an earlier two-argument refresh is still used
   * by execute.
   */
  public void refresh(ContainerVersion cv)
  {
    m_container_version = cv;
  }

  public void refresh(ContainerVersion cv,String version_name)
  {
    m_version_name = version_name;
    m_container_version = cv;
  }


    //////////////////////////////////
   //			           ///
  //  Command Execution Methods   ///
 //			     ///
//////////////////////////////////

  public Transferable execute(CommonServices cs) throws TransformerException
  {
    Version newVersion;

    // Example: with no name given and a current version named Draft, the new Version is also named
    // Draft.
    if (m_version_name != null)
      newVersion  =  new Version(m_version_name);
    else
    {
      String name = m_container_version.getVersion().getName();
      newVersion  =  new Version(name);
    }

    // check if the user has the write privileges on the target container
    if (((ControlledContainer)m_container_version.getVersionable()).canWrite(cs.getUser()))
    {
      // if the user has the write privileges for the target container,
      // check if the user has the write privileges on the folder that
      // this container references
      Folder f = (Folder) ContainerCache.get(cs, ((ControlledContainer) m_container_version.getVersionable()).
                         getParentFolder().
                         toString()
                         );
			
      // the user is allowed to create a new version if the user has
      // write privileges for the folder that this container references 

      if (!f.canWrite(cs.getUser()))
        throw new AuthorizationException("ErrorMessages",
                                   com.garsaza.transformer.ErrorMessages.m_NO_WRITE_PERM,
                                   new Object[] {f.getName()});

      // Both permission checks come before this line, so a refused request leaves the container
      // version unchanged.
      m_container_version.setVersion(newVersion);
      m_container_version.create(cs);
      // The cached entry for this container version is removed after the create, so the cache does
      // not keep the old copy.
      ContainerCache.remove(m_container_version.getCVersionIdentifier());
      // Finally, return a newly created container version
      return m_container_version;
    }
    else
    {
      // The container write right is checked first; this failure reports the container's name,
      // while the folder failure above reports the folder's name.
      throw new AuthorizationException("ErrorMessages",
                                    com.garsaza.transformer.ErrorMessages.m_NO_CONT_WRITE_PERM,
                                    new Object[] {((ControlledContainer)m_container_version.getVersionable()).getName()});
    }
  }


  /**
   * A Transformer Command that is sent from the Transformer to the Repository.  This method
   * is not applicable to the Repository
  */
  public Transferable execute()
         throws TransformerException
  {
    return null;
  }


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
    trcp.sendString(m_version_name);
    // Only the Version and its container are sent, not the container version itself; unmarshal
    // asks the container for the matching container version.
    trcp.sendTransferable(m_container_version.getVersion());
    ControlledContainer c = (ControlledContainer)m_container_version.getVersionable();
    trcp.sendTransferable(c);
  } //marshal()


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
    m_version_name = trcp.receiveString();
    Version version = (Version) trcp.receiveTransferable(tempDir);
    ControlledContainer c = (ControlledContainer) trcp.receiveTransferable(tempDir);
    // Rebuilds m_container_version by looking up the received version on the received container.
    m_container_version = ((Versionable) c).getContainerVersion(version);
  } //unmarshal()


  /**
   * Prints the state of the object.
   */
  public void print(int depth)
  {
    // Prints only the base command state; the version name and container version are not shown.
    super.print(depth);
  }
}
