/*
 * Holds one administrative log record: who acted, when, and an event UUID. It is sent over TRCP
 * after the persistent base fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class AdminLogEntry
		extends Persistent
		implements Log {

	private MiniUser m_user;
	private Date m_actiondate;
	private String m_eventUUID;

	public void setId(Identifier id) {
		super.setIdentifier(id);
	}

	public Date getActionDate() {
		return m_actiondate;
	}

	public void setCreationDate(Date date) {
		m_actiondate = date;
	}

	public MiniUser getUser() {
		return m_user;
	}

	public void setUser(MiniUser user) {
		m_user = user;
	}

	public String getEventUUID() {
		return m_eventUUID;
	}

	public void setEventUUID(String id) {
		m_eventUUID = id;
	}

	/**
	 * Only the date and the event UUID follow the base fields on the wire, and unmarshal reads
	 * back the same two in the same order.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendDate(m_actiondate);
		trcp.sendString(m_eventUUID);
	}

	public void unmarshal(TRCP trcp, File tempDir)
			throws Exception {
		super.unmarshal(trcp, tempDir);
		m_actiondate = trcp.receiveDate();
		m_eventUUID = trcp.receiveString();
	}

	void store(CommonServices cs, DBConnection dbConn, Identifier id)
	throws TransformerException {
		DBLogicalConnection dblc = null;
		return;
	}

	/**
	 * Prints each field one level deeper than the base fields.
	 */
	public void print(int level) {
		super.print(level);
		printObject(level + 1, "m_user:", m_user);
		printObject(level + 1, "m_actiondate:", m_actiondate);
		printObject(level + 1, "m_eventUUID:", m_eventUUID);
	}
}
