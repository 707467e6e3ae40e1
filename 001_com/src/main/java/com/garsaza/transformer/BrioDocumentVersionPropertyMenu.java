/*
 * Adds "Modify client filename" and "Modify file data" to the job-version property menu, for
 * editing a stored Brio Query document version.
 */
package com.garsaza.transformer;

import java.io.File;

class BrioDocumentVersionPropertyMenu extends BrioJobVersionPropertyMenu 
{

	private BrioQueryDocumentVersion m_dcv;
	private InputOutput m_io;
	private RepositoryAgentConnection m_rs;
	
	private static String MOD_CLIENT_FILENAME = "Modify client filename";
	private static String MOD_DATA = "Modify file data";
		
	BrioDocumentVersionPropertyMenu(RepositoryAgentConnection rs, InputOutput io, ContainerVersion cv, int options) 
	{
		super(rs, io, cv, options);
		m_io = io;
		m_rs = rs;
		// These entries are appended after the ones the superclass constructors already added, so
		// they appear last in the menu.
		m_menu.addElement(MOD_CLIENT_FILENAME);
		m_menu.addElement(MOD_DATA);
		m_dcv = (BrioQueryDocumentVersion)cv;
	}

	protected void processChoice(String selection) throws TransformerException 
	{
		// Inherited choices are handled first; a selection that matches neither string below falls
		// through unchanged.
		super.processChoice(selection);
		if (selection.equals(MOD_CLIENT_FILENAME)) 
		    m_dcv.setClientFilename(m_io.getString("Specify client filename"));

		// setData on a document version sets its data flag, so a later
		// BrioQueryDocumentStorage.modifyVersion stores the new program data and deletes that
		// version's existing output.
		if (selection.equals(MOD_DATA)) 
		    m_dcv.setData(new File(m_io.getString("Specify local file")));
	}

}
