/*
 * Builds a query for the CONTAINER_UUID of a Folder container in V8_CONTAINER that has a given
 * name and sits under a given parent, or has no parent when the parent identifier is a null UUID.
 * The constructor fills in the table, column and WHERE clause and then has the superclass assemble
 * the statement; execute simply runs it through the superclass.
 */
package com.garsaza.transformer;

import java.util.Vector;

class FolderQueryCheck extends QueryStatement {
    FolderQueryCheck(String name, Identifier parentFolderUUID, Identifier rootFolderUUID) {
        buildStatement(name, parentFolderUUID, rootFolderUUID);
    }

    public QueryResult execute(DBStatement stmt) throws DBConnectionException, TransformerException {
        return super.execute(stmt);
    }

    public void buildStatement(String name, Identifier parentFolderUUID, Identifier rootFolderUUID) {
        String whereClause;

        // A null parent UUID is matched with IS NULL, because an equality test never matches a
        // NULL column in SQL.
        if (!Identifier.isNullUuid(parentFolderUUID)) {
            // The name is passed through formatValue as a char literal, while the parent UUID text
            // is placed between quotes as it is.
            whereClause = "(NAME = " + SQLStatement.formatValue(name, "char") + 
                          (" AND CLASSNAME = '" + "com.garsaza.transformer.Folder' AND ") +
                          ("PARENT_FOLDER_UUID = '" + parentFolderUUID.toString() + "')");
        } else {
            whereClause = "(NAME = " + SQLStatement.formatValue(name, "char") +
                          (" AND CLASSNAME = '" + "com.garsaza.transformer.Folder' AND PARENT_FOLDER_UUID is NULL)");
        }

        String container = "V8_CONTAINER";
        Vector tables = new Vector();
        Vector columns = new Vector();
        tables.addElement(container);

        this.setTable(tables);

        columns.addElement("CONTAINER_UUID");
        this.setColName(columns);
        this.setWhere(whereClause);

        // Called only after the table, column and WHERE clause are set, so the superclass build
        // has them available.
        super.buildStatement();
    }
}
