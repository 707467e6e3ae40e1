/*
 * Changes one user attribute of a container through UserAttributeStorage, using an action code of
 * RECREATE, UPDATE or ADD. The attribute, container id and action travel over TRCP. execute(cs)
 * creates a fresh storage, keeps it in store, and returns whatever modify returns.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

public class ModifyUserAttributesCommand extends RepositoryCommand 
	implements PropertyModifier {

	private Identifier m_contID;
	private UserAttribute m_attr;
	private int m_action;

	private UserAttributeStorage store = null;
	
	/**
	 * These are the action codes held in m_action. The command passes the value to modify without
	 * checking it.
	 */
	public static int RECREATE = 1;
	public static int UPDATE = 2;
	public static int ADD = 3;
	public ModifyUserAttributesCommand() {}
	
	public ModifyUserAttributesCommand(Identifier cid,
						UserAttribute la, int action) {
		m_contID = cid;
		m_attr = la;
		m_action = action;
	}

	public Transferable execute(CommonServices cs) throws TransformerException {

		try {
		    
			// A new storage is made on every run and kept in store, so afterwards getStore returns
			// the one that did the work. Before any run, getStore returns null.
			this.setStore(new UserAttributeStorage(cs));
			return getStore().modify(null, m_contID, m_attr, m_action);
			
		} catch(SQLException e) {
			cs.log(e);
			// The SQLException is logged through cs and replaced by a TransformerException that
			// carries only a fixed message.
			throw new TransformerException("failed with SQL exception");
		}
		
		
	}

	public Transferable execute() throws TransformerException {
		//Nothing to be done
		return null;
	}

	public void marshal(TRCP os) throws Exception {
		super.marshal(os);

		// The order here (attribute, container id, action) must match unmarshal exactly. store is
		// not sent.
		os.sendTransferable(m_attr);
		os.sendTransferable(m_contID);
		os.sendinteger(m_action);
	}

	public void unmarshal(TRCP is, java.io.File tempDir) throws Exception {
		super.unmarshal(is, tempDir);

		m_attr = (UserAttribute) is.receiveTransferable(tempDir);
		m_contID = (Identifier) is.receiveTransferable(tempDir);
		m_action = is.receiveinteger();
	}

	public void print(int indent) {
		super.print(indent);
	}

	public UserAttributeStorage getStore() {
		return store;
	}

	public void setStore(UserAttributeStorage store) {
		this.store = store;
	}
	
}
