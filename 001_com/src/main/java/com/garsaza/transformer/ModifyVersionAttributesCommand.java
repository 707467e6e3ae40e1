/*
 * Changes one attribute of a container version after an access check, doing the storage work
 * within the container's parent folder. execute(cs) checks read access in privileged mode and
 * write access otherwise. When the parent differs from the current folder, it makes the parent
 * current, then calls VersionAttributeStorage.modify. The original folder is restored in finally,
 * whether modify succeeds or throws.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

public class ModifyVersionAttributesCommand extends RepositoryCommand 
	implements PropertyModifier {

	
	ContainerVersion m_cv;
	VersionAttribute m_attrib;
	public static int RECREATE = 1;
	public static int UPDATE = 2;
	public static int ADD = 3;
	public boolean m_priv;
	int m_action;

	ModifyVersionAttributesCommand() {}

	public ModifyVersionAttributesCommand(ContainerVersion cv,
						VersionAttribute attrib, int action) {
		m_cv = cv;
		m_attrib = attrib;
		m_action = action;
	}

	public Transferable execute(CommonServices cs) throws TransformerException {
		boolean rootChanged = false;
	    //if privileged mode is requested. Do read access check
		if(m_priv) {
			// Privileged mode needs only read permission. Both branches log the
			// AuthorizationException through cs before throwing it.
			if (!cs.getUser().canRead((ControlledContainer) m_cv.getVersionable())) {
				AuthorizationException e = new AuthorizationException(
						"ModifyVersionAttribCmd-"
						+"Privileged read access check requested. Check for"
						+" read permission failed, User-"
						+cs.getUserName()+" on object-"
						+((ControlledContainer)m_cv.getVersionable()).getIdentifier());
				cs.log(e);
				throw e;
			}
		}else {
			if (!cs.getUser().canWrite((ControlledContainer) m_cv.getVersionable())) {
				AuthorizationException e = new AuthorizationException(
						"ModifyVersionAttribCmd-Check for Write permission failed,"
						+" User-"
						+cs.getUserName()+" on object-"
						+((ControlledContainer)m_cv.getVersionable()).getIdentifier());
				cs.log(e);
				throw e;
			}	
		}
		// The current folder is captured before the try so that finally can restore it.
		Folder root = cs.getFolder();
		try {
			ControlledContainer cc = (ControlledContainer) m_cv.getVersionable();
			// If the root's Identifier differs from the parent folder id, the parent is loaded and
			// made current. rootChanged then records that finally must switch back.
			if( !root.getIdentifier().equals(cc.getParentFolder()))
			{
				GetContainerCommand pfc = new GetContainerCommand(cc.getParentFolder());
				SetFolderCommand sfc = new SetFolderCommand((Folder)pfc.execute(cs));
				sfc.execute(cs);
				rootChanged = true;		
			}
			VersionAttributeStorage vas = new VersionAttributeStorage(cs);
			vas.setParentFolder(cc.getParentFolder());
			// The last argument is the inverse of m_priv, so privileged calls pass false and
			// normal calls pass true.
			return vas.modify(null, m_cv, m_attrib, m_action,!m_priv);

		} catch(SQLException e) {
			cs.log(e);
			throw new TransformerException("failed with SQL exception");
		}
		
		finally
		{
			// Runs after a return or an exception. If the folder switch itself threw, rootChanged
			// is still false and nothing is restored.
			if(rootChanged)
			{
				SetFolderCommand sf = new SetFolderCommand(root);		
				sf.execute(cs);
			}				
		}
	}
	
	public void setPriviliged(boolean privileged)
	{
		m_priv=privileged;
	}

	public Transferable execute() throws TransformerException {
		//Nothing to be done
		return null;
	}

	/**
	 * The order here (version, attribute, action, flag) must match unmarshal.
	 */
	public void marshal(TRCP os) throws Exception {
		super.marshal(os);

		os.sendTransferable(m_cv);
		os.sendTransferable(m_attrib);
		os.sendinteger(m_action);
		os.sendboolean(m_priv);
	}

	public void unmarshal(TRCP is, java.io.File tempDir) throws Exception {
		super.unmarshal(is, tempDir);

		m_cv = (ContainerVersion) is.receiveTransferable(tempDir);
		m_attrib = (VersionAttribute) is.receiveTransferable(tempDir);
		m_action = is.receiveinteger();
		// The privileged flag is read to keep the stream aligned, but its value is discarded. A
		// received command always has m_priv false, and so takes the write check unless
		// setPriviliged is called again.
		is.receiveboolean();
		m_priv = false;
	}

	public void print(int indent) {
		super.print(indent);
	}

}
