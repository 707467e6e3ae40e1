/*
 * Holds what was read for one file entry of an SPF security XML file: its filename, size, type
 * code, security on/off mode and a list of security ID strings. SPFSecurityFileParser.retrieveNode
 * fills a new instance through the setters, and print writes the fields out through
 * Transferable.printLine. The type is kept as an int code, and setFileType converts the text forms
 * into it.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * A single file node from an SPF security xml file.
 *
 */

class SPFSecurityFileNode {
	
	private boolean        m_isSecure ;
	private int            m_fileType;
	/**
	 * Raw Vector of String security IDs; getSecurityID casts each element back to String.
	 */
	private Vector         m_securityIDS;
	private String         m_filename;
	private int            m_fileSize;
		
	/**
	 * Also used as the file size default, so a size of -1 means no size was set.
	 */
	static final int       UNKNOWN             = -1;
	static final int       BURST_SECTION       = 0;
	static final int       FRAMEWORK           = 1;
	
	/**
	 * setFileType matches these texts exactly and case-sensitively, and print writes them back out
	 * for the matching code.
	 */
	static final String    UNKNOWN_STRING      = "UNKNOWN";
	static final String    BURST_SECTION_STRING= "BURST SECTION";
	static final String    FRAMEWORK_STRING    = "FRAMEWORK";

	SPFSecurityFileNode() {
		m_isSecure   = false;
		m_fileType   = UNKNOWN;
		m_securityIDS = new Vector();
		m_filename   = null;
		// The size stays -1 unless setFileSize is called, which retrieveNode does only when a size
		// attribute exists.
		m_fileSize   = UNKNOWN;
	}
	
	boolean getSecurityMode() {
		return m_isSecure;
	}
	
	void setSecurityMode(boolean s) {
		m_isSecure = s;
	}
	
	int getFileSize() {
		return m_fileSize;
	}
	
	void setFileSize(int s) {
		m_fileSize = s;
	}
	
	int getFileType() {
		return m_fileType;
	}
	
	/**
	 * A null value gives UNKNOWN before any comparison. Matching is exact, so "Framework" or
	 * "BURST_SECTION" also give UNKNOWN.
	 */
	void setFileType(String s) {
		if (s == null) {
			m_fileType = UNKNOWN;
			return;
		}
		
		if   (s.equals(BURST_SECTION_STRING))
			m_fileType = BURST_SECTION;
		else if   (s.equals(FRAMEWORK_STRING))
			m_fileType = FRAMEWORK;
		else m_fileType = UNKNOWN;
	}
	
	String getFilename() {
		return m_filename;
	}
	
	void setFilename(String s) {
		m_filename = s;
	}

	int numSecurityIDS() {
		return m_securityIDS.size();
	}
	
	/**
	 * The index must lie between 0 and numSecurityIDS() minus one, or Vector.elementAt throws
	 * ArrayIndexOutOfBoundsException.
	 */
	String getSecurityID(int index) {
		return (String)m_securityIDS.elementAt(index);
	}
	
	void addSecurityID(String s) {
		m_securityIDS.addElement(s);
	}
	
	void clearSecurityIDS() {
		m_securityIDS.removeAllElements();
	}
	
	/**
	 * Prints the filename, the security mode, the type text and each ID numbered from 0; the file
	 * size is not printed.
	 */
	public void print(int tabCount) {
		Transferable.printLine(tabCount,"Filename ",m_filename);
		Transferable.printLine(tabCount,"Security Mode:", Boolean.toString(m_isSecure));
		if   (m_fileType == BURST_SECTION)
			Transferable.printLine(tabCount,"File type:",BURST_SECTION_STRING);
		else if   (m_fileType == FRAMEWORK)
			Transferable.printLine(tabCount,"File type:",FRAMEWORK_STRING);
		else
			Transferable.printLine(tabCount,"File type:",UNKNOWN_STRING);
		for(int i=0; i<m_securityIDS.size(); i++) {
			Transferable.printLine(tabCount,"Security ID "+i+":",(String)m_securityIDS.elementAt(i));
		}
	}
}
