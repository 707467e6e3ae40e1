/*
 * Builds an INSERT for V8_CONT_VERSION from three parallel vectors of column names, types and
 * values, which buildVectors fills before the superclass builds the statement. A new row always
 * gets version number 1 and the same timestamp for both creation and last modification. File name
 * and size are added only when a file name is given.
 */
package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

/**
* Description: Objects of this class build inserts for records in
* the V8_CONT_VERSION table
*/

class ContVersionInsert extends InsertStatement
{
    private Vector m_colNames;
    private Vector m_colTypes;
    private Vector m_colValues;

    ContVersionInsert (ControlledContainer cont, String fName, long fSize)
    {
        // Must run first, because the following setters read the vectors it fills.
        buildVectors (cont, fName, fSize);

        setTable ("V8_CONT_VERSION");
        setColNamesTypes (m_colNames, m_colTypes);
        setColValues (m_colValues);
        buildStatement ();
    }

    void buildVectors (ControlledContainer cont, String fName, long fSize)
    {
    	if (cont.getIdentifier() == null)
	    System.out.println("ID CANNOT BE NULL");
        // The three vectors must stay index-aligned, so entry i of each describes the same column.
        m_colNames = new Vector ();
        m_colTypes = new Vector ();
        m_colValues = new Vector ();

        m_colNames.addElement ("CONTAINER_UUID");
        m_colTypes.addElement ("varchar");
        m_colValues.addElement (cont.getIdentifier ().toString ());

        m_colNames.addElement ("VERSION_NUMBER");
        m_colTypes.addElement ("int");
        m_colValues.addElement (new Integer(1));

        // One date string is reused so both date columns hold exactly the same value.
        String d = SQLStatement.convertUtilDateToString (new Date ());

        m_colNames.addElement ("CREATION_DATE");
        m_colTypes.addElement ("Date");
        m_colValues.addElement (d);
    
        m_colNames.addElement ("LAST_MODIFIED_DATE");
        m_colTypes.addElement ("Date");
        m_colValues.addElement (d);

        // A null file name drops both columns, even when fSize is nonzero.
        if (fName != null) {
	    m_colNames.addElement ("CLIENT_FILE_NAME");
	    m_colTypes.addElement ("VARCHAR");
	    m_colValues.addElement (fName);
	    
	    m_colNames.addElement ("FILE_SIZE");
	    m_colTypes.addElement ("INT");
	    m_colValues.addElement (Long.toString (fSize));
        }
    }

    Integer toInt (boolean val)
    {
	if (! val) return new Integer (0);
        else return new Integer (1);
    }
}
