/*
 * Holds one join between two columns. Storing it depends on the columns having been stored first:
 * the join row is written with the column ids that each column's first pass sets.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

/**
 * Join of a data model section between two columns.
 */
public class ImDataModelJoin {

    private String name;
    private int joinType;
    private ImHpsuColumn fromColumn;
    private ImHpsuColumn toColumn;


    public ImDataModelJoin(String name, int joinType, ImHpsuColumn fromColumn, ImHpsuColumn toColumn) {
        this.name       = name;
        this.joinType   = joinType;
        this.fromColumn = fromColumn;
        this.toColumn   = toColumn;
    }


    public void dump(PrintStream ps, String indent) {
        // Prints one line under the given indent, as "name [from -> to] type N".
        ps.println(indent + "   " + name + " [" + fromColumn.getName() + " -> " + toColumn.getName() + "] type " + joinType);
    }


    /**
     * Runs after the first pass, which assigns the ids of both columns.
     */
    public void storeSecondPass(long sectionId, Database database) throws SQLException {
        // If a column's first pass has not run yet, getId still returns -1, and that -1 is passed
        // to the insert.
        database.insertImDataModelJoin(sectionId, fromColumn.getId(), toColumn.getId(), name, joinType);
    }
}
