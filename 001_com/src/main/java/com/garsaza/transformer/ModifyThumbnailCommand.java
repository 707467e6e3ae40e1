/*
 * Updates a stored container's thumbnail. execute(cs) fetches the container named by m_objUUID,
 * sets the new Thumbnail on it and stores it again.
 */
package com.garsaza.transformer;

public class ModifyThumbnailCommand extends RepositoryCommand {
	
	Identifier m_objUUID;
	Thumbnail m_thumb;
	
	public ModifyThumbnailCommand() {
		
	}
	
	public ModifyThumbnailCommand(Identifier objUUID, Thumbnail thumb) {
		
		m_objUUID = objUUID;
		m_thumb = thumb;
	}

	/**
	 * Reaching storage needs CommonServices, so this no-argument form does nothing and returns
	 * null.
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}
	
	public Transferable execute(CommonServices cs) throws TransformerException {
			
		GetContainerCommand gc = new GetContainerCommand(m_objUUID);
		ControlledContainer c = (ControlledContainer)gc.execute(cs);
		c.setThumbnail(m_thumb);
		// Stores with a null second argument and the container's current meta type. The command
		// itself returns null.
		c.store(cs, null, c.getMetaType());
		
		return null;		
	}
	
}
