/*
 * Holds one named limit value bound to a data model column, and inserts it once into the Database,
 * keeping the id that comes back.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

public class ImDmLimitColumn {

    /**
     * -1 means the column has not been stored yet; storeSecondPass replaces it with the id the
     * insert returns.
     */
    private long id = -1L;
    private String name = null;
    private ImDataModelBaseColumn imDataModelBaseColumn = null;
    private String value = null;

    public ImDmLimitColumn() {

    }
    
    public ImDmLimitColumn(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImDataModelBaseColumn getImDataModelBaseColumn() {
        return imDataModelBaseColumn;
    }

    public void setImDataModelBaseColumn(
            ImDataModelBaseColumn imDataModelBaseColumn) {
        this.imDataModelBaseColumn = imDataModelBaseColumn;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Requires the data model column to be set, since its name is printed.
     */
    public void dump(PrintStream os, String indent) {
        os.println(indent + "   " + name + " ["
                + imDataModelBaseColumn.getName() + "], " + value);
    }

    public void storeSecondPass(long sectionId, Database database)
            throws SQLException {
        // The id check means repeated calls insert only once; the first call needs
        // imDataModelBaseColumn to be set, as its id goes into the row.
        if (this.id < 0) {
            this.id = database.insertImDmLimitColumn(name, imDataModelBaseColumn.getId(),  value, sectionId);
        }
    }

}
