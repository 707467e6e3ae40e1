/*
 * A limit-only query column that may point to an ImQueryColumn. Its dump prints its definition and
 * linked HPSU column names. In the second store pass it writes a LIMIT_ONLY_COLUMN row that
 * references the linked column's id, then one link row per HPSU column.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Iterator;

public class ImQueryLimitColumn
extends ImAbstractQueryColumn {
    private ImQueryColumn imQueryColumn;

    public ImQueryLimitColumn(String name, String sqlDefinition, ImQueryColumn imColumn) {
        super(name, sqlDefinition);
        this.imQueryColumn = imColumn;
    }

    public ImQueryColumn getImQueryColumn() {
        return this.imQueryColumn;
    }

    /**
     * A null argument is accepted but logged through the assertion logger; the constructor accepts
     * null without logging.
     */
    public void setImQueryColumn(ImQueryColumn imQueryColumn) {
        if (imQueryColumn == null) {
            HarvesterConstants.assertionLogger.info("ImQueryLimitColumn.setImQueryColumn: imQueryColumn property being set to null.");
        }
        this.imQueryColumn = imQueryColumn;
    }

    public void dump(PrintStream ps, String indent) {
        // The linked column is printed through its toString, or as "null" when none is set.
        ps.println(indent + "   " + this.getName() + " [" + this.getSqlDefinition() + "] imQueryColumn=" + this.imQueryColumn);
        Iterator iter = this.getImHpsuColumns().iterator();
        while (iter.hasNext()) {
            ImHpsuColumn imColumn = (ImHpsuColumn)iter.next();
            ps.println(indent + "      " + imColumn.getName());
        }
    }

    public void storeSecondPass(long imQueryId, Database db) throws SQLException {
        // Without a linked query column, -1 is written as the reference. Otherwise the linked
        // column's id is read at this point, so that id needs to be assigned before this pass.
        long imQueryColumnId = this.imQueryColumn == null ? -1L : this.imQueryColumn.getId();
        db.insertImQueryColumn(this.getId(), this.getName(), imQueryId, this.getSqlDefinition(), HarvesterConstants.LIMIT_ONLY_COLUMN, imQueryColumnId);
        Iterator iter = this.getImHpsuColumns().iterator();
        while (iter.hasNext()) {
            ImHpsuColumn imColumn = (ImHpsuColumn)iter.next();
            db.insertImHpsuColumnInImQueryColumn(this.getId(), imColumn.getId());
        }
    }
}
