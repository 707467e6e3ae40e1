/*
 * Builds a query for the NAME of every row in V8_CONTAINER whose GROUP_UUID equals a given
 * security group identifier. The statement is complete when the constructor returns, and execute
 * passes the rows back unchanged, so a non-empty result lists the containers still tied to that
 * group.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  The DelGroupContainerCheckQuery Query will retrieve all the container
 *  names for a specific security group.
 */
class DelGroupContainerCheckQuery extends QueryStatement
{

    /**
     * Format the SQL statement to retrieve the Containers from the
     * V8_CONTAINER table.
     *
     */
    public DelGroupContainerCheckQuery (Identifier grp_id)
    {
        buildStatement (grp_id);
    }

    /**
     * Execute the query statement.
     *
     * @param  ds  DBStatement - Handle to a database statement
     *
     * @return  An empty or populated QueryResult.
     */
    public QueryResult execute (DBStatement ds)
    throws    DBConnectionException,  // may be raised when the connection is closed.
              TransformerException                // SQL Exception caught
    {
        QueryResult query_ret;

        query_ret = super.execute (ds);

        //Run the query to check if the security group is not in use
        return query_ret;
   }


    /**
     * Method to build the select statement for the V8_CONTAINER table.
     *
     * The field used in the where has the identifier set.
     */
    public void buildStatement (Identifier grp_id)
    {
        String tableName = "V8_CONTAINER";
        Vector table = new Vector();
        // A capacity of one, since only the name column is selected.
        Vector colName = new Vector(1);

        String where = null;

        table.addElement(tableName);
        setTable(table);

        // Add the container names.
        colName.addElement("NAME");
        setColName(colName);

        where = new StringBuffer()
                    .append("(")
                    .append("GROUP_UUID")
                    .append(" = ")
                    .append("'")
                    .append(grp_id.toString())
                    .append("'")
                    .append(")").toString();


        // For example, a group id whose text is g1 gives the clause (GROUP_UUID = 'g1'); a null
        // grp_id throws NullPointerException before this line.
        setWhere(where);

        // Table, columns and where clause must all be set before the superclass's no-argument
        // builder assembles the final statement.
        super.buildStatement ();
    }
}
