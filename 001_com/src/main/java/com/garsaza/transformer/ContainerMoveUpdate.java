/*
 * Builds an UPDATE that sets PARENT_FOLDER_UUID on the rows whose CONTAINER_UUID matches; for
 * V8_CONTAINER it also stamps LAST_MODIFIED_DATE with the current time.
 */
package com.garsaza.transformer;

import java.util.Date;

class ContainerMoveUpdate extends UpdateStatement {

    private boolean         m_container_update = false;

    /**
     * The flag must be set before buildVectors, which reads it to decide whether the modification
     * date is added.
     */
    ContainerMoveUpdate (String entity_table, Identifier id, Identifier parentFolderIdentifier ) {
	if(entity_table.equals("V8_CONTAINER"))
	       m_container_update = true;
	buildVectors(parentFolderIdentifier);
	setTable(entity_table);
	setWhere("CONTAINER_UUID = "+quoted(id.toString()));
	buildStatement();
    }

    /**
     * Doubles each single quote and wraps the value in quotes, so a'b becomes 'a''b'.
     */
    private static String quoted(String value) {
	return "'" + value.replace("'", "''") + "'";
    }

    void buildVectors (Identifier parentFolderIdentifier ) {
	addColNameType("PARENT_FOLDER_UUID", "VARCHAR");
	addColValue(parentFolderIdentifier.toString());

      // The container table also records when the container was last modified
	if (m_container_update) { 
	    String modDate = SQLStatement.convertUtilDateToString(new Date());
	    addColNameType("LAST_MODIFIED_DATE", "DATE"); 
	    addColValue(modDate); 
	}

    }
}
