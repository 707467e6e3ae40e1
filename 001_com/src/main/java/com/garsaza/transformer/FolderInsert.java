package com.garsaza.transformer;

import java.util.Vector;

/**
 * JDBC insert statement to create a new Folder object in the
 * V8_Folder table.
 */
class FolderInsert extends InsertStatement {
    private Vector m_colNames;
    private Vector m_colTypes;
    private Vector m_colValues;

    /**
     * Constructor
     */
    FolderInsert (Identifier identifier, String fullPathName) {
        // The vectors must be built before they are handed to the base class.
        buildVectors (identifier, fullPathName);
        setTable ("V8_FOLDER");
        setColNamesTypes (m_colNames, m_colTypes);
        setColValues (m_colValues);
        buildStatement ();
    }

    /**
     * Set up our vectors of column names, types, and
     * values for the current Folder.
     */
    void buildVectors (Identifier folderID,
                       String fullPath
                       ) {

        // The three vectors stay index-aligned: element i of the names, types and values describes
        // one column.
        m_colNames  = new Vector ();
        m_colTypes  = new Vector ();
        m_colValues = new Vector ();

        // identifier
        m_colNames.addElement ("CONTAINER_UUID");
        m_colTypes.addElement ("varchar");
        m_colValues.addElement (folderID.toString());

        // version number
        m_colNames.addElement ("VERSION_NUMBER");
        m_colTypes.addElement ("int");
        // Every new folder row starts at version 1.
        m_colValues.addElement (new Integer(1));

        // full path
        m_colNames.addElement ("FOLDER_FULL_PATH");
        m_colTypes.addElement ("varchar");
        // fullPath must be non-null, because toString is called on it.
        m_colValues.addElement (fullPath.toString ());

    }

    /**
     * Map Java booleans to 1 (true) or 0 (false) for use
     * in an SQL statement.
     */
    Integer toInt (boolean b) {
        // Not used by buildVectors.
        if (!b) return new Integer(0);
        return new Integer(1);
    }

}
