package com.garsaza.transformer;

import java.util.Vector;

/**
 * Loads all Category containers recursively once, at construction. The menu helpers index into
 * that list.
 */
class FolderFetch extends Fetch implements NoShip {
    private ResultVector m_folders;
    private InputOutput m_io;
    private RepositoryAgentConnection m_rs;
    private Vector m_menu;
    private String m_menu_heading;

    FolderFetch (RepositoryAgentConnection rs, InputOutput io)
        throws TransformerException {
        m_io = io;
        m_rs = rs;
        // query the folders
        MetaType mT = (MetaType)m_rs.submit(new GetMetaTypeCommand("Category"));
        Query query = new Query();
        query.setMetaType(mT);
        query.setRecursive(true);
        m_folders =
            (ResultVector)m_rs.submit(new QueryMiniContainersCommand(query));
    }

    void buildMenu () {
        m_menu = new Vector();
        m_menu_heading = "Folder";
        // Entry 0 is "None", so menu choice n maps to element n-1 of m_folders.
        m_menu.addElement("None");  // indicates no selection

        int size = m_folders.size();
        for (int i = 0; i < size; i++) {
            ControlledContainer folder =
                    (ControlledContainer)m_folders.elementAt(i);
            m_menu.addElement(folder.getName());
        }

    }

    ResultVector getAll () {
        return m_folders;
    }

    /**
     * Generate a menu to select a single Folder object and retrieve that Folder
     * @return Folder the Folder retrieved or null if none selected
     */
    Object getObject () {
        GetContainerCommand containerCmd = null;
        Folder    folder = null;
        ControlledContainer container;

        buildMenu ();

        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        // A choice of 0 means no selection, and null is returned.
        if (choice > 0) {
            container = (ControlledContainer)m_folders.elementAt(choice - 1);
            try {
                containerCmd = new GetContainerCommand(container.getIdentifier().toString());
                // A failed fetch is reported as null, the same as no selection.
                folder = (Folder)m_rs.submit(containerCmd);
            }
            catch (TransformerException e) {
                // do nothing
                folder = null;
            }
        }

        return folder;

    }

    /**
     * Generate a menu to select a single Folder object among the folder
     * containers and retrieve that Folder
     * @return Folder the Folder retrieved or null if none selected
     */
    Object getFolderObject () {
        ResultVector folderResult= new ResultVector ();
        GetContainerCommand containerCmd = null;
        Folder    folder = null;
        ControlledContainer container;

        for (int i = 0; i < m_folders.size(); i++) {
            container = (ControlledContainer)m_folders.elementAt(i);
            if (ContainerType.isFolder(container))
                folderResult.addElement (container);
        }
        // Replaces the fetched list with the folder containers only. Later getAll or getObject
        // calls see this filtered list.
        m_folders.removeAllElements ();
        m_folders = folderResult;
        buildMenu ();

        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        if (choice > 0) {
            container = (ControlledContainer)m_folders.elementAt(choice - 1);
            try {
                containerCmd = new GetContainerCommand(container.getIdentifier().toString());
                folder = (Folder)m_rs.submit(containerCmd);
            }
            catch (TransformerException e) {
                // do nothing
            }
        }
        return folder;
    }
}
