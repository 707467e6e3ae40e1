/*
 * Collects the columns of one table in memory and stores them in two steps. storeFirstPass gets
 * the table's id from the database and writes the table row, then lets each column write its own
 * row under that id. The list and the map refer to the same column objects: the list keeps every
 * column in insertion order for dump and store, and the map serves lookup by name.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Named table of ImHpsuColumns, stored as one V8_H_HPSU_TABLE row of the given table type.
 */
public class ImHpsuTableImpl implements ImHpsuTable {
    private long id;
    private int tableTypeId;
    private String name;
    /**
     * Every column added, in order, including columns whose names repeat.
     */
    private List columns;
    /**
     * Maps a name to the first column added with that name.
     */
    private Map columnsByName;

    public ImHpsuTableImpl(int tableTypeId, String name) {
        this.id = -1L;
        this.tableTypeId = tableTypeId;
        this.name = name;
        this.columns = new ArrayList();
        this.columnsByName = new HashMap();
    }

    public long getId() { return id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * Columns are kept in the order added; the first column of a name is the one found by name.
     */
    public void addHpsuColumn(ImHpsuColumn hpsuColumn) {
        columns.add(hpsuColumn);
        if (! columnsByName.containsKey(hpsuColumn.getName()))
            columnsByName.put(hpsuColumn.getName(), hpsuColumn);
    }

    /**
     * Returns the live list, so anything added through it skips columnsByName and cannot be found
     * by name.
     */
    public Collection getHpsuColumns() { return columns; }

    /**
     * Returns null when no column has that name. For example, after adding X and then Y, both
     * named "a", the list holds both, but this returns X.
     */
    public ImHpsuColumn getHpsuColumn(String columnName) {
        return (ImHpsuColumn) columnsByName.get(columnName);
    }

    /**
     * Each column prints its own line or lines, in insertion order, and nothing is printed for the
     * table itself.
     */
    public void dump(PrintStream out, String prefix) {
        for (Iterator iter = columns.iterator(); iter.hasNext(); ) {
            ImHpsuColumn column = (ImHpsuColumn) iter.next();
            column.dump(out, prefix);
        }
    }

    /**
     * Runs only while id is negative: takes a new object id for the document, stores the table
     * row and then each column under the new id.
     */
    public void storeFirstPass(long documentId, Database database) throws SQLException {
        // A second call inserts nothing. The id is assigned before the insert, so if the insert or
        // a column store throws, a later call sees a non-negative id and skips the whole block.
        if (id < 0) {
            id = database.nextObjectId(documentId);
            database.insertImHpsuTable(id, name, tableTypeId, documentId);
            for (Iterator iter = columns.iterator(); iter.hasNext(); ) {
                ImHpsuColumn column = (ImHpsuColumn) iter.next();
                // Columns are stored only after the table row, so each one gets the table's new
                // id.
                column.storeFirstPass(id, database);
            }
        }
    }
}
