/*
 * Runs a console menu for folder commands. The constructor builds the option list once, and
 * control then loops, reading a choice from the InputOutput until the user picks zero. Each
 * nonzero choice builds a command, submits it through the RepositoryAgentConnection and prints
 * what comes back. FolderFetch supplies the folder lists used for listing and for choosing a
 * folder to set. A TransformerException from any option is printed, and the menu is shown again.
 */
package com.garsaza.transformer;

import java.util.Vector;

class FolderMenu extends Menu implements NoShip {
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;
    
    FolderMenu (RepositoryAgentConnection rs, InputOutput io) {
        m_rs = rs;
        m_io = io;
        buildMenu();
    }

    
    void buildMenu () {
        m_menu = new Vector();
        m_menu_heading = "Container Menu";
        // The position of each label is the number that control switches on, so adding or
        // reordering entries needs the same change in its cases.
        m_menu.addElement("Exit"); // 0
        m_menu.addElement("ListFolderCommand");  // 1
        m_menu.addElement("CreateFolderCommand"); // 2
        m_menu.addElement("SetFolderCommand"); // 3
        m_menu.addElement("GetCurrentFolderCommand"); // 4
        m_menu.addElement("SetParentFolderCommand"); // 5
        m_menu.addElement("GetFolderByPathCommand"); // 6
    }

    /**
     * Start controlling menu for this server
     */
    public void control () {
        // The starting value matches no option, so the loop body runs at least once; the loop
        // actually ends through the return in case 0.
        int choice = -100;
        while (choice != 0) {
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // A choice outside 0 to 6 matches no case, so nothing runs and the menu is shown
                // again.
                switch (choice) {
                    case 0 : return;
                    case 1 : doListFolderCommand (); break;
                    case 2 : doCreateFolderCommand (); break;
                    case 3 : doSetFolderCommand (); break;
                    case 4 : doGetCurrentFolderCommand (); break;
                    case 5 : doSetParentFolderCommand (); break;
                    case 6 : doGetFolderByPathCommand (); break;
                }
            }
            catch (TransformerException e) {
                e.printStackTrace();
            }
        }
    }
    
    void doListFolderCommand () throws TransformerException {
        FolderFetch folderFetch = new FolderFetch(m_rs, m_io);
        ResultVector result = folderFetch.getAll();
        System.out.println ("ListFolderCommand");
        int size = result.size();
        for (int i = 0; i < size; i++) {
            ((ControlledContainer)result.elementAt(i)).print();
        }
    }

    void doCreateFolderCommand () throws TransformerException {
    
        String name = m_io.getString("Enter Folder Name:");
        CreateFolderCommand folderCmd = new CreateFolderCommand(name);
        Folder folder = (Folder)m_rs.submit(folderCmd);
        System.out.println ("CreateFolderCommand");
        folder.print();
    }

    /**
     * getFolderObject keeps only folder-type containers before asking. It returns null for "None"
     * or a failed fetch, and then nothing is submitted.
     */
    void doSetFolderCommand () throws TransformerException {
        Folder folder = null;
        FolderFetch folderFetch = new FolderFetch(m_rs, m_io);
        folder = (Folder)folderFetch.getFolderObject();
        if (folder == null) return;
        SetFolderCommand setfolderCmd = new SetFolderCommand(folder);
        m_rs.submit(setfolderCmd);
        System.out.println ("SetFolderCommand");
        folder.print();
    }

    void doGetCurrentFolderCommand () throws TransformerException {
        Folder folder = null;
        GetCurrentFolderCommand folderCmd = new GetCurrentFolderCommand();
        folder = (Folder)m_rs.submit(folderCmd);
	System.out.println ("GetCurrentFolderCommand");
	System.out.println ("Curent folder is " + folder.getName());
        
    }
    
    void doSetParentFolderCommand () throws TransformerException {
        Folder folder = null;
        Folder parentFolder = null;
        GetCurrentFolderCommand folderCmd = new GetCurrentFolderCommand();
        //set Parent As current folder
        folder = (Folder)m_rs.submit(folderCmd);
        // A folder with no parent is reported as the root; parentFolder then stays null when it is
        // passed to SetFolderCommand below.
        if (folder.getParentFolder() != null){
        GetContainerCommand getCmd = new GetContainerCommand(folder.getParentFolder().toString());
        parentFolder = (Folder)m_rs.submit(getCmd);
        }else System.out.println("This is the root Folder");
        
        SetFolderCommand setfolderCmd = new SetFolderCommand(parentFolder);
        m_rs.submit(setfolderCmd);
        System.out.println ("SetFolderCommand");
        // Prints the folder that was current before the change, not the parent that was set.
        folder.print();
    }    
    void doGetFolderByPathCommand () throws TransformerException {
        Folder folder = null;
        String path = m_io.getString("Enter folder's full path");
        // The path is passed as typed, with no check; an unmatched path would give a null folder
        // and fail at print.
        GetFolderByPathCommand folderCmd = new GetFolderByPathCommand(path);
        folder = (Folder)m_rs.submit(folderCmd);
	System.out.println ("GetFolderByPathCommand");
	folder.print();
        
    }        
}
