package com.garsaza.transformer;

import java.io.File;

/** 
 *  A command that deletes a version & its data from the repository.
 */
public class DeleteVersionCommand extends RepositoryCommand
{

	/**
	 * Carries both the version and its owning container. Marshal and unmarshal rely on
	 * getVersionable returning a ControlledContainer.
	 */
	private ContainerVersion m_container_version;

	// Given to allow marshaling of the class
	DeleteVersionCommand()
	{
	}

	/**
	 * Constructor.
	 * @param container_version
	 */
	public DeleteVersionCommand(ContainerVersion container_version)
		{
		super();
		refresh(container_version);
		}

/**
 * Refresh this command instance with an appropriate ContainerVersion object for
 * this command operation.
 * @param container_version
 */
	public void refresh(ContainerVersion container_version)
		{
		m_container_version = container_version;
		}

	/**
	 * Does nothing; all work happens in execute(CommonServices).
	 */
	public Transferable execute() throws TransformerException
		{

		return null;
		}

	/**
	 * The execute() method actually does the work of the command.  The
	 * security privileges of the calling thread are verified.  The version is 
	 * deleted and its identifier is removed from the ContainerCache.
	 * @param services - common set of services available to all commands. Included are connected
	 *      to database and performance data collection.
	 * @return - the container, fetched again after the deletion
	 */
	public Transferable execute(CommonServices services) throws TransformerException
		{
		Folder folder = services.getFolder();

		// Write access to the current folder is checked first, before the container is even
		// fetched.
		if (!folder.canWrite(services.getUser()))
			throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, 
				new Object[] {folder.getName()});

		// Execute a command that fetches a ControlledContainerVersion from the
		// repository wrapped with the container it is for...
		GetContainerCommand cmd = new GetContainerCommand(
                      ((ControlledContainer)(m_container_version.getVersionable()))
						.getIdentifier().toString(), 
					    m_container_version.getVersion().getID());
						
		// The container is fetched at the version named in the command. The delete check below is
		// made on this fetched copy, not on the one the command carries.
		ControlledContainer cont = (ControlledContainer)cmd.execute(services);

		// Must have Delete privilege on the container to proceed...
		if (!cont.canDelete(services.getUser()))
			{
			throw new AuthorizationException("ErrorMessages", 
							ErrorMessages.m_NO_CONT_DELETE_PERM, 
							new Object[] { cont.getName()});
			}

		// Create a ContainerVersion object for the Version identified in command.
		ContainerVersion cont_ver = ((Versionable)cont).
		                    getContainerVersion(m_container_version.getVersion());

		cont_ver.delete(services);
		// After the version is deleted, the command is refreshed with the container identifier
		// alone, without the version ID, for the final fetch.
		cmd.refresh(((ControlledContainer)m_container_version.getVersionable()).getIdentifier().toString());
		
		// Lastly remove this version from the container cache so that no other
		// threads attempt to use it when it is no longer valid.
		ContainerCache.remove(m_container_version.getCVersionIdentifier());

		// Returns the container as fetched after the deletion, not the removed version.
		return cmd.execute(services);
		}

	public void marshal(TRCP trcp) throws Exception
		{
		super.marshal(trcp);
		// The version is sent before the container. Unmarshal reads the version first and rebuilds
		// the ContainerVersion from the container, so both orders must stay matched.
		trcp.sendTransferable(m_container_version.getVersion());
		trcp.sendTransferable((ControlledContainer)m_container_version.getVersionable());
		}

	public void unmarshal(TRCP trcp, File obj_file) throws Exception
		{
		super.unmarshal(trcp, obj_file);
		Version v = (Version) trcp.receiveTransferable(obj_file);
		m_container_version = ((Versionable)(ControlledContainer)trcp.receiveTransferable(obj_file)).getContainerVersion(v);
		}

	public void print(int lvl)
		{
		super.print(lvl);

		Transferable.printTransferable(lvl + 1, m_container_version, "m_container_version: ");
		}
}
