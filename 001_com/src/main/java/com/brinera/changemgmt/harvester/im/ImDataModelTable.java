/*
 * Models a data model table tied to one ImRdbmsTable, and writes its own row and then its columns
 * during the first store pass.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Iterator;

public class ImDataModelTable extends ImDataModelBaseTable {

    private ImRdbmsTable imRdbmsTable;

    public ImDataModelTable(String id, ImRdbmsTable imRdbmsTable) {
        super(4, id);
        this.imRdbmsTable = imRdbmsTable;
    }

    public int getTableTypeId() {
        return 410;
    }

    public ImRdbmsTable getImRdbmsTable() {
        return imRdbmsTable;
    }

    public void setImRdbmsTable(ImRdbmsTable imRdbmsTable) {
        this.imRdbmsTable = imRdbmsTable;
    }

    /**
     * Needs imRdbmsTable to be non-null, since its name is printed on the first line.
     */
    public void dump(PrintStream os, String indent) {
        os
                .println(indent + "   " + getName() + " [" + imRdbmsTable.getName()
                        + "]");
        os.println(indent + "   DataModelColumns");
       
        super.dump(os, indent + "   ");

    }

    /**
     * The table row is written before its columns so that the columns can be stored under getId().
     * Each column is written through its storeSecondPass after a cast to ImDataModelColumn, so
     * every getHpsuColumns entry must be of that type.
     */
    public void storeFirstPass(long documentId, long sectionId,
            Database database) throws SQLException {
        super.storeFirstPass(documentId, database);

        database.insertImDataModelTable(getId(), getName(), getTableTypeId(),
                imRdbmsTable.getId(), sectionId);

        Iterator iterator = getHpsuColumns().iterator();
        while (iterator.hasNext()) {
        	 ((ImDataModelColumn) iterator.next()).storeSecondPass(getId(), database);
        }

    }
}
