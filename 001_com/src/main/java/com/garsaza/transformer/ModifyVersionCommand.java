/*
 * Command that saves changes to one container version after checking that the current user may
 * write its owning container. It then drops that version from ContainerCache and returns it. Over
 * the wire it carries the version and its owner, and on arrival it rebuilds the version object by
 * lookup.
 */
package com.garsaza.transformer;

import java.io.File;

public class ModifyVersionCommand extends RepositoryCommand implements PropertyModifier
{
	private ContainerVersion m_container_version;

	ModifyVersionCommand () {}

	public ModifyVersionCommand(ContainerVersion version) {
		refresh(version);
	}

	public void refresh(ContainerVersion version)
	{
		m_container_version = version;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException {
		
		// The owner is cast to ControlledContainer; if writing is denied, AuthorizationException
		// is raised with the container name and nothing is updated.
		if (! ((ControlledContainer) m_container_version.getVersionable()).canWrite(services.getUser()) ) {
	      throw new AuthorizationException ("ErrorMessages", ErrorMessages.m_NO_CONT_WRITE_PERM,
	          new Object[] { ((ControlledContainer) m_container_version.getVersionable()).getName() } );
	    }

	   m_container_version.update(services);
	   //after Set propety on ContainerVersion the containerCache for that conatiner needs to be 
	   //flushed from any copy on the server
		ContainerCache.remove(m_container_version.getCVersionIdentifier());
	   return m_container_version;
	}
	
	public Transferable execute() throws TransformerException {
		return null;
	}
  
  public void marshal(TRCP trcp) throws Exception {
    super.marshal(trcp);
    
    trcp.sendTransferable (m_container_version.getVersion());
    trcp.sendTransferable ((ControlledContainer) m_container_version.getVersionable());
  }

  public void unmarshal(TRCP trcp, File xferFile) throws Exception {
    super.unmarshal(trcp, xferFile);
    
    Version version = (Version) trcp.receiveTransferable (xferFile);
    ControlledContainer container = (ControlledContainer)
    	trcp.receiveTransferable(xferFile);
    // The received container is asked for the matching version, so the command holds that
    // container's own version object; the version object itself is never sent.
    m_container_version = ((Versionable) container).getContainerVersion(version);
  }
  
  public void print(int indent) {
  	super.print(indent);
    Transferable.printTransferable(indent+1, m_container_version, "m_container_version: ");
  }
}
