/*
 * Builds an UPDATE of the V8_CONTAINER row whose CONTAINER_UUID matches the container. Columns are
 * added as a name-and-type pair followed by its value. Both date columns are set to the
 * container's creation date, and PUB_RATING is reset to 0.
 */
package com.garsaza.transformer;

/**
* Description: Objects of this class build Updates for records in
* the V8_CONTAINER table
*/

class ContVersionUpdate extends UpdateStatement
{
	private ControlledContainer m_cc;
	
    ContVersionUpdate (ControlledContainer cc, String fName, long fSize)
    {
		m_cc = cc;

        // Columns are added before buildStatement, which assembles the statement from them and the
        // where clause.
        buildVectors (fName, fSize);

        setTable ("V8_CONTAINER");
       	setWhere ("CONTAINER_UUID = '" + quoteLiteral (m_cc.getIdentifier ().toString ()) + "'");
        buildStatement ();
    }

    void buildVectors (String fName, long fSize)
    {
		// The last modified date also gets the creation date, not the current time.
		String d = SQLStatement.convertUtilDateToString (m_cc.getDateCreated ());

       		addColNameType ("CREATION_DATE", "DATE");
		addColValue(d);
	
       		addColNameType ("LAST_MODIFIED_DATE", "DATE");
		addColValue(d);

        	// As in the insert, a null file name drops both the name and the size columns.
        	if (fName != null) {
	    	    addColNameType ("CLIENT_FILE_NAME", "VARCHAR");
	    	    addColValue (fName);
	    
	    	    addColNameType ("FILE_SIZE", "INT");
	     	   addColValue (Long.toString (fSize));
        	}

		addColNameType ("PUB_RATING", "INT");
	    addColValue (Long.toString (0));
	}

	private static String quoteLiteral (String s)
	{
		// Each single quote is doubled so it stays inside the literal: a'b becomes a''b.
		StringBuffer sb = new StringBuffer (s.length ());
		for (int i = 0; i < s.length (); i++)
		{
			char c = s.charAt (i);
			if (c == '\'')
				sb.append ('\'');
			sb.append (c);
		}
		return sb.toString ();
	}
}
