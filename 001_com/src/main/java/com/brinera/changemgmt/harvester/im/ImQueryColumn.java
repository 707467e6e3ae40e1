/*
 * A query column with an SQL definition and a sort flag. Its dump prints the column with its
 * linked HPSU column names. In the second store pass it writes a sort or display column row,
 * followed by one link row per HPSU column.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Iterator;

public class ImQueryColumn
extends ImAbstractQueryColumn {
    private boolean sortFlag;

    public ImQueryColumn(String name, String sqlDefinition, boolean sortFlag) {
        super(name, sqlDefinition);
        this.sortFlag = sortFlag;
    }

    public boolean isSortColumn() {
        return this.sortFlag;
    }

    public void setSortFlag(boolean sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void dump(PrintStream ps, String indent) {
        String sortLabel = this.sortFlag ? "Sort" : "";
        ps.println(indent + "   " + this.getName() + " [" + this.getSqlDefinition() + "] " + sortLabel);
        Iterator iter = this.getImHpsuColumns().iterator();
        while (iter.hasNext()) {
            ImHpsuColumn imColumn = (ImHpsuColumn)iter.next();
            ps.println(indent + "      " + imColumn.getName());
        }
    }

    public void storeSecondPass(long imQueryId, Database db) throws SQLException {
        // The flag chooses the stored type: true stores SORT_COLUMN and false stores
        // DISPLAY_COLUMN. The final -1 fills the linked-query-column slot that ImQueryLimitColumn
        // uses for a real id.
        int columnType = this.sortFlag ? HarvesterConstants.SORT_COLUMN : HarvesterConstants.DISPLAY_COLUMN;
        db.insertImQueryColumn(this.getId(), this.getName(), imQueryId, this.getSqlDefinition(), columnType, -1L);
        // Each link row pairs this column's id with an HPSU column's id as read at this moment, so
        // those ids need to be assigned before this pass.
        Iterator iter = this.getImHpsuColumns().iterator();
        while (iter.hasNext()) {
            ImHpsuColumn imColumn = (ImHpsuColumn)iter.next();
            db.insertImHpsuColumnInImQueryColumn(this.getId(), imColumn.getId());
        }
    }
}
