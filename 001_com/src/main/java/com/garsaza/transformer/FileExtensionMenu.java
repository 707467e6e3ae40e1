/*
 * Console menu for managing file extensions through a repository agent connection. control() maps
 * menu numbers to handlers, each of which builds a create, get, change, delete or list command,
 * submits it via m_rs and prints the result. getFileExtension, getMetaType and
 * populateMetaTypeList are shared prompts; a null from any of them stops the operation with a
 * message. An exception in a handler is printed and the menu repeats until Exit.
 */
package com.garsaza.transformer;

import java.util.Vector;

class FileExtensionMenu extends Menu implements NoShip
{
	private InputOutput m_io;
	private RepositoryAgentConnection m_rs;
	private static Vector m_menu;
	private static String m_menu_heading = "File Extension Menu";
	/**
	 * These are the sub-menus. In m_v1, index 0 creates with a single metatype and any other
	 * choice with a list. In m_v2, index 0 replaces the metatype list and any other choice sets
	 * the primary.
	 */
	private static Vector m_v1;
	private static Vector m_v2;

	static {
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("CreateFileExtensionCommand");
		m_menu.addElement("GetFileExtensionCommand");
		m_menu.addElement("ChangeFileExtensionPropertiesCommand");
		m_menu.addElement("DeleteFileExtensionCommand");
		m_menu.addElement("ListFileExtensionsCommand");

		// for CreateFileExtensionCommand choices
		m_v1 = new Vector(2);
		m_v1.addElement("CreateFileExtensionCommand(String extension, MetaType metatype)");
		m_v1.addElement("CreateFileExtensionCommand(String extension, MetaTypeList metatypelist)");

		// for ChangeFileExtensionPropertiesCommand choices
		m_v2 = new Vector(2);
		m_v2.addElement("Modify metatype list");
		m_v2.addElement("Set primary extension");
	}

	FileExtensionMenu(RepositoryAgentConnection sock, InputOutput io)
	  throws TransformerException
	{
		m_rs = sock;
		m_io = io;
	}

	public void control()
	{
		int response = -100;
		while (response != 0) {
			try {
				response = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (response) {
					case 0: return;
					case 1: doCreateFileExtensionCommand(); break;
					case 2: doGetFileExtensionCommand(); break;
					case 3: doChangeFileExtensionPropertiesCommand(); break;
					case 4: doDeleteFileExtensionCommand(); break;
					case 5: doListFileExtensionsCommand(); break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void doChangeFileExtensionPropertiesCommand()
	  throws TransformerException
	{
		FileExtension ext = getFileExtension();
		if (ext == null) {
			System.out.println("File extension not found");
			return;
		}
		int choice = m_io.getMenuChoice("Choose one of following", m_v2);
		MetaTypeList mtlist = null;
		if (choice == 0) {
			mtlist = ext.getMetaTypeList();
			// The fetched object's list is cleared in place and refilled; if filling aborts,
			// nothing is submitted.
			mtlist.removeAllElements();
			if (populateMetaTypeList(mtlist) == null) {
				System.out.println("Operation aborted");
				return;
			}
		} else {
			MetaType mt = getMetaType();
			if (mt == null) {
				System.out.println("Operation aborted");
				return;
			}
			ext.setPrimary(mt);
		}
		ChangeFileExtensionPropertiesCommand e =
		  new ChangeFileExtensionPropertiesCommand(ext);
		// The server's reply replaces the local object before printing.
		ext = (FileExtension) m_rs.submit(e);
		ext.print();
	}

	void doCreateFileExtensionCommand()
	  throws TransformerException
	{
		FileExtension ext = null;

		// The extension is prompted for after the constructor choice and is used by both paths.
		int choice = m_io.getMenuChoice("Choose constructor to use", m_v1);
		String extension = m_io.getString("Enter extension:");
		if (choice == 0) {
			MetaType mt = getMetaType();
			if (mt == null) {
				System.out.println("Operation aborted");
				return;
			}
			CreateFileExtensionCommand e = new CreateFileExtensionCommand(extension, mt);
			ext = (FileExtension) m_rs.submit(e);
			ext.print();
		} else {
			MetaTypeList mtl = new MetaTypeList();
			mtl = populateMetaTypeList(mtl);
			if (mtl == null) {
				System.out.println("Operation aborted");
				return;
			}
			CreateFileExtensionCommand e =
			  new CreateFileExtensionCommand(extension, mtl);
			ext = (FileExtension) m_rs.submit(e);
			ext.print();
		}
	}

	void doDeleteFileExtensionCommand()
	  throws TransformerException
	{
		FileExtension ext = getFileExtension();
		if (ext == null) {
			return;
		}
		DeleteFileExtensionCommand e = new DeleteFileExtensionCommand(ext);
		// The confirmation is printed whenever submit returns without throwing.
		m_rs.submit(e);
		System.out.println("File extension deleted.");
	}

	void doGetFileExtensionCommand()
	  throws TransformerException
	{
		FileExtension ext = getFileExtension();
		if (ext == null) {
			System.out.println("File extension not found");
			return;
		}
		ext.print();
	}

	void doListFileExtensionsCommand()
	  throws TransformerException
	{
		ListFileExtensionsCommand e = new ListFileExtensionsCommand();
		ResultVector rv = (ResultVector) m_rs.submit(e);
		for (int i = 0; i < rv.size(); i++) {
			// Each list element is cast to TransString and printed on its own line.
			System.out.println(((TransString) rv.elementAt(i)).toString());
		}
	}

	FileExtension getFileExtension()
	  throws TransformerException
	{
		String extension = m_io.getString(
			"Enter extension (e.g. 'doc' for a Word doc extension)");
		GetFileExtensionCommand e = new GetFileExtensionCommand(extension);
		// The server's reply is returned as is; callers treat null as "not found".
		return (FileExtension) m_rs.submit(e);
	}

	MetaType getMetaType()
	  throws TransformerException
	{
		// The default answer is yes. Yes picks the metatype interactively from a list; no looks it
		// up by the name typed.
		boolean choice = m_io.getBoolean("Select metatype from list?", true);
		Fetch fetch = null;
		if (choice) {
			return (MetaType) (new MetaTypeFetch(m_rs, m_io)).getObject();
		} else {
			String name = m_io.getString("Enter metatype name");
			GetMetaTypeCommand e = new GetMetaTypeCommand(name);
			return (MetaType) m_rs.submit(e);
		}
	}

	MetaTypeList populateMetaTypeList(MetaTypeList mtl)
	  throws TransformerException
	{
		// A count of 0 or less skips the loop and returns mtl unchanged. The first null pick
		// returns null, but metatypes added before it stay in mtl. For example, with a count of 3
		// and a null second pick, one element remains in mtl.
		int length = m_io.getInt("Enter number of metatypes to be associated with the file extension");
		MetaType mt = null;
		for (int i = 0; i < length; i++) {
			mt = getMetaType();
			if (mt == null) {
				return null;
			}
			mtl.addElement(mt);
		}
		return mtl;
	}
}
