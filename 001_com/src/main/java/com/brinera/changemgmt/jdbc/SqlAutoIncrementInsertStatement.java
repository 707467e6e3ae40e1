/*
 * A SqlStatement that also carries the name of an auto-increment column. PersistenceManager routes
 * it through executeInsertReturnId, so the generated key is fetched right after the insert.
 */
package com.brinera.changemgmt.jdbc;

import java.util.ArrayList;

public class SqlAutoIncrementInsertStatement extends SqlStatement {

    private String autoIncrementColumn;


    SqlAutoIncrementInsertStatement(String sql, String autoIncrementColumn) {
        super(sql);
        
        this.autoIncrementColumn = autoIncrementColumn;
    }


    SqlAutoIncrementInsertStatement(String sql, ArrayList argList, String autoIncrementColumn) {
        super(sql, argList);

        this.autoIncrementColumn = autoIncrementColumn;
    }


    public String getAutoIncrementColumn() {
        return autoIncrementColumn;
    }

    public String toString() {
        // Puts the quoted column name first, then appends the base statement's description through
        // baseToString.
        StringBuffer s = new StringBuffer("SqlAutoIncrementInsertStatement(");
        s.append("\"").append(autoIncrementColumn).append("\", ");
        baseToString(s);
        s.append(")");

        return s.toString();
    }

    
}
