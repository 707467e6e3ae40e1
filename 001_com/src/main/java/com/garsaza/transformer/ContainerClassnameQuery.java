/*
 * Builds a SELECT over V8_CONTAINER that returns container id, class name and name ordered by
 * name, filtered either by parent folder (optionally ANDed with a caller's clause) or by a single
 * container id; execute wraps the rows as ContainerClassnameQueryResult. One of the search methods
 * must run first, since each sets the WHERE text and then builds the statement.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * Queries the classnames of containers, by parent folder or by container id.
 */
class ContainerClassnameQuery extends QueryStatement {


    private String m_where = "";

    void searchByParentID(Identifier p_parent_id, String p_where_clause) {
        if (p_where_clause == null || p_where_clause.equals("")) {
            m_where = new String("(PARENT_FOLDER_UUID = '" + quoteLiteral(p_parent_id.toString()) + "')");
        } else {
            // The caller's clause is appended verbatim after AND, while only the id goes through
            // quoteLiteral.
            m_where = new String("(PARENT_FOLDER_UUID = '" + quoteLiteral(p_parent_id.toString()) + "')"
                                 + " AND " + p_where_clause);
        }// else
        this.buildStatement();
    }// searchByParentID

    void searchByFolderID(Identifier p_folder_id) {
        // create where statement
        m_where = new String("(CONTAINER_UUID = '" + quoteLiteral(p_folder_id.toString()) + "')");
        this.buildStatement();
    }// searchByFolderID

    private static String quoteLiteral(String p_value) {
        // Doubles single quotes so the value stays inside the SQL literal, e.g. a'b becomes a''b.
        return p_value.replace("'", "''");
    }

    public QueryResult execute(DBStatement p_stmt) throws DBConnectionException, TransformerException {
        return new ContainerClassnameQueryResult(super.execute(p_stmt));
    }

    public void buildStatement() {
        Vector l_containers = new Vector();
        Vector l_columns = null;
        String l_table = "V8_CONTAINER";

        l_containers.addElement(l_table);
        setTable(l_containers);

        l_columns = new Vector(2);
        // The column order here fixes the indexes 0, 1 and 2 that ContainerClassnameQueryResult
        // reads.
        l_columns.addElement("CONTAINER_UUID");
        l_columns.addElement("CLASSNAME");
        l_columns.addElement("NAME");

        setColName(l_columns);
        setWhere(m_where);

        Vector l_order = new Vector();
        l_order.addElement("NAME");
        this.setOrderBy(l_order);
        super.buildStatement();
    } // buildStatement

} // ContainerClassnameQuery
