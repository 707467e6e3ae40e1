package com.garsaza.transformer;

/** 
 *  The DeleteStatement class constructs a SQL DELETE Statement.
 *  The build can be in part or all built at once.
 */

class DeleteStatement extends DMLStatement
{

    /**
    *  Constructor for the DeleteStatement.
    */
    DeleteStatement()
    {
    }

    /**
     * Sets only the table and where clause; the SQL text exists only after buildStatement is
     * called.
     */
    DeleteStatement(String table, String where)
    {
        setTable(table);
        setWhere(where);
    }

    public void buildStatement()
    {
        String delstmt = "DELETE FROM " + getTable();

        // An empty where clause yields a bare DELETE that removes every row, e.g. "DELETE FROM T".
        // Otherwise it becomes "DELETE FROM T WHERE x = 1".
        if (getWhere().equals(""))
            setSQLStatement(delstmt);

        else
            setSQLStatement(delstmt + " WHERE " + getWhere());
    }
}
