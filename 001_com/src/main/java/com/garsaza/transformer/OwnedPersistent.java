package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
 * Adds a current owner and a pending new owner, used during an ownership change, to Persistent.
 */
public class OwnedPersistent extends Persistent{

	protected Uuid m_ownerId;
	protected Uuid m_newOwnerId; //used when changing ownership.
	
	public OwnedPersistent(Identifier id)
	{
		super(id);
	}
	public OwnedPersistent ()
	{
		super();
	}
	/**
	 * used when changing ownership.
	 * @return the newOwnerId.
	 */
	public Uuid getNewOwnerId() {
		return m_newOwnerId;
	}
	/**
	 * used when changing ownership
	 * @param ownerId the newOwnerId to set.
	 */
	public void setNewOwnerId(Uuid ownerId) {
		m_newOwnerId = ownerId;
	}
	public Uuid getOwnerId() {
		return m_ownerId;
	}
	public void setOwnerId(Uuid ownerId) {
		m_ownerId = ownerId;
	}


	/**
     * Marshal the contents.
     *
     * @param trcp the TRCP instance
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);      
        // Owner is sent before new owner, each as a string or a null string; unmarshal reads them
        // in the same order.
        trcp.sendString( m_ownerId == null ? null : m_ownerId.toString());
        trcp.sendString( m_newOwnerId == null ? null : m_newOwnerId.toString());
    }
    /**
     * Unmarshal the contents.
     *
     * @param trcp the TRCP instance
     * @param dir the directory in which all workfiles can be opened
     */
    public void unmarshal(TRCP trcp, File dir) throws Exception
    {
        super.unmarshal(trcp, dir);
        String str = trcp.receiveString();
        // A null string restores a null owner instead of failing.
        m_ownerId = str == null ? null : new Uuid(str);
        str = trcp.receiveString();
        m_newOwnerId = str == null ? null : new Uuid(str);
    }

}
