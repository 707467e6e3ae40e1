/*
 * Data model table of type 411 whose columns are all meta topic columns, with no RDBMS table
 * behind it. The first store pass writes the table and every column row. The second pass then
 * writes each column's links to the columns it references, after all of this table's column rows
 * exist.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Iterator;

public class ImDataModelMetaTopic extends ImDataModelBaseTable {

    public ImDataModelMetaTopic(String name) {
        super(4, name);
    }


    public int getTableTypeId() {
        return 411;
    }

    
    public void dump(PrintStream ps, String indent) {
        ps.println(indent + "   " + getName());

        ps.println(indent + "   DataModelColumns");
        super.dump(ps, indent + "   ");
    }

    
    // ################################ PERSISTENCE ################################

    public void storeFirstPass(long documentId, long sectionId, Database database) throws SQLException {
        // Order: the inherited table row, then the data model table with no RDBMS table (-1) under
        // sectionId, then each column row linked by this table's id.
        super.storeFirstPass(documentId, database);        
        database.insertImDataModelTable(getId(), getName(), getTableTypeId(), -1L, sectionId);
        // Iterates the inherited column list, so columns left out of the simplified-name map are
        // stored too. A column of any other type throws ClassCastException at the cast.
        Iterator it = getHpsuColumns().iterator();
        while (it.hasNext()) {
            ImDataModelMetaTopicColumn column = (ImDataModelMetaTopicColumn)it.next();
            column.storeSecondPass(getId(), database);
        }
    }
    

    public void storeSecondPass(long documentId, long sectionId, Database database) throws SQLException {
        Iterator it = getHpsuColumns().iterator();
        while (it.hasNext()) {
            ImDataModelMetaTopicColumn column = (ImDataModelMetaTopicColumn)it.next();
            column.storeThirdPass(database);
        }
    }
    
}
