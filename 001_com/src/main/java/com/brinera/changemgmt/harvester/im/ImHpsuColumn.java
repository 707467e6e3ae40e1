/*
 * Models a column that subclasses print through dump and that stores itself by table id. The id is
 * set only from the value returned by insertImHpsuColumn.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

/**
 * A named column of an ImHpsuTable. Its id stays -1 until storeFirstPass stores the column row.
 */
public abstract class ImHpsuColumn {
    private long id;
    private String name;

    /**
     * Leaves the name null until setName is called, and storeFirstPass stores whatever name it
     * finds then.
     */
    public ImHpsuColumn() {
        this.id = -1L;
    }

    public ImHpsuColumn(String name) {
        this.id = -1L;
        this.name = name;
    }

    public long getId() { return id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public abstract void dump(PrintStream out, String prefix);

    /**
     * Stores the column row under the id of its table and takes the generated id.
     */
    public void storeFirstPass(long imHpsuId, Database db) throws SQLException {
        // Calling this again inserts another row and replaces the id, because there is no guard
        // here.
        id = db.insertImHpsuColumn(name, imHpsuId);
    }
}
