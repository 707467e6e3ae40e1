package com.garsaza.transformer;

/**
 * JDBC delete statement to delete a folder from the V8_Folder table.
 */
class FolderDelete extends DeleteStatement {

    /**
     * Constructor
     */
    FolderDelete(Identifier identifier) throws TransformerException {

        if (identifier == null)
            throw new TransformerException ("ErrorMessages", ErrorMessages.m_ERROR_DELETE_GENERIC,
                new String[] { "Identifier" });

        // The UUID is embedded as a quoted literal, for example (CONTAINER_UUID = 'abc').
        setWhere (new String ("(" + "CONTAINER_UUID" + " = '" + identifier.toString() + "')"));

        setTable ("V8_FOLDER");
        // The table and the where clause must both be set before the statement is built.
        buildStatement ();
    }

    /**
     * Execute this delete statement
     * @param statement statement
     * @exception DatabaseException DatabaseException
     */
    public int execute (DBStatement statement)
                       throws DatabaseException {
        return (super.execute (statement));
    }
}
