/*
 * Describes one file to be copied from the repository root to a run server: its uuid, version
 * number, repository path and short name, plus a metatype and a run-server path. Only the uuid,
 * version number, absolute filename and name cross TRCP, in the same order on both sides. The
 * metatype and the transient run-server path are not sent, so a received object has them only if
 * they are set separately.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * PropagatedFile ...
 * A file moved from repository root to run server root.
 * These are members of an aggregate, multi row
 * set of propagated files from which is built a list
 * for request to the run server to copy the files.
 */
class PropagatedFile extends Transferable {
	private String m_uuid;
	private int m_versionNumber;
	private String m_absoluteFilename;
	private String m_name;
	private MetaType m_mtype;
	/** run server system full path */
	private transient String m_filename;

	/**
	 * Construct a PropagatedFile.
	 */
	PropagatedFile() {
	}

	/**
	 * Construct a PropagatedFile.
	 */
	PropagatedFile(
	String uuid,
	int versionNumber,
	String absoluteFilename,
	String name,
    MetaType metaType) {
		// Every argument is stored as given, with no null or range checks.
		m_uuid = uuid;
		m_versionNumber= versionNumber;
		m_absoluteFilename = absoluteFilename;
		m_name = name;
		m_mtype = metaType;
	}

	/**
	 * get the UUID
	 */
	String getUUID() {
		return m_uuid;
	}
	/**
	 * get the metatype
	 */
	MetaType getMetaType() {
		return m_mtype;
	}
	/**
	 * get the versionNumber
	 */
	int getVersionNumber() {
		return m_versionNumber;
	}
	/**
	 * Get just the file's base name (short name).
	 */
	String getName() {
		return m_name;
	}
	/**
	 * Get the file's full name and path.
	 */
	String getAbsoluteFilename() {
		return m_absoluteFilename;
	}
	/**
	 * Set the file's full name and path.
	 */
	void setAbsoluteFilename(String value) {
		m_absoluteFilename = value;
	}
	/**
	 * Get run server system file full path
	 */
	String getFilename() {
		return m_filename;
	}
	/**
	 * Set run server system file full path
	 */
	void setFilename(String value) {
		m_filename = value;
	}

	/**
	 * The order uuid, version number, absolute filename, name must match unmarshal, because values
	 * are read by position.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendString(m_uuid);
		trcp.sendinteger(m_versionNumber);
		trcp.sendString (m_absoluteFilename);
		trcp.sendString (m_name);
	}

	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp,tmpdir);

		m_uuid= trcp.receiveString();
		m_versionNumber = trcp.receiveinteger();
		m_absoluteFilename = trcp.receiveString();
		m_name = trcp.receiveString();
	}

	/**
	 * m_mtype and m_filename are not printed, just as they are not marshalled.
	 */
	public void print(int indent) {
		super.print(indent);
		printObject(indent,"m_uuid",m_uuid);
		printObject(indent,"m_versionNumber",new Integer(m_versionNumber));
		printObject(indent,"m_absoluteFilename",m_absoluteFilename);
		printObject(indent,"m_name",m_name);
	}
}
